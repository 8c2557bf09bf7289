/*
 * Hilt plumbing for a bottom-sheet dialog base whose concrete subclass must be
 * DeleteReviewConfirmationDialog. Both onAttach overloads build one de.j_2 around super's context
 * and then run injectOnce. injectOnce obtains the component from the lazily created
 * FragmentComponentManager and sets only activityFragment from appComponent, then calls
 * ApplicationProvider.provide(). getContext serves the cached wrapper, and onGetLayoutInflater
 * gives each inflater its own wrapper. The componentContext and injected fields make later
 * attaches no-ops.
 */
package app.place;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.di2.SubComponent;
import app.provider.ApplicationProvider;
import app.sheet2.BaseBottomSheetDialogFragment;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManager {
        /**
         * Read without the lock on the fast path, so it is volatile to publish the fully built
         * manager.
         */
        public volatile FragmentComponentManager componentManager;
        public de.j_2 componentContext;
        /**
         * FragmentGetContextFix result; true lets getContext return the wrapper after detach
         * instead of null.
         */
        public boolean componentInjected;
        public final Object componentLock = new Object();
        /**
         * Guards injectOnce and is set before the component is touched.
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
                // A wrapper left from an earlier attach must resolve to this activity; a different
                // one fails with the message. The first attach has no wrapper and passes.
                Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                injectOnce();
        }

        @Override
        public final Object generatedComponent() {
                // Double-checked locking so the component manager is created once.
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
                // Example: detached with componentInjected false gives null. If either super still
                // has a context or the flag is true, the wrapper is returned.
                if (super.getContext() == null && !this.componentInjected) {
                        return null;
                }
                initializeComponentContext();
                return this.componentContext;
        }

        @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // Super's default factory is passed in as the delegate for Hilt's fragment
                // factory.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        public final void initializeComponentContext() {
                if (this.componentContext == null) {
                        Context superContext = super.getContext();
                        this.componentContext = new de.j_2(superContext, this);
                        // Evaluated only when the wrapper is first created, so the flag stays tied
                        // to that first context.
                        this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        public final void injectOnce() {
                if (!this.injected) {
                        this.injected = true;
                        Object entryPoint = generatedComponent();
                        // Assumes the subclass is DeleteReviewConfirmationDialog. Any other subclass fails here with
                        // ClassCastException.
                        DeleteReviewConfirmationDialog dialog = (DeleteReviewConfirmationDialog) this;
                        // The component must also be a SubComponent; activityFragment is the only
                        // field this base fills.
                        dialog.activityFragment = (FragmentTransactions) ((SubComponent) entryPoint).appComponent.fragmentTransactionsProvider.get();
                        ApplicationProvider.provide();
                }
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
                LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
                // Each call wraps the inflater just returned by super, and the cached
                // componentContext is not used.
                return superLayoutInflater.cloneInContext(new de.j_2(superLayoutInflater, this));
        }
}
