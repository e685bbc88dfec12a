/*
 * Tab listener that reapplies the fragment's typeface to the whole TabLayout on every select,
 * unselect and reselect event. The three callbacks are identical, so tab labels get the font
 * whichever event fires.
 */
package com.ads.splash.util;

import android.graphics.Typeface;

import com.google.android.material.tabs.TabLayout;
import com.dradedor.sjmfztmh.splash.base.BaseFragmentFontBeautify;

import java.util.ArrayList;

public final class FontTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TabLayout tabLayout;
    public final BaseFragmentFontBeautify fragment;

    public FontTabSelectedListener(TabLayout tabLayout, BaseFragmentFontBeautify baseFragmentFontBeautify) {
        this.tabLayout = tabLayout;
        this.fragment = baseFragmentFontBeautify;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ArrayList attachedTabLayouts = TabFontApplier.attachedTabLayouts;
        // The typeface is read from the fragment on each event and is not cached. A font change in
        // the fragment therefore reaches the tabs on the next tab event.
        Typeface typeface = this.fragment.getTypeface();
        TabFontApplier.applyToTabLayout(this.tabLayout, typeface);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ArrayList attachedTabLayouts = TabFontApplier.attachedTabLayouts;
        Typeface typeface = this.fragment.getTypeface();
        TabFontApplier.applyToTabLayout(this.tabLayout, typeface);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ArrayList attachedTabLayouts = TabFontApplier.attachedTabLayouts;
        Typeface typeface = this.fragment.getTypeface();
        TabFontApplier.applyToTabLayout(this.tabLayout, typeface);
    }
}
