package com.evlaza.egy_exc

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.ui.main.SummaryFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTenTitledTabsAndTheSummaryPageInDarkMode() {
        val activity = launch().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        val titles = activity.resources.getStringArray(R.array.tab_titles)
        assertEquals(10, tabs.tabCount)
        for (i in 0 until 10) assertEquals(titles[i], tabs.getTabAt(i)!!.text)
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        TestSupport.waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f0") is SummaryFragment)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savedLightThemeStartsInDayMode() {
        RuntimeEnvironment.getApplication().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
            .edit().putInt("THEME", 1).commit()
        launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
