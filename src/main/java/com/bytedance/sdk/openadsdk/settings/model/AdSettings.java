/*
 * Wraps ad display settings in a PluginValueSet and exposes typed getters. Two of these, for
 * MediationConfig and SizeParams, rebuild nested models from SparseArrays stored under their keys.
 * AdSettingsBuilder fills a ValueSetBuilder, and build passes that builder's SparseArray to the
 * constructor. A nested SizeParams is stored as its raw SparseArray so that getSizeParams can wrap
 * it again. Several keys read here, such as those for getMediationConfig, isFullScreen, getExtras
 * and isDebug, have no setter in AdSettingsBuilder.
 */
package com.bytedance.sdk.openadsdk.settings.model;

import valueset.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

import kotlin.collections.oOoOu15eoOoOue53u15e;

public class AdSettings {

    public final PluginValueSet values;

    public AdSettings(SparseArray<Object> values) {
        this.values = oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş(values);
    }

    public com.bytedance.sdk.openadsdk.mediation.init.config.proto.model.MediationConfig getMediationConfig() {
        // A missing sub-array yields null rather than an empty MediationConfig, so callers must
        // check for null.
        SparseArray<Object> sparseArray = (SparseArray<Object>) values.objectValue(262113, SparseArray.class);
        return sparseArray != null ? new com.bytedance.sdk.openadsdk.mediation.init.config.proto.model.MediationConfig(sparseArray) : null;
    }

    public SizeParams getSizeParams() {
        SparseArray<Object> sparseArray = (SparseArray<Object>) values.objectValue(262102, SparseArray.class);
        // Returns null when key 262102 holds no SparseArray; otherwise each call creates a new
        // SizeParams around that array.
        return sparseArray != null ? new SizeParams(sparseArray) : null;
    }

    public String getAppName() {
        return (String) values.objectValue(262105, String.class);
    }

    public boolean isClickable() {
        return values.booleanValue(262104);
    }

    public boolean isVisible() {
        return values.booleanValue(262103);
    }

    public String getPackageName() {
        return (String) values.objectValue(262109, String.class);
    }

    public String getTitle() {
        return (String) values.objectValue(262112, String.class);
    }

    public boolean isSkippable() {
        return values.booleanValue(262106);
    }

    public boolean isLooping() {
        return values.booleanValue(262108);
    }

    public String getDownloadUrl() {
        return (String) values.objectValue(262107, String.class);
    }

    public boolean isMuted() {
        return values.booleanValue(262111);
    }

    public boolean isCloseEnabled() {
        return values.booleanValue(262110);
    }

    public boolean isFullScreen() {
        return values.booleanValue(262120);
    }

    public static class AdSettingsBuilder {

        private final ValueSetBuilder params;

        public AdSettingsBuilder() {
            params = ValueSetBuilder.create();
        }

        public AdSettingsBuilder setAppName(String appName) {
            params.putString(262105, appName);
            return this;
        }

        public AdSettingsBuilder setPackageName(String packageName) {
            params.putString(262109, packageName);
            return this;
        }

        public AdSettingsBuilder setVisible(boolean visible) {
            params.putBoolean(262103, visible);
            return this;
        }

        /**
         * The SizeParams values are stored as a SparseArray, which getSizeParams reads back from
         * key 262102.
         */
        public AdSettingsBuilder setSizeParams(SizeParams sizeParams) {
            // A null sizeParams throws NullPointerException here, before anything is stored.
            params.putObject(262102, sizeParams.values.sparseArray());
            return this;
        }

        public AdSettingsBuilder setClickable(boolean clickable) {
            params.putBoolean(262104, clickable);
            return this;
        }

        public AdSettingsBuilder setRealtime(boolean realtime) {
            params.putBoolean(262101, realtime);
            return this;
        }

        public AdSettingsBuilder setTitle(String title) {
            params.putString(262112, title);
            return this;
        }

        public AdSettingsBuilder setCloseEnabled(boolean closeEnabled) {
            params.putBoolean(262110, closeEnabled);
            return this;
        }

        public AdSettingsBuilder setMuted(boolean muted) {
            params.putBoolean(262111, muted);
            return this;
        }

        public AdSettingsBuilder setDownloadUrl(String downloadUrl) {
            params.putString(262107, downloadUrl);
            return this;
        }

        public AdSettingsBuilder setSkippable(boolean skippable) {
            params.putBoolean(262106, skippable);
            return this;
        }

        public AdSettingsBuilder setLooping(boolean looping) {
            params.putBoolean(262108, looping);
            return this;
        }

        public AdSettings build() {
            // Follows the same path as AdMediaConfig: the built ValueSet becomes a SparseArray,
            // which goes to the constructor.
            return new AdSettings(params.build().sparseArray());
        }
    }

    /**
     * Reads key 262101, which setRealtime writes; this method sits after the builder but belongs
     * to AdSettings.
     */
    public boolean isRealtime() {
        return values.booleanValue(262101);
    }

    public Map<String, Object> getExtras() {
        // Unchecked cast: the Map's key and value types are not verified, so a wrong element type
        // only shows up when an entry is used.
        return (Map<String, Object>) values.objectValue(262119, Map.class);
    }

    public boolean isDebug() {
        return values.booleanValue(262121);
    }
}
