/*
 * Connects a view-binding bottom sheet to Hilt. Each onAttach overload builds a de.j_2 around the
 * host context once, then fills the sheet's injected fields from the AppComponent2 module of a
 * lazily created FragmentComponentManager. getContext, the layout inflater and the default
 * ViewModel factory are then routed through these Hilt-aware objects, which all read the same
 * per-instance wrapper, flags and manager.
 */
package app.invite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di2.AppComponent2;
import app.di2.SubComponent;
import errorhandling.ErrorManager;
import app.provider.ApplicationProvider;
import app.sheet2.BaseBindingBottomSheet;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.error.UiErrorHandler;

public abstract class BaseHiltFragment<VB extends ViewBinding> extends BaseBindingBottomSheet<VB> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext can return
     * the wrapper after the base context is gone.
     */
    public boolean contextWrapperReady;
    public de.j_2 contextWrapper;
    /**
     * Lets injectFragment run its body once per instance, whichever onAttach overload calls it
     * first.
     */
    public boolean injected = false;
    /**
     * Volatile so threads that skip the lock in generatedComponent see a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, which supplies the base context the wrapper captures.
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        de.j_2 wrapper = contextWrapper;
        // The check passes on the first attach, when there is no wrapper yet, or when FragmentComponentManager.findActivity of
        // the existing wrapper is this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking on every call; the inner test under componentLock
        // keeps two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the cached wrapper, creating it first if needed.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new de.j_2(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Flipped before any provider runs, so a provider exception still leaves the sheet
            // marked as injected.
            injected = true;
            ComponentHost component = (ComponentHost) generatedComponent();
            // Casts this to the concrete sheet type; the fields set below are reached through its
            // BaseBindingBottomSheet type.
            BaseBindingBottomSheet fragment = (ChoosePhoneNumberBottomSheet) this;
            AppComponent2 module = ((SubComponent) component).module;
            fragment.fragmentTransactions = (FragmentTransactions) module.fragmentTransactionsProvider.get();
            fragment.appCoroutineDispatchers = ApplicationProvider.provide();
            fragment.errorManager = (ErrorManager) module.errorManagerProvider.get();
            fragment.errorHandler = (UiErrorHandler) module.uiErrorHandlerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The original inflater is cloned rather than changed, and each call wraps a new de.j_2.
        return original.cloneInContext(new de.j_2(original, this));
    }
}
