/*
 * Immutable pair of an emoticons list fragment and the emoticon bean it refers to, with no
 * behavior of its own.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment;

import com.dradedor.sjmfztmh.splash.data.EmoBean;

public final class EmoticonClickHolder {
    public final EmoticonsListFragment fragment;
    public final EmoBean emoticon;

    public EmoticonClickHolder(EmoticonsListFragment fragment, EmoBean emoticon) {
        this.fragment = fragment;
        this.emoticon = emoticon;
    }
}
