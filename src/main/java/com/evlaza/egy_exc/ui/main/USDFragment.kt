/*
 * Shows a list of USD prices from USDViewModel, with the date of its first entry as a subtitle and
 * a "last updated" label. Tapping refresh or opening the view shows the progress bar and asks the
 * view model for prices, and the prices observer hides the bar again. The last update time is
 * saved to shared preferences as an Arabic-formatted string whenever lastUpdateDate changes.
 * onResume reads that string back into the view model, so the label survives restarts. Each
 * updateTime tick recomputes the label from lastUpdateDate.
 */
package com.evlaza.egy_exc.ui.main

import android.content.Context
import android.content.SharedPreferences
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
import com.evlaza.egy_exc.viewmodels.MainViewModel
import com.evlaza.egy_exc.viewmodels.USDViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class USDFragment : Fragment() {

    private val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
    }
    /**
     * One editor is created lazily and reused, and commit() writes to disk synchronously on the
     * calling thread.
     */
    private val editor : SharedPreferences.Editor? by lazy {
        prefs.edit()
    }

    lateinit var binding : FragmentSourcesBinding

    private val viewModel: USDViewModel by lazy {
        ViewModelProvider(this)[USDViewModel::class.java]
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    // date formats
    private val locale = Locale("ar")
    /**
     * With the Arabic locale, day and month names come out in Arabic. The same pattern is used to
     * save and to parse the last update time, so it round-trips, but only to the minute.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", locale)
    private val arabDateFormat = SimpleDateFormat("EEEE d MMMM yyyy", locale)
    /**
     * Parses the yyyy-MM-dd date text carried by each price entry.
     */
    private val simpleFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set listview layout
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.exchangeListview.setLayoutManager(linearLayoutManager)

        // Setup listview adapter
        val adapter = SourceAdapter(requireContext())
        binding.exchangeListview.adapter = adapter

        viewModel.prices.observe(viewLifecycleOwner) { prices ->
            if (prices != null) {
                // Inside the completion callback, the scroll to the top is posted so it runs after
                // the new list is laid out.
                adapter.submitList(prices){
                    binding.exchangeListview.post{ binding.exchangeListview.smoothScrollToPosition(0) }
                    adapter.notifyDataSetChanged()
                }

                // set updated date subtitle
                val date = prices.firstOrNull()?.let { simpleFormat.parse(it.date) }
                val dateString = if (date != null)
                    arabDateFormat.format(date)
                else null
                binding.dateSubtitle.text = dateString

            }


            // Runs for null prices too, so a failed fetch still ends the loading state.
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

    /**
     * The saved string drops seconds, so a restored date is truncated to its minute.
     */
    private fun setLastUpdated(lastUpdatedDate: Date){
        val dateString = arabFormat.format(lastUpdatedDate)
        editor?.putString("USD_LAST_UPDATED", dateString)
        editor?.commit()

        updateDateLabel()
    }

    private fun updateDateLabel(){
        val currentDate = Date()

        val timeDifferenceInSeconds =
            if (viewModel.lastUpdateDate.value != null)
                // Elapsed whole seconds since the last update. With no date yet, the label shows 0
                // seconds.
                TimeUnit.MILLISECONDS.toSeconds(currentDate.time - viewModel.lastUpdateDate.value!!.time)
            else 0

        val timeDifferenceInHours = timeDifferenceInSeconds / 3600
        // This is total minutes, not a remainder, so 150 s gives 2 minutes.
        val timeDifferenceInMinutesOnly = timeDifferenceInSeconds / 60

        when {
            // Example: 7200 s gives 2 hours, so the label shows the full date with an empty unit.
            // The !! cannot fail here, because a null date yields 0 seconds.
            timeDifferenceInHours >= 1 ->{
                val dateString = arabFormat.format(viewModel.lastUpdateDate.value!!)
                binding.exchangeLastupdatedLabel.text = resources.getString(R.string.last_update_date, dateString,"")
            }
            // For 60 to 3599 seconds, whole minutes are shown. Anything under 60 falls through to
            // seconds.
            timeDifferenceInMinutesOnly >= 1 ->{
                binding.exchangeLastupdatedLabel.text = resources.getString(R.string.last_update_date, timeDifferenceInMinutesOnly.toString(),resources.getString(R.string.minutes))
            }
            else -> {
                binding.exchangeLastupdatedLabel.text = resources.getString(R.string.last_update_date, timeDifferenceInSeconds.toString(),resources.getString(R.string.seconds))
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // get last update at date
        val lastUpdatedString = prefs.getString("USD_LAST_UPDATED", "")
        // Restoring the date also restarts the view model's label ticks, whose observer rewrites
        // the preference.
        if (!lastUpdatedString.isNullOrEmpty()){
            val lastUpdated = arabFormat.parse(lastUpdatedString)
            if (lastUpdated != null)
                viewModel.setLastUpdateDate(lastUpdated)
        }

        (activity as MainActivity).loadAds()
    }
}
