/*
 * Adapts objects handed to a plugin according to ApiResponse.getInstance().pluginVersion: a value
 * is wrapped when the version falls in a given window and returned unchanged otherwise.
 * isVersionInRange defines the window 6803 to 6999, which wrapSupplier, wrapSparseArray and
 * wrapPluginValueSet use. wrapFunction uses its own narrower window of 6803 to 6899. Each call
 * reads the version again, so a result follows whatever version is current when the call is made.
 */
package com.bytedance.sdk.openadsdk.settings;

import runtime.ApiResponse;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.compat.proto.ValueSetWrapper;
import com.bytedance.sdk.openadsdk.bridge.adapter.function.FunctionAdapter;

import java.util.function.Function;
import java.util.function.Supplier;

import kotlin.collections.oOoOu15eoOoOue53u15e;

/**
 * Compat类：封装插件版本兼容性处理逻辑
 */
public class PluginCompat {

    /**
     * The lower bound is inclusive and the upper bound exclusive: 6803 and 6999 return true, while
     * 6802 and 7000 return false.
     */
    public static boolean isVersionInRange(int version) {
        return version >= 6803 && version < 7000;
    }

    /**
     * 将 Supplier 包装为插件支持的类型.
     *
     * @param supplier 需要转换的 Supplier 对象
     * @param <T>      Supplier 中值的类型
     * @return 包装后的对象，根据插件版本返回适配的 ValueGetter 或原始 Supplier
     */
    public static <T> Object wrapSupplier(Supplier<T> supplier) {
        if (isVersionInRange(ApiResponse.getInstance().pluginVersion)) {
            // The anonymous ValueGetter calls the supplier on each get, so the value is produced
            // when it is asked for, not when the supplier is wrapped.
            return new ValueSet.ValueGetter<Object>() {
                @Override
                public T get() {
                    return supplier.get();
                }
            };
        }
        // Outside the window the caller gets back the same Supplier instance, which is why the
        // return type is Object.
        return supplier;
    }

    /**
     * 插件版本在 6803（含）至 7000（不含）之间时包装 SparseArray，否则原样返回.
     */
    public static Object wrapSparseArray(SparseArray<Object> array) {
        if (isVersionInRange(ApiResponse.getInstance().pluginVersion)) {
            return ValueSetWrapper.wrap(array);
        }
        return array;
    }

    /**
     * 取出 PluginValueSet 中指定键的子集合，并重新包装为 PluginValueSet.
     *
     * @param key            子集合对应的键
     * @param pluginValueSet 需要处理的 PluginValueSet 对象
     * @return 返回处理后的对象，根据插件版本决定处理方式
     */
    public static PluginValueSet wrapPluginValueSet(int key, PluginValueSet pluginValueSet) {
        if (isVersionInRange(ApiResponse.getInstance().pluginVersion)) {
            // In range, the entry at key is read as a ValueSet and its sparseArray is taken. Out
            // of range, the entry is read directly as a SparseArray. Both results go through
            // oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş. If objectValue returns null on this branch,
            // calling sparseArray throws NullPointerException.
            return oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş(pluginValueSet.objectValue(key, ValueSet.class).sparseArray());
        } else {
            return oOoOu15eoOoOue53u15e.oOoOŞoOoO๓Ş(pluginValueSet.objectValue(key, SparseArray.class));
        }
    }

    /**
     * 对 Function 对象进行兼容性包装，仅在插件版本 6803（含）至 6900（不含）时启用.
     * <p>
     * 如果插件版本不在此范围内，或对象不是 Function 类型，则返回原始对象.
     *
     * @param hdAdBuilderObj 可能是 Function 类型的对象
     * @return 包装后的对象（当满足条件时），否则返回原始对象
     */
    public static Object wrapFunction(Object hdAdBuilderObj) {
        // For example, version 6850 is wrapped, but 6900 and 6950 pass through even though
        // isVersionInRange accepts them.
        if (ApiResponse.getInstance().pluginVersion >= 6803
                && ApiResponse.getInstance().pluginVersion < 6900) {
            // Objects that are not a Function, including null, fail instanceof and are returned as
            // they came.
            if (hdAdBuilderObj instanceof Function) {
                final Function adBuilder = (Function) hdAdBuilderObj;
                hdAdBuilderObj = new FunctionAdapter(adBuilder);
            }
        }
        return hdAdBuilderObj;
    }

    /**
     * The bound is inclusive, so 7000 counts, and 7000 is the first version that isVersionInRange
     * rejects.
     */
    public static boolean isVersionAtLeast7000(int version) {
        return version >= 7000;
    }
}
