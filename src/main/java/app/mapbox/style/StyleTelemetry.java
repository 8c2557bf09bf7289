/*
 * Creates one shared TelemetryEvent named style/dsl when the class loads.
 */
package app.mapbox.style;

import com.mapbox.maps.module.TelemetryEvent;

public abstract class StyleTelemetry {
    public static final TelemetryEvent styleDslEvent = TelemetryEvent.Companion.create("style/dsl");

}
