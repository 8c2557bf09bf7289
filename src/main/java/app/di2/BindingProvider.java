package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;


public final class BindingProvider implements ge.c_2 {
    /**
     * Returns a new RetainedLifecycleImpl on every call; this class keeps no instance of its own.
     */
    @Override public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
