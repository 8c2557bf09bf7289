/*
 * Base fragment that builds a Hilt component for itself and fills EditMapPrivacyFragment fields on
 * attach. Either onAttach overload first creates componentManager from the base context, then
 * calls injectFragment, whose injected flag limits the field assignment to one run.
 * generatedComponent lazily creates the FragmentComponentManager under componentLock;
 * injectFragment casts its result to CommunityEntry and reads providers from the SubComponent's
 * appComponent. getContext and onGetLayoutInflater hand out de.j_2 instances instead of the raw
 * context.
 */
package app.community;


import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.provider.ApplicationProvider;
import app.sheet2.BaseFragment;
import app.sheet2.FragmentTransactions;
import errorhandling.ErrorManager;
import ui.error.UiErrorHandler;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created at most once, by initializeComponentManager; getContext returns it and
     * onAttach(Activity) checks its activity.
     */
    public de.j_2 componentManager;
    public boolean contextReady;
    /**
     * volatile so that a thread seeing it non-null outside the lock also sees the fully built
     * manager, which the double-checked locking in generatedComponent relies on.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        de.j_2 fragmentContextWrapper = this.componentManager;
        // A later attach to a different activity throws IllegalStateException; on the first attach
        // componentManager is still null and the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        injectFragment();
    }

    // Lazily creates the component manager using double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and contextReady is false; once
        // contextReady is true, the existing componentManager keeps being returned even after the
        // base context is gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new de.j_2(super.getContext(), this);
            // Read once, together with the creation of componentManager, from Hilt's
            // FragmentGetContextFix flag; only getContext uses it.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's fields from the component, only once
    public final void injectFragment() {
        if (!this.injected) {
            // Set before the work, so the second onAttach overload, which also calls this method,
            // leaves the fields as they are.
            this.injected = true;
            CommunityEntry component = (CommunityEntry) generatedComponent();
            // Any subclass other than EditMapPrivacyFragment fails this cast with a ClassCastException.
            BaseFragment fragment = (EditMapPrivacyFragment) this;
            AppComponent2 appComponent = ((SubComponent) component).appComponent;
            fragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
            fragment.insetsController = dispatcher;
            dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
            fragment.navigationInsetsController = ApplicationProvider.provide();
            fragment.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
            fragment.uiError = (UiErrorHandler) appComponent.uiErrorHandlerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters given to the fragment use a de.j_2 built from the superclass inflater and this
        // fragment as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new de.j_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
