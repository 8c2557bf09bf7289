/*
 * Hilt base for EnterNameFragment: it keeps one context wrapper and one lazily created
 * FragmentComponentManager, and injects the subclass's fields once from the application component.
 * Both onAttach overloads run initComponentContext and then injectFragment, and each method's
 * guard makes repeats do nothing. getContext, onGetLayoutInflater and the view model factory go
 * through Hilt wrappers.
 */
package auth.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.SubComponent;
import errorhandling.ErrorManager;
import androidx.work.WorkManager;
import app.provider.Providers;
import app.sheet2.BaseFragment;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import ui.error.UiErrorHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class InjectableFragmentE extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the lock-free first null check in generatedComponent sees a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentLock;
   /**
    * Set at the top of injection so a second attach skips it.
    */
   public boolean injected;

   public InjectableFragmentE() {
      super();
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      de.j_2 currentContext = this.componentContext;
      // If a wrapper already exists, its activity must be the attaching one, or an
      // IllegalStateException is thrown.
      Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            // Checked again under componentLock so that only one manager is created even with
            // concurrent first calls.
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }

   public boolean contextAvailable;
   public de.j_2 componentContext;

   @Override
   public final Context getContext() {
      // Returns null only when both the fragment's context is null and contextAvailable is false;
      // in any other case it returns the wrapper, building it on first use.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.initComponentContext();
         return componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentContext() {
      // Only the first call builds the wrapper, and later calls keep it.
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = new de.j_2(context, this);
         contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!injected) {
         injected = true;
         // The component must be both an AnalyticsWrapper and a SubComponent; if it is either one
         // alone, a ClassCastException is thrown here or two lines below.
         AnalyticsWrapper component = ((AnalyticsWrapper) generatedComponent());
         // This cast limits subclasses to EnterNameFragment.
         EnterNameFragment fragment = ((EnterNameFragment) this);
         AppComponent2 applicationComponent = ((SubComponent) component).module;
         fragment.activityFragment = ((FragmentTransactions) applicationComponent.fragmentTransactions.get());
         // Before it reaches insetsController, the Default dispatcher goes through a check that
         // throws if it is null.
         CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
         fragment.insetsController = dispatcher;
         dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
         fragment.navigationInsetsController = Providers.provideNavigationInsetsController();
         fragment.errorManager = ((ErrorManager) applicationComponent.errorManager.get());
         fragment.uiError = (UiErrorHandler) applicationComponent.uiErrorHandler.get();
         WorkManager placeLookupResult = (WorkManager) applicationComponent.placeLookupResultProvider.get();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(new de.j_2(inflater, this));
   }
}
