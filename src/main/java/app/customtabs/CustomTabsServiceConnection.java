/*
 * Turns a bound service's IBinder into a b.d_2 and hands it to the subclass's onConnectedService,
 * wrapped in a DispatchHolder built with 8 and the component name. The context field must be set
 * before the connection arrives; otherwise onServiceConnected throws IllegalStateException.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import holder.DispatchHolder;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context context;

    public abstract void onConnectedService(ComponentName componentName, DispatchHolder dispatchHolder);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.context != null) {
            // Static read kept for its class-initialisation side effect; the value is unused
            int stubInit = b.c_2.f;
            b.d_2 service;
            // A null binder yields a null service. An in-process object of type b.d_2 is used
            // directly, and anything else is wrapped in a b.b_2 that holds the binder.
            if (iBinder == null) {
                service = null;
            } else {
                IInterface localInterface = iBinder.queryLocalInterface(b.d_2.d);
                if (localInterface != null && localInterface instanceof b.d_2) {
                    service = (b.d_2) localInterface;
                } else {
                    b.b_2 proxy = new b.b_2();
                    proxy.f = iBinder;
                    service = proxy;
                }
            }
            onConnectedService(componentName, new DispatchHolder(8, service, componentName));
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
