/*
 * Shows a list of Source rates under one fixed header row. The header takes position 0, so counts
 * and view types add one slot, and binding reads the list at position minus one. Each rate row
 * shows the name, buy and sell ranges from getValueText, and a flag drawable looked up from the
 * currency code.
 */
package com.evlaza.egy_exc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlaza.egy_exc.databinding.BlackMarketItemLayoutBinding
import com.evlaza.egy_exc.databinding.ListBlackMarketHeaderLayoutBinding
import com.evlaza.egy_exc.domain.Source
import java.util.Locale

class BlackMarketAdapter(val context: Context) : ListAdapter<Source, RecyclerView.ViewHolder>(DiffCallback) {
    private var typeHeader = 0
    private val typeList = 1

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return currentList.size + 1
    }

    /**
     * Only position 0 gets the header type, which onCreateViewHolder uses to pick the header
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) typeHeader
        else typeList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeHeader) {
            val binding = ListBlackMarketHeaderLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding)
        } else {
            val binding = BlackMarketItemLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return SourceViewHolder(binding, context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SourceViewHolder) {
            // Subtract one because the header occupies adapter position 0, so position 1 reads
            // list index 0. The header holder is never bound and keeps its inflated layout.
            val source = getItem(position - 1)
            holder.bind(source)
        }
    }

    inner class SourceViewHolder(private var binding: BlackMarketItemLayoutBinding, val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Source) {
            binding.nameTv.text = item.name
            // A rate of exactly zero means no value and shows a dash placeholder instead of a
            // range.
            if (item.buy == 0.0F) binding.buyTv.text = String.format("       -      ")
            else {
                binding.buyTv.text = getValueText(item.buy, item.code)
            }
            if (item.sell == 0.0F) binding.sellTv.text = String.format("       -      ")
            else {
                binding.sellTv.text = getValueText(item.sell, item.code)
            }
            val resources = context.resources
            // The drawable name is the first two letters of the code in lower case, so the code
            // needs at least two characters.
            binding.flagImg
                .setImageResource(
                    resources.getIdentifier(
                        item.code.lowercase(Locale.ROOT).substring(0, 2), "drawable", context.packageName)
                )
        }

        // Shows a "max~min" range around the rate; the spread grows with the rate
        fun getValueText(v: Float, code: String): String {
            var gap: Double
            val max: Double
            val min: Double
            // Codes equal to us, ignoring case, get a fixed uneven spread: a rate of 50.0 gives
            // max 50.03 and min 49.98.
            if (code.equals("us", true)){
                max = v + 0.03
                min = v - 0.02
            }
            else {
                // Other codes use a symmetric gap by rate size: 8.0 uses 0.01, 20.0 uses 0.05, and
                // 48.5 uses 0.1, giving 48.60~48.40.
                gap = if (v <= 10) 0.01
                else if (v < 30) 0.05
                else 0.1
                max = v + gap
                min = v - gap
            }
            // Both bounds print to two decimals; if either is exactly 0.0 the text is empty.
            return if (max != 0.0 && min != 0.0) "${String.format("%1$.2f", max)}~${String.format("%1$.2f", min)}" else ""
        }
    }

    inner class HeaderViewHolder(binding: ListBlackMarketHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Rows count as the same entry when names match, and are redrawn when Source equality
         * finds any difference.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<Source>(){
            override fun areItemsTheSame(oldItem: Source, newItem: Source): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Source, newItem: Source): Boolean {
                return oldItem == newItem
            }
        }
    }
}
