/*
 * Declares three form-encoded suspend POSTs that each send a device_token field and return the raw
 * response with a String body. updatePushUser also sends the old token, so the server gets both
 * the old and the new value.
 */
package com.evlaza.egy_exc.data.retrofit

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MainApi {

    @POST("add_push_user_android_post.php")
    @FormUrlEncoded
    suspend fun addPushUser( @Field("device_token") device_token: String): Response<String>

    @POST("update_push_user_date.php")
    @FormUrlEncoded
    suspend fun updateLastLoginDate( @Field("device_token") token: String): Response<String>

    @POST("update_push_user_android_post.php")
    @FormUrlEncoded
    suspend fun updatePushUser( @Field("device_token") device_token: String, @Field("old_device_token") old_device_token: String): Response<String>


}
