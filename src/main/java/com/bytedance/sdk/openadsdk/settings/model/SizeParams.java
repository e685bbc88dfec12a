/*
 * Holds a width and a height as doubles under keys 262001 and 262002, read through a
 * PluginValueSet. SizeParamsBuilder writes the same keys with SparseValueBuilder.
 * AdSettingsBuilder.setSizeParams stores values.sparseArray(), so AdSettings.getSizeParams can
 * rebuild the object later.
 */
package com.bytedance.sdk.openadsdk.settings.model;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import kotlin.collections.oOoOu15eoOoOue53u15e;

public class SizeParams {

    /**
     * Unlike the other models, this field is not final, so it can be replaced after construction.
     */
    public PluginValueSet values;

    public SizeParams(SparseArray<Object> sparseArray) {
        values = oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş(sparseArray);
    }

    public double getWidth() {
        return values.doubleValue(262001);
    }

    public double getHeight() {
        return values.doubleValue(262002);
    }

    public static class SizeParamsBuilder {
        private final com.bytedance.sdk.openadsdk.bridge.SparseValueBuilder settings;

        public SizeParamsBuilder() {
            settings = com.bytedance.sdk.openadsdk.bridge.SparseValueBuilder.create();
        }

        public SizeParamsBuilder setWidth(double width) {
            settings.put(262001, width);
            return this;
        }

        public SizeParamsBuilder setHeight(double height) {
            settings.put(262002, height);
            return this;
        }

        public SizeParams build() {
            // The output of toSparseArray goes straight to the constructor.
            return new SizeParams(settings.toSparseArray());
        }
    }
}
