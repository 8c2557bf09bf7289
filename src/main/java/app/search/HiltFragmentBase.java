/*
 * Gives a bottom sheet dialog fragment its Hilt dependencies. Either onAttach overload first
 * creates a context wrapper once and then injects once, while the fragment component is built
 * lazily on the first generatedComponent call. getContext and the layout inflater go through the
 * wrapper, and the default view model factory comes from DefaultViewModelFactories, so views and
 * view models see the component-aware context.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.sheet2.BaseBottomSheetDialogFragment;
import app.sheet2.FragmentTransactions;
import app.di2.SubComponent;
import app.provider.ApplicationProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends BaseBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public de.j_2 contextWrapper;
    /**
     * Stores FragmentGetContextFix.isFragmentGetContextFixDisabled as read when the wrapper was
     * made; getContext uses it to decide whether to return null once the fragment has no base
     * context.
     */
    public boolean contextFixEnabled;
    /**
     * volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards inject, because both onAttach overloads call it and the fields must be filled only on
     * the first attach.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        de.j_2 componentContextWrapper = this.contextWrapper;
        // A first attach, before contextWrapper exists, always passes. Later attaches pass only
        // when FragmentComponentManager.findActivity of the wrapper is this same activity.
        boolean z = componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity;
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext is null, and the wrapper is still returned only when
        // contextFixEnabled is true.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper keeps the first base context and later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity matches.
        if (this.contextWrapper == null) {
            this.contextWrapper = new de.j_2(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        SubComponent fragmentCImpl = (SubComponent) ((SearchEntry) generatedComponent());
        ((ClearHistoryConfirmationDialog) this).activityFragment = (FragmentTransactions) fragmentCImpl.module.fragmentTransactions.get();
        ApplicationProvider.provide();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so that inflated views get the component-aware
        // context.
        return onGetLayoutInflater.cloneInContext(new de.j_2(onGetLayoutInflater, this));
    }
}
