/*
 * Replacement for the Bmob cloud client (the service can't be had here): initialize keeps the app
 * key; BmobQuery then reads tables from a local folder instead of the cloud.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    static String appKey;

    public static void initialize(Context context, String appKey) {
        Bmob.appKey = appKey;
    }
}
