/*
 * Turns incoming push data messages into local notifications and keeps this device's push token
 * registered with the server. onMessageReceived takes the sound from the message, or from the
 * stored NOTIF_AUDIO preference, and uses it to pick a channel. It creates that channel on Android
 * O and later, then posts a notification that opens MainActivity. onNewToken hands the new token
 * and the last saved one to saveToken, which stores the token only after the server accepts it.
 * Both paths read the same preferences file.
 */
package com.evlaza.egy_exc.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evlaza.egy_exc.MainActivity
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.data.retrofit.MainApi
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import java.io.IOException
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Parent of the blocking token upload; onDestroy cancels it, which also cancels any upload
     * still running.
     */
    val job = SupervisorJob()

    private val prefs by lazy {
        getSharedPreferences(
            Constants.PREFS_NAME,
            Context.MODE_PRIVATE
        )
    }
    private val editor: SharedPreferences.Editor? by lazy { prefs?.edit() }

    override fun onNewToken(token: String) {
        // An empty token is neither sent nor stored; the saved DEVICE_TOKEN, or an empty string if
        // none is saved, decides between add and update.
        if (token.isEmpty()) return
        val oldDeviceToken = prefs.getString(Constants.DEVICE_TOKEN, "")
        saveToken(token, oldDeviceToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Only data payloads produce a notification, so a message without data pairs is ignored.
        if (data.isEmpty()) return

        val icon: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                R.drawable.ic_stat_name
            else R.mipmap.ic_launcher

        // A sound value of 0 defers to the stored setting: sound 0 with NOTIF_AUDIO 2 plays notif2
        // on channel 2, while a missing sound or a stored 0 falls to the default branch.
        var soundType: Int? = remoteMessage.data["sound"]?.toInt()
        if (soundType != null && soundType == 0)
            soundType = prefs.getInt("NOTIF_AUDIO", 0)
        val soundName: String
        val channelID: String
        val channelName: String
        // Sound 1 and every unmatched value share notif1 and channel 1, so each sound has its own
        // channel, because a channel's sound is fixed once the channel exists.
        when (soundType) {

            1 -> {
                soundName = R.raw.notif1.toString()
                channelID = getString(R.string.channel_ID_1)
                channelName = getString(R.string.channel_name_1)
            }
            2 -> {
                soundName = R.raw.notif2.toString()
                channelID = getString(R.string.channel_ID_2)
                channelName = getString(R.string.channel_name_2)
            }
            else -> {
                soundName = R.raw.notif1.toString()
                channelID = getString(R.string.channel_ID_1)
                channelName = getString(R.string.channel_name_1)
            }
        }

        // soundName holds the raw resource ID as decimal text, so this URI finds the sound by ID
        // inside this package; the same text is parsed back to an Int for the channel.
        val sound = Uri.parse(
            "android.resource://" + applicationContext.packageName + "/" + soundName
        )

        val messageBody = remoteMessage.data["message"]
        val title = remoteMessage.data["title"]
        createNotificationChannel(channelID, channelName, soundName.toInt())
        showNotification(title, messageBody, sound, icon, channelID)
    }

    private fun showNotification(
        title: String?, messageBody: String?, sound: Uri, icon: Int, channelID: String
    ) {
        // A random ID from 0 to 59999 makes new notifications stack instead of replacing earlier
        // ones, but two can still collide, and then the later one replaces the earlier.
        val notificationId = Random().nextInt(60000)

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With request code 0 and the same intent, every notification shares one PendingIntent;
        // from M it is immutable, and before M its extras are replaced on each call.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.getActivity(
                    this, 0 , intent, PendingIntent.FLAG_IMMUTABLE
                )
            else
                PendingIntent.getActivity(
                    this, 0 , intent, PendingIntent.FLAG_UPDATE_CURRENT
                )

        val notificationBuilder = NotificationCompat.Builder(
            this, channelID
        )
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(sound)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Channels exist only from Android O; creating a channel again with an existing ID keeps the
     * sound it was first given.
     */
    private fun createNotificationChannel(channelID: String, channelName: String, soundID: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager

            val sound = Uri.parse(
                "android.resource://" + applicationContext.packageName + "/" + soundID)
            val channel = NotificationChannel(
                channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun saveToken(token: String, oldDeviceToken: String?) {
        val api = RetrofitHelper.getInstance().create(MainApi::class.java)
        // Runs on the service job and ends before onNewToken returns, so the service isn't
        // stopped mid-upload; a failed request keeps the old token, like a refused one.
        runBlocking(job) {
            // With no saved token the device is registered through addPushUser; otherwise
            // updatePushUser gets both the new token and the one it replaces.
            val result = try {
                if (oldDeviceToken.isNullOrEmpty()) api.addPushUser(token)
                else api.updatePushUser(token, oldDeviceToken)
            } catch (e: IOException) { return@runBlocking }
            // A null body turns into the text "null", which fails to parse and counts as 0; only a
            // body that reads 1 saves the token, which then becomes the old token for the next
            // refresh.
            val res = try { result.body().toString().toInt() } catch (e: NumberFormatException) { 0 }
            if (res == 1) {
                editor?.putString(Constants.DEVICE_TOKEN, token)
                editor?.apply()
            }
        }
    }
}
