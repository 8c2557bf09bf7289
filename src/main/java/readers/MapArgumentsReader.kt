package readers

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import com.steps.app.steps.v3.ui.model.post.TextArray

/**
 * Writes a post's text pieces into a text view. With [styleTags], bold pieces and the first
 * [tagLimit] tags (user, place, post, step) are set in bold, in the view's link colour when its
 * attributes give one.
 */
class MapArgumentsReader(private val tagLimit: Int, private val styleTags: Boolean) {
    private var tagColor: Int? = null

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColorLink))
        if (values.hasValue(0)) tagColor = values.getColor(0, 0)
        values.recycle()
    }

    fun applyContent(view: TextView, content: List<TextArray>) {
        val text = SpannableStringBuilder()
        var tags = 0
        for (piece in content) {
            val start = text.length
            text.append(piece.text)
            val isTag = piece.isUserTag() || piece.isPlace() || piece.isPost() || piece.isStep()
            if (!styleTags || !(piece.isBold() || isTag && tags++ < tagLimit)) continue
            text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tagColor?.let { text.setSpan(ForegroundColorSpan(it), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        view.text = text
    }
}
