/*
 * Bottom sheet dialog base that performs Hilt field injection by hand. On either onAttach overload
 * it first wraps the base context once, then injects once. generatedComponent lazily builds a
 * single FragmentComponentManager under a lock. inject casts that component and this fragment to
 * fill an AllowLocationDialog's activityFragment. getContext and onGetLayoutInflater hand out
 * wrapped contexts instead of the raw base context.
 */
package app.location2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.sheet2.BaseBottomSheetDialogFragment;
import app.sheet2.FragmentTransactions;
import app.util5.AppUtils;
import app.provider.ApplicationProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import de.j_2;
import support.CacheUtils;

public abstract class HiltFragmentBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Declared volatile so the double-checked locking in generatedComponent never sees a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public j_2 componentContext;
    /**
     * Holds the result of CacheUtils.isHiltWrapper on the base context when the wrapper was made;
     * getContext checks it when super.getContext() is null.
     */
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        j_2 componentContextWrapper = this.componentContext;
        // On a repeat attach, the activity found from the existing wrapper must be the one now
        // attaching, or checkState fails with the message below.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            sameActivity = false;
        }
        AppUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second null check inside the lock, so two threads that both passed the first
                // check still create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and contextCreated is false; otherwise it
        // always returns the single wrapper.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CacheUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The wrapper is built only once; later attaches keep it, which is why onAttach(Activity)
        // compares activities.
        if (this.componentContext == null) {
            this.componentContext = new j_2(super.getContext(), this);
            this.contextCreated = CacheUtils.isHiltWrapper(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call this, and the flag limits injection to the first call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        DialogEntry3 fragmentComponent = (DialogEntry3) generatedComponent();
        // This cast succeeds only when the runtime class is AllowLocationDialog; any other
        // subclass throws ClassCastException.
        AllowLocationDialog allowLocationDialog = (AllowLocationDialog) this;
        AppComponent2 appComponent = ((SubComponent) fragmentComponent).module;
        allowLocationDialog.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
        ApplicationProvider.provide();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a clone of the inflater whose context is a new j_2 built from the
        // inflater and this fragment, not the cached componentContext.
        return inflater.cloneInContext(new j_2(inflater, this));
    }
}
