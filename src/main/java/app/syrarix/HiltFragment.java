/*
 * Both onAttach overloads first let the base class attach, then build the de.j_2 context wrapper
 * with initInjector and set the injected fields once with injectFields. generatedComponent creates
 * one FragmentComponentManager lazily and thread-safely, and injectFields reads the AppComponent2
 * providers from the component it returns. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route through the wrapper or Hilt's factories rather than the
 * plain fragment context.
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
import app.sheet2.BaseFragment;
import app.sheet2.FragmentTransactions;
import errorhandling.ErrorManager;
import ui.error.UiErrorHandler;
import app.provider.ApplicationProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Field injection for SyraRixFragment: injectFields casts this to that class, so any other
 * subclass fails with ClassCastException.
 */
public abstract class HiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Wrapper built once from the attach context; both getContext and the injection path rely on
     * it.
     */
    public de.j_2 componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after super.getContext() becomes
     * null.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Volatile, so a manager created inside the lock is fully visible to threads that read it
     * without the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;
    /**
     * Makes the second onAttach call a no-op for injection.
     */
    public boolean injectedOnce = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach must come first, because initInjector reads super.getContext(), which is
        // null until the base class attaches.
        super.onAttach(context);
        initInjector();
        injectFields();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        de.j_2 context = this.componentManager;
        // The condition holds only on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper
        // is this same activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
        injectFields();
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking on every call; the inner one keeps two racing threads
        // from building two managers.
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
        // Returns null only when the fragment has no context and the flag is false. Any other case
        // yields the wrapper, building it if needed.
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
        // Inflated views get a de.j_2 built around this inflater and fragment, not the bare
        // context.
        return onGetLayoutInflater.cloneInContext(new de.j_2(onGetLayoutInflater, this));
    }

    public final void initInjector() {
        // Later calls keep the first wrapper, so a re-attach does not replace it. The check in
        // onAttach(Activity) confirms the new activity matches the wrapper's.
        if (this.componentManager == null) {
            this.componentManager = new de.j_2(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            // The component must implement AggregateNode and be a SubComponent, or these casts
            // throw ClassCastException.
            AggregateNode injector = (AggregateNode) generatedComponent();
            BaseFragment syraRixFragment = (SyraRixFragment) this;
            AppComponent2 appComponent2 = ((SubComponent) injector).module;
            syraRixFragment.activityFragment = (FragmentTransactions) appComponent2.fragmentTransactionsProvider.get();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
            syraRixFragment.insetsController = dispatcher;
            // Dispatchers.getIO() goes through checkNotNullFromProvides but is not stored;
            // navigationInsetsController comes from ApplicationProvider instead.
            dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
            syraRixFragment.navigationInsetsController = ApplicationProvider.provide();
            // Each provider is read only once, here; later attaches do not refresh these fields.
            syraRixFragment.errorManager = (ErrorManager) appComponent2.errorManagerProvider.get();
            syraRixFragment.uiError = (UiErrorHandler) appComponent2.uiErrorHandlerProvider.get();
        }
    }
}
