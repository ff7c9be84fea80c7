/*
 * Robolectric tests of the settings tab at pager position 9, run against ApiStandIn. They check
 * that stored notification choices load for the saved device token, can be edited and posted back,
 * and that nothing loads without a token. They also cover the theme button setting night mode, the
 * play buttons driving MediaPlayers that a later launch releases, and truncated answers still
 * hiding the progress bar. Tests that wait on the server call TestSupport.settle, which returns
 * once OkHttp has no running call and the main looper is idle.
 */
package com.evlaza.egy_exc

import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.evlaza.egy_exc.TestSupport.api
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.ui.main.SettingsFragment
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)

    /**
     * openTab waits until the fragment tagged f9 has a view; the cast fails if that page is not a
     * SettingsFragment.
     */
    private fun open() = launch().get().openTab(9) as SettingsFragment

    @Test
    fun savedDeviceChoicesLoadChangeSaveAndReload() {
        // The device the app checks in with is the messaging token's; save it as already known.
        val token = FirebaseMessaging.getInstance().token.result
        prefs.edit().putString("DEVICE_TOKEN", token).commit()
        // addDevice stores every choice as 1 and notif_audio as 2; these overrides give gold 0 and
        // tune 1, matching the checks below.
        api.addDevice(token).apply { put("gold", 0); put("notif_audio", 1) }
        val settings = open()
        TestSupport.settle()
        val b = settings.binding
        assertFalse(b.chkGold.isChecked)
        assertTrue(b.chkNews.isChecked && b.chkBanksUsd.isChecked && b.chkWorldWide.isChecked)
        assertTrue(b.audioRadioBt1.isChecked)
        assertEquals(View.GONE, b.progressBar.visibility)

        b.chkNews.performClick()
        b.chkGold.performClick()
        b.audioRadioBt2.performClick()
        b.saveBt.performClick()
        TestSupport.settle()
        // Expected: the clicks turn news from 1 to 0 and gold from 0 to 1, and the radio button
        // sets notif_audio to 2; ApiStandIn overwrites only the posted fields, so the rest stay 1.
        assertEquals(mapOf("news" to 0, "world_wide" to 1, "black_market" to 1, "banks_usd" to 1,
            "banks_eur" to 1, "banks_sar" to 1, "gold" to 1, "notif_audio" to 2), api.parameters(token))
        assertFalse(b.chkNews.isChecked)
        assertTrue(b.chkGold.isChecked && b.audioRadioBt2.isChecked)
        assertEquals(View.GONE, b.progressBar.visibility)
        assertEquals(settings.getString(R.string.channel_ID_2), prefs.getString("CHANNEL_ID", null))
    }

    @Test
    fun withoutASavedTokenNothingIsFetched() {
        // Offline, so the start's check-in saves no token either.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val settings = open()
        TestSupport.settle()
        // The offline check-in stored no token, so nothing is requested and the boxes stay
        // unchecked.
        assertNull(prefs.getString("DEVICE_TOKEN", null))
        assertEquals(View.GONE, settings.binding.progressBar.visibility)
        assertFalse(settings.binding.chkNews.isChecked || settings.binding.audioRadioBt2.isChecked)
    }

    @Test
    fun themeToggleSavesAndSwitchesNightMode() {
        open().binding.themeLightBt.performClick()
        assertEquals(1, prefs.getInt("THEME", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun playButtonPlaysItsTuneAndTurnsAndClosingReleasesThePlayers() {
        // ShadowMediaPlayer rejects a data source it has no media info for; this gives every
        // source empty info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow -> players += shadow }
        val b = open().binding
        b.playBt2.performClick()
        // The click is expected to create two players, the first only prepared and the second
        // started.
        assertEquals(2, players.size)
        assertEquals(ShadowMediaPlayer.State.PREPARED, players[0].state)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[1].state)
        assertNotNull(b.playBtBg2.animation)
        // launch pauses, stops and destroys the previous activity, after which both players must
        // be in the END state.
        launch() // the next start closes this one
        assertEquals(listOf(ShadowMediaPlayer.State.END, ShadowMediaPlayer.State.END), players.take(2).map { it.state })
    }

    @Test
    fun droppedAnswersStopTheProgressBar() {
        val token = FirebaseMessaging.getInstance().token.result
        prefs.edit().putString("DEVICE_TOKEN", token).commit()
        api.addDevice(token).put("gold", 0)
        // ApiStandIn sends only half of its next answer to this path, so the first fetch gets
        // broken JSON; that one answer uses up the cut.
        api.cut("api_parameters.php")
        val b = open().binding
        TestSupport.settle()
        assertEquals(View.GONE, b.progressBar.visibility)

        // This refresh gets the whole answer, so gold 0 now reaches the screen.
        b.paramRefreshBt.performClick()
        TestSupport.settle()
        assertFalse(b.chkGold.isChecked)
        api.cut("set_parameters_post.php")
        b.saveBt.performClick()
        TestSupport.settle()
        assertEquals(View.GONE, b.progressBar.visibility)
    }
}
