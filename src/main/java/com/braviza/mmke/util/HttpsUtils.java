/*
 * Loads the province list once over OkHttp and keeps it in a static field for later callers.
 * getDistricts answers from that field when it is set; otherwise it sends a GET to the district
 * address. The background response is parsed from the "provinces" key, stored, and then posted to
 * the caller on the main thread. Until a list is stored, each call sends its own request.
 */
package com.braviza.mmke.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.interfaces.DistrictsCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the province and city list from the district look-up. The first good answer is kept,
 * so later calls (after MainActivity's early call) are answered without asking again.
 */
public class HttpsUtils {

    private static final String TAG = "HttpsUtils";
    /**
     * One client and one main-thread handler are shared by all calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Written from OkHttp's thread and read from the caller's thread, so it is volatile; null
     * means no good answer yet.
     */
    private static volatile List<ProvinceBean> sProvinces;

    private HttpsUtils() {
    }

    /**
     * The district look-up address; the mmke.districtUrl property overrides the default.
     */
    private static String getDistrictUrl() {
        return System.getProperty("mmke.districtUrl", App.getBaseUrl() + "district");
    }

    /**
     * Hands the province list to the callback on the main thread. A failed request is logged and
     * the callback is not called.
     */
    public static void getDistricts(final DistrictsCallback callback) {
        // Read once into a local so the null check and the posted lambda use the same list.
        final List<ProvinceBean> cached = sProvinces;
        if (cached != null) {
            MAIN_HANDLER.post(() -> callback.success(cached));
            return;
        }
        Request request = new Request.Builder().url(getDistrictUrl()).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "district look-up failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed on every return path; a null body is allowed, since
                // try-with-resources skips closing a null resource.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.e(TAG, "district look-up answered " + response.code());
                        return;
                    }
                    List<ProvinceBean> provinces;
                    try {
                        JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
                        // A missing "provinces" key gives a null element, which Gson turns into
                        // null rather than an exception, so the null check below handles it.
                        provinces = new Gson().fromJson(root.get("provinces"),
                                new TypeToken<List<ProvinceBean>>() {
                                }.getType());
                    } catch (RuntimeException e) {
                        Log.e(TAG, "district answer unreadable: " + e.getMessage());
                        return;
                    }
                    if (provinces == null) {
                        Log.e(TAG, "district answer has no provinces");
                        return;
                    }
                    // The list is stored before the post, so a call arriving now is answered from
                    // the field.
                    sProvinces = provinces;
                    MAIN_HANDLER.post(() -> callback.success(provinces));
                }
            }
        });
    }
}
