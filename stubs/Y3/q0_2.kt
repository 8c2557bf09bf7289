package Y3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for androidx.recyclerview.widget.RecyclerView.ViewHolder under its shortened name:
 * a is itemView, b is getAbsoluteAdapterPosition, c is getBindingAdapterPosition.
 */
open class q0_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val a: View
        get() = itemView

    fun b(): Int = absoluteAdapterPosition

    fun c(): Int = bindingAdapterPosition
}
