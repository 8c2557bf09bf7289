/*
 * Hilt plumbing for a BaseFragment whose concrete subclass must be HelpWhenOrderingFragment.
 * Attaching drives it all: each onAttach overload builds the wrapped context once and then runs
 * injectOnce. injectOnce asks generatedComponent for the component, which creates the
 * FragmentComponentManager on first use, and copies provider values from its appComponent into the
 * subclass fields. getContext and onGetLayoutInflater hand out de.j_2 objects built with this
 * fragment. The fields componentContext and injected make repeat attaches no-ops.
 */
package app.place;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.provider.ApplicationProvider;
import app.sheet2.BaseFragment;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import errorhandling.ErrorManager;
import ui.error.UiErrorHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class HiltBaseActivityFragment extends BaseFragment implements GeneratedComponentManager {
        /**
         * Assigned under componentLock; volatile so the unlocked null check in generatedComponent
         * sees a fully built manager.
         */
        public volatile FragmentComponentManager componentManager;
        public de.j_2 componentContext;
        /**
         * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
         * returning the cached wrapper after super.getContext() turns null.
         */
        public boolean componentInjected;
        public final Object componentLock = new Object();
        /**
         * Set before any dependency is fetched, so injection runs at most once per instance even
         * across repeated attaches.
         */
        public boolean injected = false;

        @Override
        public final void onAttach(Context context) {
                super.onAttach(context);
                initializeComponentContext();
                injectOnce();
        }

        @Override
        public final void onAttach(Activity activity) {
                super.onAttach(activity);
                de.j_2 componentContext2 = this.componentContext;
                // The first attach passes because componentContext is still null. On a later
                // attach, the cached wrapper must resolve to this same activity, or the check
                // fails with this message.
                Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                injectOnce();
        }

        @Override
        public final Object generatedComponent() {
                // Fast path without the lock; the second null check inside it stops two racing
                // threads from each creating a manager.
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
                // Example: after detach super.getContext() is null. With componentInjected false
                // this returns null; with it true it falls through and returns the existing
                // wrapper.
                if (super.getContext() == null && !this.componentInjected) {
                        return null;
                }
                initializeComponentContext();
                return this.componentContext;
        }

        @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // Hilt's fragment factory wraps super's default factory and uses it for view
                // models that Hilt does not provide.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        public final void initializeComponentContext() {
                if (this.componentContext == null) {
                        Context superContext = super.getContext();
                        // Created only while the field is null, so the first call fixes which base
                        // context is wrapped.
                        this.componentContext = new de.j_2(superContext, this);
                        this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        public final void injectOnce() {
                if (!this.injected) {
                        this.injected = true;
                        Object entryPoint = generatedComponent();
                        // This cast means only a HelpWhenOrderingFragment subclass can attach. The
                        // component must also be a SubComponent to reach appComponent.
                        HelpWhenOrderingFragment helpWhenOrderingFragment = (HelpWhenOrderingFragment) this;
                        AppComponent2 appComponent = ((SubComponent) entryPoint).appComponent;
                        helpWhenOrderingFragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
                        CoroutineDispatcher mainInsetsController = Dispatchers.getDefault();
                        dagger.internal.Preconditions.checkNotNullFromProvides(mainInsetsController);
                        helpWhenOrderingFragment.insetsController = mainInsetsController;
                        dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
                        helpWhenOrderingFragment.navigationInsetsController = ApplicationProvider.provide();
                        helpWhenOrderingFragment.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
                        helpWhenOrderingFragment.uiError = (UiErrorHandler) appComponent.errorHandlerProvider.get();
                }
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
                LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
                de.j_2 componentContext2 = new de.j_2(superLayoutInflater, this);
                // cloneInContext returns a new inflater bound to the wrapper and leaves super's
                // inflater as it was.
                return superLayoutInflater.cloneInContext(componentContext2);
        }
}
