/*
 * Wires a bottom-sheet fragment into a generated dependency component. On either attach callback
 * it builds a HiltContextWrapper around the base context once, then injects the sheet's
 * dependencies once. The component manager is created lazily under double-checked locking. The
 * same wrapper is what getContext returns and what the layout inflater is cloned with. Because
 * injectMembers reads generatedComponent, the component must be obtainable by the time attach
 * runs.
 */
package app.base;

import app.di2.AppComponent2;
import app.util5.AppUtils;
import hiltsupport.CacheUtils;
import errorhandling.ErrorManager;
import app.sheet2.BaseBindingBottomSheet;
import app.sheet2.FragmentTransactions;
import app.provider.ApplicationProvider;
import app.di2.SubComponent;
import app.imagesave.CreationKeys;
import ui.error.UiErrorHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import hiltcomponents.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseBindingBottomSheet<VB> implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked first check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile ComponentManager componentManager;
    /**
     * Set before injecting, so a second attach callback, whether the Context or the Activity
     * overload, does not inject again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Holds CacheUtils.isHiltContext of the base context, captured when the wrapper is built;
     * getContext uses it to decide whether to return null.
     */
    public boolean wrapperIsActivity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        HiltContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists for a different activity, so a retained fragment
        // re-attached elsewhere is rejected instead of keeping a stale wrapper.
        AppUtils.checkState(
                contextWrapper == null ||
                        ComponentManager.getActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContextWrapper();
        injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock on the common path; the second check inside the lock
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the wrapperIsActivity flag is false;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !wrapperIsActivity) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CacheUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Built once, so later calls reuse the first wrapper even if the base context changes.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new HiltContextWrapper(superContext, this);
            wrapperIsActivity = CacheUtils.isHiltContext(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            CreationKeys injector = (CreationKeys) generatedComponent();
            // Only instances of UsersRecommendedDialog pass this cast; any other subclass throws
            // ClassCastException here.
            BaseBindingBottomSheet sheet = (UsersRecommendedDialog) this;
            AppComponent2 appComponent = ((SubComponent) injector).appComponent;
            sheet.fragmentTransactions = (FragmentTransactions) appComponent.transactionsProvider.get();
            // The dispatchers come from ApplicationProvider rather than from the component's
            // providers.
            sheet.appCoroutineDispatchers = ApplicationProvider.provide();
            sheet.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
            sheet.errorHandler = (UiErrorHandler) appComponent.errorHandlerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflateWithForeignInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper means views inflated through this inflater see the Hilt-wrapped
        // context.
        return inflateWithForeignInflater.cloneInContext(
                new HiltContextWrapper(inflateWithForeignInflater, this)
        );
    }
}
