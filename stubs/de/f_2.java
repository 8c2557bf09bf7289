package de;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands for Hilt's ApplicationComponentManager and FragmentComponentManager, which the code names
 * alike: a builds the component once (the application's, from the supplier, or a fragment's, from
 * its activity's component) and hands it out; c finds the activity behind a context.
 */
public final class f_2 {
    private final GeneratedComponentManager<?> manager;

    public f_2(ComponentSupplier supplier) {
        manager = new ApplicationComponentManager(supplier);
    }

    public f_2(Fragment fragment) {
        manager = new FragmentComponentManager(fragment);
    }

    public Object a() {
        return manager.generatedComponent();
    }

    public static Context c(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
