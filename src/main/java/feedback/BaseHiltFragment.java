/*
 * Hilt plumbing for a bottom sheet dialog fragment. On attach it wraps the host context in a
 * de.j_2 context and injects the fragment once. Its component manager is created lazily under a
 * lock. The wrapper is what getContext() returns and what layout inflation uses, and view models
 * come from Hilt's fragment factory.
 */
package feedback;

import app.di2.SubComponent;
import app.feedback.FeedbackEntry;
import app.sheet2.BaseBottomSheetDialogFragment;
import app.sheet2.FragmentTransactions;
import app.util5.AppUtils;
import app.provider.ApplicationProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends BaseBottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    public de.j_2 componentContext;
    /**
     * volatile so the double-checked locking in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        de.j_2 componentContext = this.componentContext;
        // A retained fragment reattached to a new activity would keep the old wrapped context, so
        // attaching with a different activity fails here.
        AppUtils.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a cloned inflater whose context is the de.j_2 wrapper built
        // around the original inflater and this fragment.
        return inflater.cloneInContext(new de.j_2(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null and null is returned, unless contextReady
        // was set; otherwise the wrapper is created on first use and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new de.j_2(context, this);
            // The wrapper is built only once, so a later reattach does not refresh it;
            // contextReady records the result of the fix-flag check for this context.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;

            // Calling generatedComponent() here creates the manager on first use; the casts assume
            // this fragment is a FeedbackDialog and the component is a SubComponent.
            FeedbackEntry injectors = (FeedbackEntry) generatedComponent();

            ((FeedbackDialog) this).activityFragment =
                    (FragmentTransactions) ((SubComponent) injectors).appComponent.fragmentTransactionsProvider.get();
            ApplicationProvider.provide();
        }
    }
}
