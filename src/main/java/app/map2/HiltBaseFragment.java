/*
 * Base map fragment that ties Hilt injection to the fragment lifecycle. Both onAttach overloads
 * call ensureComponent, which wraps the host context in a FragmentContextWrapper once. They then
 * call injectMembers, which fills the fields of the concrete MapFragment from the app component.
 * generatedComponent creates the ComponentManager lazily under componentLock. getContext returns
 * the wrapper, and onGetLayoutInflater clones the inflater with a new wrapper.
 */
package app.map2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.AppComponent2;
import app.di2.SubComponent;

import app.map.marker.BubbleRenderer;
import app.map.marker.FeatureMarkerController;
import app.map.marker.ViewBitmapRenderer;

import app.map3.BaseMapFragment;

import app.permission.ForegroundLocationPermission;
import app.permission.LocationRepositoryImpl;

import app.settings2.MeasureSystemRepository;

import app.sheet2.FragmentTransactions;

import app.share.ShareCeliacHelper;
import app.share2.ShareIntentHelper;

import app.transform.VersionUtils;

import app.util5.AppUtils;

import components.ComponentManager;
import components.FragmentContextWrapper;

import errorhandling.ErrorManager;

import scheduler.DefaultDispatcher;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

import kotlinx.serialization.json.Json;

import app.location.LocationManager;

import async.Dispatchers;

import app.provider.ApplicationProvider;

import cache.CacheUtils;

import androidx.work.WorkManager;

import feature.FeatureUtils;

import ui.error.UiErrorHandler;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseMapFragment<VB> implements GeneratedComponentManager {
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    /**
     * Set once in ensureComponent from CacheUtils.isLargeScreen; getContext reads it to decide
     * whether to return null.
     */
    public boolean isLargeScreen;
    public final Object componentLock = new Object();
    /**
     * Makes injectMembers fill the fields only on the first attach, even though both onAttach
     * overloads call it.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and isLargeScreen false, the fragment reports no context. Otherwise
        // the wrapper is created if needed and returned in place of the host context.
        if (super.getContext() == null && !this.isLargeScreen) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails with the given message when a wrapper already exists whose unwrapped activity is
        // not the one now attaching.
        AppUtils.checkState(fragmentContextWrapper == null || ComponentManager.unwrapActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        injectMembers();
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureComponent() {
        // Runs only once, so later calls keep the first wrapper and the isLargeScreen value read
        // from the context present at that time.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.isLargeScreen = CacheUtils.isLargeScreen(super.getContext());
        }
    }

    public final void injectMembers() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component is cast through ComponentEntryPoint to SubComponent, and this is cast to
        // MapFragment, so any subclass other than MapFragment fails here with ClassCastException.
        SubComponent subComponent = (SubComponent) ((ComponentEntryPoint) generatedComponent());
        MapFragment mapFragment = (MapFragment) this;
        AppComponent2 appComponent = subComponent.module;
        // Each field takes its object from the matching provider of the app component; the default
        // dispatcher is checked for null before it is stored.
        mapFragment.activityFragment = (FragmentTransactions) appComponent.fragmentTransactions.get();
        DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        FeatureUtils.requireNotNull(defaultDispatcher);
        mapFragment.insetsController = defaultDispatcher;
        FeatureUtils.requireNotNull(Dispatchers.ioDispatcher);
        mapFragment.navigationInsetsController = ApplicationProvider.provide();
        mapFragment.errorManager = (ErrorManager) appComponent.errorManager.get();
        mapFragment.uiErrorHandler = (UiErrorHandler) appComponent.uiErrorHandler.get();
        mapFragment.permissionSessionManager = appComponent.permissionSessionManagerProvider.get();
        mapFragment.mapLifecycleHelper = (ViewBitmapRenderer) appComponent.viewBitmapRenderer.get();
        mapFragment.cameraController = (FeatureMarkerController) appComponent.featureMarkerController.get();
        mapFragment.styleController = (BubbleRenderer) appComponent.bubbleRenderer.get();
        mapFragment.featureSourceManager = (Json) appComponent.jsonCodec.get();
        mapFragment.stepsLocationManager = (LocationManager) appComponent.locationManager.get();
        mapFragment.versionUtils = (VersionUtils) appComponent.versionUtils.get();
        WorkManager placeLookupResult = (WorkManager) appComponent.placeLookupResultProvider.get();
        mapFragment.pushRegistrar = (MeasureSystemRepository) appComponent.measureSystemRepository.get();
        mapFragment.mapSettings = (ShareIntentHelper) appComponent.shareIntentHelper.get();
        mapFragment.appConfig = (ShareCeliacHelper) appComponent.shareCeliacHelper.get();
        mapFragment.locationPermission = (ForegroundLocationPermission) appComponent.foregroundLocationPermission.get();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses a FragmentContextWrapper around the inflater, so views inflated through
        // it get a context tied to this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to CacheUtils.viewModelFactory and returns whatever
        // that produces.
        return CacheUtils.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
