/*
 * Supplies the ten pages of a ViewPager2 tied to the hosting activity, building a new fragment for
 * a position whenever the pager asks for one.
 */
package com.evlaza.egy_exc.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evlaza.egy_exc.ui.main.BlackMarketFragment
import com.evlaza.egy_exc.ui.main.CalculatorFragment
import com.evlaza.egy_exc.ui.main.CentralBankFragment
import com.evlaza.egy_exc.ui.main.EURFragment
import com.evlaza.egy_exc.ui.main.GoldFragment
import com.evlaza.egy_exc.ui.main.NewsFragment
import com.evlaza.egy_exc.ui.main.SARFragment
import com.evlaza.egy_exc.ui.main.SettingsFragment
import com.evlaza.egy_exc.ui.main.SummaryFragment
import com.evlaza.egy_exc.ui.main.USDFragment

class FragmentsPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
    /**
     * Must equal the number of mapped positions in createFragment; a larger count would add blank
     * pages.
     */
    private val tabNb = 10
    override fun getItemCount(): Int {
        return tabNb
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 9 fix the tab order, from the summary page to settings; any other
        // position yields an empty Fragment.
        return when (position) {
            0 -> SummaryFragment()
            1 -> USDFragment()
            2 -> EURFragment()
            3 -> SARFragment()
            4 -> BlackMarketFragment()
            5 -> CentralBankFragment()
            6 -> GoldFragment()
            7 -> NewsFragment()
            8 -> CalculatorFragment()
            9 -> SettingsFragment()
            else -> Fragment()
        }
    }

}
