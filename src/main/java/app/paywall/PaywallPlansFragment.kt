/*
 * Lists the subscription offers from the view model's state as radio buttons and passes the user's
 * pick on. onViewCreated initialises the view model from the arguments, wires the clicks, and then
 * observes actions and state. Each state rebuilds the group, and each pick updates the view model
 * and posts a fragment result. One Bundle is shared by event handling and that result.
 */
package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.binding.PaywallPlansBinding
import app.ui.util.setOnDebouncedClickListener
import app.sheet2.ScreenName
import app.subscribe.MapPaymentViewModel as SubscribeScreenViewModel
import app.subscribe.PaywallEvent
import app.subscribe.PaywallState
import app.interop.SharedHelpers
import android.widget.RadioButton
import T4.BundleUtils

@ScreenName(name = "PaywallPlansFragment")
class PaywallPlansFragment :
  ViewBindingFragment<PaywallPlansBinding>() {

  private val viewModel: SubscribeScreenViewModel by viewModels()
  /**
   * The same instance is reused for every event and every posted result, so a plan name written
   * here also stays in later bundles.
   */
  private val bundle = BundleUtils.createBundle()

  private var selectedPlanId: String = ""

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PaywallPlansBinding {
    return PaywallPlansBinding.inflate(inflater, parent, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing map id becomes an empty string, and a missing preselected plan stays null.
    viewModel.init(arguments?.getString("map_id") ?: "", arguments?.getString("PRESELECTED_PLAN"))
    // Arguments are consumed once so they are not applied again
    arguments?.clear()

    with(binding) {
      ivBack.setOnDebouncedClickListener { handleBackClick() }
      tvCancelAnytime.setOnDebouncedClickListener { handleCancelAnytimeClick() }
      btnStartFreeTrial.setOnDebouncedClickListener { handleSelectedPlanClick() }
    }

    viewModel.actions.asLiveData().observe(viewLifecycleOwner, ::handleAction)
    viewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)
  }

  fun handleBackClick() = close()

  fun handleCancelAnytimeClick() = SharedHelpers.openPrivacyPolicy(requireContext())

  /** Buys the chosen plan from here. */
  fun handleSelectedPlanClick() = viewModel.showActivity(requireActivity())

  fun handleAction(action: PaywallEvent) = handlePaywallEvent(action, bundle)

  /**
   * Each offer as a choice, the chosen one checked. Picking one chooses it in the view model and
   * sends it back to the paywall behind (PAYWALL_PLANS_KEY), which preselects it.
   */
  fun handleState(state: PaywallState) {
    // With no offers the method returns early, and the old buttons stay as they were.
    val offers = state.productDetails?.data?.offers ?: return
    val chosen = state.paywallPlanPeriod
    with(binding.rgPlans) {
      // The listener is detached first so that removing and re-checking buttons during the rebuild
      // neither calls selectPlan nor posts a result.
      setOnCheckedChangeListener(null)
      removeAllViews()
      offers.forEachIndexed { index, offer ->
        addView(RadioButton(context).apply {
          // Ids run from 1, so three offers get 1, 2 and 3; the listener maps an id back to a plan
          // only through the button's tag.
          id = index + 1
          tag = offer.paymentTag
          text = "${offer.price} (${offer.priceByMonth})"
          isChecked = offer.paymentTag == chosen?.paymentTag
        })
      }
      setOnCheckedChangeListener { group, id ->
        selectedPlanId = group.findViewById<View>(id)?.tag as? String ?: return@setOnCheckedChangeListener
        viewModel.selectPlan(selectedPlanId, false)
        bundle.putString("PAYWALL_PLAN_NAME", selectedPlanId)
        parentFragmentManager.setFragmentResult("PAYWALL_PLANS_KEY", bundle)
      }
    }
    chosen?.let { showPlanPrice(binding.tvCancelAnytime, it) }
  }

  companion object {

    const val DEFAULT_INDEX = 0
  }
}
