/*
 * Tests the notification permission prompt at start. Without POST_NOTIFICATIONS the activity shows
 * an AlertDialog. Its yes button asks the system, and a granted result creates channel_1 and
 * channel_2 with raw-resource sounds. Its no button shows a toast, asks nothing and creates no
 * channel. When the permission is already held, no dialog shows and both channels exist after
 * launch.
 */
package com.evlaza.egy_exc

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evlaza.egy_exc.TestSupport.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(NotificationManager::class.java)

    /** Starts the app without the permission and answers its dialog with [button]. */
    private fun answerDialog(button: Int): MainActivity {
        val activity = launch().get()
        // The newest dialog is the permission one; its message and yes text are checked before a
        // button is pressed.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.permission_dialog_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(app.getString(R.string.permission_dialog_yes), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(button).performClick()
        // The click's work runs on the main looper, so the looper is idled before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun sound(channel: String) = nm.getNotificationChannel(channel)?.sound

    @Test
    fun yesAsksTheSystemAndGrantedCreatesBothChannelsWithTheirTunes() {
        val activity = answerDialog(DialogInterface.BUTTON_POSITIVE)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // No channel exists before the result arrives, so the lookup gives null.
        assertNull(sound("channel_1"))

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The result is delivered by calling the callback with the request's own code and
        // permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        val base = "android.resource://${app.packageName}/"
        assertEquals(Uri.parse(base + R.raw.egypt_stock), sound("channel_1"))
        assertEquals(Uri.parse(base + R.raw.acapela), sound("channel_2"))
    }

    @Test
    fun noShowsTheToastAndAsksNothing() {
        val activity = answerDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("no notif permission", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).lastRequestedPermission)
        // Refusing creates no channel.
        assertNull(sound("channel_1"))
    }

    @Test
    fun grantedPermissionShowsNoDialogAndCreatesBothChannels() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch()
        // A null latest dialog means none was shown.
        assertNull(ShadowDialog.getLatestDialog())
        val base = "android.resource://${app.packageName}/"
        assertEquals(Uri.parse(base + R.raw.egypt_stock), sound("channel_1"))
        assertEquals(Uri.parse(base + R.raw.acapela), sound("channel_2"))
    }
}
