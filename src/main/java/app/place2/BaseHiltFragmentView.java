/*
 * Base for a bottom sheet whose fields are filled from a Hilt-style component, and which must in
 * fact be a StepMenuDialogFragment. The component manager is created at most once, under
 * double-checked locking on componentLock. The host context is wrapped once, and the wrapper is
 * what getContext returns and what inflated views receive. Each attach overload first ensures the
 * wrapper and then injects the fields, which happens only on the first attach.
 */
package app.place2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet2.BaseBindingBottomSheet;
import app.sheet2.FragmentTransactions;
import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.util5.AppUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import errorhandling.ErrorManager;

import ui.error.UiErrorHandler;

import hiltsupport.CacheUtils;

import app.provider.ApplicationProvider;

import hiltcomponents.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragmentView<VB extends ViewBinding> extends BaseBindingBottomSheet<VB> implements GeneratedComponentManager {
    /**
     * Stays null until the first getContext or attach, then is kept for the fragment's life.
     */
    public HiltContextWrapper hiltContext;
    /**
     * Lets getContext return the wrapper even when the host context is null, provided the wrapped
     * context was a Hilt context.
     */
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    /**
     * volatile so the unlocked null check never sees a half-built manager.
     */
    public volatile ComponentManager componentManager = null;
    /**
     * Set before the fields are assigned, so a second attach returns at once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Gives null only while there is no host context and no Hilt-backed wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        injectContextIfNeeded();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to CacheUtils and returns the factory it produces.
        return CacheUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContextIfNeeded() {
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            // Checks the unwrapped host context, not the wrapper just built.
            this.hasHiltContext = CacheUtils.isHiltContext(super.getContext());
        }
    }

    // Injects the StepMenuDialogFragment dependencies once.
    public final void injectFields() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Needs the component to be both a PlaceKeys and a SubComponent, and this to be a
        // StepMenuDialogFragment; any mismatch throws ClassCastException.
        PlaceKeys placeKeys = (PlaceKeys) generatedComponent();
        StepMenuDialogFragment stepMenuDialogFragment = (StepMenuDialogFragment) this;
        AppComponent2 appComponent2 = ((SubComponent) placeKeys).module;
        stepMenuDialogFragment.fragmentTransactions = (FragmentTransactions) appComponent2.fragmentTransactionsProvider.get();
        // The dispatchers come from a static provider, unlike the other three fields, which come
        // from module providers.
        stepMenuDialogFragment.appCoroutineDispatchers = ApplicationProvider.provide();
        stepMenuDialogFragment.errorManager = (ErrorManager) appComponent2.errorManagerProvider.get();
        stepMenuDialogFragment.errorHandler = (UiErrorHandler) appComponent2.errorHandlerProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapper as their context, with the parent inflater held inside
        // it.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.hiltContext;
        // A repeat attach must come from the same Activity the wrapper was built for. The first
        // attach passes because the wrapper is still null.
        AppUtils.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        injectFields();
    }
}
