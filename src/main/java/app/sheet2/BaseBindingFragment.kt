package app.sheet2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.steps.app.steps.R
import errors.ErrorMapper
import kotlin.math.roundToInt

/**
 * The base fragment inflates its binding and spreads system bar insets across the root and its
 * tagged children.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    companion object {
        val smallPaddingRange = 0..49
        val mediumPaddingRange = 50..99
        val largePaddingRange = 100..120
    }

    /**
     * Adjusts an inset value based on the percentage of the initial offset relative to the inset.
     * Small (0-49%): full inset, Medium (50-99%): 50%, Large (100-120%): 20%, otherwise no inset.
     * @param contentHeight Initial padding or margin
     * @param insetHeight Inset size
     * @return Adjusted value
     */
    fun applyInsetAdjustment(
        contentHeight: Int,
        insetHeight: Int
    ): Int {
        // The scaling happens before the division. Content 24 with inset 48 gives 50, so 48.
        // Content 48 with inset 48 gives 100, so 48 + 10 = 58. Content 100 with inset 48 gives
        // 208, so plain 100. If either value is 0, the result is content + inset.
        val percentage = if (contentHeight == 0 || insetHeight == 0) 0 else (contentHeight * 100) / insetHeight
        return when {
            percentage in smallPaddingRange -> contentHeight + insetHeight
            percentage in mediumPaddingRange -> contentHeight + (insetHeight * 0.5).roundToInt()
            percentage in largePaddingRange -> contentHeight + (insetHeight * 0.2).roundToInt()
            else -> contentHeight
        }
    }

    var binding: VB? = null

    /**
     * Executes [block] only if binding is not null.
     * @param block Lambda to run while the binding exists.
     */
    inline fun whenBound(block: () -> Unit) {
        if (binding != null) block()
    }

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB

    /**
     * Applies window insets to a view using padding or margin, based on direction.
     * @param view Target view
     * @param direction Inset direction
     * @param usePadding If true, uses padding; else margins
     */
    fun applyInsets(view: View, direction: InsetsDirection, usePadding: Boolean) {
        // If the layout params carry no margins, margin mode starts from 0 on every side.
        val initialRight = if (usePadding) view.paddingRight else (view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
        val initialLeft = if (usePadding) view.paddingLeft else (view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
        val initialTop = if (usePadding) view.paddingTop else (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        val initialBottom = if (usePadding) view.paddingBottom else (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            InsetsPaddingListener(
                usePadding,
                initialLeft,
                direction,
                this,
                initialTop,
                initialRight,
                initialBottom
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflateBinding(inflater, container)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val viewGroup = binding!!.root as ViewGroup
            // In a CoordinatorLayout, a top-tagged child takes insets as padding, and the root
            // itself gets none.
            val isFlag = viewGroup is CoordinatorLayout
            // children tagged as top or bottom take the insets themselves
            val topTag = getString(R.string.top)
            val bottomTag = getString(R.string.bottom)
            var hasTop = false
            var hasBottom = false
            for (i in 0 until viewGroup.childCount) {
                val view = viewGroup.getChildAt(i)
                // A tag counts only when it is a String equal to the resource. Any other tag is
                // treated as the empty string.
                if (view.tag as? String ?: "" == topTag) {
                    applyInsets(
                        view,
                        InsetsDirection.TOP,
                        isFlag
                    )
                    hasTop = true
                } else if (view.tag as? String ?: "" == bottomTag) {
                    // Bottom-tagged children always take insets as margins.
                    applyInsets(
                        view,
                        InsetsDirection.BOTTOM,
                        false
                    )
                    hasBottom = true
                }
            }
            // outside a CoordinatorLayout the root pads the sides no tagged child handled
            if (!isFlag) {
                // If neither edge is tagged, the root pads both edges. If only one is tagged, the
                // root pads the other.
                if (!hasTop && !hasBottom) {
                    applyInsets(
                        binding!!.root,
                        InsetsDirection.VERTICAL,
                        true
                    )
                } else if (!hasTop) {
                    applyInsets(
                        binding!!.root,
                        InsetsDirection.TOP,
                        true
                    )
                } else if (!hasBottom) {
                    applyInsets(
                        binding!!.root,
                        InsetsDirection.BOTTOM,
                        true
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure during inset setup is reported rather than thrown out of onViewCreated.
            ErrorMapper.report(errorManager, e)
        }
    }

}
