/*
 * Builds Retrofit clients that decode JSON bodies with Gson and turns them into service proxies.
 * Callers pass the base URL for APIService, while AboutUsService is always built against
 * ConstantValues.URL.
 */
package com.brabeno.cfcinternational.Networks.ApiUtil;

import com.brabeno.cfcinternational.Networks.Remote.APIService;
import com.brabeno.cfcinternational.Networks.Remote.AboutUsService;
import com.brabeno.cfcinternational.store.ConstantValues;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so the argument must be a
     * full HTTP URL in that form.
     */
    public static APIService getApiService(String baseUrl) {
        return getClient(baseUrl).create(APIService.class);
    }

    public static AboutUsService getAboutUsService() {
        return getClient(ConstantValues.URL).create(AboutUsService.class);
    }

    /**
     * A new Retrofit instance is built on every call, and nothing is cached between calls.
     */
    private static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
