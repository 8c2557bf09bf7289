/*
 * Hilt-style base bottom sheet that wraps the host context in a component-aware wrapper and
 * injects dependencies into the fragment on first attach. Each onAttach overload first builds the
 * context wrapper and then injects. Injection fetches the generated component, casts it to an
 * entry point and copies dependencies from its module into the fragment's fields. The component
 * manager is created lazily under a lock, and getContext and the layout inflater expose the
 * wrapped context so that view creation also sees the component.
 */
package gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.sheet2.BaseBindingBottomSheet;
import app.sheet2.FragmentTransactions;
import app.transform.VersionUtils;
import checks.StateChecks;
import common.CacheUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import errorhandling.ErrorManager;
import injection.ComponentContextWrapper;
import injection.ComponentManager;
import app.provider.ApplicationProvider;
import ui.error.UiErrorHandler;

public abstract class InjectableFragment<VB extends ViewBinding> extends BaseBindingBottomSheet<VB> implements GeneratedComponentManager {
  /**
   * Lazily created wrapper around the base context; it stays null until the first attach or
   * getContext call.
   */
  public ComponentContextWrapper componentManager;
  /**
   * Records whether the base context already carries a Hilt context; when true, getContext returns
   * the wrapper even without a base context.
   */
  public boolean contextInjected;
  /**
   * Marked volatile, as the double-checked creation in generatedComponent requires, so other
   * threads see a fully built manager.
   */
  public volatile ComponentManager generatedComponentManager;
  public final Object componentLock = new Object();
  /**
   * Prevents a second injection when onAttach runs more than once.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    this.initComponentManager();
    this.injectIfNeeded();
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ComponentContextWrapper wrapper = this.componentManager;
    // Re-attaching to a different activity fails this state check, because the existing wrapper is
    // bound to the first activity.
    StateChecks.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentManager();
    this.injectIfNeeded();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from both creating one.
    if (this.generatedComponentManager == null) {
      synchronized (this.componentLock) {
        if (this.generatedComponentManager == null) {
          this.generatedComponentManager = new ComponentManager(this);
        }
      }
    }
    return this.generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null before attach unless the base context was a Hilt context.
    if (super.getContext() == null && !this.contextInjected) {
      return null;
    }
    this.initComponentManager();
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return CacheUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentManager() {
    // Runs only once, so later attachments keep the first wrapper and its contextInjected flag.
    if (this.componentManager == null) {
      this.componentManager = new ComponentContextWrapper(super.getContext(), this);
      this.contextInjected = CacheUtils.hasHiltContext(super.getContext());
    }
  }

  public final void injectIfNeeded() {
    if (!this.injected) {
      // The flag is set before injection starts, so a re-entrant call does not inject again.
      this.injected = true;
      FragmentEntryPoint entryPoint = (FragmentEntryPoint)this.generatedComponent();
      // This cast means the base class works only when the concrete subclass is
      // GalleryBottomSheet.
      GalleryBottomSheet fragment = (GalleryBottomSheet)this;
      AppComponent2 component = ((SubComponent)entryPoint).module;
      fragment.fragmentTransactions = (FragmentTransactions)component.fragmentTransactions.get();
      // The dispatchers come from a static provider rather than from the component.
      fragment.appCoroutineDispatchers = ApplicationProvider.provide();
      fragment.errorManager = (ErrorManager)component.errorManager.get();
      fragment.errorHandler = (UiErrorHandler)component.errorMapper.get();
      fragment.versionUtils = (VersionUtils)component.versionUtils.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Cloning the inflater with the wrapper gives inflated views the component-aware context.
    return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
  }
}
