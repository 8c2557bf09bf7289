/*
 * Forwards a load failure's GlideException to onFailure and a ready resource to onReady, skipping
 * whichever is null.
 */
package app.swipe

import app.login.EventDispatcher
import app.ui.anim.CallbackInvoker
import com.bumptech.glide.load.engine.GlideException
import s5.f_2
import t5.d_2
import a5.a_2

class GlideLoadCallback(
    val onFailure: EventDispatcher?,
    val onReady: CallbackInvoker?
) : f_2 {
    
    override fun k(e: GlideException?, target: d_2) {
        onFailure?.invoke(e)
    }

    override fun b(
        resource: Any,
        model: Any,
        target: d_2?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        onReady?.invoke()
        // Returns false on every success; the resource, model and target arguments are not read.
        return false
    }
}
