/*
 * Ignores clicks within interval ms of the last handled one; the keyboard hides on every click
 * when asked.
 */
package app.ui.anim

import android.view.View
import app.ui.util.ViewHelpers
import kotlin.jvm.internal.Ref

internal class SingleClickListener(
    private val hideKeyboard: Boolean,
    private val rootView: View,
    private val timeInterval: Ref.LongRef,
    private val interval: Long,
    private val onClick: () -> Unit
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (hideKeyboard) ViewHelpers.hideKeyboard(rootView)
        if (System.currentTimeMillis() > timeInterval.element + interval) {
            onClick()
            // With interval 500 and a stamp of 1000, clicks through 1500 are dropped.
            timeInterval.element = System.currentTimeMillis()
        }
    }
}
