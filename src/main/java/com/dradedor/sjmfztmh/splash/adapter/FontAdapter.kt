/*
 * Shows font choices as rows of a background image with a display name, drawing each name in the
 * app's current typeface when the global font setting allows it. The adapter holds a reference to
 * its RecyclerView only between attach and detach, and refreshVisibleHolders uses that reference
 * to reach bound rows. Tapping a row's image passes its FontPair and title view to the click
 * handler. updateData and setLoadingLocalPath both replace state and then rebind every row.
 */
package com.dradedor.sjmfztmh.splash.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.data.BgImage
import com.dradedor.sjmfztmh.splash.data.FontPair
import com.prisanex.splash.ui.FontItemClickHandler
import com.ads.splash.util.FontManager

class FontAdapter (
    var fontPairs: List<FontPair>,
    private val bgImageMap: Map<String, BgImage>,
    private val onItemClick: FontItemClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is null
     * whenever the adapter is not attached and refreshVisibleHolders then does nothing.
     */
    private var recyclerView: RecyclerView? = null

    inner class FontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    /**
     * 刷新可见项的状态
     */
    fun refreshVisibleHolders() {
        recyclerView?.let { rv ->
            val layoutManager = rv.layoutManager as? LinearLayoutManager
            layoutManager?.let { lm ->
                val firstVisiblePosition = lm.findFirstVisibleItemPosition()
                val lastVisiblePosition = lm.findLastVisibleItemPosition()
                
                // With no items the layout manager reports NO_POSITION (-1) for both ends, so the
                // loop runs once with -1 and the bounds check below skips it.
                for (i in firstVisiblePosition..lastVisiblePosition) {
                    if (i >= 0 && i < fontPairs.size) {
                        // Returns null for any position that has no bound holder at the moment,
                        // and the safe cast with let skips those positions.
                        val holder = rv.findViewHolderForAdapterPosition(i) as? FontViewHolder
                        holder?.let {
                            holder.itemView.context?.let { context ->
                                FontManager.currentTypeface?.let { typeface ->
                                }
                            }
                        }
                    }
                }
            } ?: run {
                // 如果没有LinearLayoutManager，刷新所有项目
                for (i in 0 until fontPairs.size) {
                    val holder = rv.findViewHolderForAdapterPosition(i) as? FontViewHolder
                    holder?.let {
                        holder.itemView.context?.let { context ->
                            FontManager.currentTypeface?.let { typeface ->
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_font, parent, false)
        return FontViewHolder(view)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount() = fontPairs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val viewHolder = holder as FontViewHolder
        // Every pair's bgKey must exist in bgImageMap, because a missing key makes the !! below
        // throw NullPointerException.
        val pair = fontPairs[position]

        // 设置背景图片
        val bgRes = bgImageMap[pair.bgKey]!!.imageResId
        viewHolder.image.setImageResource(bgRes)

        viewHolder.title.text = pair.displayName

        val currentTypeface = FontManager.currentTypeface
        // Example: with the setting enabled and a typeface loaded, the title uses that typeface;
        // with the setting enabled but currentTypeface null, or with the setting disabled, it uses
        // Typeface.DEFAULT.
        val appliedFont: Typeface = if (FontManager.isGlobalFontEnabled(context)) {
            currentTypeface ?: Typeface.DEFAULT
        } else {
            Typeface.DEFAULT
        }
        viewHolder.title.typeface = appliedFont

        // The listener captures the pair from this bind, so a recycled view reports whichever item
        // it was bound to last.
        viewHolder.image.setOnClickListener {
            onItemClick(pair, holder.title)
        }
    }

    /** The local path of the font file being loaded; the rows are redrawn to show it. */
    private var loadingPath: String? = null

    fun setLoadingLocalPath(path: String) {
        loadingPath = path
        notifyDataSetChanged()
    }

    fun updateData(pairs: List<FontPair>) {
        fontPairs = pairs
        // Replaces the list reference outright; notifyDataSetChanged then rebinds every row, and
        // getItemCount follows the new size.
        notifyDataSetChanged()
    }
}
