/*
 * Connects a view-binding fragment to Hilt. Both onAttach overloads call ensureContextWrapper and
 * then injectFragment. Together they build a de.j_2 around the host context, lazily create a
 * FragmentComponentManager, and copy bindings from the component's AppComponent2 module into the
 * fragment's fields. After that, getContext, onGetLayoutInflater and the default ViewModel factory
 * all hand out these Hilt-aware objects. The wrapper, its ready flag, the injected flag and the
 * manager are per-instance state shared by these methods, and the wrapper can only be built once
 * super.onAttach has set the base context.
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
import app.sheet2.BaseBindingFragment;
import app.sheet2.BaseFragment;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.error.UiErrorHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseHiltBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Copied once from the FragmentGetContextFix flag when the wrapper is built; when true,
     * getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextWrapperReady;
    public de.j_2 contextWrapper;
    /**
     * Stays true after the first injectFragment, so a repeat call from either onAttach overload
     * does nothing.
     */
    public boolean injected = false;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager created on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() already returns the host context when
        // the wrapper is built.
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
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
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
        // Null only while there is no base context and the flag is false; in every other case the
        // same cached wrapper is returned.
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call returns a clone bound to a new de.j_2 built from the original inflater and
        // this fragment.
        return original.cloneInContext(new de.j_2(original, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new de.j_2(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set before any provider is called, so if one throws, injection is not retried on the
            // next attach.
            injected = true;
            Object component = generatedComponent();
            BaseFragment fragment = (InviteFriendsByContactsFragment) this;
            AppComponent2 module = ((SubComponent) component).module;
            fragment.activityFragment = (FragmentTransactions) module.fragmentTransactionsProvider.get();
            // The default dispatcher passes Dagger's provides null check before it is stored in
            // insetsController.
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
            fragment.insetsController = dispatcher;
            dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
            fragment.navigationInsetsController = ApplicationProvider.provide();
            fragment.errorManager = (ErrorManager) module.errorManagerProvider.get();
            fragment.uiError = (UiErrorHandler) module.uiErrorHandlerProvider.get();
        }
    }
}
