/*
 * Shows wallpaper groups as rows, and each row holds its own three-column grid of up to twelve
 * images fed by a WallpaperImageAdapter. Callers fill the public wallpapers list, and the outer
 * adapter reads it by position. Each group's full contents list is handed, together with this
 * adapter, to a WallpaperListHolder that becomes the grid's click listener.
 */
package com.dradedor.sjmfztmh.splash.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.WallpaperWithContents
import com.ads.splash.util.FontManager

class WallpaperAdapter(
    mContext: FragmentActivity,
    val wallpaperType: String
) : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {

    /**
     * Stored as Context but always built from a FragmentActivity, so the Activity cast in
     * onBindViewHolder succeeds.
     */
    val mContext: Context = mContext

    val wallpapers: ArrayList<WallpaperWithContents> = arrayListOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wallpaper_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = wallpapers[position]
        // A new inner adapter and GridLayoutManager are created on every bind, so a recycled row
        // never keeps the previous group's items.
        val adapter = WallpaperImageAdapter(mContext as Activity, wallpaperType)
        holder.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        holder.recyclerView.adapter = adapter
        // Example: a group with 30 contents shows 12 in the grid, while the click listener below
        // still receives all 30.
        val list = data.contents.take(12)
        adapter.setList(list)
        adapter.clickListener = WallpaperListHolder(data.contents, this)
        // The current typeface is applied to the row only inside a BaseActivityFontBeautify host,
        // and only once FontManager has a typeface loaded.
        if (holder.itemView.context is BaseActivityFontBeautify<*>) {
            FontManager.currentTypeface?.let { BaseActivityFontBeautify.applyTypeface(holder.itemView, it) }
        }
    }

    override fun getItemCount(): Int = wallpapers.size

}
