package app.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.j0_2
import app.binding.PaywallPlansBinding
import extensions.setOnDebouncedClickListener
import app.sheet2.ScreenName
import subscribe.SubscribeScreenViewModel
import T4.BundleUtils

@ScreenName(name = "PaywallPlansFragment")
class PaywallPlansFragment :
  BaseBindingFragment<PaywallPlansBinding>() {

  private val viewModel: SubscribeScreenViewModel by viewModels()
  private val bundle = BundleUtils.createBundle()

  private var selectedPlanId: String = ""

  override fun viewBinding(inflater: LayoutInflater, parent: ViewGroup?): PaywallPlansBinding {
    return PaywallPlansBinding.inflate(inflater, parent, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A missing map id falls back to an empty string, while a missing preselected plan is passed
    // on as null.
    viewModel.init(arguments?.getString("map_id") ?: "", arguments?.getString("PRESELECTED_PLAN"))
    // Arguments are consumed once so they are not applied again
    arguments?.clear()

    with(binding) {
      ivBack.setOnDebouncedClickListener { handleBackClick() }
      tvCancelAnytime.setOnDebouncedClickListener { handleCancelAnytimeClick() }
      // The debounced listener keeps a double tap from starting the selected plan twice.
      btnStartFreeTrial.setOnDebouncedClickListener { handleSelectedPlanClick() }
    }

    // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
    // re-register when onViewCreated runs again.
    j0_2.a(viewModel.actions).observe(viewLifecycleOwner, ::handleAction)
    j0_2.a(viewModel.state).observe(viewLifecycleOwner, ::handleState)
  }

  companion object {

    const val DEFAULT_INDEX = 0
  }
}
