/*
 * Read-only view over the values of a mediation entry, held in a PluginValueSet built from a
 * SparseArray through oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş. Scalar and String getters each read a
 * single key. getSubConfig and getNestedSettings rebuild MediationSubConfig and AdSettings from
 * nested SparseArrays, and return null when those arrays are absent. This class defines no
 * builder.
 */
package com.bytedance.sdk.openadsdk.settings.model;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

import kotlin.collections.oOoOu15eoOoOue53u15e;

public class MediationInfo {
    public final PluginValueSet values;

    public MediationInfo(SparseArray<Object> values) {
        this.values = oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş(values);
    }

    public int getWeight() {
        return values.intValue(261013);
    }

    public com.bytedance.sdk.openadsdk.mediation.init.config.proto.model.MediationSubConfig getSubConfig() {
        // Null-checked in the same way as getNestedSettings, so a missing sub-array gives null,
        // not an empty object.
        SparseArray<Object> sparseArray = (SparseArray<Object>) values.objectValue(261016, SparseArray.class);
        return sparseArray != null ? new com.bytedance.sdk.openadsdk.mediation.init.config.proto.model.MediationSubConfig(sparseArray) : null;
    }

    public String getProvider() {
        return (String) values.objectValue(261002, String.class);
    }

    public String getName() {
        return (String) values.objectValue(261001, String.class);
    }

    public String getAppKey() {
        return (String) values.objectValue(261005, String.class);
    }

    public AdSettings getNestedSettings() {
        SparseArray<Object> sparseArray = (SparseArray<Object>) values.objectValue(261012, SparseArray.class);
        return sparseArray != null ? new AdSettings(sparseArray) : null;
    }

    public int getRank() {
        return values.intValue(261014);
    }

    public boolean isEnabled() {
        return values.booleanValue(261007);
    }

    public int getTimeout() {
        return values.intValue(261006);
    }

    public Map<String, Object> getExtras() {
        // Unchecked cast to Map<String, Object>; the element types are not checked at this point.
        return (Map<String, Object>) values.objectValue(261018, Map.class);
    }

    public int getLevel() {
        return values.intValue(261015);
    }

    public boolean isCacheable() {
        return values.booleanValue(261008);
    }

    public String getAppId() {
        return (String) values.objectValue(261004, String.class);
    }

    public int[] getOrder() {
        // Cast to int[]; a stored value of another array type would throw ClassCastException.
        return (int[]) values.objectValue(261009, int[].class);
    }

    public boolean isActive() {
        return values.booleanValue(261003);
    }

    public boolean isDebug() {
        return values.booleanValue(261017);
    }

    public boolean isSkippable() {
        return values.booleanValue(261011);
    }
}
