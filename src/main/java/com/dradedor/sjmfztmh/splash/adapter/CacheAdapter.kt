/*
 * Shows collected wallpapers as a grid of Glide-loaded thumbnails, with a selection mode that
 * reveals a selected or unselected icon per row. Each bind reads the current items list and
 * selectionMode, and every tap is routed through SelectClickListener built with the adapter, item
 * and position.
 */
package com.dradedor.sjmfztmh.splash.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import app.splash.contract.SelectClickListener

class CacheAdapter(
    val context: Context,
    @JvmField
    val onItemClick: (CollectedWallpaper) -> Unit,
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
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cached_wallpaper, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as ViewHolder
        val currentUrl = item.url
        Glide.with(context).load(currentUrl)
            .into(holder.thumbnail)

        if (selectionMode) {
            // Exactly one icon shows: an item with isSelected true shows selectedIcon, otherwise
            // unselectedIcon.
            holder.selectedIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            holder.unselectedIcon.visibility = if (!item.isSelected) View.VISIBLE else View.GONE
            // The last argument tells the listeners apart: 0 for the selected icon, 1 for the
            // unselected one.
            holder.selectedIcon.setOnClickListener(SelectClickListener(item,this,position,0))
            holder.unselectedIcon.setOnClickListener(SelectClickListener(item,this,position,1))
        }else{
            // Listeners from an earlier bind stay attached, but GONE views receive no taps.
            holder.selectedIcon.visibility = View.GONE
            holder.unselectedIcon.visibility = View.GONE
        }
        // Row taps are wired in both modes, using the constructor that takes the adapter first.
        holder.itemView.setOnClickListener(SelectClickListener(this,item,position))
    }

    override fun getItemCount(): Int = items.size

    fun setEditingState(editing: Boolean) {
        // Only the flag changes; rows show the new mode when they are next bound.
        selectionMode = editing
    }
}
