/*
 * Tests device-token registration and push handling. A start checks in with the messaging token
 * and saves it under DEVICE_TOKEN. An offline start, a dropped answer, a refused token and an
 * empty token each leave the saved value. A new token from MyFirebaseMessagingService replaces the
 * old one on the server and carries its choices across. Incoming messages become notifications
 * whose channel follows the sound data key, and tapping one opens MainActivity.
 */
package com.evlaza.egy_exc

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.RadioButton
import androidx.core.app.NotificationCompat
import com.evlaza.egy_exc.TestSupport.api
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.tools.MyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
    private val token = FirebaseMessaging.getInstance().token.result

    /**
     * create runs the service's onCreate before the test calls its callbacks.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /** Hands [token] to the service as the host would and waits for its upload to finish. */
    private fun MyFirebaseMessagingService.newToken(token: String) {
        onNewToken(token)
        // Joining every child of the service's job makes the upload finish before the asserts run.
        runBlocking { job.children.toList().joinAll() }
    }

    @Test
    fun startChecksInWithTheMessagingTokenAndSavesIt() {
        launch()
        // The token is saved only after an asynchronous check-in, so the test waits for it.
        TestSupport.waitFor { prefs.getString("DEVICE_TOKEN", null) == token }
        assertNotNull(api.lastCheckIn(token))
    }

    @Test
    fun startOfflineLeavesTheSavedToken() {
        prefs.edit().putString("DEVICE_TOKEN", "saved").commit()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The last check-in before launch is kept, so an unchanged record afterwards shows no new
        // check-in happened.
        val before = api.lastCheckIn(token)
        launch()
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } // room for a stray answer
        // Offline, the saved token is not overwritten by the current one.
        assertEquals("saved", prefs.getString("DEVICE_TOKEN", null))
        assertEquals(before, api.lastCheckIn(token))
    }

    @Test
    fun startWhoseCheckInAnswerDropsKeepsTheSavedToken() {
        prefs.edit().putString("DEVICE_TOKEN", "saved").commit()
        api.cut("update_push_user_date.php")
        launch()
        TestSupport.settle()
        assertEquals("saved", prefs.getString("DEVICE_TOKEN", null))
    }

    @Test
    fun newTokenRegistersThenReplacesTheSavedOneKeepingItsChoices() {
        val first = "first-" + UUID.randomUUID()
        val second = "second-" + UUID.randomUUID()
        val service = service()
        service.newToken(first)
        assertEquals(first, prefs.getString("DEVICE_TOKEN", null))
        // A choice is changed on the first token's server record, to see whether it is carried to
        // the next token.
        api.parameters(first)!!["gold"] = 0

        service.newToken(second)
        assertEquals(second, prefs.getString("DEVICE_TOKEN", null))
        // The first record is gone, and its gold choice of 0 now sits under the second token.
        assertNull(api.parameters(first))
        assertEquals(0, api.parameters(second)!!["gold"])
    }

    @Test
    fun uploadOutlivesTheServiceAndADroppedAnswerKeepsTheSavedToken() {
        val first = "first-" + UUID.randomUUID()
        val controller = Robolectric.buildService(MyFirebaseMessagingService::class.java).create()
        controller.get().onNewToken(first)
        controller.destroy() // the host stops the service once the callback returns
        // The token is saved even though the service was destroyed right after the callback.
        assertEquals(first, prefs.getString("DEVICE_TOKEN", null))

        api.cut("update_push_user_android_post.php")
        service().newToken("second-" + UUID.randomUUID())
        // The cut answer keeps the first token as the saved one.
        assertEquals(first, prefs.getString("DEVICE_TOKEN", null))
    }

    @Test
    fun refusedOrEmptyTokenKeepsTheSavedOne() {
        prefs.edit().putString("DEVICE_TOKEN", "unknown-to-server").commit()
        val service = service()
        service.newToken("refused-" + UUID.randomUUID()) // server answers 0: old token unknown
        // An empty token changes nothing either.
        service.newToken("")
        assertEquals("unknown-to-server", prefs.getString("DEVICE_TOKEN", null))
    }

    @Test
    fun messagePostsNotificationOnTheChannelItsSoundPicksAndTapOpensMainActivity() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch().get().openTab(9).requireView().findViewById<RadioButton>(R.id.audio_radio_bt2).performClick() // tune 2 for sound 0
        val manager = app.getSystemService(NotificationManager::class.java)
        val nm = shadowOf(manager)
        val service = service()
        service.onMessageReceived(RemoteMessage(emptyMap()))
        // A message with no data posts nothing.
        assertEquals(0, nm.allNotifications.size)

        // Keys 1 and 2 pick their own channels. Key 0 follows the tune chosen on tab 9, here 2. A
        // missing key falls back to channel_1.
        val channels = mapOf("1" to "channel_1", "2" to "channel_2", "0" to "channel_2", null to "channel_1")
        for ((sound, channel) in channels) {
            // Clearing first lets single() see only this message's notification.
            manager.cancelAll()
            val data = mutableMapOf("title" to "Rates", "message" to "USD up")
            if (sound != null) data["sound"] = sound
            service.onMessageReceived(RemoteMessage(data))
            val n = nm.allNotifications.single()
            assertEquals("sound $sound", channel, n.channelId)
            assertEquals("Rates", n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
            assertEquals("USD up", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
            // savedIntent is the Intent the PendingIntent wraps, so its component shows which
            // activity a tap opens.
            val tap = shadowOf(n.contentIntent).savedIntent
            assertTrue(shadowOf(n.contentIntent).isActivityIntent)
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
        }
    }
}
