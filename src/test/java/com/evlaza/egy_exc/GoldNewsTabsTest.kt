/*
 * Robolectric tests of the gold tab (6) and the news tab (7). Each test stubs its endpoint with
 * JSON, opens the tab and reads the rendered texts. It then cuts the endpoint, presses refresh and
 * waits for the progress bar to stop. Last, it checks the update-time ticker through the tab's
 * view model.
 */
package com.evlaza.egy_exc

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evlaza.egy_exc.TestSupport.api
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.TestSupport.ticks
import com.evlaza.egy_exc.TestSupport.waitFor
import com.evlaza.egy_exc.databinding.NewsItemLayoutBinding
import com.evlaza.egy_exc.ui.main.GoldFragment
import com.evlaza.egy_exc.ui.main.NewsFragment
import com.evlaza.egy_exc.viewmodels.GoldViewModel
import com.evlaza.egy_exc.viewmodels.NewsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoldNewsTabsTest {

    @Test
    fun goldTabShowsTodaysFivePrices() {
        api.put("api_gold.php", """{
            "today":{"18price":2700,"21price":3150.5,"24price":3600.25,"golden":25200,"world":2330.5},
            "yesterday":{"18price":2690,"21price":3140,"24price":3585,"golden":25120,"world":2325}}""")
        val tab = launch().get().openTab(6) as GoldFragment
        // The gold tab hides its progress bar with GONE, while the news test waits for INVISIBLE,
        // so each wait checks its own value.
        waitFor { tab.binding.progressBar.visibility == View.GONE }
        with(tab.binding) {
            // Only today's values show, each with two decimals, so 3150.5 becomes 3150.50. The
            // four local prices end in جنيه and the world price ends in دولار.
            assertEquals(listOf("2700.00 جنيه", "3150.50 جنيه", "3600.25 جنيه", "25200.00 جنيه", "2330.50 دولار"),
                listOf(textView18g, textView21g, textView24g, textviewPound, textViewWorld).map { it.text.toString() })
        }

        // A refresh whose answer drops halfway stops the progress bar.
        api.cut("api_gold.php")
        tab.binding.refreshBt.performClick()
        waitFor { tab.binding.progressBar.visibility == View.GONE }
        // One "last updated" ticker however often it refreshes, and none once the app closes.
        assertEquals(listOf(1, 0), ticks(
            ViewModelProvider(tab)[GoldViewModel::class.java].updateTime to tab.binding.refreshBt))
    }

    @Test
    fun newsTabShowsTitlesDescriptionsAndArabicDates() {
        api.put("api_news.php", """[
            {"id":2,"title":"Dollar steady","description":"The dollar held in banks.","date":"2024-06-02"},
            {"id":1,"title":"Gold up","description":"21 carat rose.","date":"2024-05-31"}]""")
        val tab = launch().get().openTab(7) as NewsFragment
        // Rows keep the answer's order, with id 2 first. Each date is written in Arabic with its
        // weekday, so 2024-06-02 becomes الأحد ٢ يونيو ٢٠٢٤.
        assertEquals(listOf(
            listOf("Dollar steady", "The dollar held in banks.", "الأحد ٢ يونيو ٢٠٢٤"),
            listOf("Gold up", "21 carat rose.", "الجمعة ٣١ مايو ٢٠٢٤")),
            rows(tab.binding.exchangeListview, 2).map { row ->
                NewsItemLayoutBinding.bind(row).run { listOf(titleTv, descriptionTv, dateTv).map { it.text.toString() } }
            })

        api.cut("api_news.php")
        tab.binding.refreshBt.performClick()
        waitFor { tab.binding.progressBar.visibility == View.INVISIBLE }
        assertEquals(listOf(1, 0), ticks(
            ViewModelProvider(tab)[NewsViewModel::class.java].updateTime to tab.binding.refreshBt))
    }
}
