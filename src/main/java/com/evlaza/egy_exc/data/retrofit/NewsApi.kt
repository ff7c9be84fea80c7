/*
 * Declares a suspend GET that returns the response with a Gson-parsed list of News.
 */
package com.evlaza.egy_exc.data.retrofit

import com.evlaza.egy_exc.domain.News
import java.util.ArrayList
import retrofit2.Response
import retrofit2.http.GET

interface NewsApi {
    @GET("api_news.php")
    suspend fun getNews( ): Response<ArrayList<News>>
}
