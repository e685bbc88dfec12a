/*
 * Lists emoticon packages, each row showing the package name and a four-column preview grid of its
 * first images, with a tap on the row container passed to DispatchFunction. Binds read context,
 * items and prefix, so the secondary constructor must be used or those fields set first. The
 * prefix is passed on to each nested EmoImageAdapter, which builds the image addresses.
 */
package com.dradedor.sjmfztmh.splash.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clickutil.ClickUtils
import com.dream.baselib.utils.DispatchFunction
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.Packages
import com.dradedor.sjmfztmh.splash.ui.fragment.EmoticonClickHolder
import com.ads.splash.util.FontManager

class EmoBigAdapter() : RecyclerView.Adapter<EmoBigAdapter.ViewHolder>() {
    lateinit var items: ArrayList<Packages>
    lateinit var prefix: String
    lateinit var clickHolder: EmoticonClickHolder
    lateinit var context: Context

    /**
     * Copies items into a new ArrayList, so later changes to the caller's list do not reach the
     * adapter.
     */
    constructor(context: Context, items: MutableList<Packages>, prefix: String) : this() {
        this.context = context
        this.items = ArrayList(items)
        this.prefix = prefix
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_big_emo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.name
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous package's previews.
        val adapter = EmoImageAdapter(R.layout.item_small_emo)
        // context must be an Activity here, or the cast throws ClassCastException.
        adapter.activity = context as Activity
        adapter.prefix = prefix
        val gridLayoutManager = GridLayoutManager(context, 4)
        holder.recyclerView.layoutManager = gridLayoutManager
        holder.recyclerView.adapter = adapter
        val smallEmotionEntitiesSize = item.contents
        // At most four entries: a package with 7 contents shows its first 4, and one with 2 fills
        // 2 cells of the 4-column row.
        val emoList = smallEmotionEntitiesSize.take(4)
        adapter.setList(emoList)
        ClickUtils.setOnClickListener(holder.container, DispatchFunction(1, this, item))
        if (holder.itemView.context is BaseActivityFontBeautify<*>) {
            // When no current typeface is set, the title keeps whatever typeface it already had.
            FontManager.currentTypeface?.let {
                holder.title.typeface = it
            }
        } else {
            holder.title.typeface = Typeface.DEFAULT
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_emo)
        val container: RelativeLayout = itemView.findViewById(R.id.rl_container)
    }
}
