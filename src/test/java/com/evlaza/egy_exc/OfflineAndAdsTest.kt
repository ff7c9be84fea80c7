/*
 * Two Robolectric checks. Offline, a new start of the USD tab keeps showing the rows cached from
 * the last answer, shows the network toast, and leaves USD_LAST_UPDATED at the last network time.
 * With ad loads that yield no ad, each tab resume requests one banner and one interstitial. Each
 * move of the process to the foreground requests an app-open ad.
 */
package com.evlaza.egy_exc

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.evlaza.egy_exc.TestSupport.api
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.TestSupport.visibleTexts
import com.evlaza.egy_exc.TestSupport.waitFor
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OfflineAndAdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)

    /**
     * Builds one USD row whose buy price is the argument; changing that price shows whether a
     * later start fetched again.
     */
    private fun usd(buy: Float) =
        """[{"index":1,"name":"Bank A","code":"USD","date":"2024-06-02","buy":$buy,"sell":50.5,"tendance_buy":1,"tendance_sell":2}]"""

    /** Opens the USD tab of a new start and returns its rows once they show, and its "last updated" label. */
    private fun usdRows(): Pair<List<String>, TextView> {
        val tab = launch().get().openTab(1).requireView()
        val list = tab.findViewById<RecyclerView>(R.id.exchange_listview)
        // Rows arrive after an asynchronous load, so the list is read only once it has children.
        waitFor { list.childCount > 0 }
        return visibleTexts(list) to tab.findViewById(R.id.exchange_lastupdated_label)
    }

    @Test
    fun offlineShowsTheNetworkToastAndTheCachedRowsWithTheLastNetworkTime() {
        RetrofitHelper.toastCounter = 0
        api.put("api_usd.php", usd(48.25f))
        val (online, _) = usdRows()
        assertTrue(online.contains("48.25"))
        assertTrue(prefs.getString("USD_LAST_UPDATED", "")!!.isNotEmpty())
        // The last network answer came two hours ago; the label then shows its full date.
        val then = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", Locale("ar")).format(Date(System.currentTimeMillis() - 7_200_000))
        prefs.edit().putString("USD_LAST_UPDATED", then).commit()

        // A null active network makes the device look offline to ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        api.put("api_usd.php", usd(99f))
        val (offline, label) = usdRows()
        // The answer now holds 99, so rows equal to the earlier ones prove they came from the
        // cache.
        assertEquals(online, offline)
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(then, prefs.getString("USD_LAST_UPDATED", ""))
        // The label is built from the saved time with an empty second argument.
        assertEquals(app.getString(R.string.last_update_date, then, ""), label.text.toString())
    }

    @Test
    fun adsStandInHasNoAdsSoEachTabResumeAsksAgainAndEachForegroundAsksForAnAppOpenAd() {
        // The host's part that Robolectric leaves out: the manifest's InitializationProvider, which
        // attaches ProcessLifecycleOwner (once a sandbox: AppInitializer is a singleton).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val process = ProcessLifecycleOwner.get().lifecycle
        val appOpens = AppOpenAd.requests
        val controller = launch()
        val activity = controller.get()
        // The process is started as soon as the activity is.
        assertTrue(process.currentState.isAtLeast(Lifecycle.State.STARTED))
        assertTrue(AppOpenAd.requests > appOpens)

        waitFor { true } // the stand-in's failures land
        val banners = AdView.requests
        val interstitials = InterstitialAd.requests
        activity.openTab(1) // its onResume calls loadAds
        waitFor { true }
        // A single resume asks once for each kind: one banner and one interstitial.
        assertEquals(banners + 1, AdView.requests)
        assertEquals(interstitials + 1, InterstitialAd.requests)
        assertNull(activity.mInterstitialAd)
        // With no interstitial loaded, no other activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.pause().stop()
        // ProcessLifecycleOwner sends its stop only after a short delay, so the looper is run one
        // second ahead before checking for CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(Lifecycle.State.CREATED, process.currentState)
        val background = AppOpenAd.requests
        controller.start().resume()
        // Coming back to the foreground asks for another app-open ad.
        assertTrue(AppOpenAd.requests > background)
        controller.pause().stop().destroy()
    }
}
