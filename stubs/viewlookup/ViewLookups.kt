package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Stands for androidx.viewbinding.ViewBindings under its shortened name, typed as a plain View so
 * that callers cast the result.
 */
object ViewLookups {

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
