/*
 * Base for a bottom sheet whose fields are filled from a Hilt-style component, and which must in
 * fact be a CameraFragment. On attach it wraps the host context once and then fills the dependency
 * fields. getContext and the layout inflater hand out that wrapper instead of the raw context. The
 * component manager is built lazily and shared between threads through double-checked locking on
 * componentLock. Both attach overloads build the wrapper before injecting.
 */
package app.imagesave;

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

import app.location.LocationManager;

import hiltcomponents.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<VB extends ViewBinding> extends BaseBindingBottomSheet<VB> implements GeneratedComponentManager {
    /**
     * Built on first need and then reused; null means no wrapper exists yet.
     */
    public HiltContextWrapper hiltContext;
    /**
     * Lets getContext still return the wrapper when the host context is null, provided the wrapped
     * context was a Hilt context.
     */
    public boolean hasHiltContext = false;
    public final Object componentLock = new Object();
    /**
     * volatile so that a thread seeing it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ComponentManager componentManager = null;
    /**
     * Makes repeated attaches inject only on the first call.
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
        // Answers null only while there is no host context and no wrapper built from a Hilt
        // context.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        injectContextIfNeeded();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to CacheUtils and returns whatever factory that produces.
        return CacheUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContextIfNeeded() {
        if (this.hiltContext == null) {
            this.hiltContext = new HiltContextWrapper(super.getContext(), this);
            // Judged from the unwrapped host context, not from the new wrapper.
            this.hasHiltContext = CacheUtils.isHiltContext(super.getContext());
        }
    }

    // Injects the CameraFragment dependencies once.
    public final void injectFields() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must be both a CreationKeys and a SubComponent, and this must be a
        // CameraFragment; otherwise these casts throw ClassCastException.
        CreationKeys creationKeys = (CreationKeys) generatedComponent();
        CameraFragment cameraFragment = (CameraFragment) this;
        AppComponent2 appComponent2 = ((SubComponent) creationKeys).module;
        cameraFragment.fragmentTransactions = (FragmentTransactions) appComponent2.fragmentTransactionsProvider.get();
        // The dispatchers come from a static provider rather than from the component module.
        cameraFragment.appCoroutineDispatchers = ApplicationProvider.provide();
        cameraFragment.errorManager = (ErrorManager) appComponent2.errorManagerProvider.get();
        cameraFragment.errorHandler = (UiErrorHandler) appComponent2.errorHandlerProvider.get();
        cameraFragment.imageSaver = (LocationManager) appComponent2.locationManagerProvider.get();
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
        // attach always passes because no wrapper exists yet.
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
