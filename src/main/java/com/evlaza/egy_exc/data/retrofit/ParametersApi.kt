/*
 * Declares calls to read and write parameters for a device token.
 */
package com.evlaza.egy_exc.data.retrofit

import com.evlaza.egy_exc.domain.Parameters
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A null android value leaves the android query parameter out entirely.
 */
interface ParametersApi {

    @GET("api_parameters.php")
    suspend fun getParameters( @Query("android") android:String? = null, @Query("device_token") token: String): Response<Parameters>

    @POST("set_parameters_post.php")
    @FormUrlEncoded
    suspend fun setParameters( @Field("device_token") token: String, @FieldMap params:Map<String,Int>): Response<Int>

}
