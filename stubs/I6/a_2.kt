package I6

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Stands for Material's BottomSheetBehavior.BottomSheetCallback under its shortened name:
 * b is onSlide, c is onStateChanged.
 */
abstract class a_2 : BottomSheetBehavior.BottomSheetCallback() {
    abstract fun b(bottomSheet: View, slideOffset: Float)

    abstract fun c(bottomSheet: View, newState: Int)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = b(bottomSheet, slideOffset)

    override fun onStateChanged(bottomSheet: View, newState: Int) = c(bottomSheet, newState)
}
