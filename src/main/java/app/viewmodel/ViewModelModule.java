package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import app.di2.AppComponent2;
import app.di2.ContextHolder;
import app.di2.ProviderHolder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.Preconditions;
import java.util.List;

/**
 * Builds the component of one view model (kind 6, as the activity component makes it), from the
 * view model's saved state and lifecycle. keys are the view-model keys in the order of the kinds
 * that FactoryProvider builds.
 */
public final class ViewModelModule implements ViewModelComponentBuilder {
    public final AppComponent2 module;
    public final ProviderHolder dependencies;
    public List<String> keys;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelModule(int kind, AppComponent2 module, ProviderHolder dependencies) {
        this.module = module;
        this.dependencies = dependencies;
    }

    @Override
    public ViewModelModule savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelModule viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ContextHolder(module, dependencies, savedStateHandle, keys);
    }
}
