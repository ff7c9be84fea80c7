/*
 * Tests the black market tab (4) and the central bank tab (5). Each test stubs its endpoint, opens
 * the tab and expects a header row followed by one item row per entry. It checks names, formatted
 * prices, flags and, on the central bank tab, trend arrows. It then cuts the endpoint, presses
 * refresh, waits for the progress bar to turn INVISIBLE and checks the update-time ticker count.
 */
package com.evlaza.egy_exc

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evlaza.egy_exc.TestSupport.api
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.TestSupport.ticks
import com.evlaza.egy_exc.TestSupport.waitFor
import com.evlaza.egy_exc.databinding.BlackMarketItemLayoutBinding
import com.evlaza.egy_exc.databinding.CentralBankItemLayoutBinding
import com.evlaza.egy_exc.databinding.ListBlackMarketHeaderLayoutBinding
import com.evlaza.egy_exc.databinding.ListHeaderLayoutBinding
import com.evlaza.egy_exc.ui.main.BlackMarketFragment
import com.evlaza.egy_exc.ui.main.CentralBankFragment
import com.evlaza.egy_exc.viewmodels.BlackMarketViewModel
import com.evlaza.egy_exc.viewmodels.CentralBankViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatesTabsTest {

    @Test
    fun blackMarketTabShowsHeaderThenNamedFlaggedRanges() {
        // The server sends the code as the name; EGP is not in currencies_fullnames.json.
        api.put("api_black_market.php", """[
            {"name":"USD","date":"2024-06-02","buy":50,"sell":25},
            {"name":"EGP","date":"2024-06-02","buy":8,"sell":0}]""")
        val activity = launch().get()
        val tab = activity.openTab(4) as BlackMarketFragment
        // Three rows: the header and one per entry.
        val rows = rows(tab.binding.bmListview, 3)
        assertEquals(activity.getString(R.string.currency), ListBlackMarketHeaderLayoutBinding.bind(rows[0]).nameTv.text)
        // USD is shown under its Arabic full name, while EGP, absent from the names file, shows an
        // empty name.
        val (usd, egp) = rows.drop(1).map { BlackMarketItemLayoutBinding.bind(it) }
        // The spread is 0.1 from 30 up, 0.05 below 30 and 0.01 up to 10; a zero rate is a dash.
        assertEquals(listOf("دولار أمريكي", "50.10~49.90", "25.05~24.95", "", "8.01~7.99", "-"),
            listOf(usd.nameTv, usd.buyTv, usd.sellTv, egp.nameTv, egp.buyTv, egp.sellTv).map { it.text.trim() })
        // Flags follow the currency code, not the shown name.
        assertEquals(listOf(R.drawable.us, R.drawable.eg), listOf(usd.flagImg, egp.flagImg).map(::drawableId))

        // A refresh whose answer drops halfway stops the progress bar.
        api.cut("api_black_market.php")
        tab.binding.refreshBt.performClick()
        waitFor { tab.binding.progressBar.visibility == View.INVISIBLE }
        // One "last updated" ticker however often it refreshes, and none once the app closes.
        assertEquals(listOf(1, 0), ticks(
            ViewModelProvider(tab)[BlackMarketViewModel::class.java].updateTime to tab.binding.refreshBt))
    }

    @Test
    fun centralBankTabShowsHeaderThenPricesDashesAndTrends() {
        api.put("api_official_exchange.php", """[
            {"index":0,"name":"US dollar","code":"USD","date":"2024-06-02","buy":48.8,"sell":48.9,"tendance_buy":1,"tendance_sell":2},
            {"index":0,"name":"Euro","code":"EUR","date":"2024-06-02","buy":0,"sell":52.85,"tendance_buy":3,"tendance_sell":1}]""")
        val activity = launch().get()
        val tab = activity.openTab(5) as CentralBankFragment
        // Again three rows: the header plus the two currencies.
        val rows = rows(tab.binding.listview, 3)
        assertEquals(activity.getString(R.string.currency), ListHeaderLayoutBinding.bind(rows[0]).nameTv.text)
        val (usd, eur) = rows.drop(1).map { CentralBankItemLayoutBinding.bind(it) }
        // Prices show two decimals, so 48.8 becomes 48.80, and a zero buy rate shows as -.
        assertEquals(listOf("US dollar", "48.80", "48.90", "Euro", "-", "52.85"),
            listOf(usd.nameTv, usd.buyTv, usd.sellTv, eur.nameTv, eur.buyTv, eur.sellTv).map { it.text.trim() })
        // Trend 1 maps to the green triangle, 2 to red and 3 to orange. USD has buy 1 and sell 2;
        // EUR has buy 3 and sell 1.
        assertEquals(listOf(R.drawable.green_triangle, R.drawable.red_triangle, R.drawable.orange_triangle, R.drawable.green_triangle),
            listOf(usd.buyImg, usd.sellImg, eur.buyImg, eur.sellImg).map(::drawableId))
        assertEquals(listOf(R.drawable.us, R.drawable.eu), listOf(usd.flagImg, eur.flagImg).map(::drawableId))

        api.cut("api_official_exchange.php")
        tab.binding.refreshBt.performClick()
        waitFor { tab.binding.progressBar.visibility == View.INVISIBLE }
        // The same ticker check as on the black market tab.
        assertEquals(listOf(1, 0), ticks(
            ViewModelProvider(tab)[CentralBankViewModel::class.java].updateTime to tab.binding.refreshBt))
    }
}
