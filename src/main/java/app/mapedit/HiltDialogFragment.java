/*
 * Base fragment that lazily builds a Hilt component, keeps its own de.j_2 context, and fills
 * BaseFragment's fields from that component once. Either onAttach overload runs ensureContext and
 * then injectIfNeeded, so viewContext exists before injection, and if both overloads fire the
 * second injection is skipped. injectIfNeeded reaches AppComponent2 by casting the component to
 * MapEditScreenEntry and then to SubComponent. getContext and onGetLayoutInflater hand out de.j_2
 * objects instead of the plain base context.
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

/**
 * Same lazy component and one-time injection as HiltFragment, but it injects LogoutMenuItem from
 * an AdminMenuItem component: EditMapNameFragment's base, and ViewBindingFragment's.
 */
public abstract class HiltDialogFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureContext from the base context and this fragment, then kept; getContext
     * returns it while the fragment is attached.
     */
    public de.j_2 viewContext;
    /**
     * Set only together with viewContext; when true, getContext keeps returning viewContext even
     * after the base context has gone null.
     */
    public boolean hasContext;
    /**
     * Volatile so that a manager published inside the lock is seen by threads that take the
     * unlocked fast path in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before any injection work starts, so a repeated onAttach returns at once instead of
     * fetching from the providers again.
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
        // Rejects a reattach to an activity other than the one viewContext was built for; the
        // first attach passes because viewContext is still null.
        Preconditions.checkState(this.viewContext == null || FragmentComponentManager.findActivity(this.viewContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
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
        // The component returned here must be both a MapEditScreenEntry and a SubComponent, or the
        // first attach throws ClassCastException.
        MapEditScreenEntry entryPoint = (MapEditScreenEntry) generatedComponent();
        BaseFragment fragment = this;
        AppComponent2 appComponent2 = ((SubComponent) entryPoint).module;
        fragment.activityFragment = (FragmentTransactions) appComponent2.fragmentTransactionsProvider.get();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        dagger.internal.Preconditions.checkNotNullFromProvides(defaultDispatcher);
        fragment.insetsController = defaultDispatcher;
        dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
        fragment.navigationInsetsController = ApplicationProvider.get();
        fragment.errorManager = (ErrorManager) appComponent2.errorManagerProvider.get();
        fragment.uiError = (UiErrorHandler) appComponent2.uiErrorHandlerProvider.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a clone of the base inflater bound to a de.j_2 made
        // from that inflater and this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new de.j_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
