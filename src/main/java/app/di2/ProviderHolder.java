/*
 * Retained-scope holder that owns one cached lifecycle object and builds an AppComponent for each
 * activity, passing the application module and itself. DoubleCheck runs BindingProvider.get once
 * and returns that first result afterwards. So every getActivityRetainedLifecycle call sees the
 * same lifecycle, even though BindingProvider makes a new one per call.
 */
package app.di2;

import app.components.ScopeEntry;
import app.components.ViewModelEntry;

import app.injector.InjectorEntry;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;


public final class ProviderHolder implements
        ViewModelEntry,
        ScopeEntry, 
        InjectorEntry {
    public final AppComponent2 module;
    /**
     * Same object as this, kept so the anonymous builder below can pass the holder rather than
     * itself.
     */
    public final ProviderHolder self = this;
    public final Provider<Object> provider;
    public ProviderHolder(AppComponent2 module) { 
        this.module = module;
        this.provider = DoubleCheck.provider(new BindingProvider());
    }

    /**
     * The lifecycle that Hilt clears when the activity is finished for good.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the cached object is a Hilt RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) provider.get();
    }

    /**
     * Builds the component of the activity; each activity instance gets its own.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is ignored; build() gives the same wiring for any activity.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponent(module, self);
            }
        };
    }
}
