/*
 * Hilt-style base for EditMapFragment: on attach it creates its de.j_2 context and then injects
 * BaseFragment's fields exactly once from a lazily built component. The component comes from a
 * FragmentComponentManager that is created on first demand and reused. injectIfNeeded reads it as
 * MapEditEntry and SubComponent, and takes FragmentTransactions, ErrorManager and UiErrorHandler
 * from AppComponent2's providers. Its dispatcher comes from Dispatchers.getDefault() and its
 * navigationInsetsController from ApplicationProvider.get().
 */
package app.mapedit;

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
import ui.error.UiErrorHandler;
import app.provider.ApplicationProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by ensureContext and reused for the rest of the fragment's life, including by
     * getContext.
     */
    public de.j_2 viewContext;
    public boolean hasContext;
    /**
     * Null until generatedComponent first runs; only assigned under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so that both attach callbacks together inject once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment whose viewContext already belongs to a different activity fails here, which
        // stops a retained instance from being reused.
        Preconditions.checkState(this.viewContext == null || FragmentComponentManager.findActivity(this.viewContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // building a manager.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and hasContext is false; otherwise
        // viewContext is built if needed and returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContext();
        return this.viewContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.viewContext == null) {
            this.viewContext = new de.j_2(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        MapEditEntry entryPoint = (MapEditEntry) generatedComponent();
        // Every concrete subclass must be an EditMapFragment, or this cast throws
        // ClassCastException on the first attach.
        EditMapFragment editMapFragment = (EditMapFragment) this;
        AppComponent2 appComponent2 = ((SubComponent) entryPoint).module;
        editMapFragment.activityFragment = (FragmentTransactions) appComponent2.fragmentTransactionsProvider.get();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        dagger.internal.Preconditions.checkNotNullFromProvides(defaultDispatcher);
        editMapFragment.insetsController = defaultDispatcher;
        dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
        editMapFragment.navigationInsetsController = ApplicationProvider.get();
        editMapFragment.errorManager = (ErrorManager) appComponent2.errorManagerProvider.get();
        editMapFragment.uiError = (UiErrorHandler) appComponent2.uiErrorHandlerProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater is tied to a new de.j_2 made from the base inflater and this
        // fragment, so inflated views see that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new de.j_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
