/*
 * Runs once when the app process starts. onCreate stores this object and its context in the
 * companion, initializes the Mobile Ads SDK, registers the listed test device IDs for every later
 * ad request, and constructs an AppOpenManager.
 */
package com.evlaza.egy_exc

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class EgyExcApplication : Application() {

    companion object {
        private var instance: EgyExcApplication? = null
        /**
         * This is assigned in onCreate. Reading it before then, as MainActivity.isNetworkAvailable
         * does, throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        fun getInstance(): EgyExcApplication {
            if (instance == null)
                instance = EgyExcApplication()
            return instance!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext

        MobileAds.initialize(this) {}
        val testDeviceIds = listOf(
            "AF740B5A4778780CE51DB05C538A3DA2",
            "1DA20935461C3CE96D0A8C80FAAAB475",
            "EE8C0FE148E0F06255FF29E9F53CED3F",
            "AE2C9BC8AF683D3EF184911F4E42D2B0",
            "8EBA14600BFA4154BA0B0FD770F7C583",
        )
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)

        // Init app open ads
        AppOpenManager(this)
    }
}
