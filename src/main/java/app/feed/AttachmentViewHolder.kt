/*
 * Holds one attachment cell's binding and the callbacks its failure handler reaches through, and
 * sizes the cell as a fraction of the screen height.
 */
package app.feed

import android.content.res.Resources
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MixedItemBinding
import app.place.StepFragmentCallbacks

class AttachmentViewHolder(
    val binding: MixedItemBinding,
    val onImageLoadingFailedListener: StepFragmentCallbacks
) : RecyclerView.ViewHolder(binding.root) {
    private var heightRatio = 0.0
    fun setHeightRatio(heightRatio: Double) {
        // Rebinding calls this every time, so an unchanged ratio skips the layout update; a first
        // call with 0.0 also does nothing.
        if (heightRatio == this.heightRatio) return
        this.heightRatio = heightRatio
        binding.root
            .updateLayoutParams<GridLayoutManager.LayoutParams> {
                // The height uses the full display height, e.g. ratio 0.25 on a 2000-pixel screen
                // gives 500 pixels; the root's params must be GridLayoutManager.LayoutParams or
                // the cast throws.
                height = (
                        heightRatio *
                                Resources.getSystem().displayMetrics.heightPixels
                        ).toInt()
            }
    }
}
