/*
 * Shows the step's rows in a RecyclerView and carries out the view model's actions. On view
 * creation it observes actions and state as LiveData tied to the view lifecycle, and it sets up
 * the adapter and the divider. It also registers a ProfileOptionsListener for results under
 * "STEP_ADDRESS_KEY" on the parent fragment manager. Row taps and those results both pass through
 * ProfileOptionsListener, which sends actions that handleAction then carries out.
 */
package app.address

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.balloon.BalloonClickListener
import app.binding.StepProfileMoreInfoBinding
import app.address.ViewBindingFragment
import app.dispatch2.ObserverHolder
import app.sheet2.ScreenName
import app.interop.SharedHelpers
import com.steps.app.steps.R
import decoration.DividerDecoration

/**
 * Фрагмент для отображения доп. информации о шаге по HPAW.
 */
@ScreenName(name = "StepProfileMoreInfoFragment")
class StepProfileMoreInfoFragment : ViewBindingFragment<StepProfileMoreInfoBinding>() {

    /**
     * A Lazy, read through value here and in ProfileOptionsListener; the view model is created on
     * first access and outlives configuration changes.
     */
    val viewModelDelegate = viewModels<StepProfileHpawViewModel>()

    private val adapter by lazy {
        StepHpawAdapter(ProfileOptionsListener(this))
    }

    private val resultListener: FragmentResultListener
        get() = ProfileOptionsListener(this)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StepProfileMoreInfoBinding =
        StepProfileMoreInfoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelDelegate.value.actions.asLiveData()
            .observe(viewLifecycleOwner, ObserverHolder(0, ::handleAction))
        viewModelDelegate.value.state.asLiveData()
            .observe(viewLifecycleOwner, ObserverHolder(0, ::handleState))
        binding.actionIcon.setOnClickListener(BalloonClickListener(this))

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        val dividerItemDecoration = DividerDecoration(
            requireContext(),
            R.drawable.divider,
            true,
            true
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        // With this fragment as lifecycle owner, results are delivered only while it is at least
        // started, and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener("STEP_ADDRESS_KEY", this, resultListener)
    }

    /** The step's rows. */
    fun handleState(state: Any?) {
        adapter.submitList((state as ProfileState).hpawList)
    }

    /** The address options' outcome: the address copied, the way to it opened, or an error. */
    fun handleAction(action: Any?) {
        // For example, a NavigateState of 55.75, 37.62 opens the URI "geo:55.75,37.62" with
        // ACTION_VIEW; other action types are ignored.
        when (action) {
            is CopyAddress -> SharedHelpers.copyToClipboard(requireContext(), action.text, false)
            is NavigateState -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:${action.latLng.latitude},${action.latLng.longitude}"))
            )
            is ErrorState -> showError(action.error)
        }
    }
}
