/*
 * Stand-in for com.yanzhenjie:album 2.1.3 (Action): the result callback of a pick.
 */
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}
