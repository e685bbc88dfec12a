/*
 * Named ID source that reports support for a context and creates handles.
 */
package device.id.supplier;

import handle.IdHandle;

import android.content.Context;

public interface IdSupplier {
    String getName();

    boolean isSupported(Context ctx);

    IdHandle createIdHandle(Context ctx);
}
