/*
 * Shows a searchable list of font pairs passed in the launching Intent and filters it by keyword.
 * The pairs and the original_prefix value are read from extras in both onCreate and initViews,
 * downloaded through FontManager in initData, and shown through a FontAdapter that looks up
 * background images by key. filterFonts is the one path that pushes data into the adapter and
 * switches between the list and the empty-state text. It runs once with the search_keyword extra,
 * then again on each IME search or Enter. An interstitial is requested on the next onStart after
 * initData sets pendingStartAd.
 */
package com.prisanex.splash.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.databinding.ActivitySearchBinding
import com.dradedor.sjmfztmh.splash.adapter.FontAdapter
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.BgImage
import com.dradedor.sjmfztmh.splash.data.FontPair
import com.ads.splash.util.FontManager

class SearchActivity : BaseActivityFontBeautify<ActivitySearchBinding>() {
    private lateinit var fontPairs: List<FontPair>
    lateinit var originalPrefix: String
    private lateinit var searchAdapter: FontAdapter

    private var pendingStartAd = false

    companion object {
    // 背景图列表
    val bgImages = listOf(
        BgImage("xiawucha", R.mipmap.xiawucha),
        BgImage("jingboran", R.mipmap.jingboran),
        BgImage("kaijie", R.mipmap.kaijie),
        BgImage("simayan", R.mipmap.simayan),
        BgImage("jiyuekouhao", R.mipmap.jiyuekouhao),
        BgImage("moyuqilin", R.mipmap.moyuqilin),
        BgImage("xiaoshidai", R.mipmap.xiaoshidai),
        BgImage("qingshu", R.mipmap.qingshu),
        BgImage("riji", R.mipmap.riji),
        BgImage("xiaosa", R.mipmap.xiaosa),
        BgImage("tianyingzhang", R.mipmap.tianyingzhang),
        BgImage("yuweiyingbi", R.mipmap.yuweiyingbi),
        BgImage("yingfengziyou", R.mipmap.yingfengziyou),
        BgImage("zhongqimeng", R.mipmap.zhongqimeng),
        BgImage("gangbixiaokai", R.mipmap.gangbixiaokai),
        BgImage("honghao", R.mipmap.honghao)
    )
    }
    /**
     * The keys in bgImages are all distinct, so this map holds one entry per background. With a
     * repeated key, associateBy would keep the last one.
     */
    private val bgImagesByKey: Map<String, BgImage> = bgImages.associateBy { it.key }

    override fun getTopView(): View = binding.main
    override fun initViews() {
        @Suppress("DEPRECATION")
        val serializablePairs = intent.getSerializableExtra("font_pairs") as? ArrayList<FontPair>
        fontPairs = serializablePairs ?: emptyList()
        originalPrefix = intent.getStringExtra("original_prefix") ?: ""

        // This adapter uses click mode 1, and initData replaces it with a mode-0 adapter. Only the
        // instance held when initListeners runs is attached to the RecyclerView.
        searchAdapter = FontAdapter(
            emptyList(),
            bgImagesByKey,
            FontItemClickHandler(this, 1)
        )
    }

    override fun initData() {
        pendingStartAd = true
        searchAdapter = FontAdapter(
            emptyList(),
            bgImagesByKey,
            FontItemClickHandler(this, 0)
        )
        FontManager.downloadFontPairs(this, fontPairs, originalPrefix)
        val initialKeyword = intent.getStringExtra("search_keyword") ?: ""
        // An empty keyword shows every pair; only a non-empty initial keyword is put in the
        // search box.
        if (initialKeyword.isNotEmpty()) {
            binding.searchEditText.setText(initialKeyword)
        }
        filterFonts(initialKeyword)
    }

    override fun initExtra() {}

    override fun initListeners() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The RecyclerView keeps this adapter instance, so a FontAdapter assigned to searchAdapter
        // afterwards does not replace it.
        binding.recyclerView.adapter = searchAdapter

        val divider =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(this@SearchActivity, R.drawable.recycle_divider_line)!!
                )
            }
        binding.recyclerView.addItemDecoration(divider)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visible holders are refreshed while the list is dragged or flinging, not when it
                // comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 滚动时立即刷新可见区域的 ViewHolder
                    searchAdapter.refreshVisibleHolders()
                }
            }
        })

        binding.backButton.setOnClickListener { finish() }
        binding.textView.setOnClickListener { finish() }

        binding.searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                val keyword =
                    binding.searchEditText.getText().toString().trim { it <= ' ' }
                filterFonts(keyword)
                return@OnEditorActionListener true
            }
            false
        })
    }

    override fun initObservers() {}

    fun filterFonts(keyword: String) {
        if (keyword.isEmpty()) {
            searchAdapter.updateData(fontPairs)
            binding.emptyTextView.visibility = if (fontPairs.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (fontPairs.isEmpty()) View.GONE else View.VISIBLE
            return
        }
        val filtered: MutableList<FontPair> = ArrayList()
        for (pair in fontPairs) {
            // Matching is a case-sensitive substring test. With the names "Kai Ti" and "Hei Ti",
            // the keyword "Ti" keeps both, and "kai" keeps neither.
            if (pair.displayName.contains(keyword)) filtered.add(pair)
        }
        // With no match, the adapter keeps its previous data and is only hidden behind the empty
        // text.
        if (filtered.isEmpty()) {
            binding.emptyTextView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyTextView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            searchAdapter.updateData(filtered)
            // 数据更新后立即刷新可见区域的 ViewHolder
            searchAdapter.refreshVisibleHolders()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val serializablePairs = intent.getSerializableExtra("font_pairs") as? ArrayList<FontPair>
        fontPairs = serializablePairs ?: emptyList()
        originalPrefix = intent.getStringExtra("original_prefix") ?: ""
    }

    override fun onStart() {
        super.onStart()
        if (pendingStartAd) {
            AdManager.showHalfScreenAd("interstitial_search", this)
            pendingStartAd = false
        }
        // Activity 启动时刷新可见区域的 ViewHolder
        searchAdapter.refreshVisibleHolders()
    }
}
