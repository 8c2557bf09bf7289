/*
 * A function object that inflates ViewLoaderToastBinding, passing the inflater, optional parent
 * and attach flag through unchanged.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.steps.app.steps.databinding.ViewLoaderToastBinding

class ToastBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewLoaderToastBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ViewLoaderToastBinding {
        return ViewLoaderToastBinding.inflate(
            p1, p2, p3
        )
    }
}
