/*
 * Null-safe emptiness check: a null list counts as empty, like one with no items.
 */
package app.util;

import java.util.List;

public class ListUtils
    {

    /**
     * 检查一个列表是否为空或空列表
     *
     * @return true-空
     */
    public static boolean isNullOrEmpty(List list)
        {
        return list == null || list.isEmpty();
        }
    }
