/*
 * Adapts an Android SparseArray to the ValueSet interface: typed getters look up an int tag, call
 * get() on a Supplier value, and return the result only when its runtime type matches exactly,
 * otherwise a default. The entry count is computed lazily through keys() and cached in cachedSize
 * until remove() clears it. sparseArray() hands back a separate SparseArray with the same entries,
 * so adding or removing entries in it leaves values unchanged.
 */
package GallaVo;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public final class SparseValueSet implements ValueSet {

    /**
     * Held as passed to the constructor, not copied, so changes the caller makes to that array
     * show through every getter.
     */
    public final SparseArray values;
    /**
     * Negative means not yet counted; keys() sets it, and remove() resets it so the next size()
     * counts again.
     */
    public int cachedSize = -1;

    public SparseValueSet(SparseArray values) {
        this.values = values;
    }

    @Override
    public final Object[] arrayValue(int tag, Class clazz) {
        Object val = values.get(tag);
        if (val == null) {
            return null;
        }
        Class<?> valClz = val.getClass();
        // Only arrays whose component type is clazz or a subtype pass: a String[] matches
        // String.class or Object.class but not Integer.class; unlike the other getters, a Supplier
        // is not unwrapped here.
        if (valClz.isArray() && clazz.isAssignableFrom(valClz.getComponentType())) {
            return (Object[]) val;
        }
        return null;
    }

    @Override
    public final boolean booleanValue(int tag) {
        return booleanValue(tag, false);
    }

    @Override
    public final boolean containsKey(int key) {
        // indexOfKey is negative only for absent keys, so a key mapped to null still counts as
        // present.
        return values.indexOfKey(key) >= 0;
    }

    @Override
    public final double doubleValue(int tag) {
        // Reads directly rather than through a defaulted overload; only a Double matches, so a
        // Float or Integer stored under the tag returns 0.
        Object val = values.get(tag);
        if (val instanceof Supplier) {
            val = ((Supplier) val).get();
        }
        return val instanceof Double ? (double) val : 0d;
    }

    @Override
    public final float floatValue(int tag) {
        return floatValue(tag, 0f);
    }

    @Override
    public final int intValue(int tag) {
        return intValue(tag, 0);
    }

    @Override
    public final boolean isEmpty() {
        // Goes through size(), so the first call after construction or remove() scans all keys.
        return size() <= 0;
    }

    @Override
    public final Set keys() {
        // SparseArray keys are unique, so the set's size equals sa.size(); that count is cached as
        // a side effect for size().
        SparseArray sa = values;
        int size = sa.size();
        Set keySet = new HashSet();
        for (int i = 0; i < size; ++i) {
            keySet.add(sa.keyAt(i));
        }
        cachedSize = keySet.size();
        return keySet;
    }

    @Override
    public final long longValue(int tag) {
        return longValue(tag, 0L);
    }

    @Override
    public final Object objectValue(int tag, Class clazz) {
        // An absent tag and a tag holding null both return null.
        Object val = values.get(tag);
        if (val == null) {
            return null;
        }
        if (val instanceof Supplier) {
            val = ((Supplier)val).get();
        }
        // The check applies after unwrapping, so a Supplier yielding a String, asked for
        // String.class, returns that string.
        return clazz.isInstance(val) ? val : null;
    }

    @Override
    public final void remove(int key) {
        values.remove(key);
        // Clearing the cache makes the next size() rescan instead of returning the count from
        // before the removal.
        cachedSize = -1;
    }

    @Override
    public final int size() {
        if (cachedSize < 0) {
            keys(); // cache size
        }
        return cachedSize;
    }

    @Override
    public final SparseArray sparseArray() {
        // Copying entry by entry gives a new mapping while sharing the value objects themselves; a
        // null values leaves it empty.
        SparseArray sa = new SparseArray();
        SparseArray originVal = values;
        if (originVal != null && originVal.size() > 0) {
            for (int i = 0; i < originVal.size(); ++i) {
                sa.put(originVal.keyAt(i), originVal.valueAt(i));
            }
        }
        return sa;
    }

    @Override
    public final String stringValue(int tag) {
        return stringValue(tag, null);
    }

    @Override
    public final boolean booleanValue(int tag, boolean defaultVal) {
        Object val = values.get(tag);
        if (val instanceof Supplier) {
            // The Supplier is evaluated again on every call; nothing is cached.
            val = ((Supplier)val).get();
        }
        return val instanceof Boolean ? (boolean) val : defaultVal;
    }

    @Override
    public final float floatValue(int tag, float defaultVal) {
        Object val = values.get(tag);
        if (val instanceof Supplier) {
            val = ((Supplier)val).get();
        }
        return val instanceof Float ? (float) val : defaultVal;
    }

    @Override
    public final int intValue(int tag, int defaultVal) {
        Object val = values.get(tag);
        if (val instanceof Supplier) {
            val = ((Supplier)val).get();
        }
        // No numeric conversion between boxed types: a Long 5L under the tag with defaultVal 7
        // returns 7.
        return val instanceof Integer ? (int) val : defaultVal;
    }

    @Override
    public final long longValue(int tag, long defaultVal) {
        Object val = values.get(tag);
        if (val instanceof Supplier) {
            val = ((Supplier)val).get();
        }
        return val instanceof Long ? (long)val : defaultVal;
    }

    @Override
    public final String stringValue(int tag, String defaultVal) {
        Object val = values.get(tag);
        if (val instanceof Supplier) {
            val = ((Supplier) val).get();
        }
        return val instanceof String ? val.toString() : defaultVal;
    }
}
