/*
 * Base bottom sheet that sets up Hilt injection for its subclass. Either onAttach overload first
 * builds a j_2 context wrapper once, reading the getContext fix flag, then runs injection once.
 * Injection takes the generated component, created lazily under a lock, and copies providers from
 * its AppComponent2 into the fragment's fields. getContext and the layout inflater both expose j_2
 * wrappers around the base context. The wrapper must exist before injection, which is why
 * initComponentContext runs first in both onAttach overloads.
 */
package app.ui.fragment;

import app.di2.AppComponent2;
import app.di2.SubComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.sheet2.BaseBindingBottomSheet;
import app.sheet2.FragmentTransactions;

import app.provider.ApplicationProvider;
import app.map2.ComponentEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import errorhandling.ErrorManager;
import ui.error.UiErrorHandler;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import de.j_2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<VB extends ViewBinding> extends BaseBindingBottomSheet<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initComponentContext and returned by getContext afterwards.
     */
    public j_2 componentContext;
    /**
     * Read only when the wrapper is first built. When true, getContext returns the wrapper even
     * after the base context is gone.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Lock for the double-checked creation in generatedComponent(); generatedComponentManager is volatile so no
     * thread sees a half-built manager.
     */
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment so that repeated onAttach calls, from either overload, inject only
     * once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 fragmentContextWrapper = this.componentContext;
        // A wrapper already exists only after an earlier attach. Reattaching to a different
        // activity is rejected, because the wrapper keeps the first context.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null base context with the fix enabled means the fragment is detached, so null is
        // returned instead of the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new j_2(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new j_2 around the inflater, so inflated views get a context tied to
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new j_2(onGetLayoutInflater, this));
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ComponentEntryPoint componentEntryPoint = (ComponentEntryPoint) generatedComponent();
            // Assumes the concrete instance is a PostMenuDialogFragment; any other subclass fails
            // this cast on attach.
            PostMenuDialogFragment postMenuDialogFragment = (PostMenuDialogFragment) this;
            AppComponent2 appComponent = ((SubComponent) componentEntryPoint).module;
            // Providers are queried only on the first injection; later attaches keep these
            // instances.
            postMenuDialogFragment.fragmentTransactions = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
            postMenuDialogFragment.application = ApplicationProvider.provide();
            postMenuDialogFragment.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
            postMenuDialogFragment.errorHandler = (UiErrorHandler) appComponent.errorHandlerProvider.get();
        }
    }
}
