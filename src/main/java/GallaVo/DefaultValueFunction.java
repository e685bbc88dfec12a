/*
 * Supplies a zero or false default for a requested primitive or wrapper type, read from a
 * SparseArray argument at a fixed key; any other type, or a non-SparseArray argument, yields null.
 */
package GallaVo;

import android.util.SparseArray;

import java.util.function.Function;

public final class DefaultValueFunction implements Function {

    public int kind;

    public DefaultValueFunction(int kind) {
        this.kind = kind;
    }

    public DefaultValueFunction(Object foo) {
        kind = 1;
    }

    public DefaultValueFunction() {
        kind = 0;
    }

    @Override
    public final Object apply(Object source) {
        if (source instanceof SparseArray) {
            SparseArray sa = (SparseArray) source;
            // key -99999985 holds the requested value type
            Class type = (Class) sa.get(-99999985);
            // Primitive and boxed class objects both match, so int.class and Integer.class each
            // give 0 boxed as an Integer.
            if (type == Boolean.class || type == boolean.class) {
                return Boolean.FALSE;
            } else if (type == int.class || type == Integer.class) {
                return 0;
            } else if (type == long.class || type == Long.class) {
                return 0L;
            } else if (type == double.class || type == Double.class) {
                return 0.0;
            } else if (type == float.class || type == Float.class) {
                return 0.0f;
            }
        }
        return null;
    }
}
