/*
 * Hilt plumbing for a BaseBindingFragment whose concrete subclass must be
 * WeCheckEverythingFragment. Each onAttach overload calls initializeComponentContext and then
 * injectOnce, in that order. injectOnce obtains the component through generatedComponent, which
 * creates the FragmentComponentManager once, and copies appComponent provider values into the
 * fragment. The cached de.j_2 wrapper is served by getContext, and a fresh one is used for each
 * inflater from onGetLayoutInflater. componentContext and injected persist across attaches, so
 * repeated calls change nothing.
 */
package app.place;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.provider.ApplicationProvider;
import app.sheet2.BaseBindingFragment;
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

public abstract class HiltBaseBindingFragmentCopy<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
        /**
         * Volatile pairs with componentLock so the manager is built once and seen whole by every
         * thread.
         */
        public volatile FragmentComponentManager componentManager;
        public de.j_2 componentContext;
        /**
         * Decides whether getContext may keep returning the wrapper after super.getContext()
         * becomes null; taken from FragmentGetContextFix.
         */
        public boolean componentInjected;
        public final Object componentLock = new Object();
        /**
         * Becomes true at the start of injectOnce, before the providers run, so injection is
         * attempted only once per instance.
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
                // Re-attaching must happen within the activity the cached wrapper resolves to;
                // another activity fails the check. The first attach passes because no wrapper
                // exists yet.
                Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                injectOnce();
        }

        @Override
        public final Object generatedComponent() {
                // Unlocked read first; the locked re-check ensures only one thread constructs the
                // manager.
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
                // Example: once detached, super.getContext() is null. A false flag yields null,
                // while a true flag returns the cached wrapper.
                if (super.getContext() == null && !this.componentInjected) {
                        return null;
                }
                initializeComponentContext();
                return this.componentContext;
        }

        @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // Super's default factory becomes the delegate inside Hilt's fragment factory.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
                LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
                // The clone is bound to a new wrapper around this inflater, and super's inflater
                // is left unchanged.
                return superLayoutInflater.cloneInContext(new de.j_2(superLayoutInflater, this));
        }

        public final void initializeComponentContext() {
                // The null check keeps the first wrapper, so later calls neither rebuild it nor
                // re-read the flag.
                if (this.componentContext == null) {
                        Context superContext = super.getContext();
                        this.componentContext = new de.j_2(superContext, this);
                        this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        public final void injectOnce() {
                if (!this.injected) {
                        this.injected = true;
                        // The component must implement HiltMarker and SubComponent; a component
                        // lacking either fails one of the two casts.
                        HiltMarker entryPoint = (HiltMarker) generatedComponent();
                        // The cast limits attachment to WeCheckEverythingFragment subclasses.
                        WeCheckEverythingFragment weCheckEverythingFragment = (WeCheckEverythingFragment) this;
                        AppComponent2 appComponent = ((SubComponent) entryPoint).appComponent;
                        weCheckEverythingFragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
                        // Dispatchers.getDefault() is checked as non-null in the way dagger checks
                        // provided values, then stored in insetsController.
                        CoroutineDispatcher mainInsetsController = Dispatchers.getDefault();
                        dagger.internal.Preconditions.checkNotNullFromProvides(mainInsetsController);
                        weCheckEverythingFragment.insetsController = mainInsetsController;
                        dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
                        weCheckEverythingFragment.navigationInsetsController = ApplicationProvider.provide();
                        weCheckEverythingFragment.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
                        // This subclass names its handler field uiErrorHandler, unlike the uiError
                        // field in the sibling bases.
                        weCheckEverythingFragment.uiErrorHandler = (UiErrorHandler) appComponent.errorHandlerProvider.get();
                }
        }
}
