/*
 * ID handle holding a long value, tagged with a type code.
 */
package device.id.vendor;

import handle.IdHandle;

public final class LongIdHandle extends IdHandle
{
    public long value;

    public LongIdHandle(int type) {
        super(type);
    }

}
