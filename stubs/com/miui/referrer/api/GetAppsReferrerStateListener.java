// Stand-in for the Xiaomi GetApps install-referrer listener (com.miui.referrer:homereferrer, not
// served here), which the served AppsFlyer SDK implements and the JVM must load with it. Only the
// interface: without the GetApps client class AppsFlyer finds no such store and skips it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
