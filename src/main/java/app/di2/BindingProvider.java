package app.di2;

import app.hilt.ObtaLio;

import app.provider.InstanceProvider;

public final class BindingProvider implements InstanceProvider {
    /**
     * Returns a new ObtaLio on every call; this class keeps no instance of its own.
     */
    @Override public final Object get() {
        return new ObtaLio();
    }
}
