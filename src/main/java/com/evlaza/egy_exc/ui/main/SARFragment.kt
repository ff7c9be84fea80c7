/*
 * A screen that lists price entries from SARViewModel and shows how long ago they were last
 * updated. onViewCreated sets up the RecyclerView adapter and observes three view model streams:
 * prices, the last-update date and update-time ticks. It then fetches at once, and again each time
 * the refresh button is pressed. Each new last-update date is formatted in Arabic and saved to
 * shared preferences. onResume parses that saved string back into the view model, so the label can
 * show a time after a restart.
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
import com.evlaza.egy_exc.viewmodels.SARViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SARFragment : Fragment() {
    /**
     * Created lazily on first use, because requireContext only works once the fragment is
     * attached.
     */
    private val prefs: SharedPreferences? by lazy {
        requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
    }
    private val editor by lazy {
        prefs?.edit()
    }
    private val viewModel: SARViewModel by lazy {
        ViewModelProvider(this)[SARViewModel::class.java]
    }
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }
    private val locale = Locale("ar")
    /**
     * This one pattern both writes and parses the saved SAR_LAST_UPDATED string, so changing it
     * makes strings saved earlier fail to parse, and SimpleDateFormat.parse then throws. The saved
     * value also keeps only minutes, so seconds are lost on reload.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", locale)
    private val arabDateFormat = SimpleDateFormat("EEEE d MMMM yyyy", locale)
    /**
     * Uses an English locale so the entries' numeric dates parse the same whatever the device
     * language is.
     */
    private val simpleFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    lateinit var binding: FragmentSourcesBinding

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

        binding.exchangeListview.layoutManager = LinearLayoutManager(requireContext())
        val adapter = SourceAdapter(requireContext())
        binding.exchangeListview.adapter = adapter

        viewModel.prices.observe(viewLifecycleOwner) {
            it?.let { prices ->
                adapter.submitList(prices) {
                    binding.exchangeListview.post {
                        binding.exchangeListview.smoothScrollToPosition(0)
                    }
                    adapter.notifyDataSetChanged()
                }
                // The subtitle shows the first entry's yyyy-MM-dd date, and nothing for an empty
                // list.
                binding.dateSubtitle.text =
                    prices.firstOrNull()?.let { simpleFormat.parse(it.date) }?.let { date -> arabDateFormat.format(date) }
            }
            // Hidden for every emission, including a null one, so a failed load does not leave the
            // spinner showing.
            binding.progressBar.visibility = View.INVISIBLE
        }

        viewModel.lastUpdateDate.observe(viewLifecycleOwner) { lastUpdateDate ->
            setLastUpdated(lastUpdateDate)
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
        val lastUpdatedDateString = arabFormat.format(lastUpdatedDate)

        editor?.putString("SAR_LAST_UPDATED", lastUpdatedDateString)
        // commit writes synchronously on the calling thread, before the label is refreshed.
        editor?.commit()
        updateDateLabel()
    }

    private fun updateDateLabel() {
        val now = Date().time
        // A missing date counts as zero elapsed time, so the label reads 0 seconds and the later
        // !! is never reached.
        val difference =
            if (viewModel.lastUpdateDate.value == null) 0L else now - viewModel.lastUpdateDate.value!!.time

        val seconds = TimeUnit.MILLISECONDS.toSeconds(difference)
        // An hour or more shows the full date, otherwise minutes or seconds since the update
        if (seconds / 3600 >= 1) {
            val date = arabFormat.format(viewModel.lastUpdateDate.value!!)
            binding.exchangeLastupdatedLabel.text =
                resources.getString(R.string.last_update_date, date, "")
        } else {
            val minutes = seconds / 60
            if (minutes >= 1)
                binding.exchangeLastupdatedLabel.text = resources.getString(
                    R.string.last_update_date,
                    minutes.toString(),
                    resources.getString(R.string.minutes)
                )
            else
                binding.exchangeLastupdatedLabel.text = resources.getString(
                    R.string.last_update_date,
                    seconds.toString(),
                    resources.getString(R.string.seconds)
                )
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty default means nothing has been saved yet, and then no date is restored.
        val lastUpdatedDateString = prefs!!.getString("SAR_LAST_UPDATED", "")
        if (!lastUpdatedDateString.isNullOrEmpty()) {
            val lastUpdatedDate = arabFormat.parse(lastUpdatedDateString)
            lastUpdatedDate?.let { viewModel.setLastUpdateDate(it) }
        }
        (activity as MainActivity).loadAds()
    }
}
