/*
 * Shows a list of prices through SourceAdapter, a subtitle with the date carried by the data, and
 * a label saying how long ago the list was refreshed. EURViewModel drives it through three
 * LiveData streams: prices fill the adapter and set the subtitle, lastUpdateDate is written to
 * shared preferences and redraws the label, and updateTime just redraws the label. Each load,
 * whether at start or from the refresh button, shows the progress bar until a price list is
 * delivered. onResume feeds the saved time back into the view model.
 */
package com.evlaza.egy_exc.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaza.egy_exc.MainActivity
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.adapters.SourceAdapter
import com.evlaza.egy_exc.databinding.FragmentSourcesBinding
import com.evlaza.egy_exc.viewmodels.EURViewModel
import com.evlaza.egy_exc.viewmodels.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class EURFragment : Fragment() {
    lateinit var binding: FragmentSourcesBinding
    /**
     * Shares the EGY_PREFS file with CentralBankFragment, but under the separate key
     * EUR_LAST_UPDATED.
     */
    private val prefs by lazy { requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE) }
    private val editor by lazy { prefs?.edit() }
    private val viewModel by lazy { ViewModelProvider(this).get(EURViewModel::class.java) }
    private val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }
    private val locale = Locale("ar")
    /**
     * This is both the storage and the parse format for EUR_LAST_UPDATED, so changing it would
     * stop values already saved from parsing; seconds are not kept.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", locale)
    private val arabDateFormat = SimpleDateFormat("EEEE d MMMM yyyy", locale)
    /**
     * Reads the yyyy-MM-dd date string carried by each price item, with a fixed English locale.
     */
    private val simpleFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.exchangeListview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = SourceAdapter(requireContext())
        }
        val sourceAdapter = binding.exchangeListview.adapter as SourceAdapter
        // Even when a null list is delivered, the progress bar is hidden at the end of this block.
        viewModel.prices.observe(viewLifecycleOwner) { prices ->
            prices?.let {pricesList ->
                sourceAdapter.submitList(pricesList) {
                    // Deferred with post so that the scroll happens after the new items are laid
                    // out.
                    binding.exchangeListview.post{
                        binding.exchangeListview.smoothScrollToPosition(0)

                    }
                    sourceAdapter.notifyDataSetChanged()
                }
                // Only the first item's date is used. An empty list gives null, which leaves the
                // subtitle text empty.
                val date = pricesList.firstOrNull()?.let { simpleFormat.parse(it.date) }
                binding.dateSubtitle.text = date?.let { arabDateFormat.format(it) }
            }
            binding.progressBar.visibility = View.INVISIBLE
        }
        viewModel.lastUpdateDate.observe(viewLifecycleOwner) { date ->
            setLastUpdated(date)
        }
        // Refreshes the relative label from the current clock; the emitted value itself is not
        // read.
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

    /**
     * Stores the formatted time for onResume to restore, then redraws the label.
     */
    private fun setLastUpdated(lastUpdatedDate: Date) {
        val updatedDate = arabFormat.format(lastUpdatedDate)
        editor?.putString("EUR_LAST_UPDATED", updatedDate)
        editor?.commit()
        updateDateLabel()
    }

    // Shows the full date once an hour has passed, otherwise the elapsed minutes or seconds.
    private fun updateDateLabel() {
        val date = Date()
        // Elapsed whole seconds; when no update date exists yet it falls back to 0, so the label
        // shows 0 seconds.
        val diffSeconds = if (viewModel.lastUpdateDate.value != null) TimeUnit.MILLISECONDS.toSeconds(date.time - viewModel.lastUpdateDate.value!!.time) else 0L
        // For example, 7300 s shows the full date, 600 s shows 10 minutes, and 30 s shows 30
        // seconds. The !! is reached only when the date is non-null, because otherwise diffSeconds
        // is 0.
        if (diffSeconds / 3600 >= 1) {
            val dateStr = arabFormat.format(viewModel.lastUpdateDate.value!!)
            binding.exchangeLastupdatedLabel.text = resources.getString(R.string.last_update_date, dateStr, "")
        } else {
            val diffMin = diffSeconds / 60
            if (diffMin >= 1) {
                val dateStr = diffMin.toString()
                binding.exchangeLastupdatedLabel.text = resources.getString(R.string.last_update_date, dateStr, resources.getString(R.string.minutes))
            } else {
                val dateStr = diffSeconds.toString()
                binding.exchangeLastupdatedLabel.text = resources.getString(R.string.last_update_date, dateStr, resources.getString(R.string.seconds))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // A missing or empty value skips the restore, so the label keeps whatever the view model
        // already holds.
        val lastUpdated = prefs.getString("EUR_LAST_UPDATED", "")
        if (!lastUpdated.isNullOrEmpty()) {
            val date = arabFormat.parse(lastUpdated)
            date?.let {
                viewModel.setLastUpdateDate(it)
            }
        }
        (activity as MainActivity).loadAds()
    }
}
