/*
 * Field-injection base for a fragment, using Hilt. Both onAttach overloads build a de.j_2 context
 * and then inject once from the lazily created fragment component. getContext and
 * onGetLayoutInflater expose that de.j_2 instead of the raw host context, and the default
 * ViewModel factory is routed through Hilt's fragment factory. initComponentManager must run
 * before injectOnce on every attach path.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.sheet2.BaseFragment;
import app.sheet2.FragmentTransactions;
import errorhandling.ErrorManager;
import app.provider.ApplicationProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.error.UiErrorHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Injects its fields on the first attach. injectOnce casts this to CreateMapFragment, so any other
 * subclass fails with a ClassCastException.
 */
public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by double-checked locking on componentLock; it is volatile so a thread that
     * skips the lock sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    /**
     * Set before any provider lookup, so a second attach, or a throw partway through, never runs
     * injection again.
     */
    public boolean injectionDone = false;
    public de.j_2 hiltComponentManager;
    /**
     * Set from a Hilt flag read off the base context. When it is false and the base context is
     * null, getContext returns null.
     */
    public boolean injected;

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        de.j_2 wrapper = this.hiltComponentManager;
        // The first attach passes because nothing is stored yet; a later attach must come from the
        // same activity the stored de.j_2 was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        // Callers get the de.j_2 built from the base context, not the base context itself.
        return this.hiltComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Built at most once, so later calls keep the instance from the first attach even if the
        // host context changes.
        if (this.hiltComponentManager == null) {
            Context context = super.getContext();
            this.hiltComponentManager = new de.j_2(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            Object component = generatedComponent();
            CreateMapFragment fragment = (CreateMapFragment) this;
            AppComponent2 appComponent = ((SubComponent) component).module;
            fragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // checkNotNullFromProvides throws if the dispatcher is null, before it is stored.
            dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
            fragment.insetsController = dispatcher;
            dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
            fragment.navigationInsetsController = ApplicationProvider.provide();
            fragment.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
            fragment.uiError = (UiErrorHandler) appComponent.uiErrorHandlerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives views inflated by this fragment a new de.j_2, built from the
        // inflater, as their context.
        return inflater.cloneInContext(new de.j_2(inflater, this));
    }
}
