package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Stands for androidx.viewbinding.ViewBindings under another shortened name: findChildView is
 * findChildViewById, typed by the caller.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
