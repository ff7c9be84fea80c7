/*
 * Robolectric tests of the calculator on tab 8, driven only through its views: press clicks
 * numeric pad buttons by key name, and choose picks a currency from the popup menu. Rates come
 * from the stubbed get_currency_rates.php and are checked in EGY_PREFS under RATE_SELL_ keys.
 * Those saved rates also feed conversions when a fetch fails or is cut.
 */
package com.evlaza.egy_exc

import android.content.Context
import android.widget.ListView
import com.evlaza.egy_exc.TestSupport.api
import com.evlaza.egy_exc.TestSupport.launch
import com.evlaza.egy_exc.TestSupport.openTab
import com.evlaza.egy_exc.ui.main.CalculatorFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalculatorFragmentTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)

    private fun open() = launch().get().openTab(8) as CalculatorFragment

    /**
     * Digits index a ten-button array through key.toInt(), so any key other than the five named
     * ones must be a single digit or this throws.
     */
    private fun CalculatorFragment.press(vararg keys: String) = keys.forEach { key ->
        val pad = binding.numericPad
        when (key) {
            "." -> pad.pointBt
            "C" -> pad.deleteBt
            "<" -> pad.backBt
            "=" -> pad.equalBt
            "swap" -> pad.reverseBt
            else -> arrayOf(pad.digit0, pad.digit1, pad.digit2, pad.digit3, pad.digit4,
                pad.digit5, pad.digit6, pad.digit7, pad.digit8, pad.digit9)[key.toInt()]
        }.performClick()
    }

    /** Opens the currency menu and taps the item titled [title]. */
    private fun CalculatorFragment.choose(title: Int) {
        binding.downbt.performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // first throws NoSuchElementException if no menu item's text equals the title string.
        val position = (0 until list.adapter.count).first {
            list.adapter.getItem(it).toString() == getString(title)
        }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        TestSupport.waitFor { true }
    }

    @Test
    fun choosingACurrencyConvertsWithTheFetchedRateAndSwapInvertsIt() {
        api.put("get_currency_rates.php", """{"USD": 30.5, "EUR": 33.25, "SAR": 8.125}""")
        val calc = open()
        // The fetch runs asynchronously, so the test waits for a stored rate before reading the
        // others.
        TestSupport.waitFor { prefs.getFloat("RATE_SELL_SAR", 0f) == 8.125f }
        assertEquals(30.5f, prefs.getFloat("RATE_SELL_USD", 0f))

        calc.choose(R.string.eur)
        assertEquals(calc.getString(R.string.eur), calc.binding.fromCurrencyTv.text)
        assertEquals(calc.getString(R.string.egp), calc.binding.toCurrencyTv.text)
        calc.press("1", "2", ".", "5", "=")
        // 12.5 EUR at 33.25 gives 415.625, shown with three decimals.
        assertEquals("415.625", calc.binding.toTv.text.toString())

        calc.press("swap")
        assertEquals(calc.getString(R.string.egp), calc.binding.fromCurrencyTv.text)
        assertEquals(calc.getString(R.string.eur), calc.binding.toCurrencyTv.text)
        // Swapping moves the last result into the input field along with the currencies.
        assertEquals("415.625", calc.binding.fromTv.text.toString())
        calc.press("=")
        // Converting back divides: 415.625 / 33.25 = 12.5, shown as 12.500.
        assertEquals("12.500", calc.binding.toTv.text.toString())
    }

    @Test
    fun padTypesDigitsAndPointAndBacksUpToThePlaceholder() {
        val calc = open()
        fun typed() = calc.binding.fromTv.text.toString()
        assertEquals("0.00", typed())
        calc.press(".", "0")
        assertEquals("0", typed())
        calc.press("1", "2", ".", "5")
        assertEquals("12.5", typed())
        // Two backs remove the 5 and then the point from 12.5.
        calc.press("<", "<")
        assertEquals("12", typed())
        // Emptying the field brings back the placeholder rather than an empty string.
        calc.press("<", "<")
        assertEquals("0.00", typed())
        calc.press("<", "7", "C")
        assertEquals("0.00", typed())
        // A second point is not typed.
        calc.press("4", ".", ".", "5")
        assertEquals("4.5", typed())
    }

    @Test
    fun savedRatesAreUsedWhenTheFetchFails() {
        // commit writes synchronously, so the saved rate is there before the fragment starts.
        prefs.edit().putFloat("RATE_SELL_USD", 30.5f).commit()
        api.put("get_currency_rates.php", null)
        val calc = open()
        calc.press("2", "=")
        // 2 × 30.5 = 61, computed from the saved rate alone.
        assertEquals("61.000", calc.binding.toTv.text.toString())
        TestSupport.settle()
        calc.press("C", "3", "=")
        assertEquals("91.500", calc.binding.toTv.text.toString())

        // A fetch whose answer drops halfway leaves the saved rate too.
        api.put("get_currency_rates.php", """{"USD": 48.5, "EUR": 52.5, "SAR": 13.0}""")
        api.cut("get_currency_rates.php")
        open().press("2", "=")
        TestSupport.settle()
        // The 48.5 in the cut answer never replaces the saved 30.5.
        assertEquals(30.5f, prefs.getFloat("RATE_SELL_USD", 0f))
    }
}
