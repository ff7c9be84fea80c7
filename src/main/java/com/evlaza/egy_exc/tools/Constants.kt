/*
 * Holds the app-wide shared-preference keys, the log tag, fixed colour ints and a short toast
 * helper.
 */
package com.evlaza.egy_exc.tools

import android.content.Context
import android.graphics.Color
import android.widget.Toast

object Constants {
    val TAG = "egyTag"
    /**
     * The private hex constants below can be used before they are declared because const values
     * are inlined at compile time.
     */
    val RED = Color.parseColor(RED_STRING)
    val GREEN = Color.parseColor(GREEN_STRING)
    val WHITE = Color.parseColor(WHITE_STRING)
    val BLACK = Color.parseColor(BLACK_STRING)

    fun Context.toast(message: CharSequence) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    const val PREFS_NAME = "EGY_PREFS"
    const val DEVICE_TOKEN = "DEVICE_TOKEN"
    const val CHANNEL_ID = "CHANNEL_ID"
    const val THEME = "THEME"

    private const val RED_STRING = "#EE4E10"
    private const val GREEN_STRING = "#8AB71A"
    private const val WHITE_STRING = "#FFFFFF"
    private const val BLACK_STRING = "#000000"
}
