package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.steps.app.steps.v3.ui.views.stepCard.StepCardNewView

/** Binding of the insight list's step card (ExploreAdapter): the card is its own root. */
class StepCardBinding(val stepCard: StepCardNewView) : ViewBinding {
    override fun getRoot() = stepCard

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): StepCardBinding {
            val binding = StepCardBinding(StepCardNewView(inflater.context))
            if (attachToParent) parent.addView(binding.stepCard)
            return binding
        }
    }
}
