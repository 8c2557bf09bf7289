/*
 * Hilt plumbing for a generic BaseBindingFragment whose concrete subclass must be
 * PlaceProfileFragment. Both onAttach overloads first call initializeComponentContext, which
 * creates one de.j_2 around super's context, and then injectOnce. injectOnce pulls the component
 * through generatedComponent, which lazily builds the FragmentComponentManager. It then fills the
 * fragment's fields from appComponent providers and passes a WorkManager to setPlaceFormatter.
 * getContext returns the cached wrapper, and onGetLayoutInflater clones the inflater into a fresh
 * wrapper, so inflated views see it too.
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
import app.location.LocationManager;
import androidx.work.WorkManager;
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

public abstract class HiltBaseBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
        /**
         * Volatile so that a thread skipping the lock in generatedComponent never sees a
         * half-built manager.
         */
        public volatile FragmentComponentManager componentManager;
        public de.j_2 componentContext;
        /**
         * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is
         * first built; getContext reads it to decide whether to return null once detached.
         */
        public boolean componentInjected;
        public final Object componentLock = new Object();
        /**
         * Guards injectOnce; flipped to true before the providers are read, so a second onAttach
         * call does not inject again.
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
                // A wrapper made during an earlier attach must point at the same activity;
                // reattaching to another activity fails this check. On the first attach the field
                // is null and the check passes.
                Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initializeComponentContext();
                injectOnce();
        }

        @Override
        public final Object generatedComponent() {
                // Double-checked creation: only the thread that still finds null under
                // componentLock builds the manager.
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
                // Returns null only when super has no context and the flag is false. Otherwise the
                // wrapper is built if missing and returned, even after super's context is gone.
                if (super.getContext() == null && !this.componentInjected) {
                        return null;
                }
                initializeComponentContext();
                return this.componentContext;
        }

        @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // Lets Hilt's fragment factory serve view models and keeps super's default factory
                // as its delegate.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
                LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
                // A new wrapper is built around this inflater on every call; componentContext is
                // not reused here.
                de.j_2 componentContext2 = new de.j_2(superLayoutInflater, this);
                return superLayoutInflater.cloneInContext(componentContext2);
        }

        public final void initializeComponentContext() {
                if (this.componentContext == null) {
                        Context context = super.getContext();
                        this.componentContext = new de.j_2(context, this);
                        // super.getContext() is read again here, so the flag reflects the same
                        // context that was just wrapped.
                        this.componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        public final void injectOnce() {
                if (!this.injected) {
                        this.injected = true;
                        // The generated component must implement both StringHeaderItem and
                        // SubComponent; either cast fails with ClassCastException otherwise.
                        StringHeaderItem entryPoint = (StringHeaderItem) generatedComponent();
                        // Only PlaceProfileFragment subclasses can pass this cast, so this base is
                        // tied to that one fragment.
                        PlaceProfileFragment placeProfileFragment = (PlaceProfileFragment) this;
                        AppComponent2 appComponent = ((SubComponent) entryPoint).appComponent;
                        placeProfileFragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();
                        // The default dispatcher goes through dagger's non-null check for provided
                        // values before it is stored in insetsController.
                        CoroutineDispatcher mainInsetsController = Dispatchers.getDefault();
                        dagger.internal.Preconditions.checkNotNullFromProvides(mainInsetsController);
                        placeProfileFragment.insetsController = mainInsetsController;
                        dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
                        placeProfileFragment.navigationInsetsController = ApplicationProvider.provide();
                        placeProfileFragment.errorManager = (ErrorManager) appComponent.errorManagerProvider.get();
                        placeProfileFragment.uiError = (UiErrorHandler) appComponent.errorHandlerProvider.get();
                        // The WorkManager from placeLookupResultProvider is passed through the
                        // setter rather than assigned to a field, so any logic in
                        // setPlaceFormatter runs during injection.
                        placeProfileFragment.setPlaceFormatter((WorkManager) appComponent.placeLookupResultProvider.get());
                        LocationManager locationManager = (LocationManager) appComponent.locationManagerProvider.get();
                }
        }
}
