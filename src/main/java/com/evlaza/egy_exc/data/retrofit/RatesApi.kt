/*
 * Declares a suspend GET whose JSON object body Gson maps to String keys with Float values.
 */
package com.evlaza.egy_exc.data.retrofit

import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET

interface RatesApi {
    @GET("get_currency_rates.php")
    suspend fun getRate( ): Response<HashMap<String, Float>>
}
