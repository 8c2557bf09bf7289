/*
 * Abstract bottom-sheet base that connects a fragment to a Hilt FragmentComponentManager and
 * injects its dependencies on attach. Both onAttach overloads build a FragmentContextWrapper
 * around the host context once, then run injectIfNeeded. injectIfNeeded pulls the generated
 * component, which generatedComponent creates lazily under componentLock, reads its module and
 * assigns activityFragment. getContext and onGetLayoutInflater hand out wrapped contexts so
 * lookups made through the fragment reach its component, and getDefaultViewModelProviderFactory
 * sends ViewModel creation through Hilt's fragment factory.
 */
package app.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.baseui.BaseUiEntry;
import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.provider.ApplicationProvider;
import app.sheet2.BaseBottomSheetDialogFragment;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import components.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked locking in generatedComponent never lets another thread
     * see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper contextWrapper;
    /**
     * Read once, when the wrapper is built; it decides what getContext returns after the fragment
     * loses its host context.
     */
    public boolean disableGetContextFix;
    /**
     * Lets injection run once per instance, even though both onAttach overloads call
     * injectIfNeeded.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach the wrapper is still null, so the check passes; on a later attach
        // the wrapper's Activity must be the new one, otherwise checkState throws with the message
        // below.
        boolean sameActivity = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper; later attaches reuse it, which is why
        // onAttach(Activity) first checks that the Activity has not changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists; the second check inside the
        // lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context the result is null unless the fix is disabled, in which case the
        // wrapper built earlier is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but uses a fragment-bound wrapper, so views
        // inflated through it see this fragment's component.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before any lookup, so if injection throws partway a later attach
            // does not retry it.
            this.injected = true;
            // The cast requires this instance to be a ConfirmActionDialog, because the injected
            // field belongs to that type.
            ConfirmActionDialog confirmActionDialog = (ConfirmActionDialog) this;
            BaseUiEntry entryPoint = (BaseUiEntry) generatedComponent();
            SubComponent subComponent = (SubComponent) (entryPoint);
            AppComponent2 module = subComponent.module;
            confirmActionDialog.activityFragment = (FragmentTransactions) module.fragmentTransactions.get();
            // Called after the field is assigned; its return value is not kept.
            ApplicationProvider.provide();
        }
    }
}
