/*
 * Checks what a fresh MainActivity start does. It clears posted notifications, logs only APP_OPEN
 * analytics events, and builds ten tabs titled from R.array.tab_titles with the summary page at
 * position 0. It uses night mode unless THEME in EGY_PREFS holds 1.
 */
package com.evlaza.egy_exc

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.ui.main.SummaryFragment
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTenTitledTabsAndTheSummaryPageInDarkMode() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // A notification posted before launch lets the test see that start removes it.
        notifications.notify(7, Notification.Builder(app, "c").setSmallIcon(R.drawable.ic_stat_name).build())
        // Events already recorded are counted first, so only those from this launch are checked.
        val events = Firebase.analytics.events.size
        val activity = launch().get()
        assertSame(app, EgyExcApplication.getInstance())
        assertEquals(0, notifications.activeNotifications.size)
        val logged = Firebase.analytics.events.drop(events).map { it.first }
        assertTrue(logged.isNotEmpty() && logged.all { it == FirebaseAnalytics.Event.APP_OPEN })
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val titles = activity.resources.getStringArray(R.array.tab_titles)
        assertEquals(10, tabs.tabCount)
        for (i in 0 until 10) assertEquals(titles[i], tabs.getTabAt(i)!!.text)
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        // ViewPager2 tags each page fragment with f plus its item id, so f0 is page 0. Its view
        // may appear only later, hence the wait.
        TestSupport.waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f0") is SummaryFragment)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savedLightThemeStartsInDayMode() {
        // commit writes before launch, so the saved theme is read at start.
        RuntimeEnvironment.getApplication().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
            .edit().putInt("THEME", 1).commit()
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
