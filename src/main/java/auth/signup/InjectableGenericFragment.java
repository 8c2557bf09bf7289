/*
 * Hilt base for binding-backed dialog fragments that keeps one context wrapper and one lazily
 * built FragmentComponentManager. It routes getContext, the layout inflater and the view model
 * factory through Hilt. Both onAttach overloads wrap the context and then, the first time only,
 * fetch the component as a FragmentEntryPointI.
 */
package auth.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.sheet2.BaseBindingDialog;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of LoadingDialogFragment and WelcomeMessageSettingsDialog; it injects no fields.
 */
public abstract class InjectableGenericFragment<VB extends ViewBinding> extends BaseBindingDialog<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully built
    * manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentLock;
   public boolean injected;

   public InjectableGenericFragment() {
      super();
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      // The flag is set before the component is fetched, so a later attach skips this block even
      // if the cast below threw.
      if (!this.injected) {
         this.injected = true;
         // Throws ClassCastException unless the generated component implements
         // FragmentEntryPointI.
         FragmentEntryPointI entryPoint = (FragmentEntryPointI) this.generatedComponent();
         // getClass() throws NullPointerException if generatedComponent() returned null. No fields are set here.
         entryPoint.getClass();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      de.j_2 currentContext = this.componentContext;
      // Accepts a repeat attach only when the stored wrapper belongs to this same activity.
      Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         FragmentEntryPointI entryPoint = (FragmentEntryPointI) this.generatedComponent();
         entryPoint.getClass();
      }

   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            // Checked again under componentLock so that concurrent callers build only one manager.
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
      // Returns null only if the fragment lacks a context and contextAvailable is false; otherwise
      // it builds the wrapper on first use and returns it.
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

   /**
    * Its body runs once per fragment; contextAvailable, taken from FragmentGetContextFix, later
    * decides whether getContext may return the wrapper after detach.
    */
   public final void initComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = new de.j_2(context, this);
         contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      // Each call clones the inflater into a fresh de.j_2 built from the inflater and this
      // fragment, not into componentContext.
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(new de.j_2(inflater, this));
   }

}
