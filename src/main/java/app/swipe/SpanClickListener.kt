/*
 * A ClickableSpan that runs the given block on each click and draws its text with no underline.
 */
package app.swipe

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SpanClickListener(val block: () -> Any?) : ClickableSpan() {

    override fun onClick(widget: View) {
        block.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underline
    }

    val underline = false

}
