/*
 * Holds an ad's media settings as a PluginValueSet keyed by integer ids, with one typed getter per
 * key and a builder that writes the same ids. AdMediaConfigBuilder collects values in a
 * ValueSetBuilder. Its build method turns the result into a SparseArray, which the constructor
 * passes through oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş. The builder's second constructor starts from an
 * existing config's values, so a changed config is produced as a new object. A getter and its
 * setter must use the same key id, since that id is the only link between them.
 */
package com.bytedance.sdk.openadsdk.settings.model;

import valueset.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import kotlin.collections.oOoOu15eoOoOue53u15e;

public class AdMediaConfig {

    /**
     * Read by every getter below; the field is final, so the set can't be swapped after
     * construction.
     */
    public final PluginValueSet values;

    /**
     * Callers usually reach this through AdMediaConfigBuilder.build, but any SparseArray that uses
     * these keys can be passed.
     */
    public AdMediaConfig(SparseArray<Object> values) {
        this.values = oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş(values);
    }

    public int getBitrate() {
        return values.intValue(260006);
    }

    public float getVolume() {
        return values.floatValue(260008);
    }

    public boolean isMute() {
        return values.booleanValue(260005);
    }

    public float getAspectRatio() {
        return values.floatValue(260009);
    }

    public boolean isEnabled() {
        return values.booleanValue(260026);
    }

    public String getCoverUrl() {
        // String getters cast objectValue's result, so a non-String value stored under the key
        // would throw ClassCastException here.
        return (String) values.objectValue(260022, String.class);
    }

    public String getLandingUrl() {
        return (String) values.objectValue(260021, String.class);
    }

    public String getVideoId() {
        return (String) values.objectValue(260003, String.class);
    }

    public int getOrientation() {
        return values.intValue(260020);
    }

    public boolean isPreload() {
        return values.booleanValue(260010);
    }

    public String getName() {
        return (String) values.objectValue(260001, String.class);
    }

    public int getRetryCount() {
        return values.intValue(260015);
    }

    public boolean isAutoPlay() {
        return values.booleanValue(260011);
    }

    public String getCategory() {
        return (String) values.objectValue(260019, String.class);
    }

    public int getPosition() {
        return values.intValue(260018);
    }

    public int getLimit() {
        // Reads key 2600012, which is the key setLimit writes.
        return values.intValue(2600012);
    }

    public String getSource() {
        return (String) values.objectValue(260002, String.class);
    }

    public int getMaxCount() {
        return values.intValue(260016);
    }

    public Object getExtra() {
        // Returned without a cast, so callers get back whatever object setExtra stored.
        return values.objectValue(260023, Object.class);
    }

    public String getDescription() {
        return (String) values.objectValue(260024, String.class);
    }

    public String getVideoUrl() {
        return (String) values.objectValue(260004, String.class);
    }

    public String getFileName() {
        return (String) values.objectValue(260013, String.class);
    }

    public String getMediaId() {
        // Key 260014 is also the key setAdType writes, so this returns that value.
        return (String) values.objectValue(260014, String.class);
    }

    public int getDuration() {
        return values.intValue(260007);
    }

    public int[] getSizes() {
        // Cast to int[]; setSizes stores the array under the same key through putObject.
        return (int[]) values.objectValue(260017, int[].class);
    }

    public int getPriority() {
        return values.intValue(260025);
    }

    /**
     * 构建者类，用于创建AdMediaConfig对象
     */
    public static class AdMediaConfigBuilder {
        /**
         * Accumulates values until build; each setter returns this so that calls can be chained.
         */
        private final ValueSetBuilder params;

        public AdMediaConfigBuilder() {
            params = ValueSetBuilder.create();
        }

        public AdMediaConfigBuilder(AdMediaConfig config) {
            // Seeded from config.values, so the new builder starts from an existing config's
            // fields rather than an empty set.
            this.params = ValueSetBuilder.from(config.values);
        }

        public AdMediaConfigBuilder setBitrate(int bitrate) {
            params.putInt(260006, bitrate);
            return this;
        }

        public AdMediaConfigBuilder setVolume(float volume) {
            params.putFloat(260008, volume);
            return this;
        }

        public AdMediaConfigBuilder setMute(boolean isMuted) {
            params.putBoolean(260005, isMuted);
            return this;
        }

        public AdMediaConfigBuilder setAspectRatio(float aspectRatio) {
            params.putFloat(260009, aspectRatio);
            return this;
        }

        public AdMediaConfigBuilder setEnabled(boolean isEnabled) {
            params.putBoolean(260026, isEnabled);
            return this;
        }

        public AdMediaConfigBuilder setCoverUrl(String coverUrl) {
            params.putString(260022, coverUrl);
            return this;
        }

        public AdMediaConfigBuilder setLandingUrl(String landingUrl) {
            params.putString(260021, landingUrl);
            return this;
        }

        public AdMediaConfigBuilder setVideoId(String videoId) {
            params.putString(260003, videoId);
            return this;
        }

        public AdMediaConfigBuilder setOrientation(int orientation) {
            params.putInt(260020, orientation);
            return this;
        }

        public AdMediaConfigBuilder setSizes(int[] sizes) {
            // Arrays have no typed put here, so the array goes in through putObject and getSizes
            // casts it back.
            params.putObject(260017, sizes);
            return this;
        }

        public AdMediaConfigBuilder setPreload(boolean isPreload) {
            params.putBoolean(260010, isPreload);
            return this;
        }

        public AdMediaConfigBuilder setName(String name) {
            params.putString(260001, name);
            return this;
        }

        public AdMediaConfigBuilder setRetryCount(int retryCount) {
            params.putInt(260015, retryCount);
            return this;
        }

        public AdMediaConfigBuilder setDuration(int duration) {
            params.putInt(260007, duration);
            return this;
        }

        public AdMediaConfigBuilder setAutoPlay(boolean isAutoPlay) {
            params.putBoolean(260011, isAutoPlay);
            return this;
        }

        public AdMediaConfigBuilder setCategory(String category) {
            params.putString(260019, category);
            return this;
        }

        public AdMediaConfigBuilder setPosition(int position) {
            params.putInt(260018, position);
            return this;
        }

        public AdMediaConfigBuilder setLimit(int limit) {
            // Uses key 2600012, matching getLimit.
            params.putInt(2600012, limit);
            return this;
        }

        public AdMediaConfigBuilder setSource(String source) {
            params.putString(260002, source);
            return this;
        }

        public AdMediaConfigBuilder setMaxCount(int maxCount) {
            params.putInt(260016, maxCount);
            return this;
        }

        public AdMediaConfigBuilder setExtra(Object extra) {
            params.putObject(260023, extra);
            return this;
        }

        public AdMediaConfigBuilder setDescription(String description) {
            params.putString(260024, description);
            return this;
        }

        public AdMediaConfigBuilder setVideoUrl(String videoUrl) {
            params.putString(260004, videoUrl);
            return this;
        }

        public AdMediaConfigBuilder setFileName(String fileName) {
            params.putString(260013, fileName);
            return this;
        }

        public AdMediaConfigBuilder setAdType(String adType) {
            // Writes key 260014, the same key getMediaId reads.
            params.putString(260014, adType);
            return this;
        }

        public AdMediaConfigBuilder setPriority(int priority) {
            params.putInt(260025, priority);
            return this;
        }

        public AdMediaConfig build() {
            // params.build() yields a ValueSet, and its sparseArray is passed to the AdMediaConfig
            // constructor.
            return new AdMediaConfig(params.build().sparseArray());
        }
    }
}
