package spans

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.swipe.SpanClickListener
import com.steps.app.steps.v3.ui.model.activity.MapUpdateModel

/** Builds the clickable texts of a map update card. */
object CursorUtil {
    /**
     * The update's title from its text pieces. A piece that names a user, a step or a post is set
     * in bold and hands its id to [onUser], [onStep] or [onPost] (if given) when tapped.
     */
    @JvmStatic
    fun buildTitle(
        onUser: (String) -> Any, onStep: (String) -> Any, onPost: ((String) -> Any)?, item: MapUpdateModel,
    ): CharSequence {
        val title = SpannableStringBuilder()
        for (piece in item.textArray.orEmpty()) {
            val start = title.length
            title.append(piece.text)
            val click: (() -> Any)? = when {
                piece.userId.isNotEmpty() -> { { onUser(piece.userId) } }
                piece.stepId.isNotEmpty() -> { { onStep(piece.stepId) } }
                piece.postId.isNotEmpty() && onPost != null -> { { onPost(piece.postId) } }
                else -> null
            }
            if (click == null) continue
            title.setSpan(StyleSpan(Typeface.BOLD), start, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.setSpan(SpanClickListener(click), start, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return title
    }
}
