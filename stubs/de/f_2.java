package de;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Stands for Hilt's ApplicationComponentManager under its obfuscated name: a builds the
 * application's component once, from the supplier, and hands it out.
 */
public final class f_2 {
    private final ApplicationComponentManager manager;

    public f_2(ComponentSupplier supplier) {
        manager = new ApplicationComponentManager(supplier);
    }

    public Object a() {
        return manager.generatedComponent();
    }
}
