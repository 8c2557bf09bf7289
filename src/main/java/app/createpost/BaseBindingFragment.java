/*
 * Gives PostProfileFragment its Hilt wiring. The component manager is created lazily and only
 * once, even across threads. The context and layout inflater are wrapped so that views built from
 * them can reach the fragment component. onAttach fills the fragment's fields from the application
 * component, and Hilt's factory is used for the screen's view models.
 */
package app.createpost;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.provider.ApplicationProvider;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import errorhandling.ErrorManager;
import ui.error.UiErrorHandler;

/**
 * Hilt base for PostProfileFragment: it wraps the context with the fragment component, injects the
 * screen's fields once, on the first attach, and hands out Hilt's view-model factory.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends app.sheet2.BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * volatile, so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that two racing threads create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so null is returned and no wrapper is built.
        if (super.getContext() == null) {
            return null;
        }
        // The wrapper is built on first use and reused by every later call.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into the wrapped context lets views inflated for this fragment
        // reach the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectOnce() {
        // The flag turns a second attach into a no-op, so the fields keep the values set on the
        // first attach.
        if (!this.injected) {
            this.injected = true;
            // Because of this cast, the base works only for PostProfileFragment; any other
            // subclass fails here with a ClassCastException.
            PostProfileFragment fragment = (PostProfileFragment) this;
            // The generated component must be a SubComponent, whose appComponent supplies the
            // providers read below.
            AppComponent2 appComponent = ((SubComponent) generatedComponent()).appComponent;
            fragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
            fragment.insetsController = ApplicationProvider.provide();
            fragment.navigationInsetsController = ApplicationProvider.provide();
            fragment.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
            fragment.uiError = (UiErrorHandler) appComponent.uiErrorHandlerProvider.get();
        }
    }
}
