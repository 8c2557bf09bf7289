package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;


public final class BindingProvider implements Provider<Object> {
    /**
     * Returns a new RetainedLifecycleImpl on every call; this class keeps no instance of its own.
     */
    @Override public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
