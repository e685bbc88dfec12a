/*
 * Gets the font list from font_list_cache.json in the font data folder or, failing that, from
 * FontViewModel's encryption request, whose results go to ViewCallback(this, 0). applyResolvedData
 * turns a ResolveData into FontPair rows, refreshes the adapter, preloads the font files and then
 * runs TwoArgDispatcher(25). The search panel sends the current pairs and decrypted prefix on.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.network2.NetworkUtils
import com.ads.splash.util.FontManager
import com.ads.splash.util.preloadFonts
import com.dradedor.sjmfztmh.databinding.FragmentFontBinding
import com.dradedor.sjmfztmh.splash.adapter.FontAdapter
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify
import com.dradedor.sjmfztmh.splash.data.FontPair
import com.dradedor.sjmfztmh.splash.data.ResolveData
import com.dradedor.sjmfztmh.splash.model.FontViewModel
import com.dream.baselib.base.BaseViewModel
import com.dream.baselib.utils.EncryptUtils
import com.dream.baselib.utils.JsonUtils
import com.prisanex.splash.ui.FontItemClickHandler
import com.prisanex.splash.ui.SearchActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 * The font tab: the font list from the backend (cached in font_data), each font on its
 * background; a tap opens the font's page, the search bar opens the search.
 */
class FontFragment : BaseFragmentFontBeautify<FragmentFontBinding>() {
    private val fontViewModel by activityViewModels<FontViewModel>()

    /** The decrypted address the font files are under. */
    var prefix: String = ""
    var fontAdapter: FontAdapter? = null
    private var fontPairs: List<FontPair> = emptyList()

    override fun getViewModel(): BaseViewModel = fontViewModel

    override fun initViews() {
        fontAdapter = FontAdapter(fontPairs, SearchActivity.bgImages.associateBy { it.key }, FontItemClickHandler(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = fontAdapter
    }

    override fun initData() {
        val cacheFile = File(NetworkUtils.getFontDataDir(requireContext()), "font_list_cache.json")
        // length() is 0 for a missing file as well as an empty one, so both skip parsing; a null
        // parse result also falls back to the request.
        val cached = if (cacheFile.length() > 0) JsonUtils.fromJson(cacheFile.readText(), ResolveData::class.java) as ResolveData? else null
        if (cached != null) applyResolvedData(cached) else fontViewModel.getEncryption()
    }

    override fun initObservers() {
        fontViewModel._encryptionData.observe(viewLifecycleOwner) { ViewCallback(this, 0).invoke(it) }
    }

    override fun initListeners() {
        binding.panel.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java).apply {
                // Copied to an ArrayList so the extra is Serializable; each FontPair must be
                // serializable too for the Intent to be sent.
                putExtra("font_pairs", ArrayList(fontPairs))
                putExtra("original_prefix", prefix)
            })
        }
    }

    override fun initExtra() {}

    /** Shows the fonts of the list, each on a background in turn, and preloads their files. */
    fun applyResolvedData(data: ResolveData) {
        prefix = EncryptUtils.ds(data.prefix)
        val backgrounds = SearchActivity.bgImages
        // zip stops at the shorter list, and backgrounds repeat by index modulo their count: with
        // 5 fontsCN, 4 fontsEN and 3 backgrounds, 4 pairs are made and the fourth gets background
        // 0. An empty bgImages would make the modulo throw.
        fontPairs = data.fontsCN.zip(data.fontsEN).mapIndexed { index, (name, file) ->
            FontPair(name, file, backgrounds[index % backgrounds.size].key)
        }
        fontAdapter?.fontPairs = fontPairs
        notifyAdapterChanged()
        val context = requireContext().applicationContext
        // The application context and this snapshot of pairs are captured, so the coroutine
        // neither holds the activity nor sees a later reassignment of fontPairs.
        val pairs = fontPairs
        lifecycleScope.launch {
            preloadFonts(pairs, context, prefix)
            // The fragment may have been removed while preloading ran, so the follow-up runs only
            // if it is still added.
            if (isAdded) androidx.constraintlayout.motion.widget.TwoArgDispatcher(25, this@FontFragment, prefix).run()
        }
    }

    fun notifyAdapterChanged() {
        fontAdapter?.notifyDataSetChanged()
    }
}
