/*
 * Abstract view-binding base that connects a fragment to a Hilt FragmentComponentManager and
 * injects a StepListFragment's dependencies on attach. Either onAttach overload creates the
 * context wrapper through FragmentComponentManager.createContextWrapper the first time, then calls
 * injectIfNeeded, which takes the component from generatedComponent and copies several bindings
 * from its module into the fragment's fields. getContext and onGetLayoutInflater return wrapped
 * contexts so lookups resolve against this fragment's component, and
 * getDefaultViewModelProviderFactory hands ViewModel creation to Hilt's fragment factory.
 */
package app.map2;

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
import app.share.ShareCeliacHelper;
import app.sheet2.BaseBindingFragment;
import app.sheet2.FragmentTransactions;
import ui.error.UiErrorHandler;
import app.util.FeatureUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked locking in generatedComponent never lets another thread
     * read a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper contextWrapper;
    /**
     * Read once when the wrapper is created; it decides whether getContext returns null once the
     * host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Limits injection to one run per instance although both onAttach overloads call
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
        // On the first attach the wrapper is null and the check passes; a later attach must map to
        // the same Activity, otherwise checkState throws with the message below.
        boolean sameActivity = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The cast assumes createContextWrapper returns Hilt's FragmentContextWrapper; the
            // wrapper is made once and reused on later attaches.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first null check avoids the lock after creation; the second, inside the lock, stops
        // two threads from both building a manager.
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
        // With no host context this returns null, unless the fix is disabled, in which case the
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
        // The inflater is cloned around a fragment-bound wrapper so views inflated through it
        // resolve dependencies from this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before any lookup, so if a lookup throws, a later attach does not repeat
            // injection.
            this.injected = true;
            // The cast requires this instance to be a StepListFragment, since every field assigned
            // below belongs to that type.
            StepListFragment stepListFragment = (StepListFragment) this;
            // The component must be a MarkerSource that is also a SubComponent; its module field
            // supplies all the providers read below.
            SubComponent subComponent = (SubComponent) ((MarkerSource) generatedComponent());
            AppComponent2 appComponent2 = subComponent.module;
            stepListFragment.activityFragment = (FragmentTransactions) appComponent2.fragmentTransactions.get();
            // The default dispatcher is validated with requireValid before it is stored in
            // insetsController.
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            FeatureUtils.requireValid(dispatcher);
            stepListFragment.insetsController = dispatcher;
            // The IO dispatcher is passed through the same check but is not stored.
            FeatureUtils.requireValid(Dispatchers.getIO());
            stepListFragment.navigationInsetsController = ApplicationProvider.provide();
            stepListFragment.errorManager = (ErrorManager) appComponent2.errorManager.get();
            stepListFragment.uiError = (UiErrorHandler) appComponent2.uiErrorHandler.get();
            // The location manager is fetched from the module without being assigned to a field.
            appComponent2.locationManager.get();
            stepListFragment.listAdapter = (ShareCeliacHelper) appComponent2.shareCeliacHelper.get();
        }
    }
}
