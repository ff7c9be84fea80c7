/*
 * Shows a currency-rate summary screen. When the view is created it observes three LiveData
 * streams from SummaryViewModel and asks for fresh data. When a summary arrives it fills the text
 * views and a line chart, then hides the progress bar shown while the request runs. Each
 * lastUpdateDate emission is saved to shared preferences as Arabic-formatted text and read back in
 * onResume. The "last updated" label shows elapsed seconds, minutes or a full date, and is redrawn
 * whenever updateTime or lastUpdateDate emits.
 */
package com.evlaza.egy_exc.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.databinding.FragmentSummaryBinding
import com.evlaza.egy_exc.tools.Constants
import com.evlaza.egy_exc.viewmodels.MainViewModel
import com.evlaza.egy_exc.viewmodels.SummaryViewModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SummaryFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSummaryBinding

    /**
     * Lazy because requireContext only works once the fragment is attached; its first use is in
     * onResume or setLastUpdated.
     */
    private val prefs by lazy{requireContext().getSharedPreferences("EGY_PREFS", Context.MODE_PRIVATE)}
    private val editor by lazy{prefs?.edit()}

    private val viewModel by lazy{ViewModelProvider(this)[SummaryViewModel::class.java]}
    /**
     * Scoped to the activity, so this instance is shared with anything else that gets
     * MainViewModel from the same activity.
     */
    private val mainViewModel by lazy{ViewModelProvider(requireActivity())[MainViewModel::class.java]}
    private val locale = Locale("ar")
    /**
     * The same pattern both writes and parses the stored string, so the date survives the round
     * trip, but only to the minute: the pattern has no seconds.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy  HH:mm", locale)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSummaryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // updateView reads viewModel.summary.value again instead of the emitted argument, and a
        // null value leaves the views unchanged.
        viewModel.summary.observe(viewLifecycleOwner){
            updateView()
            binding.progressBar.isInvisible = true
        }
        viewModel.lastUpdateDate.observe(viewLifecycleOwner){
            setLastUpdated(it)
        }
        viewModel.updateTime.observe(viewLifecycleOwner){
            updateDateLabel()
        }

        binding.refreshBt.setOnClickListener {
            update()
        }

        // Runs on every view creation, including when the fragment's view is rebuilt after
        // returning from the back stack.
        update()
    }


    private fun update(){
        binding.progressBar.isInvisible = false
        viewModel.getSummary() //request new data
    }


    private fun updateView(){
        viewModel.summary.value?.let {s->
            binding.dateSubTitle.text = SimpleDateFormat("EEEE d MMMM yyyy", Locale("ar")).format(s.lastDay.date)
            binding.blackBuyTv.text = getBlackMarketValueText(s.lastDay.blackMarket.buy)
            binding.blackSellTv.text = getBlackMarketValueText(s.lastDay.blackMarket.sell)
            binding.bestBuyNameTv.text = s.lastDay.highestBuy.name
            binding.bestBuyTv.text = "%1$.2f".format(s.lastDay.highestBuy.value)
            binding.bestSellNameTv.text = s.lastDay.lowestSell.name
            binding.bestSellTv.text = "%1$.2f".format(s.lastDay.lowestSell.value)
            binding.avgSellTv.text = "%1$.2f".format(s.lastDay.average.sell)
            binding.avgBuyTv.text = "%1$.2f".format(s.lastDay.average.buy)
            // Day-over-day change of the average. For example 30.50 - 30.45 = 0.05 is shown as
            // "+0.0500" in green.
            val sellDiff = s.lastDay.average.sell-s.previousDay.average.sell
            val buyDiff = s.lastDay.average.buy-s.previousDay.average.buy

            // Resolves the theme's primary text colour, used only when a difference is exactly
            // zero.
            val tv = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.text_color_primary,tv,true)
            val defaultTextColor = tv.data

            if(sellDiff>0){
                binding.percentSellTv.text = "+%1$.4f".format(sellDiff)
                binding.percentSellTv.setTextColor(Constants.GREEN)
            }
            else if(sellDiff<0){
                binding.percentSellTv.text = "%1$.4f".format(sellDiff)
                binding.percentSellTv.setTextColor(Constants.RED)
            }
            else {
                // A zero change is shown with two decimals, while non-zero changes use four.
                binding.percentSellTv.text = "0.00"
                binding.percentSellTv.setTextColor(defaultTextColor)
            }

            if(buyDiff>0){
                binding.percentBuyTv.text = "+%1$.4f".format(buyDiff)
                binding.percentBuyTv.setTextColor(Constants.GREEN)
            }
            else if(buyDiff<0){
                binding.percentBuyTv.text = "%1$.4f".format(buyDiff)
                binding.percentBuyTv.setTextColor(Constants.RED)
            }
            else{
                binding.percentBuyTv.text = "0.00"
                binding.percentBuyTv.setTextColor(defaultTextColor)
            }
            //plot chart
            updateChart(s.average)
        }
    }


    /**
     * Builds a range around v. For v = 24.50, start = 24.48 and end = 24.53, giving "24.53~24.48"
     * with the larger value first. It returns an empty string only when either bound computes to
     * exactly 0.0.
     */
    private fun getBlackMarketValueText(v : Float): String{ //e.g 24.53~24.48
        val start = v.toDouble()-0.02
        val end = v.toDouble()+0.03
        if(start!=0.0 && end!=0.0)
            return "%1$.2f".format(end) + "~" + "%1$.2f".format(start)
        return ""
    }


    private fun updateChart(averages : FloatArray){

        val values: MutableList<Entry> = mutableListOf()
        val yAxisLabels: MutableList<String> = mutableListOf()
        // Each array index becomes the x position. With 30 averages, index 0 is labelled "30" and
        // index 29 is labelled "1".
        for (i in averages.indices) {
            values.add(Entry(i.toFloat(), averages[i]))
            yAxisLabels.add("" + (averages.size - i)) //today is rightmost, earlier days count down
        }

        val dataSet = LineDataSet(values, "")
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        dataSet.lineWidth = 3f
        dataSet.fillColor = ContextCompat.getColor(requireContext(),R.color.blue)
        dataSet.fillAlpha = 95
        dataSet.valueTextColor = Color.RED
        dataSet.color = ContextCompat.getColor(requireContext(),R.color.blue)
        dataSet.setCircleColor(ContextCompat.getColor(requireContext(),R.color.blue))

        binding.lineChart.xAxis.labelRotationAngle = 0f

        binding.lineChart.axisRight.isEnabled = true
        binding.lineChart.axisLeft.isEnabled = false
        binding.lineChart.setGridBackgroundColor(Color.YELLOW)
        // The x range is fixed at 0..29 whatever the size of averages, which fits exactly 30
        // entries.
        binding.lineChart.xAxis.mAxisMaximum = 29f
        binding.lineChart.xAxis.mAxisMinimum = 0.toFloat()
        binding.lineChart.xAxis.axisMinimum = 0f
        binding.lineChart.xAxis.axisMaximum = 29f //TODO: hard coded for now
        binding.lineChart.xAxis.mAxisRange = 1f

        binding.lineChart.xAxis.isEnabled = true
        // IndexAxisValueFormatter looks up each x value as an index into yAxisLabels, so the label
        // order must follow the entry order.
        binding.lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(yAxisLabels)


        // Touch and zoom are off, so the chart is a static picture.
        binding.lineChart.setTouchEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.description.text = ""
        binding.lineChart.setNoDataText("")
        binding.lineChart.setNoDataTextColor(Color.TRANSPARENT)
        binding.lineChart.axisRight.textColor = ContextCompat.getColor(requireContext(),R.color.blue)
        binding.lineChart.xAxis.textColor = ContextCompat.getColor(requireContext(),R.color.blue)
        binding.lineChart.axisRight.setDrawGridLines(true)
        binding.lineChart.axisRight.setDrawZeroLine(true)
        binding.lineChart.xAxis.setDrawGridLines(true)
        binding.lineChart.xAxis.setDrawAxisLine(true)
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        val lineData = LineData(dataSet)
        binding.lineChart.data = lineData
        binding.lineChart.invalidate()

        binding.lineChart.isVisible = true
    }

    private fun setLastUpdated(lastUpdatedDate : Date){
        val date = arabFormat.format(lastUpdatedDate)
        // commit writes synchronously before the label is refreshed, so the stored string matches
        // what onResume will later parse.
        editor?.putString("SUMMARY_LAST_UPDATED",date)
        editor?.commit()
        updateDateLabel()
    }
    private fun updateDateLabel(){
        val now = Date()
        // If no update date is set, diff stays 0 and the label reads "0" seconds.
        var diff = 0L
        viewModel.lastUpdateDate.value?.let {
            diff = now.time - it.time
        }
        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(diff);
        // For example, 7,260,000 ms is 7260 s, which is two hours and shows the full date. 150 s
        // is 2 minutes and shows "2" with the minutes word.
        if(diffInSec/3600 >= 1){ //at least an hour passed
            // The non-null assertion holds here: diff can only reach 3600 s when
            // lastUpdateDate.value was non-null above.
            binding.summaryLastupdatedLabel.text = resources.getString(R.string.last_update_date,
                arabFormat.format(viewModel.lastUpdateDate.value!!),"")
        }
        else{
            val diffInMin = diffInSec/60
            if(diffInMin >= 1){ //at least a one minute passed
                binding.summaryLastupdatedLabel.text = resources.getString(R.string.last_update_date,
                    diffInMin.toString(),resources.getString(R.string.minutes))
            }
            else{
                binding.summaryLastupdatedLabel.text = resources.getString(R.string.last_update_date,
                    diffInSec.toString(),resources.getString(R.string.seconds))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty default means nothing is restored when no update has been saved yet.
        val date = prefs.getString("SUMMARY_LAST_UPDATED","")
        if(!date.isNullOrEmpty()) {
            // The restored date is truncated to the minute, so elapsed-time labels computed after
            // a resume can be up to 59 seconds longer than the real elapsed time.
            arabFormat.parse(date)?.let { parsedDate ->
                viewModel.setLastUpdateDate(parsedDate)
            }
        }
    }
}
