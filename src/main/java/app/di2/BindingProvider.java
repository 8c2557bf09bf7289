package app.di2;

import app.hilt.ObtaLio;


public final class BindingProvider implements ge.c_2 {
    /**
     * Returns a new ObtaLio on every call; this class keeps no instance of its own.
     */
    @Override public final Object get() {
        return new ObtaLio();
    }
}
