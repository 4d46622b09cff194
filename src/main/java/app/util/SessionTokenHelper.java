/*
 * Decrypts the session token stored in SpUtils with CryptoHelper, parses it into a TokenEntity,
 * and maps its secondary role ids to category numbers 0 to 4. loadToken returns null whenever
 * decryption or parsing throws. getRoleCategories reads the entity without a null check, so a
 * caller must test loadToken's result before passing it on.
 */
package app.util;

import com.google.gson.Gson;
import com.lorsara.kServiceApp.feature.modle.entity.TokenEntity;

import db.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 会话令牌解析类
 */
public class SessionTokenHelper
    {

    public static TokenEntity loadToken()
        {
        String mKsaaSToken_cache = SpUtils.getInstance().getString("k-saas-token");
        TokenEntity entity = null;
        try
            {
            String decrypt = CryptoHelper.getInstance().decrypt(mKsaaSToken_cache, "utf-8", CryptoHelper.KEY, CryptoHelper.IV);
            entity = new Gson().fromJson(decrypt, TokenEntity.class);
            } catch (Exception e)
            {
            e.printStackTrace();
            }

        return entity;
        }

    /**
     * 根据令牌中的角色id返回所属的角色分类(0-4)
     */
    public static List<Integer> getRoleCategories(TokenEntity entity)
        {
        List<Integer> categories = new ArrayList<>();
        // ArrayList.retainAll rejects a null argument, so the entity must supply a non-null id
        // list.
        List<Integer> ids = entity.getSecRoleIds();
        List<Integer> wyzyIds = new ArrayList<>(Arrays.asList(3, 4, 5, 6));
        List<Integer> aqzyIds = new ArrayList<>(Arrays.asList(7, 8, 9, 10));
        List<Integer> khmyIds = new ArrayList<>(Arrays.asList(11));
        List<Integer> maintainerIds = new ArrayList<>(Arrays.asList(13, 16, 19, 22));
        List<Integer> opIds = new ArrayList<>(Arrays.asList(12, 14, 15, 17, 18, 20, 21, 23));

        // Each retainAll keeps only the group ids also present in the token. For example, ids [4,
        // 13] leave [4] in the first group and [13] in the maintainer group, which gives
        // categories [0, 3].
        wyzyIds.retainAll(ids);
        aqzyIds.retainAll(ids);
        khmyIds.retainAll(ids);
        maintainerIds.retainAll(ids);
        opIds.retainAll(ids);

        // Categories are added in ascending order and at most once each, however many ids match.
        // Ids outside every group, such as 1 or 2, add nothing.
        if (wyzyIds.size() > 0)
            categories.add(0);
        if (aqzyIds.size() > 0)
            categories.add(1);
        if (khmyIds.size() > 0)
            categories.add(2);
        if (maintainerIds.size() > 0)
            categories.add(3);
        if (opIds.size() > 0)
            categories.add(4);

        return categories;
        }

    }
