package com.mapbox.bindgen;

/**
 * Stand-in for the Mapbox SDK's com.mapbox.bindgen.None (not served): the empty result of a
 * style call that succeeded.
 */
public final class None {
    private static final None INSTANCE = new None();

    private None() {
    }

    public static None getInstance() { return INSTANCE; }
}
