// Example runner, not a test: plays the host's part (Robolectric stands in for Android) and runs the app
// against the API stand-in, as the README's run command does:
//   mvn -q test -Dtest=RunApp -Ddata=stubs/api/data.json -Dtab=0    (tab 0-9, or all)
// Prints each screen's visible texts top to bottom and writes it drawn as target/screen-<tab>.png.
package com.evlaza.egy_exc.stub

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.evlaza.egy_exc.MainActivity
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.TestSupport.visibleTexts
import com.evlaza.egy_exc.TestSupport.waitFor
import java.io.File
import java.nio.file.Path
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen rather than Robolectric's 320x470
class RunApp {

    @Test
    fun run() {
        val api = ApiStandIn(Path.of(System.getProperty("data", "stubs/api/data.json")))
        System.setProperty("egyexc.api.url", api.start(0))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // let the splash fade
        val tab = System.getProperty("tab", "0")
        for (n in if (tab == "all") 0..9 else listOf(tab.toInt())) show(activity, n)
        api.stop()
    }

    private fun show(activity: MainActivity, n: Int) {
        val page = activity.openTab(n).requireView()
        val progress = page.findViewById<View>(R.id.progress_bar)
        runCatching { waitFor(5_000) { progress?.visibility != View.VISIBLE } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // lay out and draw frames
        println("== ${activity.resources.getStringArray(R.array.tab_titles)[n]}")
        visibleTexts(page).forEach(::println)
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen-$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
