/*
 * Robolectric tests of the summary tab at pager position 0, against a summary.php answer built by
 * summary(). They check the formatted date, the black-market ranges, the best rates, the averages
 * and their day-on-day differences, the 30-point chart and refreshing. A missing entry on the
 * server is expected to leave the screen empty.
 */
package com.evlaza.egy_exc

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.TestSupport.waitFor
import com.evlaza.egy_exc.tools.Constants
import com.evlaza.egy_exc.ui.main.SummaryFragment
import com.evlaza.egy_exc.viewmodels.SummaryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SummaryFragmentTest {

    /** summary.php for 2 June 2024; the day before averaged 48.70 buy and 48.90 sell. */
    private fun summary(avgBuy: Float) = """{"average":[${List(30) { 48 + it / 100.0 }.joinToString()}],
        "last day":{"date":"2024-06-02","average":{"sell":48.85,"buy":$avgBuy},"black market":{"sell":49.4,"buy":49.3},
          "central bank":{"sell":48.9,"buy":48.8},"highest buy":{"name":"بنك الدلتا","value":48.8},
          "lowest sell":{"name":"بنك النيل","value":48.82}},
        "previous day":{"date":"2024-06-01","average":{"sell":48.9,"buy":48.7},"black market":{"sell":49.3,"buy":49.2},
          "central bank":{"sell":48.9,"buy":48.8},"highest buy":{"name":"بنك النيل","value":48.79},
          "lowest sell":{"name":"بنك القاهرة","value":48.84}}}"""

    /** Starts the app on the Summary tab and waits for the server's answer. */
    private fun openSummary(): SummaryFragment {
        val tab = launch().get().openTab(0) as SummaryFragment
        // The tab hides its bar as INVISIBLE once the answer is handled, so this is the wait for
        // the first load.
        waitFor { tab.binding.progressBar.visibility == View.INVISIBLE }
        return tab
    }

    private fun TextView.text() = text.toString()

    @Test
    fun summaryShowsTheDayRangesBestRatesAveragesDifferencesAndChartAndRefreshes() {
        TestSupport.api.put("summary.php", summary(48.75f))
        val tab = openSummary()
        val b = tab.binding
        assertEquals("الأحد ٢ يونيو ٢٠٢٤", b.dateSubTitle.text())
        // The black-market buy of 49.3 is expected as 49.33~49.28, that is 0.03 above to 0.02
        // below; the sell of 49.4 follows the same pattern.
        assertEquals(listOf("49.33~49.28", "49.43~49.38"), listOf(b.blackBuyTv.text(), b.blackSellTv.text()))
        assertEquals(listOf("بنك الدلتا", "48.80", "بنك النيل", "48.82"),
            listOf(b.bestBuyNameTv, b.bestBuyTv, b.bestSellNameTv, b.bestSellTv).map { it.text() })
        assertEquals(listOf("48.75", "48.85"), listOf(b.avgBuyTv.text(), b.avgSellTv.text()))
        // Worked difference: 48.75 - 48.70 = +0.05, shown with four decimals in green; for sell,
        // 48.85 - 48.90 = -0.05, shown in red.
        assertEquals("+0.0500", b.percentBuyTv.text())
        assertEquals(Constants.GREEN, b.percentBuyTv.currentTextColor)
        assertEquals("-0.0500", b.percentSellTv.text())
        assertEquals(Constants.RED, b.percentSellTv.currentTextColor)
        // The chart has one entry per value in the 30-item average array.
        assertEquals(30, b.lineChart.data.dataSets[0].entries.size)
        assertEquals("آخر تحديث: 0 ثانية", b.summaryLastupdatedLabel.text())

        TestSupport.api.put("summary.php", summary(48.6f))
        b.refreshBt.performClick()
        // The refresh answers asynchronously, so the test waits for the new average first; 48.60 -
        // 48.70 = -0.10, which turns red.
        waitFor { b.avgBuyTv.text() == "48.60" }
        assertEquals("-0.1000", b.percentBuyTv.text())
        assertEquals(Constants.RED, b.percentBuyTv.currentTextColor)
        assertEquals("آخر تحديث: 0 ثانية", b.summaryLastupdatedLabel.text())

        // A refresh whose answer drops halfway stops the progress bar.
        TestSupport.api.cut("summary.php")
        // The cut sends half of the next summary body, so the tab gets malformed JSON and must
        // still stop its bar.
        b.refreshBt.performClick()
        waitFor { b.progressBar.visibility == View.INVISIBLE }
        // One "last updated" ticker however often it refreshes, and none once the app closes.
        assertEquals(listOf(1, 0), TestSupport.ticks(
            ViewModelProvider(tab)[SummaryViewModel::class.java].updateTime to b.refreshBt))
    }

    @Test
    fun noSummaryOnTheServerLeavesTheScreenEmpty() {
        // A null entry makes ApiStandIn answer 404; the fields stay blank and the chart gets no
        // data.
        TestSupport.api.put("summary.php", null)
        val b = openSummary().binding
        assertEquals(listOf("", "", "", ""),
            listOf(b.dateSubTitle, b.blackBuyTv, b.bestBuyNameTv, b.avgBuyTv).map { it.text() })
        assertNull(b.lineChart.data)
    }
}
