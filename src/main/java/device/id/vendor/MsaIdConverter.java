/*
 * Wraps a service binder as an ID interface and reads one string from it. The first a method gives
 * null for a null binder. Otherwise it gives the in-process implementation found under the
 * descriptor, or a proxy around the binder. The second sends transaction code 1 carrying only the
 * interface token and returns the reply string, or null for a null argument.
 */
package device.id.vendor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.u5;

import aidl.MsaIdCode;
import aidl.MsaIdInterface;
import aidl.MsaIdProxy;

public final class MsaIdConverter implements u5.b {
    public MsaIdConverter() {
    }

    @Override
    public final Object a(IBinder iBinder) {
        // reads the flag; the value itself is not used
        int flag = MsaIdCode.flag;
        MsaIdInterface service;
        if (iBinder == null) {
            service = null;
        } else {
            IInterface local = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (local != null && local instanceof MsaIdInterface) {
                service = (MsaIdInterface) local;
            } else {
                MsaIdProxy proxy = new MsaIdProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        return service;
    }

    @Override
    public final Object a(Object ifs) throws RemoteException {
        if (ifs == null) {
            return null;
        }
        // The cast needs the proxy built by the first method; an in-process implementation of
        // another class would raise ClassCastException.
        MsaIdProxy proxy = (MsaIdProxy) (MsaIdInterface) ifs;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
            if (!proxy.remote.transact(1, data, reply, 0)) {
                // a failed transaction is not acted on
                int flag = MsaIdCode.flag;
            }
            // Any exception the service wrote into the reply is rethrown here, before the string
            // is read.
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

}
