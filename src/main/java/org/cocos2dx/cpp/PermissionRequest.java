/*
 * Reports runtime-permission status to SDKUtil.onHasPermission once the activity is set,
 * requesting any missing permissions first. The activity must forward its permission callback to
 * onRequestPermissionsResult, which reports success when every result is granted and otherwise
 * requests again, so a denial leads straight to a new request.
 */
package org.cocos2dx.cpp;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class PermissionRequest {

    /**
     * Shared by every static method and must be set before any check or request runs.
     */
    private static AppActivity appActivity;
    //需要申请的权限数组
    private static String[] PermissionString = {};

    private static void permissionSucceed(){
        SDKUtil.onHasPermission();
    }

    private static void permissionFail(){
        // Request code 1 must match the check in onRequestPermissionsResult; results with other
        // codes are ignored.
        ActivityCompat.requestPermissions(appActivity, PermissionString, 1);
    }

    public static void setAppActivity(AppActivity appActivity) {
        PermissionRequest.appActivity = appActivity;
        checkPermission();
    }

    public static void checkPermission() {
        //判断当前Android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(checkPermissionAllGranted(PermissionString)){
                permissionSucceed();
            }else{
                permissionFail();
            }
        } else {
            permissionSucceed();
        }
    }

    /**
     * 检测是否说有的权限都已经授权
     */
    private static boolean checkPermissionAllGranted(String[] permissions) {
        // With an empty array the loop is skipped and the method returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(appActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * 用户权限 申请 的回调方法
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
        if (requestCode == 1) {
            // 判断是否所有的权限都已经授予了
            boolean allGranted = true;
            // An empty grantResults array leaves allGranted true, so success is reported.
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if(allGranted){
                Log.e("err", "权限都授权了");
                permissionSucceed();
            } else {
                // 有权限未授予, 再次申请
                permissionFail();
            }
        }
    }
}
