/*
 * Shows a subscription paywall with a monthly plan and one longer plan, fills their prices from a
 * view model and sends taps back to it. inflateBinding builds the view binding by looking up every
 * required child, and fails with the first id it cannot find. onViewCreated then starts the view
 * model with the map_id argument, wires each control to a numbered PaywallFragmentAction and
 * observes two streams. One-time actions go to handlePaywallEvent together with this fragment's
 * stateBundle. Changed states go to handleState, which fills the prices, marks the chosen plan and
 * rewrites tvCancelAnytime. The back callback is registered again on every resume, and CursorUtil
 * is set active when the view is created and inactive when it is destroyed.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.PaywallPricesBinding
import app.billing.OfferDetail
import T4.BundleUtils
import util.CursorUtil
import app.dispatch2.EventBackCallback
import app.sheet2.ScreenName
import app.subscribe.MapPaymentViewModel as SubscribeScreenViewModel
import app.subscribe.PaywallEvent
import app.subscribe.PaywallState
import app.subscribe.PaywallVisibility
import com.steps.app.steps.R
import app.ui.util.setOnDebouncedClickListener
import app.paywall.wiring.PlansRefreshTask
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.scenes.map.paywall.newPaywall.PricingPageSlider
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextInt

@ScreenName(name = "AtlyPaywallFragment")
class PaywallFragment2 :
    AdminMenuItem<PaywallPricesBinding>() {

    val randomValue: Int =
        Random.nextInt(128..249)
    /**
     * Held as the Lazy itself rather than delegated with by, so reads go through getViewModel,
     * which calls value; the view model is created on the first read and is scoped to this
     * fragment.
     */
    private val viewModel = viewModels<SubscribeScreenViewModel>()
    /**
     * The same bundle goes to handlePaywallEvent with every action for as long as this fragment
     * instance lives, so it is not rebuilt for each event or each new view.
     */
    val stateBundle = BundleUtils.newBundle()

    /**
     * Made once with this fragment and handed to the slider in onViewCreated, so a recreated view
     * gets the same instance.
     */
    val sliderCallback = PlansRefreshTask(this)

    /**
     * Built on first use in onResume and then kept; each later onResume removes and re-adds this
     * one instance instead of making a new callback.
     */
    private val backCallback by lazy { EventBackCallback(this, 9) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): PaywallPricesBinding {
        // attachToRoot is false, so the caller adds the view itself. The root must be a
        // ConstraintLayout, because it is cast to one when the binding is built.
        val view = inflater.inflate(2131558496, group, false)
        // Id of the first required child that is missing, reported in the error below
        var missingId = 2131361947
        val btnStartFreeTrial = ViewBindings.findChildViewById<MaterialButton>(view, 2131361947)
        if (btnStartFreeTrial != null) {
            missingId = 2131361993
            // This view is only required to exist and is not passed into the binding; the same
            // holds for the FrameLayout and the first TextView checked further down.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361993) != null) {
                missingId = 2131361996
                val clLongPeriod = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361996)
                if (clLongPeriod != null) {
                    missingId = 2131362001
                    val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362001)
                    if (constraintLayout != null) {
                        missingId = 2131362007
                        val clShortPeriod = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362007)
                        if (clShortPeriod != null) {
                            missingId = 2131362247
                            if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362247) != null) {
                                missingId = 2131362343
                                val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131362343)
                                if (ivBack != null) {
                                    missingId = 2131362617
                                    val slider = ViewBindings.findChildViewById<PricingPageSlider>(view, 2131362617)
                                    if (slider != null) {
                                        missingId = 2131362851
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362851) != null) {
                                            missingId = 2131362856
                                            val tvCancelAnytime = ViewBindings.findChildViewById<TextView>(view, 2131362856)
                                            if (tvCancelAnytime != null) {
                                                missingId = 2131362927
                                                val tvYearlyPriceByMonth =
                                                    ViewBindings.findChildViewById<TextView>(view, 2131362927)
                                                if (tvYearlyPriceByMonth != null) {
                                                    missingId = 2131362928
                                                    val tvYearlyPrice = ViewBindings.findChildViewById<TextView>(view, 2131362928)
                                                    if (tvYearlyPrice != null) {
                                                        missingId = 2131362941
                                                        val tvMorePlans = ViewBindings.findChildViewById<TextView>(view, 2131362941)
                                                        if (tvMorePlans != null) {
                                                            missingId = 2131362991
                                                            val tvMonthlyPriceByMonth =
                                                                ViewBindings.findChildViewById<TextView>(view, 2131362991)
                                                            if (tvMonthlyPriceByMonth != null) {
                                                                missingId = 2131362992
                                                                val tvMonthlyPrice =
                                                                    ViewBindings.findChildViewById<TextView>(view, 2131362992)
                                                                if (tvMonthlyPrice != null) {
                                                                    missingId = 2131363017
                                                                    val textView =
                                                                        ViewBindings.findChildViewById<TextView>(view, 2131363017)
                                                                    if (textView != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        // Thirteen of the found views go to the binding in
                                                                        // the order its constructor takes them, so swapping
                                                                        // two views of the same type would still compile and
                                                                        // bind the wrong view.
                                                                        val inflate = PaywallPricesBinding(
                                                                            view as ConstraintLayout,
                                                                            btnStartFreeTrial, clLongPeriod, constraintLayout,
                                                                            clShortPeriod, ivBack, slider, tvCancelAnytime,
                                                                            tvYearlyPriceByMonth, tvYearlyPrice, tvMorePlans,
                                                                            tvMonthlyPriceByMonth, tvMonthlyPrice, textView
                                                                        )
                                                                        return inflate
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the first absent id,
        // which is turned into its resource name for the message; e.g. 2131361947 is reported when
        // btnStartFreeTrial is absent, whatever else is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Removing first stops a second resume from registering the same callback twice; remove
        // does nothing when the callback is not registered.
        backCallback.remove()
        // Registered against this fragment's lifecycle, so the dispatcher offers back presses to
        // it only while the fragment is started, and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the setActive(true) made at the end of onViewCreated, so the two calls pair up
        // once per view.
        CursorUtil.setActive(this, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing map_id argument is passed as an empty string. This runs for every new view,
        // not once per fragment.
        getViewModel().init(arguments?.getString("map_id") ?: "", null)
        // The slider gets the fragment-held sliderCallback, not a new one per view.
        binding!!.slider.setupSlider(sliderCallback)

        // Only the on-screen back arrow is hidden in BLOCKING_CLOSE mode; onResume registers
        // backCallback in every mode.
        binding!!.ivBack.setVisibility(if (isBlockingCloseMode()) View.GONE else View.VISIBLE)
        // The numbers pick the branch in PaywallFragmentAction.invoke: 0 goes back, 1 opens the
        // privacy policy, 2 updates the plans state, 3 and 4 call selectPlanPeriod with false and
        // true. 5 has no branch of its own and falls to showActivity.
        binding!!.ivBack.setOnDebouncedClickListener(PaywallFragmentAction(this, 0))
        binding!!.tvCancelAnytime.setOnDebouncedClickListener(PaywallFragmentAction(this, 1))
        binding!!.tvMorePlans.setOnDebouncedClickListener(PaywallFragmentAction(this, 2))
        binding!!.clLongPeriod.setOnDebouncedClickListener(PaywallFragmentAction(this, 3))
        binding!!.clShortPeriod.setOnDebouncedClickListener(PaywallFragmentAction(this, 4))
        binding!!.btnStartFreeTrial.setOnDebouncedClickListener(PaywallFragmentAction(this, 5))

        // Every action reaches handleAction, including one equal to the previous one.
        getViewModel().getActions().observe(
            viewLifecycleOwner,
            ::handleAction
        )

        // distinctUntilChanged passes the first state, and after that only states not equal to the
        // one before, so a repeated state does not redraw the prices or the label.
        getViewModel().getState().distinctUntilChanged().observe(
            viewLifecycleOwner,
            ::handleState
        )


        // Set active only after the observers are in place; onDestroyView sets it back to false.
        CursorUtil.setActive(this@PaywallFragment2, true)
    }

    /**
     * colorRes is a color resource id, resolved against the current context and theme;
     * requireContext throws if the fragment is not attached.
     */
    fun setPriceTextColor(priceView: TextView, colorRes: Int) {
        priceView.setTextColor(
            ContextCompat.getColor(requireContext(), colorRes)
        )
    }

    /**
     * Reads the prices back from the text views rather than from the offer, so it shows whatever
     * handleState last wrote. e.g. a monthly offer uses tvMonthlyPrice and tvMonthlyPriceByMonth;
     * any other offer uses the two tvYearly views.
     */
    fun updateSubscribeLabel(selectedOffer: OfferDetail) {

        var basePrice = ""
        var periodPrice = ""
        if (selectedOffer.isMonthly()) {
            basePrice = binding!!.tvMonthlyPrice.text.toString()
            periodPrice = binding!!.tvMonthlyPriceByMonth.text.toString()
        } else {
            basePrice = binding!!.tvYearlyPrice.text.toString()
            periodPrice = binding!!.tvYearlyPriceByMonth.text.toString()
        }

        // The per-period price is lowercased with Locale.ROOT, so the result does not change with
        // the device language. Both values fill a format string resource that takes two arguments.
        binding!!.tvCancelAnytime.text = getString(
            2131886217,
            basePrice,
            periodPrice.lowercase(Locale.ROOT)
        )
    }

    fun getViewModel(): SubscribeScreenViewModel {
        return viewModel.value
    }

    fun isBlockingCloseMode(): Boolean {
        // A missing or empty SUBSCRIPTION_MODE means REGULAR. A non-empty value that is not
        // exactly a GalleryMode constant name makes valueOf throw IllegalArgumentException.
        val mode = arguments?.getString("SUBSCRIPTION_MODE")
            .takeIf { !it.isNullOrEmpty() }
            ?.let { string ->
                GalleryMode.valueOf(string)
            } ?: GalleryMode.REGULAR

        // e.g. SUBSCRIPTION_MODE "BLOCKING_CLOSE" gives true, while an absent value, "" or
        // "REGULAR" gives false.
        return mode == GalleryMode.BLOCKING_CLOSE
    }

    /** The view model's one-time events, as the other paywall screens take them. */
    fun handleAction(action: PaywallEvent) = handlePaywallEvent(action, stateBundle)

    /**
     * Both plans' prices once they are in, the chosen one in black, the plans shown or hidden, and
     * the chosen plan's price under the start button.
     */
    fun handleState(state: PaywallState) {
        // A state can arrive after the view is gone; with no binding, nothing is drawn.
        val binding = binding ?: return
        binding.constraintLayout.visibility =
            if (state.paywallPlansState == PaywallVisibility.SHOW) View.VISIBLE else View.GONE
        // Without product details only the plans' visibility changes, and the prices, colors and
        // label keep their last values.
        val data = state.productDetails?.data ?: return
        val monthly = data.getMonthlyOffer()
        // The second plan is the six-month offer when the paywall version asks for it and the
        // yearly offer otherwise; either way it fills the tvYearly views.
        val long = if (state.productDetails.paywallVersion.isSixMonthsDefault()) data.getSixMonthsOffer() else data.getYearlyOffer()
        // A missing offer shows empty text rather than keeping an old price.
        binding.tvMonthlyPrice.text = monthly?.price.orEmpty()
        binding.tvMonthlyPriceByMonth.text = monthly?.priceByMonth.orEmpty()
        binding.tvYearlyPrice.text = long?.price.orEmpty()
        binding.tvYearlyPriceByMonth.text = long?.priceByMonth.orEmpty()
        // Without a chosen period the prices are shown, but the colors and the label are left as
        // they were.
        val selected = state.paywallPlanPeriod ?: return
        val monthlyChosen = selected.isMonthly()
        // e.g. with the monthly plan chosen, tvMonthlyPrice gets black and tvYearlyPrice gets
        // black_100; the reverse holds otherwise.
        setPriceTextColor(binding.tvMonthlyPrice, if (monthlyChosen) R.color.black else R.color.black_100)
        setPriceTextColor(binding.tvYearlyPrice, if (monthlyChosen) R.color.black_100 else R.color.black)
        // Must come after the price texts are set, because it reads them back from the views.
        updateSubscribeLabel(selected)
    }
}
