/*
 * Shows an app-open ad whenever the process as a whole returns to the foreground. Construction
 * registers the object for per-activity callbacks, which track the latest started or resumed
 * activity, and as an observer of the process lifecycle. A process start shows the loaded ad over
 * that activity, or starts a load when either one is missing, so that a later start has an ad to
 * show. appOpenAd and isShowingAd are shared with the load and full-screen callbacks, which reset
 * them.
 */
package com.evlaza.egy_exc

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Each time the app comes to the foreground, shows the loaded app-open ad over the current
 * activity, or asks for one to show the next time.
 */
class AppOpenManager(private val application: Application) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private var appOpenAd: AppOpenAd? = null
    /**
     * Set before show() and cleared only on dismissal or a failure to show, so a start while an ad
     * is on screen returns early.
     */
    private var isShowingAd = false
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // The process ON_START comes after the activity's onStart, so currentActivity is already set.
    override fun onStart(owner: LifecycleOwner) {
        val ad = appOpenAd
        val activity = currentActivity
        if (isShowingAd) return
        // A loaded ad with no known activity is not shown, and the new load replaces it.
        if (ad == null || activity == null) return fetchAd()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() { appOpenAd = null; isShowingAd = false }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) { appOpenAd = null; isShowingAd = false }
        }
        isShowingAd = true
        ad.show(activity)
    }

    private fun fetchAd() {
        AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) { appOpenAd = ad }
                override fun onAdFailedToLoad(loadAdError: LoadAdError) { appOpenAd = null }
            })
    }

    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    /**
     * The identity check keeps a destroyed older activity from clearing a newer one that started
     * since.
     */
    override fun onActivityDestroyed(activity: Activity) { if (currentActivity === activity) currentActivity = null }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        // Google's published sample test unit for app-open ads.
        private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921"
    }
}
