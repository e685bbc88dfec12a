/*
 * Turns a service binder into a device-ID manager and then asks that manager for an ID string. The
 * first a method returns null for a null binder. Otherwise it returns the in-process manager
 * registered under the descriptor, or a new proxy wrapping the binder. The second a method sends
 * transaction code 2 with this app's package name and reads back one string. It returns null for a
 * null argument.
 */
package device.id.vendor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.u5;

import aidl.CoolpadIdCode;
import aidl.CoolpadIdManager;
import aidl.CoolpadIdProxy;

public final class CoolpadIdConverter implements u5.b {
    /**
     * Source of the context whose package name goes into each query.
     */
    public final CoolpadIdSupplier contextHolder;

    public CoolpadIdConverter(CoolpadIdSupplier c) {
        this.contextHolder = c;
    }

    @Override
    public final Object a(IBinder iBinder) {
        // reads the flag; the value itself is not used
        int flag = CoolpadIdCode.flag;
        CoolpadIdManager manager;
        if (iBinder == null) {
            manager = null;
        } else {
            IInterface local = iBinder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            if (local != null && local instanceof CoolpadIdManager) {
                manager = (CoolpadIdManager) local;
            } else {
                CoolpadIdProxy proxy = new CoolpadIdProxy();
                proxy.remote = iBinder;
                manager = proxy;
            }
        }
        return manager;
    }

    @Override
    public final Object a(Object ifs) throws RemoteException {
        if (ifs == null) {
            return null;
        }
        String packageName = contextHolder.context.getPackageName();
        // The cast needs the proxy built by the first method; an in-process manager of another
        // class would raise ClassCastException.
        CoolpadIdProxy proxy = (CoolpadIdProxy) (CoolpadIdManager) ifs;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
            data.writeString(packageName);
            if (!proxy.remote.transact(2, data, reply, 0)) {
                // a failed transaction is not acted on
                int flag = CoolpadIdCode.flag;
            }
            // readException rethrows any exception the service wrote, so the string is read only
            // after a normal reply.
            reply.readException();
            result = reply.readString();
        } finally {
            // Both parcels are recycled even when the transaction or a read throws.
            reply.recycle();
            data.recycle();
        }
        return result;
    }

}
