package app.steps.core;

import app.provider.MapProvider;
import app.viewmodel.ViewModelModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Hilt's InternalFactoryFactory as the activity component makes it (kind 25): the view-model keys
 * and the builder of the view-model component, from which Hilt makes an activity's or a
 * fragment's default view-model factory. The builder learns the keys' order, which is the order
 * of the view-model kinds that it builds.
 */
public final class AuthMethod {
    public final DefaultViewModelFactories.InternalFactoryFactory factory;

    public AuthMethod(int kind, MapProvider keys, ViewModelModule builder) {
        builder.keys = keys.names;
        this.factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys.map, builder);
    }
}
