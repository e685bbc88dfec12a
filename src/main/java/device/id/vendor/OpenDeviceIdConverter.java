/*
 * Connects to an open device identifier service and reads an ID together with a boolean flag. The
 * first a method resolves the binder to an in-process implementation or to a proxy around it, or
 * to null when the binder is null. The second makes two calls in turn on the same remote binder.
 * Code 1 returns the ID string and code 2 returns an int flag. Both go back as a Pair of ID first
 * and flag second.
 */
package device.id.vendor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.u5;

import aidl.OpenDeviceIdProxy;
import aidl.OpenDeviceIdInterface;
import aidl.OpenDeviceIdCode;

public final class OpenDeviceIdConverter implements u5.b {
    public OpenDeviceIdConverter() {
    }

    @Override
    public final Object a(IBinder iBinder) {
        // reads the flag; the value itself is not used
        int flag = OpenDeviceIdCode.flag;
        OpenDeviceIdInterface service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface local = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (local != null && local instanceof OpenDeviceIdInterface) {
                service = (OpenDeviceIdInterface) local;
            } else {
                OpenDeviceIdProxy proxy = new OpenDeviceIdProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        return service;
    }

    @Override
    public final Object a(Object binder) throws RemoteException {
        if (binder == null) {
            return null;
        }
        // Only the proxy's remote binder is used, so the argument must be the proxy type or the
        // cast throws.
        IBinder remote = ((OpenDeviceIdProxy) (OpenDeviceIdInterface) binder).remote;

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String id;
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            remote.transact(1, data, reply, 0);
            // readException rethrows a service-side exception, which ends the method before the
            // second call is made.
            reply.readException();
            id = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // The second call gets fresh parcels because the first pair was recycled in its finally
        // block.
        Parcel data2 = Parcel.obtain();
        Parcel reply2 = Parcel.obtain();
        boolean status;
        try {
            data2.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            remote.transact(2, data2, reply2, 0);
            reply2.readException();
            // Any nonzero int counts as true, so 1 or -1 gives true and 0 gives false.
            status = reply2.readInt() != 0;
        } finally {
            reply2.recycle();
            data2.recycle();
        }

        // For example, an ID "abc" with reply int 1 yields Pair("abc", true).
        return new Pair<>(id, status);
    }

}
