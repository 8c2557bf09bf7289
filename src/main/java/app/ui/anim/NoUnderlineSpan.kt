/*
 * Keeps UnderlineSpan's type but draws text without an underline.
 */
package app.ui.anim

import android.text.TextPaint
import android.text.style.UnderlineSpan

class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = false
    }
}
