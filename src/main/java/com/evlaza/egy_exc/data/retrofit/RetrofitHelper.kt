/*
 * Builds one lazily created Retrofit instance that the API interfaces can share, backed by an
 * OkHttp client with a 10 MiB disk cache. Two interceptors work around that cache. The
 * application-level one forces cached answers when the device looks offline or a call throws. The
 * network-level one marks each fresh response as immediately stale, so online requests revalidate
 * with the server. EgyExcApplication.appContext must be set before the first getInstance call.
 */
package com.evlaza.egy_exc.data.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.evlaza.egy_exc.EgyExcApplication
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.tools.Constants
import com.google.gson.GsonBuilder
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    private var instance: Retrofit? = null

    fun getInstance(): Retrofit {
        if (instance == null) {
            // A system property overrides the base URL. Otherwise API level 22 and below use the
            // plain HTTP scheme and newer levels use HTTPS.
            val baseURL = System.getProperty("egyexc.api.url") ?: when(Build.VERSION.SDK_INT){
                in 0..22 ->{
                     "http://api.rates.example/"
                }
                else ->{
                     "https://api.rates.example/"
                }

            }

            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            // 10 × 1024 × 1024 gives 10,485,760 bytes, kept in http-cache under the app cache
            // directory.
            val cacheSize = (10 * 1024 * 1024).toLong()
            val cache = Cache(File(EgyExcApplication.appContext.cacheDir, "http-cache"), cacheSize)

            // ForceCacheInterceptor runs before the cache, so it can change how a request uses it.
            // CacheInterceptor runs only on real network traffic, so it rewrites headers before a
            // response is stored.
            val client = OkHttpClient().newBuilder()
                .cache(cache)
                .addNetworkInterceptor(CacheInterceptor())
                .addInterceptor(ForceCacheInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS) // 30 sec to establish a connection with the server
                .readTimeout(30, TimeUnit.SECONDS) // 30 sec to wait until data is read
                .writeTimeout(30, TimeUnit.SECONDS)// 30 sec to wait until POST,PUT..

                .build()

            val gson = GsonBuilder()
                .setLenient()
                .create()

            instance = Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
        }
        return instance!!
    }

    class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())
            val cacheControlBuilder = CacheControl.Builder()
            cacheControlBuilder.maxAge(0, TimeUnit.SECONDS)
            // A successful response whose network response is a 304 passes through with its
            // headers untouched.
            if (response.isSuccessful && response.networkResponse!=null && response.networkResponse!!.code==304){
                return response
            }
            response = response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", cacheControlBuilder.build().toString())
                .build()
            return response
        }
    }

    /**
     * If a request throws, it is retried once as a cache-only request.
     */
    class ForceCacheInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder: Request.Builder = chain.request().newBuilder()
            try {
                if (!isNetworkAvailable() ) {
                    showToast(R.string.network_error)
                    builder.cacheControl(CacheControl.FORCE_CACHE)
                }
                return chain.proceed(builder.build())
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                Log.e(Constants.TAG, "SocketTimeoutException:$e")
                builder.cacheControl(CacheControl.FORCE_CACHE)
            } catch (e: Exception) {
                Log.e(Constants.TAG, "retrofit exception:$e")
                builder.cacheControl(CacheControl.FORCE_CACHE)
            }
            // This retry sits outside the try block, so its exceptions reach the caller. OkHttp
            // answers a cache-only request with no stored entry with a 504.
            return chain.proceed(builder.build())
        }
    }

    /**
     * Reports true only when the active network has a cellular, WiFi or Ethernet transport, or
     * below API 29 when the active NetworkInfo is connected. It checks the transport, not whether
     * the server can be reached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = EgyExcApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 29) {
            val nc = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if(nc!=null){
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return true
            } else return false
        } else {
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            if(activeNetwork!=null && activeNetwork.isConnected) return true
        }
        return false
    }

    /**
     * toast and toastCounter are read and written only inside the main-thread post, so calls from
     * OkHttp threads do not race on them.
     */
    lateinit var toast:Toast
    var toastCounter = 0

    fun showToast(strID: Int){
        Handler(Looper.getMainLooper()).post {
            // The counter goes from 0 to 1 only once. Later calls cancel and reshow the first
            // toast, which keeps its first message whatever strID is passed.
            if (toastCounter==0){
                toast = Toast.makeText(EgyExcApplication.appContext, EgyExcApplication.appContext.getString(strID), Toast.LENGTH_SHORT)
                toast.show()
                toastCounter++
            } else {
                toast.cancel()
                toast.show()
            }
        }

    }

}
