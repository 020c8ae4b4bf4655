/*
 * Replacement for the Bmob cloud client (the service can't be had here): receives a query's rows.
 * Its type argument names the table.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class FindListener<T> {
    public abstract void done(List<T> list, BmobException e);
}
