/*
 * Connection that, as soon as the service connects, makes one call to i() on the b.b_2 from the
 * DispatchHolder. It then unbinds itself using the context given at construction.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import holder.DispatchHolder;

public final class ServiceUnbinder extends CustomTabsServiceConnection {
    public final Context serviceContext;

    public ServiceUnbinder(Context context) {
        this.serviceContext = context;
    }

    @Override // app.customtabs.CustomTabsServiceConnection
    public final void onConnectedService(ComponentName componentName, DispatchHolder dispatchHolder) {
        Object obj = dispatchHolder.second;
        // A RemoteException from i() is ignored so the unbind below still runs.
        try {
            ((b.b_2) (b.d_2) obj).i();
        } catch (RemoteException unused) {
        }
        this.serviceContext.unbindService(this);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
