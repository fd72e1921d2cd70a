package com.braviza.mmke.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application: holds the main thread handler, the two preference stores and the location
 * client that MainActivity sets up.
 */
public class App extends Application {

    private static App mApp;
    private static Handler mHandler;

    /**
     * Created and configured by MainActivity; null until then.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption;

    private Pref mPref;
    private Pref mPrefPublic;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        mHandler = new Handler(Looper.getMainLooper());
        mPref = new Pref(getSharedPreferences("mmke_account", Context.MODE_PRIVATE));
        mPrefPublic = new Pref(getSharedPreferences("mmke_public", Context.MODE_PRIVATE));
        // The refresh layouts in the lists set no header or footer of their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App getApp() {
        return mApp;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    /**
     * The server address, from the system property mmke.baseUrl; it ends with "/".
     */
    public static String getBaseUrl() {
        return System.getProperty("mmke.baseUrl", "http://127.0.0.1:8080/");
    }

    /**
     * The account's values, all cleared on logout.
     */
    public Pref getPref() {
        return mPref;
    }

    /**
     * Values that outlive a logout, such as search history and the permission notice.
     */
    public Pref getPrefPublic() {
        return mPrefPublic;
    }

    /**
     * A SharedPreferences store; each put is saved at once.
     */
    public static class Pref {

        private final SharedPreferences sp;

        Pref(SharedPreferences sp) {
            this.sp = sp;
        }

        public void put(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        public void put(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public String getString(String key, String defValue) {
            return sp.getString(key, defValue);
        }

        public boolean getBoolean(String key, boolean defValue) {
            return sp.getBoolean(key, defValue);
        }

        public void clear() {
            sp.edit().clear().apply();
        }
    }

}
