/*
 * Holds app-wide settings as mutable public statics: user-facing error texts that AbAppException
 * picks from, storage directory names, a reference screen size and a cache limit. The two static
 * methods read the installed package's version name and code and join them into one display
 * string. They differ only in the separator placed before the build number.
 */
package com.ab.global;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class LuoboAppConfig {
    public static String CLIENT_PROTOCOL_EXCEPTION = "Http请求参数错误";
    public static String CONNECT_EXCEPTION = "无法连接到网络";
    public static String DB_DIR = "db";
    public static String DOWNLOAD_FILE_DIR = "files";
    public static String DOWNLOAD_IMAGE_DIR = "images";
    public static String DOWNLOAD_ROOT_DIR = "download";
    public static String MISSING_PARAMETERS = "参数没有包含足够的值";
    public static String NOT_FOUND_EXCEPTION = "页面未找到";
    public static String NULL_MESSAGE_EXCEPTION = "抱歉，程序出错了";
    public static String NULL_POINTER_EXCEPTION = "抱歉，远程服务出错了";
    public static String REMOTE_SERVICE_EXCEPTION = "抱歉，远程服务出错了";
    public static String SOCKET_EXCEPTION = "网络连接出错，请重试";
    public static String SOCKET_TIMEOUT_EXCEPTION = "连接超时，请重试";
    public static String UNKNOWN_HOST_EXCEPTION = "连接远程地址失败";
    public static String UNTREATED_EXCEPTION = "未处理的异常";
    public String comCopy;
    public String comName;
    public String verName;
    public static int UI_WIDTH = 720;
    public static int UI_HEIGHT = 1080;
    public static int UI_DENSITY = 2;
    public static String SHARED_PATH = "app_share";
    public static String CACHE_DIR = "cache";
    /**
     * 10485760 bytes is 10 × 1024 × 1024, that is 10 MiB.
     */
    public static int MAX_CACHE_SIZE_INBYTES = 10485760;

    /**
     * Returns versionName, then CRLF, then " (Build:code)", so name "1.2" and code 5 give "1.2\r\n
     * (Build:5)". A null or empty versionName returns "". If the package lookup throws, the
     * defaults survive and the result is "\r\n (Build:0)".
     */
    public static String getAppVersionName(Context context) {
        int versionCode = 0;
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        versionName = versionName + "\r\n (Build:" + versionCode + ")";
        return versionName;
    }

    /**
     * Same steps as getAppVersionName but on one line: name "1.2" and code 5 give "1.2 (Build:5)".
     */
    public static String getAppVersionNameH(Context context) {
        int versionCode = 0;
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        versionName = versionName + " (Build:" + versionCode + ")";
        return versionName;
    }
}
