/*
 * Lists news items and shows how long ago they were fetched, in Arabic date wording. Opening the
 * view and tapping refresh both call updateView(), which shows the spinner and asks NewsViewModel
 * for news. The news observer hands the list to NewsAdapter, scrolls to the top once the list is
 * applied and hides the spinner. Each new lastUpdateDate is saved under "NEWS_LAST_UPDATED" and
 * turned into a relative label, and onResume reads the saved text back into the view model.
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlaza.egy_exc.MainActivity
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.adapters.NewsAdapter
import com.evlaza.egy_exc.databinding.FragmentNewsBinding
import com.evlaza.egy_exc.viewmodels.MainViewModel
import com.evlaza.egy_exc.viewmodels.NewsViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class NewsFragment : Fragment() {

    /**
     * Lazy so requireContext() runs only after attach. It opens the same "EGY_PREFS" file as
     * GoldFragment but uses its own key.
     */
    private val prefs: SharedPreferences by lazy {
        requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)
    }

    private val editor: SharedPreferences.Editor? by lazy {
        prefs?.edit()
    }

    lateinit var binding: FragmentNewsBinding

    /**
     * Scoped to this fragment. mainViewModel below is scoped to the activity, so it is shared with
     * anything else that requests it from the activity.
     */
    private val viewModel: NewsViewModel by lazy {
        ViewModelProvider(this)[NewsViewModel::class.java]
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }


    private val locale = Locale("ar")
    /**
     * Writes and parses the saved date, so changing the pattern stops older saved strings from
     * parsing. Seconds are not kept.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", locale)
    private val arabDateFormat = SimpleDateFormat("EEEE d MMMM yyyy", locale)
    private val simpleFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.exchangeListview.layoutManager = layoutManager
        val adapter = NewsAdapter()
        binding.exchangeListview.adapter = adapter
        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        binding.exchangeListview.addItemDecoration(
                DividerItemDecoration(
                        context,
                        layoutManager.orientation
                )
        )

        viewModel.news.observe(viewLifecycleOwner) { news ->
            adapter.submitList(news) {
                binding.exchangeListview.post {
                    binding.exchangeListview.smoothScrollToPosition(0)
                }
                adapter.notifyDataSetChanged()
            }
            // INVISIBLE keeps the spinner's space in the layout, unlike the GONE used by the gold
            // screen.
            binding.progressBar.visibility = View.INVISIBLE
        }
        viewModel.lastUpdateDate.observe(viewLifecycleOwner) { date ->
            setLastUpdated(date)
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
        viewModel.getNews()


    }


    private fun setLastUpdated(lastUpdatedDate: Date) {
        val lastUpdated = arabFormat.format(lastUpdatedDate)
        editor?.putString("NEWS_LAST_UPDATED", lastUpdated)
        // commit() writes synchronously, so the value is stored before the label is refreshed.
        editor?.commit()

        updateDateLabel()
    }

    private fun updateDateLabel() {
        val now = Date()
        // With no date yet, the difference is 0 ms and the label shows zero seconds.
        val diffInMilliSec = viewModel.lastUpdateDate.value?.let { last ->
            (now.time - last.time)
        } ?: 0
        // Example: 7260000 ms is 7260 s, and 7260/3600 = 2, so the hour branch shows the full
        // date. A difference of 90 s gives 90/60 = 1 in the minutes branch, and 45 s falls through
        // to the seconds branch.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMilliSec)
        // 1 hour
        if (seconds / 3600 >= 1) binding.lastupdatedLabel.text = resources.getString(
            R.string.last_update_date,
            arabFormat.format(viewModel.lastUpdateDate.value!!), ""
        )
        // 1 minute
        else if (seconds / 60 >= 1) binding.lastupdatedLabel.text =
            resources.getString(
                R.string.last_update_date, (seconds / 60).toString(),
                resources.getString(
                    R.string.minutes
                )
            )
        else binding.lastupdatedLabel.text = resources.getString(
            R.string.last_update_date, seconds.toString(),
            resources.getString(R.string.seconds)
        )
    }

    override fun onResume() {
        super.onResume()
        // Parsing is skipped when nothing has been saved yet. A time saved as 14:05:37 comes back
        // as 14:05:00, because the format stores no seconds.
        val dateString = prefs.getString("NEWS_LAST_UPDATED", "")
        if (!dateString.isNullOrEmpty()) {
            val date = arabFormat.parse(dateString)
            date?.let { viewModel.setLastUpdateDate(it) }
        }

        (activity as MainActivity).loadAds()
    }

}
