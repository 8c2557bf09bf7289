/*
 * Serves as the Hilt entry point for a map fragment. Either attach callback first builds a de.j_2
 * from the host context and this fragment, then fills HomeFragment's fields from the application
 * component. The fragment component is created lazily under a lock in generatedComponent.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so inflated views and Hilt view
 * models see the fragment's graph. setupComponentManager must run before injectOnce, and the
 * injected flag stops a second attach from injecting again.
 */
package app.explore.model;

import ui.error.UiError;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;

import app.provider.ApplicationProvider;
import app.di2.AppComponent2;
import app.di2.SubComponent;
import app.map3.BaseMapFragment;
import app.permission.ForegroundLocationPermission;
import app.sheet2.FragmentTransactions;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base fragment: supplies the component-backed context and injects HomeFragment's dependencies once.
 */
public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseMapFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Lazy holder for double-checked locking; volatile so a read outside the lock sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set to true before any field is assigned, so a failure partway through injection is not
     * retried on a later attach.
     */
    public boolean injected = false;
    /**
     * Built once from super.getContext(), then returned by getContext in place of the host
     * context.
     */
    public de.j_2 componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the host context has become
     * null.
     */
    public boolean contextReady;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        setupComponentManager();
        injectOnce();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes when nothing has been set up yet or when the existing wrapper belongs to this
        // same activity. A different activity means this instance moved between hosts, which this
        // class rejects with an IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentManager();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock on the common path. The second check, inside the lock,
        // stops two threads from each building a manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void setupComponentManager() {
        // The null check makes this idempotent, so both onAttach paths and getContext can call it
        // in any order.
        if (componentManager == null) {
            componentManager =
                    new de.j_2(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;

            // Field injection for HomeFragment, resolved from the application component.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            AppComponent2 appComponent = ((SubComponent) component).appComponent;
            fragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactionsProvider.get();

            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // Throws if the provider yields null, so defaultDispatcher is never assigned null.
            dagger.internal.Preconditions.checkNotNullFromProvides(defaultDispatcher);
            fragment.defaultDispatcher = defaultDispatcher;
            dagger.internal.Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
            // The main dispatcher comes from ApplicationProvider; the default dispatcher is the
            // Dispatchers.getDefault() value checked above.
            fragment.mainDispatcher = ApplicationProvider.provide();

            fragment.applicationProvider = appComponent.applicationProviderProvider.get();
            fragment.errorManager = appComponent.errorManagerProvider.get();

            fragment.permissionSessionManager = appComponent.permissionSessionManagerProvider.get();
            fragment.mapLifecycleHelper = appComponent.mapLifecycleHelperProvider.get();
            fragment.cameraController = appComponent.cameraControllerProvider.get();
            fragment.styleController = appComponent.styleControllerProvider.get();

            fragment.featureSourceManager = appComponent.featureSourceManagerProvider.get();
            fragment.stepsLocationManager = appComponent.stepsLocationManagerProvider.get();
            fragment.analyticsHelper = appComponent.analyticsHelperProvider.get();
            fragment.measureSystemRepository = appComponent.measureSystemRepositoryProvider.get();
            fragment.mapSettingsRepository = appComponent.mapSettingsRepositoryProvider.get();

            fragment.locationPermission = (ForegroundLocationPermission) appComponent.locationPermissionProvider.get();
            fragment.notificationManager = appComponent.notificationManager.get();
            fragment.uiError = (UiError) appComponent.uiErrorHandler.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the fix flag is false. Otherwise it
        // makes sure the wrapper exists and returns it, even after detach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        setupComponentManager();
        return componentManager;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's fragment factory create view models from this fragment's component, with
        // super's factory passed in as the base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a de.j_2 built from the base inflater, so views inflated for
        // this fragment get a context tied to it rather than to the bare host.
        return baseLayoutInflater.cloneInContext(
                new de.j_2(baseLayoutInflater, this));
    }
}
