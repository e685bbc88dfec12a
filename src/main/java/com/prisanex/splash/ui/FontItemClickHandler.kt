/*
 * Turns a tap on a font list item into starting a details Activity that carries the item's display
 * name, its file name and a URL built from the host's prefix plus that file name. The kind passed
 * in decides what the host must be. Kinds 0 and 1 expect a SearchActivity and always open the
 * install screen. Any other value expects a FontFragment, and FontStateRegistry then decides
 * between the remove, apply and install screens.
 */
package com.prisanex.splash.ui

import android.content.Intent
import android.widget.TextView
import com.dradedor.sjmfztmh.splash.data.FontPair
import com.dradedor.sjmfztmh.splash.ui.fragment.FontFragment
import com.ads.splash.util.FontStateRegistry
import urls.ShareUrlBuilder

/**
 * host is stored as Any and cast inside each branch, so pairing a kind with the wrong host type
 * throws ClassCastException on the first tap; the TextView parameter is never read.
 */
class FontItemClickHandler(private val host: Any, private val kind: Int) : (FontPair, TextView) -> Unit {
    override fun invoke(item: FontPair, textView: TextView) {
        when (kind) {
            0 -> {
                val host = host as SearchActivity
                val fileName = item.fileName
                val full = ShareUrlBuilder.buildUrl(host.originalPrefix, item.fileName)
                val intent = Intent(host, ActivityFontDetailsInstall::class.java).apply {
                    putExtra("display_name", item.displayName)
                    putExtra("file_name", fileName)
                    putExtra("font_url", full)
                }
                host.startActivity(intent)
            }
            // Same steps as kind 0; both read originalPrefix from the SearchActivity.
            1 -> {
                val host = host as SearchActivity
                val fileName = item.fileName
                val full = ShareUrlBuilder.buildUrl(host.originalPrefix, item.fileName)
                val intent = Intent(host, ActivityFontDetailsInstall::class.java).apply {
                    putExtra("display_name", item.displayName)
                    putExtra("file_name", fileName)
                    putExtra("font_url", full)
                }
                host.startActivity(intent)
            }
            else -> {
                val host = host as FontFragment
                val fileName = item.fileName
                val full = ShareUrlBuilder.buildUrl(host.prefix, item.fileName)
                // 按字体状态分流：pendingFlags 命中 → Remove；fileFlags 命中 → Apply；其余 → Install
                if (FontStateRegistry.pendingFlags[fileName] == true) {
                    // pendingFlags is tested before fileFlags, so a file set in both maps opens
                    // the remove screen; a file missing from a map reads as null and counts as
                    // unset.
                    val intent = Intent(host.requireContext(), ActivityFontDetailsRemove::class.java).apply {
                        putExtra("display_name", item.displayName)
                        putExtra("file_name", fileName)
                        putExtra("font_url", full)
                    }
                    host.startActivity(intent)
                } else if (FontStateRegistry.fileFlags[fileName] == true) {
                    // A Fragment is not a Context, so requireContext() supplies one for the
                    // Intent, and it throws if the fragment is detached.
                    val intent = Intent(host.requireContext(), ActivityFontDetailsApply::class.java).apply {
                        putExtra("display_name", item.displayName)
                        putExtra("file_name", fileName)
                        putExtra("font_url", full)
                    }
                    host.startActivity(intent)
                } else {
                    val intent = Intent(host.requireContext(), ActivityFontDetailsInstall::class.java).apply {
                        putExtra("display_name", item.displayName)
                        putExtra("file_name", item.fileName)
                        putExtra("font_url", full)
                    }
                    host.startActivity(intent)
                }
            }
        }
    }
}
