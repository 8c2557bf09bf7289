/*
 * Gives a view-binding fragment its Hilt dependencies through a lazily built fragment component.
 * Both onAttach overloads create one context wrapper and then inject once, and the Activity
 * overload first checks that a reattach uses the same activity. The wrapper also backs getContext
 * and the inflater the fragment hands out, while the default view model factory comes from
 * DefaultViewModelFactories.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.mapsearch.ui.MapSearchFragment;
import app.sheet2.BaseBindingFragment;
import app.sheet2.FragmentTransactions;
import errorhandling.ErrorManager;
import app.di2.SubComponent;
import app.di2.AppComponent2;
import app.location.LocationManager;
import app.provider.ApplicationProvider;
import app.settings2.MeasureSystemRepository;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.error.UiErrorHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Same attach, context and injection rules as HiltFragmentBase, for binding-based fragments whose
 * inject fills MapSearchFragment fields.
 */
public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Built once from the first base context by ensureContextWrapper and returned by getContext.
     */
    public de.j_2 contextWrapper;
    /**
     * Value of FragmentGetContextFix.isFragmentGetContextFixDisabled taken when the wrapper is
     * built; when it is false, getContext returns null once the base context is gone.
     */
    public boolean contextFixEnabled;
    /**
     * volatile so that a manager created under lock in generatedComponent is seen fully built by
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the fields are filled, so a second attach skips injection entirely.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        de.j_2 componentContextWrapper = this.contextWrapper;
        // Passes on first attach, and afterwards only when FragmentComponentManager.findActivity of the existing wrapper equals
        // this activity.
        boolean z = componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity;
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read avoids taking the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null after detach unless contextFixEnabled is true; otherwise it returns the
        // wrapper, creating it here if onAttach has not run yet.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the fragment receive a context that wraps this inflater and the
        // fragment.
        return onGetLayoutInflater.cloneInContext(new de.j_2(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new de.j_2(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        // The component from generatedComponent must be both a ComponentEntryPoint2 and a
        // SubComponent, or these casts throw.
        SubComponent fragmentCImpl = (SubComponent) ((ComponentEntryPoint2) generatedComponent());
        // Only MapSearchFragment may extend this class. Any other subclass fails here with
        // ClassCastException.
        MapSearchFragment searchFragment = (MapSearchFragment) this;
        AppComponent2 singletonCImpl = fragmentCImpl.module;
        // fragmentTransactions, errorManager, uiError and mapHelper each come from a provider on
        // the AppComponent2 held in module.
        searchFragment.activityFragment = (FragmentTransactions) singletonCImpl.fragmentTransactions.get();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The dispatcher is passed to checkNotNullFromProvides before it is stored in the fragment.
        dagger.internal.Preconditions.checkNotNullFromProvides(defaultDispatcher);
        searchFragment.insetsController = defaultDispatcher;
        dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
        // navigationInsetsController takes whatever ApplicationProvider.provide returns.
        searchFragment.navigationInsetsController = ApplicationProvider.provide();
        searchFragment.errorManager = (ErrorManager) singletonCImpl.errorManager.get();
        searchFragment.uiError = (UiErrorHandler) singletonCImpl.uiErrorHandler.get();
        searchFragment.mapHelper = (MeasureSystemRepository) singletonCImpl.measureSystemRepository.get();
        LocationManager locationManager = (LocationManager) singletonCImpl.locationManager.get();
    }
}
