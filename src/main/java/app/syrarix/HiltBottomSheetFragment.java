/*
 * Hilt-style field injection for NewStepsInsightFragment. Both onAttach overloads create the
 * context wrapper through initInjector, then fill the fragment's fields once through injectFields,
 * which reads AppComponent2 providers from the lazily built FragmentComponentManager. getContext
 * and onGetLayoutInflater hand out de.j_2 wrappers rather than the plain context. Because
 * injectFields casts this to NewStepsInsightFragment, any other subclass fails with
 * ClassCastException.
 */
package app.syrarix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.sheet2.BaseBindingFragment;
import app.sheet2.FragmentTransactions;
import errorhandling.ErrorManager;
import ui.error.UiErrorHandler;
import app.location.LocationManager;
import app.provider.ApplicationProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper made once by initInjector from the attach context; getContext returns it.
     */
    public de.j_2 componentManager;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext still
     * returns the wrapper after the fragment's own context becomes null.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to threads that read it without the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;
    /**
     * Keeps injectFields to a single run even though both onAttach overloads may call it.
     */
    public boolean injectedOnce = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when initInjector
        // builds the wrapper.
        super.onAttach(context);
        initInjector();
        injectFields();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        de.j_2 context = this.componentManager;
        // Passes on the first attach, or when FragmentComponentManager.findActivity of the current wrapper is the activity
        // being attached.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
        injectFields();
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists. The second read inside the
        // lock stops two racing threads from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach, or when the fragment has no context and the flag is false.
        // Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initInjector();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a de.j_2 built from this inflater and fragment instead of
        // the raw context.
        return onGetLayoutInflater.cloneInContext(new de.j_2(onGetLayoutInflater, this));
    }

    public final void initInjector() {
        // Only the first call builds the wrapper; later calls keep it even if the fragment
        // attaches again.
        if (this.componentManager == null) {
            this.componentManager = new de.j_2(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            // The cast fails unless generatedComponent() returns a component implementing Tagged.
            Tagged injector = (Tagged) generatedComponent();
            NewStepsInsightFragment newStepsInsightFragment = (NewStepsInsightFragment) this;
            AppComponent2 appComponent2 = ((SubComponent) injector).module;
            newStepsInsightFragment.activityFragment = (FragmentTransactions) appComponent2.fragmentTransactionsProvider.get();
            // The default dispatcher is null-checked as a provided value and stored in
            // insetsController.
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
            newStepsInsightFragment.insetsController = dispatcher;
            // Dispatchers.getIO() is passed to checkNotNullFromProvides and then discarded.
            dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
            newStepsInsightFragment.navigationInsetsController = ApplicationProvider.provide();
            newStepsInsightFragment.errorManager = (ErrorManager) appComponent2.errorManagerProvider.get();
            newStepsInsightFragment.uiError = (UiErrorHandler) appComponent2.uiErrorHandlerProvider.get();
            newStepsInsightFragment.stepsLocationManager = (LocationManager) appComponent2.locationManagerProvider.get();
        }
    }
}
