/*
 * Base for binding fragments that use Hilt: attaching wraps the platform context in a j_2, creates
 * one FragmentComponentManager on demand, and the first attach copies dependencies from the
 * generated component into BaseFragment fields. Both onAttach overloads run initContext before
 * inject. inject casts this to EditCategoryFragment, so any other subclass throws
 * ClassCastException when attached.
 */
package app.tags;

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
import app.sheet2.BaseFragment;
import app.sheet2.FragmentTransactions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import errorhandling.ErrorManager;
import de.j_2;
import ui.error.UiErrorHandler;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
   /**
    * Wrapped context, created once by initContext and then returned by getContext and used by
    * onAttach(Activity) to check the host activity.
    */
   public j_2 componentContext;
   /**
    * Flag read once in initContext; when true, getContext keeps returning the wrapped context even
    * after the platform context is null.
    */
   public boolean contextInjected;
   /**
    * Volatile so the double-checked creation in generatedComponent gives other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock;
   /**
    * Guards inject so the fields are set only once, although both onAttach overloads call it.
    */
   public boolean injected;

   public HiltBindingFragment() {
      this.lock = new Object();
      this.injected = false;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      j_2 context = this.componentContext;
      boolean sameActivity;
      // A later attach to a different activity fails the check below; the first attach, with no
      // wrapper yet, always passes.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
              sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContext();
      this.inject();
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lockObject = this.lock;
         synchronized (lockObject) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach, or after detach when the flag is false, the fragment reports no context.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.initContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater super_result = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a context wrapped with this fragment.
      return super_result.cloneInContext(new j_2(super_result, this));
   }

   public final void initContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new j_2(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         BaseFragment fragment = (EditCategoryFragment)this;
         // The component must implement FragmentComponentEntry and be a SubComponent, or these
         // casts throw ClassCastException.
         AppComponent2 appComponent2 = ((SubComponent)((FragmentComponentEntry)component)).module;
         fragment.activityFragment = (FragmentTransactions)appComponent2.fragmentTransactionsProvider.get();
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // Throws if the provided dispatcher is null instead of storing null.
         dagger.internal.Preconditions.checkNotNullFromProvides(defaultDispatcher);
         fragment.insetsController = defaultDispatcher;
         dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
         fragment.navigationInsetsController = ApplicationProvider.provide();
         fragment.errorManager = (ErrorManager)appComponent2.errorManagerProvider.get();
         fragment.uiError = (UiErrorHandler)appComponent2.uiErrorHandlerProvider.get();
      }
   }
}
