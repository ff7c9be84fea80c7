/*
 * Declares a suspend GET that returns the HTTP response with a Gson-parsed list of Source.
 */
package com.evlaza.egy_exc.data.retrofit

import com.evlaza.egy_exc.domain.Source
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET

interface CentralBankApi {
    @GET("api_official_exchange.php")
    suspend fun getPrices(): Response<ArrayList<Source>>
}
