/*
 * Declares a suspend GET whose body Gson parses into a single Summary.
 */
package com.evlaza.egy_exc.data.retrofit

import com.evlaza.egy_exc.domain.Summary
import retrofit2.Response
import retrofit2.http.GET

interface SummaryApi {
    @GET("summary.php")
    suspend fun getSummary(): Response<Summary>
}
