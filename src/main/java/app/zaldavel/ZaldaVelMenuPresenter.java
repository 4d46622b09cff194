/*
 * Loads the data behind a menu screen: task counts, the first page of to-do tasks, and a two-level
 * menu built from entities returned by getTaskMenuList. Server calls go through ZaldaVelService,
 * bound to the view's lifecycle and wrapped in ResponseSubscriber around LoadingSubscriber, and
 * their results go straight to the view. Menu entities are grouped by level; the level with the
 * lower number supplies the headers, each header is paired with deeper entries whose path contains
 * its path, and the groups are flattened into MenuEntity rows. loginThirdPartyEaf posts a login
 * request with OkHttp directly and only logs the reply.
 */
package app.zaldavel;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import app.constants.HostSetting;
import app.workorder.EquipmentMenuContract;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ZaldaVelMenuPresenter extends BasePresenter<EquipmentMenuContract.View2> implements EquipmentMenuContract.Presenter {

    private ZaldaVelService taskService;

    @Inject
    public ZaldaVelMenuPresenter(ZaldaVelService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void loadMenu() {
        // Requests the task counts and shows them; on failure the error text is shown as a
        // message.
        taskService.getZaldaVelCount()
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelEntity entity) {
                        getView2().showZaldaVel(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);

                        getView2().showMessage(error.getMessage());
                    }
                }));
    }

    @Override
    public void refreshTasks() {
        // Always asks for the first page (index 0) of ten to-do tasks with origintype "0",
        // whatever the view is currently paging.
        Map<String, String> map = new HashMap<>();
        map.put("status", "todo");
        map.put("origintype", "0");
        map.put("pageindex", "0");
        map.put("pagesize", "10");


        taskService.getTaskList(map)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelItemDataEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelItemDataEntity entity) {
                        getView2().showEquipmentItem(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        // Errors here go to showError, not to showMessage as in loadMenu.
                        getView2().showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void loginThirdPartyEaf() {
        // A new OkHttpClient is built on every call and the request bypasses ZaldaVelService, so
        // none of that service's setup applies to it.
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        Map<String, String> map = new HashMap<>();
        map.put("FUserName", "demo_user");
        map.put("FAction", "Web");
        map.put("FVersion", "1.0.0");
        map.put("FPassword", "YOUR_PASSWORD");
        map.put("TerminalType", "pc");
        // The map is serialised by Gson into one JSON object, which is sent as the body with the
        // JSON media type.
        String param = new Gson().toJson(map);
        final RequestBody body = RequestBody.create(JSON, param);
        final Request request = new Request.Builder()
                .post(body)
                .url(HostSetting.of("http://203.0.113.10:8080/checklogin"))
                .build();
        // enqueue runs the call asynchronously and OkHttp invokes the callback on a background
        // thread; a failure is ignored, and on a response the body is only logged.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads the whole body and closes it; the text goes to the log only and
                // is neither parsed nor passed to the view.
                Log.e("loginThirdPartyEaf", "result : " + response.body().string());
            }
        });

    }

    @Override
    public void fetchZaldaVel(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);

        taskService.getTaskMenuList(map)
                .compose(getView2().bindLifecycle())
                .flatMap(new Function<InfoResponse<List<MainEntity>>, Flowable<InfoResponse<List<MainEntity>>>>() {
                    @Override
                    public Flowable<InfoResponse<List<MainEntity>>> apply(InfoResponse<List<MainEntity>> response) throws Exception {
                        List<MainEntity> mainEntities = response.getData();
                        // A null data list is passed on unchanged, so the subscriber receives
                        // null.
                        if (mainEntities != null) {
                            // Re-parse the data through Gson so its elements are MainEntity instances
                            Gson gson = new GsonBuilder().create();
                            response.setData(gson.fromJson(gson.toJson(mainEntities), new TypeToken<List<MainEntity>>() {
                            }.getType()));
                        }
                        // Flowable.just emits the one response, so the flatMap keeps exactly one
                        // item per server reply.
                        return Flowable.just(response);
                    }
                })
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<MainEntity>>() {
                    @Override
                    public void onSuccess(List<MainEntity> list) {
                        // The flat entity list is turned into header and item rows before it
                        // reaches the view.
                        getView2().showMenu(buildMenuEntities(list));
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView2().showNotice(error.getMessage());
                    }
                }));
    }

    // Splits the entities into the two levels and groups each first-level entry with the second-level entries under its path
    private List<MenuEntity> buildMenuEntities(List<MainEntity> entities) {
        List<String> strings = new ArrayList<>();
        Map<String, List<MainEntity>> map = groupByLevel(entities);
        for (String key : map.keySet()) {
            strings.add(key);
        }
        Log.e("6666666666666666666", "strings size : " + strings.size());
        List<MainEntity> firstLevelArray = new ArrayList<>();
        List<MainEntity> secondLevelArray = new ArrayList<>();
        // With fewer than two levels both lists stay empty and the menu comes out empty. With more
        // than two, only the first two keys in HashMap iteration order are compared. Keys must
        // parse as integers, otherwise parseInt throws NumberFormatException. Example: keys "2"
        // and "1" make level "1" the headers.
        if (strings.size() > 1) {
            if (Integer.parseInt(strings.get(0)) < Integer.parseInt(strings.get(1))) {
                firstLevelArray = map.get(strings.get(0));
                secondLevelArray = map.get(strings.get(1));
            } else {
                firstLevelArray = map.get(strings.get(1));
                secondLevelArray = map.get(strings.get(0));
            }
        }
        int length1 = firstLevelArray.size();
        int length2 = secondLevelArray.size();

        return toMenuEntities(pairByPath(firstLevelArray, secondLevelArray));
    }

    /**
     * Buckets entities by their getLevel() string and keeps input order inside each bucket; levels
     * "1", "2", "1" for a, b, c give {"1": [a, c], "2": [b]}. The order of the keys is HashMap's,
     * not the input order.
     */
    public Map<String, List<MainEntity>> groupByLevel(List<MainEntity> entities) {
        Map<String, List<MainEntity>> map = new HashMap<>();
        for (MainEntity entity : entities) {
            List<MainEntity> entityList = map.get(entity.getLevel());
            if (entityList == null) {
                entityList = new ArrayList<>();
                entityList.add(entity);
                map.put(entity.getLevel(), entityList);
            } else {
                entityList.add(entity);
            }
        }
        return map;
    }

    /**
     * For each header, collects every second-level entity whose path contains the header's path as
     * a substring, so header path "A1" matches "A1/B" and also "A10/B". Headers with no match are
     * dropped, and one entity can appear under several headers when paths overlap.
     */
    private List<List<MainEntity>> pairByPath(List<MainEntity> source1, List<MainEntity> source2) {
        List<List<MainEntity>> res = new ArrayList<>();
        for (MainEntity entity1 : source1) {
            List<MainEntity> res_t = new ArrayList<>();
            res_t.add(entity1);
            for (MainEntity entity2 : source2) {
                if (entity2.getPath().contains(entity1.getPath())) {
                    res_t.add(entity2);
                }
            }
            if (res_t.size() > 1) {
                res.add(res_t);
            }
        }
        return res;
    }

    /**
     * Flattens the groups: the first entry of each group becomes a header row made from its name
     * with MenuEntity(true, name), and the rest become item rows wrapping the entity, so [[h, x,
     * y]] yields header h, then x, then y.
     */
    private List<MenuEntity> toMenuEntities(List<List<MainEntity>> fromSourceList) {
        List<MenuEntity> menuList = new ArrayList<>();
        for (int i = 0; i < fromSourceList.size(); i++) {
            for (int j = 0; j < fromSourceList.get(i).size(); j++) {
                if (j == 0) {
                    menuList.add(new MenuEntity(true, fromSourceList.get(i).get(j).getName()));
                } else {
                    menuList.add(new MenuEntity(fromSourceList.get(i).get(j)));
                }
            }
        }
        return menuList;
    }

}
