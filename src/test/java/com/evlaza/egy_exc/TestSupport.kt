package com.evlaza.egy_exc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import com.evlaza.egy_exc.data.retrofit.RetrofitHelper
import com.evlaza.egy_exc.stub.ApiStandIn
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Date

/** Drives the app as its host would, against the API stand-in on this machine. */
object TestSupport {
    /** One stand-in for the JVM: RetrofitHelper keeps the base URL it first read. */
    val api: ApiStandIn by lazy {
        ApiStandIn("{}").also { System.setProperty("egyexc.api.url", it.start(0)) }
    }

    /** The activity the last launch started: AppCompat would recreate it when a later start sets the night mode. */
    private var running: ActivityController<MainActivity>? = null

    /** An exception no code caught, on any thread: on a device it ends the app. */
    private var crash: Throwable? = null

    /** Starts the app through EgyExcApplication and MainActivity, pointed at the stand-in. */
    fun launch(): ActivityController<MainActivity> {
        api
        crash = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        running?.let { runCatching { it.pause().stop().destroy() } }
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { running = it }
    }

    /** Runs the main looper until [done] holds, sleeping between turns while the network answers. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            crash?.let { crash = null; throw AssertionError("the app crashed", it) }
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Idles until no request is in flight and the main looper has nothing left to run. */
    fun settle() {
        val http = RetrofitHelper.getInstance().callFactory() as OkHttpClient
        waitFor { http.dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
    }

    /**
     * How often the [tickers]' update times tick in one second after each refresh button was
     * pressed twice more, then in two seconds after the app the last launch started closes.
     */
    fun ticks(vararg tickers: Pair<LiveData<Date>, View>): List<Int> {
        var count = 0
        for ((updateTime, refresh) in tickers) {
            updateTime.observeForever { count++ }
            repeat(2) { refresh.performClick(); settle() }
        }
        fun during(seconds: Long): Int {
            count = 0
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            return count
        }
        val open = during(1)
        running!!.pause().stop().destroy()
        return listOf(open, during(2))
    }

    /** Shows tab [position] in the pager and returns its fragment once its view exists. */
    fun MainActivity.openTab(position: Int): Fragment {
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(position, false)
        val tag = "f$position"
        waitFor { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!
    }

    /** The texts the user sees under [root], top to bottom, then left to right. */
    fun visibleTexts(root: View): List<String> {
        val found = mutableListOf<Pair<IntArray, String>>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) {
                val xy = IntArray(2).also { v.getLocationOnScreen(it) }
                found += xy to v.text.toString()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found.sortedWith(compareBy({ it.first[1] }, { it.first[0] })).map { it.second }
    }
}
