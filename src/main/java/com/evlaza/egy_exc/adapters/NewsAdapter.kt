/*
 * Binds news items to rows, showing the title, the description and the date rewritten from
 * year-month-day text into a long Arabic form.
 */
package com.evlaza.egy_exc.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlaza.egy_exc.databinding.NewsItemLayoutBinding
import com.evlaza.egy_exc.domain.News
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsAdapter : ListAdapter<News, NewsAdapter.NewsViewHolder>(DiffCallback) {
    private val locale = Locale("ar")
    /**
     * One formatter pair serves all rows; parsing uses an English locale for the numeric input,
     * while output uses Arabic weekday and month names.
     */
    private val arabFormat = SimpleDateFormat("EEEE d MMMM yyyy", locale)
    private val simpleFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = NewsItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class NewsViewHolder(private var binding: NewsItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: News) {
            binding.titleTv.text = item.title
            binding.descriptionTv.text = item.description
            // item.date must be in yyyy-MM-dd form; a parsed date shows as weekday, day, month
            // name and year, and a null result leaves the text empty.
            val date: Date? = simpleFormat.parse(item.date)
            binding.dateTv.text = if (date != null) arabFormat.format(date) else null
        }
    }

    companion object {
        private val DiffCallback = object: DiffUtil.ItemCallback<News>(){
            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
                // Entries match by id, and a matched entry is rebound when News equality finds a
                // change.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
                return oldItem == newItem
            }
        }
    }
}
