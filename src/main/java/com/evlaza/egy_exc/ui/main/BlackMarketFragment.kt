/*
 * Shows black-market prices in a list with a label saying how long ago they were last updated. The
 * fragment observes three LiveData streams from BlackMarketViewModel. Prices fill the adapter and
 * hide the progress bar. lastUpdateDate is formatted in Arabic and saved to shared preferences.
 * updateTime redraws the elapsed-time label. updateView shows the progress bar and asks the view
 * model for prices, both when the view is created and when the refresh button is pressed, while
 * onResume feeds the saved date string back into the view model.
 */
package com.evlaza.egy_exc.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaza.egy_exc.MainActivity
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.adapters.BlackMarketAdapter
import com.evlaza.egy_exc.databinding.FragmentBlackMarketBinding
import com.evlaza.egy_exc.viewmodels.BlackMarketViewModel
import com.evlaza.egy_exc.viewmodels.BlackMarketViewModelFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class BlackMarketFragment : Fragment() {
    lateinit var binding: FragmentBlackMarketBinding
    /**
     * Lazy because requireContext throws until the fragment is attached, so the first access must
     * happen after attachment.
     */
    private val prefs by lazy { requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE) }
    private val editor by lazy { prefs?.edit() }
    private val viewModel: BlackMarketViewModel by lazy {
        ViewModelProvider(this,
            BlackMarketViewModelFactory(requireNotNull(this.activity).application)
        )[BlackMarketViewModel::class.java]
    }
    private val locale = Locale("ar")
    /**
     * The same formatter writes the stored string in setLastUpdated and parses it back in
     * onResume, so its pattern and locale must stay paired; a saved string that stops matching
     * makes parse throw.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", locale)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlackMarketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(requireContext())
        binding.bmListview.layoutManager = manager
        val adapter = BlackMarketAdapter(requireContext())
        binding.bmListview.adapter = adapter
        binding.bmListview.addItemDecoration(DividerItemDecoration(context, manager.orientation))

        viewModel.prices.observe(viewLifecycleOwner) {
            // The callback runs once the new list has been applied, and the scroll is posted so it
            // runs after the RecyclerView lays out the new items.
            adapter.submitList(it) {
                binding.bmListview.post {
                    binding.bmListview.smoothScrollToPosition(0)
                }
                adapter.notifyDataSetChanged()
            }

            // Hidden on every emission, even one that leaves the list unchanged.
            binding.progressBar.visibility = View.INVISIBLE
        }

        viewModel.lastUpdateDate.observe(viewLifecycleOwner) {
            setLastUpdated(it)
        }

        viewModel.updateTime.observe(viewLifecycleOwner) {
            updateDateLabel()
        }

        binding.refreshBt.setOnClickListener {
            updateView()
        }

        updateView()
    }

    private fun updateView() {
        binding.progressBar.visibility = View.VISIBLE

        viewModel.getPrices()
    }

    private fun setLastUpdated(lastUpdatedDate: Date) {
        val arabicDate = arabFormat.format(lastUpdatedDate)
        editor?.putString("BLACK_MARKET_LAST_UPDATED", arabicDate)
        // commit writes synchronously on this thread, so the value is stored before the label is
        // redrawn.
        editor?.commit()
        updateDateLabel()
    }

    private fun updateDateLabel() {
        val currentDate = Date()
        // No known update date counts as zero elapsed time
        val diffInMilliSec = viewModel.lastUpdateDate.value?.let { v -> currentDate.time - v.time } ?: 0L
        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMilliSec)

        // Integer division, so 7300 s gives 2 hours, and anything from 3600 s up shows the
        // absolute date instead of a count.
        val hours = diffInSec / 3600

        //if hours != 0 display hours
        if (hours >= 1.0) {
            // Reaching here needs at least 3600 elapsed seconds, which only happens when
            // lastUpdateDate has a value, so this assertion cannot see null.
            val arabDate = arabFormat.format(viewModel.lastUpdateDate.value!!)
            binding.bmLastupdatedLabel.text = resources.getString(R.string.last_update_date,arabDate,"")
            return
        }

        // For example, 150 s gives 2 and the label shows 2 with the minutes word, while under 60 s
        // falls through to seconds.
        val minutes = diffInSec / 60

//If minutes != 0 display minutes
        if (minutes >= 1.0) {
            binding.bmLastupdatedLabel.text = resources.getString(R.string.last_update_date, minutes.toString(),resources.getString(R.string.minutes))
            return
        }

//else display seconds
        binding.bmLastupdatedLabel.text = resources.getString(R.string.last_update_date, diffInSec.toString(), resources.getString(R.string.seconds))
    }

    override fun onResume() {
        super.onResume()
        val lastUpdatedString = prefs.getString("BLACK_MARKET_LAST_UPDATED", "")
        // An empty default means no date was ever saved, so the view model is left untouched.
        if(!lastUpdatedString.isNullOrEmpty()) arabFormat.parse(lastUpdatedString)?.let { viewModel.setLastUpdateDate(it) }
        (activity as MainActivity).loadAds()
    }
}
