/*
 * Builds one Retrofit base from App.getBaseUrl() at class load; each getInstance() call creates a
 * new ApiService proxy from it.
 */
package com.braviza.mmke.api;

import com.braviza.mmke.base.retrofit.BaseApiImpl;
import com.braviza.mmke.common.App;

public class Api extends BaseApiImpl {
    private static Api api = new Api(App.getBaseUrl());

    public Api(String url) {
        super(url);
    }

    public static ApiService getInstance() {
        return api.getRetrofit().create(ApiService.class);
    }
}
