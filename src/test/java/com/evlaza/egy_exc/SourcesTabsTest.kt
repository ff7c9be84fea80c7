/*
 * Robolectric tests of the three bank-rate tabs (USD at pager position 1, EUR at 2, SAR at 3),
 * each fed a JSON array through ApiStandIn. Bank rows are read through rows, which waits for the
 * RecyclerView to bind each position, and images are compared by the drawable resource Robolectric
 * records, through drawableId. TestSupport.ticks checks that each tab's "last updated" timer ticks
 * once per second after repeated refreshes and stops once the activity is destroyed.
 */
package com.evlaza.egy_exc

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evlaza.egy_exc.TestSupport.api
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.TestSupport.waitFor
import com.evlaza.egy_exc.databinding.FragmentSourcesBinding
import com.evlaza.egy_exc.databinding.SourceItemLayoutBinding
import com.evlaza.egy_exc.ui.main.EURFragment
import com.evlaza.egy_exc.ui.main.SARFragment
import com.evlaza.egy_exc.ui.main.USDFragment
import com.evlaza.egy_exc.viewmodels.EURViewModel
import com.evlaza.egy_exc.viewmodels.SARViewModel
import com.evlaza.egy_exc.viewmodels.USDViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Waits until [list] has laid out its first [count] rows and returns their item views. */
internal fun rows(list: RecyclerView, count: Int): List<View> = (0 until count).map { i ->
    waitFor { list.childCount > 0 && list.findViewHolderForAdapterPosition(i) != null }
    // waitFor returned only once this holder existed, so the !! cannot fail here.
    list.findViewHolderForAdapterPosition(i)!!.itemView
}

/** The drawable resource [image] shows. */
internal fun drawableId(image: ImageView) = shadowOf(image.drawable).createdFromResId

@RunWith(RobolectricTestRunner::class)
class SourcesTabsTest {

    /**
     * Numbers go into the JSON as Kotlin prints them, so 48.8 is sent as 48.8 and the tab is
     * expected to pad it to 48.80.
     */
    private fun bank(index: Int, name: String, date: String, buy: Number, sell: Number, trendBuy: Int, trendSell: Int) =
        """{"index":$index,"name":"$name","code":"X","date":"$date","buy":$buy,"sell":$sell,"tendance_buy":$trendBuy,"tendance_sell":$trendSell}"""

    @Test
    fun usdTabShowsOneCardPerBankWithTrendsLogoAndArabicDate() {
        api.put("api_usd.php", "[" + bank(1, "Nile", "2024-06-02", 48.75, 48.8, 1, 2) + "," +
            bank(3, "Cairo", "2024-06-01", 0, 48.9, 3, 1) + "]")
        val activity = launch().get()
        val tab = activity.openTab(1) as USDFragment
        val (nile, cairo) = rows(tab.binding.exchangeListview, 2).map { SourceItemLayoutBinding.bind(it) }
        // A buy of 0 is expected to show as "-".
        assertEquals(listOf("Nile", "48.75", "48.80", "Cairo", "-", "48.90"),
            listOf(nile.nameTv, nile.buyTv, nile.sellTv, cairo.nameTv, cairo.buyTv, cairo.sellTv).map { it.text.trim() })
        // Expected trend mapping: 1 gives the green triangle, 2 red, 3 orange; logos follow the
        // index, so index 3 gives bank3.
        assertEquals(listOf(R.drawable.green_triangle, R.drawable.red_triangle, R.drawable.orange_triangle, R.drawable.green_triangle),
            listOf(nile.buyImg, nile.sellImg, cairo.buyImg, cairo.sellImg).map(::drawableId))
        assertEquals(listOf(R.drawable.bank1, R.drawable.bank3), listOf(nile.bankLogo, cairo.bankLogo).map(::drawableId))
        // The subtitle is the first bank's date.
        assertEquals("الأحد ٢ يونيو ٢٠٢٤", tab.binding.dateSubtitle.text)
        // Right after loading, the label is expected to read the string with "0" seconds.
        assertEquals(activity.getString(R.string.last_update_date, "0", activity.getString(R.string.seconds)),
            tab.binding.exchangeLastupdatedLabel.text)
        // The tabs hide the bar as INVISIBLE, not GONE, and the waits in the other tests check for
        // that value.
        assertEquals(View.INVISIBLE, tab.binding.progressBar.visibility)
        // One "last updated" ticker however often it refreshes, and none once the app closes.
        assertEquals(listOf(1, 0), TestSupport.ticks(
            ViewModelProvider(tab)[USDViewModel::class.java].updateTime to tab.binding.refreshBt))
    }

    @Test
    fun eurAndSarTabsLoadTheirOwnEndpoints() {
        api.put("api_euro.php", "[" + bank(2, "Delta EUR", "2024-06-02", 52.6, 52.7, 1, 1) + "," +
            bank(4, "Misr EUR", "2024-06-02", 52.5, 52.8, 2, 2) + "]")
        api.put("api_sar.php", "[" + bank(2, "Delta SAR", "2024-05-31", 13.01, 13.05, 1, 1) + "," +
            bank(4, "Misr SAR", "2024-05-31", 13.02, 0, 2, 2) + "]")
        val activity = launch().get()
        val eur = activity.openTab(2) as EURFragment
        assertEquals(listOf("Delta EUR 52.60", "Misr EUR 52.50"), rows(eur.binding.exchangeListview, 2)
            .map { SourceItemLayoutBinding.bind(it).run { "${nameTv.text} ${buyTv.text}" } })
        val sar = activity.openTab(3) as SARFragment
        assertEquals(listOf("Delta SAR 13.05", "Misr SAR -"), rows(sar.binding.exchangeListview, 2)
            .map { SourceItemLayoutBinding.bind(it).run { "${nameTv.text} ${sellTv.text.trim()}" } })
        assertEquals("الجمعة ٣١ مايو ٢٠٢٤", sar.binding.dateSubtitle.text)
        // Two tickers are observed, each ticking once in the second, hence 2.
        assertEquals(listOf(2, 0), TestSupport.ticks(
            ViewModelProvider(eur)[EURViewModel::class.java].updateTime to eur.binding.refreshBt,
            ViewModelProvider(sar)[SARViewModel::class.java].updateTime to sar.binding.refreshBt))
    }

    @Test
    fun anErrorAnswerHidesTheProgressBarAndShowsNoCards() {
        // A null entry is removed, so ApiStandIn answers 404; the tab is expected to stop its bar
        // and bind no rows.
        api.put("api_usd.php", null)
        val tab = launch().get().openTab(1) as USDFragment
        waitFor { tab.binding.progressBar.visibility == View.INVISIBLE }
        assertEquals(0, tab.binding.exchangeListview.adapter!!.itemCount)
    }

    @Test
    fun anEmptyOrDroppedAnswerStopsEachBankTabsProgressBar() {
        val tabs = mapOf(1 to "api_usd.php", 2 to "api_euro.php", 3 to "api_sar.php")
        tabs.values.forEach { api.put(it, "[]") }
        val activity = launch().get()
        for ((position, path) in tabs) {
            val b = FragmentSourcesBinding.bind(activity.openTab(position).requireView())
            waitFor { b.progressBar.visibility == View.INVISIBLE }
            // With no banks in the answer, the date subtitle stays blank.
            assertEquals("", b.dateSubtitle.text.toString())
            // Worked example: the body "[]" has 2 bytes, so the cut sends only "[" and the refresh
            // gets a truncated array.
            api.cut(path)
            b.refreshBt.performClick()
            waitFor { b.progressBar.visibility == View.INVISIBLE }
        }
    }
}
