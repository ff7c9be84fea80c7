/*
 * Shows central bank rates under a header row labelled from the currency string resource. Position
 * 0 is the header, and rate rows read the list at position minus one. Each rate row shows buy and
 * sell to two decimals, a trend triangle for each side, and a flag drawable found from the
 * currency code.
 */
package com.evlaza.egy_exc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.databinding.CentralBankItemLayoutBinding
import com.evlaza.egy_exc.databinding.ListHeaderLayoutBinding
import com.evlaza.egy_exc.domain.Source
import java.util.Locale

class CentralBankAdapter(val context: Context) :
    ListAdapter<Source, RecyclerView.ViewHolder>(DiffCallback) {
    private var typeHeader = 0
    private val typeList = 1

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return currentList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) typeHeader
        else typeList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeHeader) {
            val binding = ListHeaderLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding)
        } else {
            val binding = CentralBankItemLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return SourceViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rate rows read the list one index back to skip the header; any other holder is the
        // header and gets its label.
        if (holder is SourceViewHolder) {
            val source = getItem(position - 1)
            holder.bind(source)
        } else {
            (holder as HeaderViewHolder).bind()
        }
    }

    /**
     * As an inner class it uses the adapter's context for the flag lookup.
     */
    inner class SourceViewHolder(private var binding: CentralBankItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Source) {
            binding.nameTv.text = item.name
            // Zero means no rate and shows a dash placeholder; otherwise the value is rounded to
            // two decimals, so 48.567 shows 48.57.
            if (item.sell == 0.0F) binding.sellTv.text = String.format("       -       ")
            else binding.sellTv.text = String.format("%1$.2f", item.sell)
            if (item.buy == 0.0F) binding.buyTv.text = String.format("       -       ")
            else binding.buyTv.text = String.format("%1$.2f", item.buy)
            // Trend codes: 1 is green, 2 red, 3 orange; any other value shows no trend.
            when (item.tendance_buy) {
                1 -> binding.buyImg.setImageResource(R.drawable.green_triangle)
                2 -> binding.buyImg.setImageResource(R.drawable.red_triangle)
                3 -> binding.buyImg.setImageResource(R.drawable.orange_triangle)
                else -> binding.buyImg.setImageDrawable(null)
            }
            // The sell trend uses the same codes as the buy trend; clearing the image on other
            // codes keeps a recycled row from showing a previous item's triangle.
            when (item.tendance_sell) {
                1 -> binding.sellImg.setImageResource(R.drawable.green_triangle)
                2 -> binding.sellImg.setImageResource(R.drawable.red_triangle)
                3 -> binding.sellImg.setImageResource(R.drawable.orange_triangle)
                else -> binding.sellImg.setImageDrawable(null)
            }
            // The flag is the drawable named by the code's first two letters in lower case, so the
            // code needs at least two characters.
            val resources = context.resources
            binding.flagImg
                .setImageResource(
                    resources.getIdentifier(
                        item.code.lowercase(Locale.ROOT).substring(0, 2),
                        "drawable",
                        context.packageName
                    )
                )
        }
    }

    inner class HeaderViewHolder(var binding: ListHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads the label from resources through the adapter's context each time the header is
         * bound.
         */
        fun bind() {
            binding.nameTv.text = context.getString(R.string.currency)
        }
    }

    companion object {
        /**
         * Entries match by name, so names should be unique within a list; a matched entry is
         * redrawn when Source equality finds any difference.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<Source>() {
            override fun areItemsTheSame(oldItem: Source, newItem: Source): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Source, newItem: Source): Boolean {
                return oldItem == newItem
            }
        }
    }
}
