/*
 * Shows today's gold prices and how long ago they were fetched, in Arabic date wording. Opening
 * the view and tapping refresh both call update(), which shows the spinner and asks GoldViewModel
 * for prices. The gold observer then fills the price texts and hides the spinner. Each new
 * lastUpdateDate is formatted, saved to shared preferences and turned into a relative label, and
 * onResume reads the saved text back into the view model.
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
import com.evlaza.egy_exc.MainActivity
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.databinding.FragmentGoldBinding
import com.evlaza.egy_exc.viewmodels.GoldViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class GoldFragment : Fragment() {

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
    }

    private val editor: SharedPreferences.Editor? by lazy {
        prefs?.edit()
    }

    private val viewModel: GoldViewModel by lazy {
        ViewModelProvider(this)[GoldViewModel::class.java]
    }

    lateinit var binding: FragmentGoldBinding

    private val locale = Locale("ar")
    /**
     * The same pattern both writes and parses the saved date, so changing it stops older saved
     * strings from parsing. It has no seconds field, so a time of 14:05:37 comes back as 14:05:00.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", locale)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is hidden only here, so it stays visible until the view model emits a gold
        // value.
        viewModel.gold.observe(viewLifecycleOwner){
            updateView()
            binding.progressBar.visibility = View.GONE
        }
        viewModel.lastUpdateDate.observe(viewLifecycleOwner) { date ->
            setLastUpdated(date)
        }
        viewModel.updateTime.observe(viewLifecycleOwner) {
            updateDateLabel()
        }

        binding.refreshBt.setOnClickListener {
            update()
        }

        update()
    }

    private fun update() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getPrices()
    }

    /**
     * Does nothing while gold has no value. Every price uses gold_egp except the world price,
     * which uses gold_usd.
     */
    private fun updateView() {
        viewModel.gold.value?.let { gold ->
            binding.textView18g.text = resources.getString(R.string.gold_egp, gold.today.price18)
            binding.textView21g.text = resources.getString(R.string.gold_egp, gold.today.price21)
            binding.textView24g.text = resources.getString(R.string.gold_egp, gold.today.price24)
            binding.textviewPound.text =
                resources.getString(R.string.gold_egp, gold.today.poundPrice)
            binding.textViewWorld.text =
                resources.getString(R.string.gold_usd, gold.today.worldPrice)
        }
    }

    private fun setLastUpdated(lastUpdatedDate: Date) {
        val lastUpdated = arabFormat.format(lastUpdatedDate)
        // commit() writes synchronously, so the value is stored before the label refreshes.
        editor?.putString("GOLD_LAST_UPDATED", lastUpdated)
        editor?.commit()

        updateDateLabel()
    }

    private fun updateDateLabel() {
        val now = Date()
        // With no date yet, the difference falls back to 0 and the label shows zero seconds.
        val diffInMilliSec = viewModel.lastUpdateDate.value?.let { last ->
            (now.time - last.time)
        } ?: 0
        // Example: 185000 ms is 185 s. Integer division gives 185/3600 = 0 and 185/60 = 3, so the
        // minutes branch shows 3. At 3600 s or more, the full formatted date is shown with an
        // empty unit.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMilliSec)
        // 1 hour
        if (seconds / 3600 >= 1) binding.goldLastupdatedLabel.text = resources.getString(
            R.string.last_update_date,
            arabFormat.format(viewModel.lastUpdateDate.value!!), ""
        )
        // 1 minute
        else if (seconds / 60 >= 1) binding.goldLastupdatedLabel.text =
            resources.getString(
                R.string.last_update_date, (seconds / 60).toString(),
                resources.getString(
                    R.string.minutes
                )
            )
        else binding.goldLastupdatedLabel.text = resources.getString(
            R.string.last_update_date, seconds.toString(),
            resources.getString(R.string.seconds)
        )
    }

    override fun onResume() {
        super.onResume()
        // The empty default and the isNullOrEmpty check skip parsing when nothing has been saved
        // yet.
        val dateString = prefs.getString("GOLD_LAST_UPDATED", "")
        if (!dateString.isNullOrEmpty()) {
            val date = arabFormat.parse(dateString)
            date?.let { viewModel.setLastUpdateDate(it) }
        }

        (activity as MainActivity).loadAds()
    }
}
