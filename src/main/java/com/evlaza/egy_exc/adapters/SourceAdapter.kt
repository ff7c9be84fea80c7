/*
 * Shows a list of Source prices in a RecyclerView. ListAdapter diffs each submitted list against
 * the current one with DiffCallback, and each row is inflated from SourceItemLayoutBinding and
 * filled by SourceViewHolder.bind. The holder is an inner class so it can use the adapter's
 * context to look up a bank logo by the item's index.
 */
package com.evlaza.egy_exc.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlaza.egy_exc.R
import com.evlaza.egy_exc.databinding.SourceItemLayoutBinding
import com.evlaza.egy_exc.domain.Source

class SourceAdapter(val context: Context) : ListAdapter<Source, SourceAdapter.SourceViewHolder>(DiffCallback) {

    companion object {

        private val DiffCallback = object : DiffUtil.ItemCallback<Source>() {
            // Items count as the same only when name, buy and sell all match. A row whose price
            // changes is therefore handled as a removal plus an insertion, not an in-place update.
            // areContentsTheSame then relies on Source's equals.
            override fun areItemsTheSame(oldItem: Source, newItem: Source) = (oldItem.name == newItem.name) && (oldItem.buy == newItem.buy) && (oldItem.sell == newItem.sell)
            override fun areContentsTheSame(oldItem: Source, newItem: Source) = oldItem == newItem
        }

    }


    override fun getItemCount(): Int = currentList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceViewHolder {
        val binding = SourceItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SourceViewHolder(binding)
    }


    override fun onBindViewHolder(holder: SourceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }



    inner class SourceViewHolder(private val binding: SourceItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Source) = with(binding){
            nameTv.text = item.name

            // A price of exactly 0 shows a padded dash. Any other value is rounded to two
            // decimals, so 30.456 becomes 30.46, with the separator taken from the default locale.
            if(item.sell==0f) binding.sellTv.text = "       -       "
            else binding.sellTv.text = String.format("%1$.2f",item.sell)

            // Buy follows the same zero and format rule as sell.
            if(item.buy==0f) buyTv.text = "       -       "
            else buyTv.text = String.format("%1$.2f",item.buy)

            // 1 is green, 2 is red and 3 is orange. Any other value shows no trend.
            when(item.tendance_buy){
                1 -> buyImg.setImageResource(R.drawable.green_triangle)
                2 -> buyImg.setImageResource(R.drawable.red_triangle)
                3 -> buyImg.setImageResource(R.drawable.orange_triangle)
                else -> buyImg.setImageDrawable(null)
            }

            when(item.tendance_sell){
                1 -> sellImg.setImageResource(R.drawable.green_triangle)
                2 -> sellImg.setImageResource(R.drawable.red_triangle)
                3 -> sellImg.setImageResource(R.drawable.orange_triangle)
                else -> sellImg.setImageDrawable(null)
            }

            // Looks up a drawable named bank plus the index, so index 4 gives bank4. getIdentifier
            // returns 0 when no such drawable exists, and the logo view is then left as it was.
            val resID = context.resources.getIdentifier("bank" + item.index, "drawable", context.packageName)
            if(resID!=0) bankLogo.setImageResource(resID)
        }
    }
}
