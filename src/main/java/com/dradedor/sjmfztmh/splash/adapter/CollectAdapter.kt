/*
 * Shows collected wallpapers as a grid of Glide-loaded thumbnails, with a selection mode that
 * shows one selected or unselected icon per row. Data arrives through updateData, which swaps the
 * list and redraws every row. Each bind reads items and selectionMode and attaches
 * CollectClickListener instances carrying the adapter, item and position.
 */
package com.dradedor.sjmfztmh.splash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.BoundArgDispatcher
import com.bumptech.glide.AppUtils
import com.bumptech.glide.Glide
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import app.splash.contract.CollectClickListener

class CollectAdapter(
    val context: Context,
    @JvmField
    val onItemClick: BoundArgDispatcher,
    @JvmField
    val onItemSelect: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<CollectedWallpaper> = emptyList()
    @JvmField
    var selectionMode = false

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        val selectedIcon: ImageView = itemView.findViewById(R.id.selected_icon)
        val unselectedIcon: ImageView = itemView.findViewById(R.id.unselected_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_collected_wallpaper, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as ViewHolder
        val currentUrl = item.url

        Glide.with(context).load(currentUrl)
            .into(holder.thumbnail)
        AppUtils.d("onBindViewHolder", item.url)
        if (selectionMode) {
            // For example, an item with isSelected true shows selectedIcon and hides
            // unselectedIcon.
            holder.selectedIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            holder.unselectedIcon.visibility = if (!item.isSelected) View.VISIBLE else View.GONE
            // 0 tags the selected icon's listener and 1 the unselected icon's.
            holder.selectedIcon.setOnClickListener(CollectClickListener(item,this,position,0))
            holder.unselectedIcon.setOnClickListener(CollectClickListener(item,this,position,1))
        }else{
            // Outside selection mode both icons are hidden, so listeners left from an earlier bind
            // get no taps.
            holder.selectedIcon.visibility = View.GONE
            holder.unselectedIcon.visibility = View.GONE
        }
        // Row taps are wired in both modes, with the adapter passed first.
        holder.itemView.setOnClickListener(CollectClickListener(this,item,position))
    }

    override fun getItemCount(): Int = items.size

    fun updateData(list: List<CollectedWallpaper>) {
        // The list is stored as given, not copied, so later changes by the caller show up on the
        // next bind.
        items = list
        // Rebinds every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
