/*
 * Wraps one LocationSource in a final field so it can be handed around as a single object.
 */
package app.location;

import app.source.LocationSource;

public final class ControllerHolder {
    public final LocationSource controller;

    public ControllerHolder(LocationSource locationSource) {
        this.controller = locationSource;
    }
}
