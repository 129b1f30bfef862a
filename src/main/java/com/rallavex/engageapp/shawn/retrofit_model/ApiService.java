/*
 * Declares the REST calls Retrofit resolves against the base URL set in BaseActivity: the version
 * lookup, the standards list and the student-info post. Calls needing a login send the stored key
 * as an api_key header. The post is form-encoded, so org_id and the data string travel as
 * URL-encoded fields.
 */
package com.rallavex.engageapp.shawn.retrofit_model;

import com.rallavex.engageapp.shawn.NewFeatures.SignUp.Data.ResourcesPkt;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.BasePacket;
import com.rallavex.engageapp.shawn.retrofit_model.ReceivePacket.VersionPkt;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("app_version")
    Call<VersionPkt> getPlaystoreAppVersion(@Query("institution_id") String institutionId);

    @GET("resources")
    Call<ResourcesPkt> getResources(@Header("api_key") String apiKey, @Query("org_id") String orgId, @Query("institution_id") String institutionId);

    @FormUrlEncoded
    @POST("extra_info")
    Call<BasePacket> extraInfo(@Header("api_key") String apiKey, @Field("org_id") String orgId, @Field("data") String studentData);
}
