/*
 * Passes analytics events to the measurement SDK once three EventFilter checks accept them. It
 * also subscribes a caller to SDK measurement events for the "fiam" and "clx" origins.
 * Registration keeps one state object per origin in listeners, so a second call for an origin
 * already present gets null and registers nothing.
 */
package app.analytics;

import app.analytics.events.ClxEventListener;
import app.analytics.events.ClxListenerState;
import app.analytics.events.EventFilter;
import app.analytics.events.FiamEventListener;
import app.analytics.events.FiamListenerState;

import app.listener.ListenerHandle;

import app.steps.core.AuthMethod;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridge implements AnalyticsApi {

    public static volatile AnalyticsBridge instance;
    public final ConcurrentHashMap listeners;
    public final AppMeasurementSdk measurementSdk;

    public AnalyticsBridge(AppMeasurementSdk measurementSdk) {
        Preconditions.checkNotNull(measurementSdk);
        this.measurementSdk = measurementSdk;
        listeners = new ConcurrentHashMap<>();
    }

    /**
     * A failed check ends the call with no log and no error, so a rejected event simply vanishes;
     * the checks run on origin, then name, then params.
     */
    public final void logFilteredEvent(final String origin, final String name, final Bundle params) {
        if (!EventFilter.isValidOrigin(origin)) {
            return;
        }
        if (!EventFilter.isValidName(name, params)) {
            return;
        }
        if (!EventFilter.isValidParams(origin, name, params)) {
            return;
        }
        // "_ae" events from the "clx" origin get "_r" set before logging
        if ("clx".equals(origin) && "_ae".equals(name)) {
            // This writes into the caller's Bundle, so the caller sees "_r" set to 1 after the
            // call returns.
            params.putLong("_r", 1L);
        }
        measurementSdk.logEvent(origin, name, params);
    }

    public final ListenerHandle registerListener(final String origin, AuthMethod listener) {
        Preconditions.checkNotNull(listener);
        if (!EventFilter.isValidOrigin(origin)) return null;
        // An empty origin passes this test but matches neither "fiam" nor "clx" below, so
        // subscription stays null and the call returns null.
        if (origin.isEmpty() || !listeners.containsKey(origin) || listeners.get(origin) == null) {
            Object subscription = null;
            if ("fiam".equals(origin)) {
                final FiamListenerState state = new FiamListenerState();
                subscription = state;
                state.listener = listener;
                measurementSdk.registerOnMeasurementEventListener(new FiamEventListener(state));
                state.seen = new HashSet<>();
            } else if ("clx".equals(origin)) {
                final ClxListenerState state = new ClxListenerState();
                subscription = state;
                state.listener = listener;
                measurementSdk.registerOnMeasurementEventListener(new ClxEventListener(state));
            }
            if (subscription != null) {
                listeners.put(origin, subscription);
                // The handle is built with no arguments; the state stays reachable only through
                // listeners under origin.
                return new ListenerHandle();
            }
        }
        return null;
    }
}
