package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Stands for androidx.viewbinding.ViewBindings under its shortened name: findChildView is
 * findChildViewById, typed as a plain View so that callers cast the result.
 */
object ViewLookup {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
