/*
 * Static helpers that read single keys from an android.media.MediaFormat, each supplying its own
 * fallback when the key is absent, plus one that builds a codec PerformancePoint. The
 * fallback-taking getters and PerformancePoint need API level 29, so callers are expected to reach
 * this class only on such devices.
 */
package com.google.android.exoplayer2.audio;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public abstract class O0OOou168O0OOoua9au168_2 {
    public static float O0oo0ŴO0oo0ဉŴ(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    /**
     * Missing keys come back as sentinels instead of exceptions: for example, a format without
     * "channel-count" returns -1, which callers must treat as unknown rather than as a count.
     */
    public static int O0ooŵO0ooॷŵ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int OOOoźOOOoօź(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int OOo0ŻOOo0૭Ż(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int Oo00oƀOo00oરƀ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static int Oo0OoƃOo0Oo෦ƃ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int Oo0o0ƄOo0o0కƄ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    /**
     * Rotation, encoder padding and encoder delay fall back to 0 rather than -1, so an absent key
     * reads as no rotation and no padding or delay.
     */
    public static int Oo0oOƆOo0oOࡂƆ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int OoO0OƌOoO0Oҏƌ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int OoO0oƋOoO0oǯƋ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static int OoO0ƊOoO0јƊ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    /**
     * Long.MAX_VALUE serves as the absent marker here, since any real offset is smaller.
     */
    public static long oOOooşoOOooವş(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    /**
     * Reads an arbitrary caller-supplied key, falling back to 0.
     */
    public static int oOoOŞoOoO๓Ş(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }

    /**
     * Frame rate uses -1.0f as its absent marker, while the pixel aspect ratio above falls back to
     * 1.0f, meaning square pixels.
     */
    public static float oOooOęoOooOၑę(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int oOoooĚoOoooюĚ(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static void O0Oo0ũO0Oo0ಒũ() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint O00ooťO00ooӂť(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
