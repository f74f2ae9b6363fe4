/*
 * Retrofit endpoint that posts a form-encoded "category" field to about_us.php, resolved against
 * the service's base URL, and returns a Call whose body converts to AboutUsModel.
 */
package com.brabeno.cfcinternational.Networks.Remote;

import com.brabeno.cfcinternational.Networks.Model.AboutUsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AboutUsService {

    @FormUrlEncoded
    @POST("about_us.php")
    Call<AboutUsModel> aboutUs(@Field("category") String category);
}
