/*
 * Shows the paywall for one map. createBinding inflates the layout and checks its required
 * children. onViewCreated starts the view model, wires the back, trial, policy and plan buttons,
 * and observes the view model's action and state flows. Clicks go through SubscribeClickListener,
 * which reaches back into the binding and the view model, so clicks need a live view. The long
 * plan starts highlighted, and plan prices replace the spinner once product details arrive.
 */
package app.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.binding.PaywallLayoutBinding
import app.dispatch2.EventBackCallback
import app.map.ObserverFunctionAdapter
import app.paywall.GalleryMode
import app.sheet2.ScreenName
import app.ui.util.ViewHelpers
import T4.BundleUtils
import r4.ViewFinder
import app.paywall.handlePaywallEvent
import app.paywall.showPlanPrice
import util.CursorUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import com.steps.app.steps.R

@ScreenName(name = "SubscribeFragment")
class SubscribeFragment : BindingFragment<PaywallLayoutBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * viewModels() creates this lazily on first access and scopes it to the fragment, so it
     * survives view recreation.
     */
    val viewModel: MapPaymentViewModel by viewModels()

    /**
     * The same bundle instance is passed to every handlePaywallEvent call for as long as the
     * fragment lives.
     */
    val extras = BundleUtils.createBundle()

    /**
     * Builds the binding by hand. Each required child is looked up in a fixed order, and the first
     * absent one ends the chain.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PaywallLayoutBinding {
        // attachToRoot is false, so the view is returned unattached and the fragment machinery
        // adds it to the container.
        val view = inflater.inflate(2131558525, parent, false)
        // Id of the first required child view that is missing.
        var missingId = 2131361948
        // Each level sets missingId before its lookup. For example, if rbLong is absent, missingId
        // still holds rbLong's id when control falls through to the throw.
        val btnStartTrial = ViewFinder.findChildViewById<MaterialButton>(view, 2131361948)
        if (btnStartTrial != null) {
            missingId = 2131362343
            val ivBack = ViewFinder.findChildViewById<ImageView>(view, 2131362343)
            if (ivBack != null) {
                missingId = 2131362345
                val image = ViewFinder.findChildViewById<ShapeableImageView>(view, 2131362345)
                if (image != null) {
                    missingId = 2131362360
                    // These three image lookups, and the text lookup further down, only check that
                    // the views exist; none of the four is kept in the binding.
                    if (ViewFinder.findChildViewById<ImageView>(view, 2131362360) != null) {
                        missingId = 2131362361
                        if (ViewFinder.findChildViewById<ImageView>(view, 2131362361) != null) {
                            missingId = 2131362362
                            if (ViewFinder.findChildViewById<ImageView>(view, 2131362362) != null) {
                                missingId = 2131362572
                                val scrollView = ViewFinder.findChildViewById<NestedScrollView>(view, 2131362572)
                                if (scrollView != null) {
                                    missingId = 2131362639
                                    val rbLong = ViewFinder.findChildViewById<RadioButton>(view, 2131362639)
                                    if (rbLong != null) {
                                        missingId = 2131362641
                                        val rbShort = ViewFinder.findChildViewById<RadioButton>(view, 2131362641)
                                        if (rbShort != null) {
                                            missingId = 2131362856
                                            val tvCancelAnytime = ViewFinder.findChildViewById<TextView>(view, 2131362856)
                                            if (tvCancelAnytime != null) {
                                                missingId = 2131362881
                                                val text1 = ViewFinder.findChildViewById<TextView>(view, 2131362881)
                                                if (text1 != null) {
                                                    missingId = 2131362882
                                                    val text2 = ViewFinder.findChildViewById<TextView>(view, 2131362882)
                                                    if (text2 != null) {
                                                        missingId = 2131362883
                                                        val text3 = ViewFinder.findChildViewById<TextView>(view, 2131362883)
                                                        if (text3 != null) {
                                                            missingId = 2131362933
                                                            val text4 = ViewFinder.findChildViewById<TextView>(view, 2131362933)
                                                            if (text4 != null) {
                                                                missingId = 2131362947
                                                                val text5 = ViewFinder.findChildViewById<TextView>(view, 2131362947)
                                                                if (text5 != null) {
                                                                    missingId = 2131362960
                                                                    if (ViewFinder.findChildViewById<TextView>(view, 2131362960) != null) {
                                                                        missingId = 2131363059
                                                                        val progressView = ViewFinder.findChildViewById<CircularGradientProgressView>(view, 2131363059)
                                                                        if (progressView != null) {
                                                                            // The cast requires the layout's root to be a
                                                                            // ConstraintLayout; any other root throws
                                                                            // ClassCastException.
                                                                            return PaywallLayoutBinding(
                                                                                view as ConstraintLayout,
                                                                                btnStartTrial, ivBack, image, scrollView, rbLong,
                                                                                rbShort, tvCancelAnytime, text1, text2, text3,
                                                                                text4, text5, progressView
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setActive(this, true) at the end of onViewCreated, so the two calls balance
        // for each view.
        CursorUtil.setActive(this, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered as lifecycle owner, so this callback is enabled only while
        // the fragment is started and is removed when the fragment is destroyed. The back arrow's
        // onBackPressed call can also reach it.
        requireActivity().onBackPressedDispatcher.addCallback(this, EventBackCallback(this, 5))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or map_id becomes an empty string, which is still passed to
        // init.
        val mapId = arguments?.getString("map_id").orEmpty()
        viewModel.init(mapId, null)
        // The spinner keeps running until handleState receives product details and hides it.
        binding!!.progressView.startAnimation()

        // The back arrow is hidden when isBlockingClose() is true; system back still goes through
        // the dispatcher.
        binding!!.ivBack.setVisibility(if (isBlockingClose()) View.GONE else View.VISIBLE)
        ViewHelpers.setOnDebouncedClickListener(binding!!.tvCancelAnytime, SubscribeClickListener(this, 0))
        ViewHelpers.setOnDebouncedClickListener(binding!!.btnStartTrial, SubscribeClickListener(this, 1))
        ViewHelpers.setOnDebouncedClickListener(
            binding!!.ivBack,
            SubscribeClickListener(this, 2)
        )
        (binding!!).rbLong.setTextColor(requireContext().getColor(R.color.black))
        (binding!!).rbShort.setTextColor(requireContext().getColor(R.color.black_100))

        // Types 3 and 4 must stay on rbLong and rbShort in that order, because each branch greys
        // and unchecks the opposite button.
        ViewHelpers.setOnDebouncedClickListener(
            binding!!.rbLong,
            SubscribeClickListener(this, 3)
        )
        ViewHelpers.setOnDebouncedClickListener(
            binding!!.rbShort,
            SubscribeClickListener(this, 4)
        )

        // Observed with viewLifecycleOwner, so both observers detach with the view and are added
        // again for each new view.
        viewModel.actionFlow().asLiveData()
            .observe(viewLifecycleOwner, ObserverFunctionAdapter(16, this::handleAction))

        viewModel.stateFlow().asLiveData()
            .observe(viewLifecycleOwner, ObserverFunctionAdapter(16, this::handleState))
        CursorUtil.setActive(this, true)
    }

    fun isBlockingClose(): Boolean {
        // Reads SUBSCRIPTION_MODE from the arguments. A missing or empty value falls back to
        // REGULAR, and a name that is not a GalleryMode constant makes valueOf throw
        // IllegalArgumentException. Only BLOCKING_CLOSE returns true.
        return GalleryMode.valueOf(arguments?.getString("SUBSCRIPTION_MODE").orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: GalleryMode.REGULAR.name) == GalleryMode.BLOCKING_CLOSE
    }

    /**
     * Picks wording by month count. 1 gives a_month. 2 to 11 fill months_count, so 5 formats with
     * 5. 12 gives a_year. Every other value, including 0, negatives and 24, uses the years_count
     * plural with the month count as both quantity and argument.
     */
    fun getTrialDurationText(trialDurationMonths: Int): String = when {
        trialDurationMonths == 1 -> getString(R.string.a_month)
        trialDurationMonths in 2..11 -> getString(R.string.months_count, trialDurationMonths)
        trialDurationMonths == 12 -> getString(R.string.a_year)
        else -> resources.getQuantityString(
            R.plurals.years_count,
            trialDurationMonths,
            trialDurationMonths
        )
    }

    /** The view model's one-time events, as the other paywall screens take them. */
    fun handleAction(action: Any?) = handlePaywallEvent(action as PaywallEvent, extras)

    /**
     * Once prices are in, the progress stops and each plan shows its price: the long plan the
     * offered one, the short one the monthly; the chosen plan's price goes under the start button.
     */
    fun handleState(state: Any?) {
        // A state without product details returns early, which leaves the spinner running and the
        // plan texts unchanged. The cast throws if the flow emits anything other than a
        // PaywallState.
        val details = (state as PaywallState).productDetails ?: return
        with(binding!!) {
            progressView.visibility = View.GONE
            rbLong.text = details.currentPlan.price
            // When there is no monthly offer, the short plan's text becomes an empty string
            // instead of null.
            rbShort.text = details.data.getMonthlyOffer()?.price.orEmpty()
            showPlanPrice(tvCancelAnytime, state.paywallPlanPeriod)
        }
    }
}
