/*
 * Declares a suspend GET that returns the response with a Gson-parsed list of Source.
 */
package com.evlaza.egy_exc.data.retrofit

import com.evlaza.egy_exc.domain.Source
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET

interface SourceEURapi {
    @GET("api_euro.php")
    suspend fun getPrices( ): Response<ArrayList<Source>>
}
