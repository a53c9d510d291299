/*
 * Keeps a static flag, shared across the app, that records when all permissions were granted, and
 * logs the grant.
 */
package org.cocos2dx.cpp;

import android.util.Log;

public class SDKUtil {

    public static boolean hasPermission;

    public static void onHasPermission() {
        hasPermission = true;
        Log.i("SDKUtil", "all permissions granted");
    }
}
