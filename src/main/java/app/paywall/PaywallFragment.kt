/*
 * Shows the full paywall screen. It inflates and checks the layout, wires four views to
 * PaywallClickListener, and feeds the MapPaymentViewModel's action and state streams into
 * handleAction and handleState. In onViewCreated the view model is initialised with the map_id
 * argument before any listener or observer is attached. Both streams are observed under the view
 * lifecycle, so they stop when the view is destroyed. A back callback is added once per fragment
 * instance on its first resume, and results posted under PAYWALL_PLANS_KEY go to a ResultHandler.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBindings
import app.binding.PaywallBinding
import app.syrarix.OwnerProducerLambda
import app.location2.ViewModelAccessor
import app.map.ObserverFunctionAdapter
import app.feedback.DefaultFactoryProvider as DefaultViewModelFactoryLambda
import app.sheet2.ScreenName
import app.subscribe.MapPaymentViewModel
import app.subscribe.PaywallEvent
import app.subscribe.PaywallState
import app.ui.paywall.PaywallActionDispatcher
import app.feedback.FragmentViewModelSupplier as FragmentProvider
import app.ui.util.setOnDebouncedClickListener
import app.dispatch2.EventBackCallback
import app.mapsearch.ui.ResultHandler
import T4.BundleUtils
import com.google.android.material.button.MaterialButton
import util.CursorUtil
import kotlin.random.Random
import kotlin.random.nextInt

@ScreenName(name = "AtlyNewPaywallFragment")
class PaywallFragment : ViewBindingFragment<PaywallBinding>() {

    /**
     * Referenced by PaywallClickListener on every tap; it is a constant 0.
     */
    companion object {
        @JvmField
        val VERSION: Int = 0
    }

    /**
     * The view model is built on first access, not at construction. The owner producer g is a lazy
     * with no synchronisation (LazyThreadSafetyMode.NONE), so the first access must come from a
     * single thread. The store, the factory and the creation extras all come from the one owner g
     * yields.
     */
    val viewModel: MapPaymentViewModel by run {
        val f = FragmentProvider(this, 1)
        val g = lazy(
            LazyThreadSafetyMode.NONE,
            OwnerProducerLambda(f, 4)
        )
        ViewModelLazy(
            MapPaymentViewModel::class,
            ViewModelAccessor(g, 16) as () -> ViewModelStore,
            DefaultViewModelFactoryLambda(this, g, 23),
            ViewModelAccessor(g, 17) as () -> CreationExtras
        )
    }


    /**
     * Drawn once per fragment instance. Random.nextInt with an IntRange includes both ends, so
     * values run from 128 to 249.
     */
    val randomCode = Random.nextInt(128..249)
    /**
     * One bundle per fragment instance, handed to handlePaywallEvent with every action the view
     * model emits.
     */
    val extras = BundleUtils.create()
    var mapId: String = ""


    // Looks up every required view and reports the first missing one by its resource name.
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PaywallBinding {
        // Inflated against the parent for its layout parameters but not attached (attachToRoot
        // false); the returned root is attached by the caller.
        val rootView = inflater.inflate(2131558494, parent, false)
        // missingId is set just before each lookup, so when a lookup returns null it still holds
        // that view's ID. For example, a missing back icon leaves 2131362343 for the error
        // message.
        var missingId = 2131361947
        val btnStartFreeTrial = ViewBindings.findChildViewById<MaterialButton>(rootView, 2131361947)
        if (btnStartFreeTrial != null) {
            missingId = 2131362343
            val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, 2131362343)
            if (ivBack != null) {
                missingId = 2131362382
                // Views checked only for presence, like this one, stay out of the binding, but the
                // layout must still contain them or creation fails. Five of the ten looked-up
                // views go into the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131362382) != null) {
                    missingId = 2131362445
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362445) != null) {
                        missingId = 2131362452
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, 2131362452) != null) {
                            missingId = 2131362856
                            val tvCancelAnytime = ViewBindings.findChildViewById<TextView>(rootView, 2131362856)
                            if (tvCancelAnytime != null) {
                                missingId = 2131362888
                                if (ViewBindings.findChildViewById<TextView>(rootView, 2131362888) != null) {
                                    missingId = 2131362892
                                    if (ViewBindings.findChildViewById<TextView>(rootView, 2131362892) != null) {
                                        missingId = 2131362941
                                        val tvMorePlans = ViewBindings.findChildViewById<TextView>(rootView, 2131362941)
                                        if (tvMorePlans != null) {
                                            missingId = 2131363017
                                            val textView = ViewBindings.findChildViewById<TextView>(rootView, 2131363017)
                                            if (textView != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast throws a ClassCastException.
                                                return PaywallBinding(
                                                    rootView as ConstraintLayout,
                                                    btnStartFreeTrial,
                                                    ivBack,
                                                    tvCancelAnytime,
                                                    tvMorePlans,
                                                    textView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form. An ID the
        // resources do not know throws Resources.NotFoundException instead.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Kept on the fragment instance rather than on the view, so view recreation or a later resume
     * never adds a second callback.
     */
    private var backCallbackAdded = false

    override fun onResume() {
        super.onResume()
        // The callback is added on the first resume only. It is tied to this fragment's lifecycle, is
        // active only while it is started, and is removed when it is destroyed.
        if (!backCallbackAdded) {
            backCallbackAdded = true
            requireActivity().onBackPressedDispatcher.addCallback(this, EventBackCallback(this, 7))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CursorUtil.update(this, false)

        // The first read of viewModel here creates it through the lazy delegate. A missing
        // arguments bundle and a missing map_id key both become an empty string.
        viewModel.init(
            arguments?.getString("map_id").orEmpty(),
            null,
        )
        // The !! throws a NullPointerException if no binding is stored for this view yet.
        with(_binding!!) {
            // Kind 0 (tvMorePlans) and kind 1 (tvCancelAnytime) both request a purchase. Kind 2
            // (ivBack) goes back. Kind 3 (btnStartFreeTrial) falls to the else branch and calls
            // showActivity.
            tvMorePlans.setOnDebouncedClickListener(PaywallClickListener(this@PaywallFragment, 0))
            tvCancelAnytime.setOnDebouncedClickListener(PaywallClickListener(this@PaywallFragment, 1))
            ivBack.setOnDebouncedClickListener(PaywallClickListener(this@PaywallFragment, 2))
            btnStartFreeTrial.setOnDebouncedClickListener(PaywallClickListener(this@PaywallFragment, 3))
        }

        // asLiveData collects the flow only while it has an active observer. Observing with the
        // view's lifecycle owner drops this observer when the view is destroyed, so a recreated
        // view gets a new observer instead of a duplicate.
        viewModel.actions.asLiveData().observe(
            this.getViewLifecycleOwner(),
            ObserverFunctionAdapter(
                18,
                PaywallActionDispatcher(
                    1,
                    this,
                    PaywallFragment::class.java,
                    "handleAction",
                    "handleAction(Lcom/steps/app/steps/v3/ui/scenes/map/paywall/SubscribeScreenViewModel\$Action;)V",
                    0,
                    21
                )
            )
        )

        // Same wiring as the actions stream, here for PaywallState values, which reach handleState
        // only while the view is started.
        viewModel.state.asLiveData().observe(
            this.getViewLifecycleOwner(),
            ObserverFunctionAdapter(
                18,
                PaywallActionDispatcher(
                    1,
                    this,
                    PaywallFragment::class.java,
                    "handleState",
                    "handleState(Lcom/steps/app/steps/v3/ui/scenes/map/paywall/SubscribeScreenViewModel\$State;)V",
                    0,
                    22
                )
            )
        )

        // The fragment manager keeps one result listener per key, so registering on each view
        // creation replaces the earlier one. Results are delivered only once this fragment is at
        // least started.
        setFragmentResultListener("PAYWALL_PLANS_KEY", ResultHandler(this, 14)::invoke)

    }

    /** The view model's one-time events (PaywallActionDispatcher hands them in). */
    fun handleAction(action: PaywallEvent) = handlePaywallEvent(action, extras)

    /** The view model's state: the chosen plan's price under the start button. */
    fun handleState(state: PaywallState) = showPlanPrice(binding.tvCancelAnytime, state.paywallPlanPeriod)
}
