/*
 * Declares a suspend GET whose body Gson parses into a single Gold.
 */
package com.evlaza.egy_exc.data.retrofit

import com.evlaza.egy_exc.domain.Gold
import retrofit2.Response
import retrofit2.http.GET

interface GoldApi {
    @GET("api_gold.php")
    suspend fun getPrices( ): Response<Gold>
}
