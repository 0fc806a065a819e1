/*
 * True when the given list is null or holds no elements.
 */
package cn.zld.data.http.core.utils;

import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
