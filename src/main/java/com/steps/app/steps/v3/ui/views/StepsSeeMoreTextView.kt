/*
 * A text view that shows its text cut to a line limit with a tappable suffix, switching between a
 * truncated and an expanded form. setContent measures the text with buildLayout, and only when it
 * runs past the limit does it build truncatedText and expandedText; otherwise it builds
 * fullTextBuilder. addLinkSpans colours and wires URLs in each of these forms. The lazily created
 * clickableSpan flips the shared expanded flag and swaps the displayed text. ellipsisText,
 * seeLessText and textMaxLength are read while setContent runs, so they must be set before it is
 * called.
 */
package com.steps.app.steps.v3.ui.views

import app.ui.lambda.DispatchingAction
import android.content.Context
import android.content.res.Resources
import android.graphics.Color.TRANSPARENT
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.post.TextArray
import app.util.AppUtils
import format.ListFormatter
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import logging.AppLog
import mentions.MentionClickListener
import readers.MapArgumentsReader
import seemore.BalloonPreferences
import seemore.ContentClickListener
import seemore.ExpandClickListener
import app.mapupdate.SeeMoreTextLambda
import seemore.TextLineLimit
import app.swipe.SpanClickListener
import textwrap.BundleUtils

class StepsSeeMoreTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    /**
     * Set only when the text fits within the limit; only the list overload of setContent clears
     * it, together with truncatedText and expandedText.
     */
    var fullTextBuilder: SpannableStringBuilder? = null
    /**
     * Kept across setContent calls, so new long content opens expanded if the previous content was
     * left expanded.
     */
    private var expanded = false
    var isExpanded: Boolean
        get() = expanded
        set(value) { expanded = value }
    /**
     * Copy of the last text given to setContent; collapseIfTooLong does nothing while it is null.
     */
    private var originalText: SpannableStringBuilder? = null
    var truncatedText: SpannableStringBuilder? = null
    var expandedText: SpannableStringBuilder? = null
    /**
     * A colour resource id, resolved to a colour on each click.
     */
    @ColorRes var seeMoreTextColor: Int = R.color.brandColor
    /**
     * Appended after a single space, so with the empty default the suffix is just " ".
     */
    var ellipsisText = ""
    var seeLessText: String = ""
    /**
     * One shared instance, created on first use and attached only to the suffix of truncatedText.
     */
    private val clickableSpan: ClickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded

                // When expanding, the span starts at length minus seeLessText.length, so it
                // colours just the seeLessText suffix; when collapsing, getSpanStart(this) gives
                // cutText.length, the start of the truncated suffix.
                val curText = if (expanded) expandedText else truncatedText
                curText?.let {
                    it.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, seeMoreTextColor)),
                        if (expanded) it.length - seeLessText.length else it.getSpanStart(this),
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = it
                }
            }

            /**
             * Overrides the default ClickableSpan styling so the suffix is drawn without an
             * underline.
             */
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }
    }
    private val textEnabled = true

    /**
     * Supplies both maxLines and lineThreshold to setContent and maxLines to collapseIfTooLong.
     */
    var textMaxLength: TextLineLimit = TextLineLimit.DEFAULT
        set(value) {
            field = value
        }
    /**
     * In dp; setContent subtracts it from the screen width, not the view's measured width.
     */
    private val horizontalPadding = 32f
    private val spanHelper = MapArgumentsReader(5, false)

    init {
        spanHelper.readAttributes(context, attrs)
        // Hides the background that LinkMovementMethod would draw over a tapped span.
        highlightColor = TRANSPARENT
    }

    /**
     * Lets spanHelper write the list into this view's text, then trims surrounding whitespace and
     * lays out the result through the CharSequence overload.
     */
    fun setContent(content: List<TextArray>) {
        truncatedText = null
        expandedText = null
        fullTextBuilder = null
        spanHelper.applyContent(this, content)
        val str = this.text
        val splitString = str.trim()
        setContent(splitString)
    }

    fun setContent(text: CharSequence) {
        originalText = SpannableStringBuilder(text)
        // Needed for taps to reach the ClickableSpan and SpanClickListener spans.
        movementMethod = LinkMovementMethod.getInstance()
        val see_more = ListFormatter.concat(" ", ellipsisText)
        val targetWidth =
            Resources.getSystem().displayMetrics.widthPixels - AppUtils.dpToPx(
                horizontalPadding
            )
        // Without a line cap, so lineCount is the full wrapped line count; the second layout stops
        // at maxLines.
        val layout = buildLayout(text.toString(), targetWidth, null)
        val layoutMaxLines = buildLayout(text.toString(), targetWidth, textMaxLength.maxLines)
        // Both limits must be exceeded: with maxLines 3 and lineThreshold 4, a 4-line text is
        // shown whole and a 5-line text is truncated.
        if (layout.lineCount > textMaxLength.maxLines &&
            layout.lineCount > textMaxLength.lineThreshold
        ) {
            var totalLineWidth = 0
            var lastLineWidth = 0
            var lineIndex = 0
            // Sums the widths of the capped lines and keeps the width of the last one; for lines
            // of 900, 900 and 400 px, the total is 2200 and the last is 400.
            while (lineIndex < layoutMaxLines.lineCount) {
                lastLineWidth = layoutMaxLines.getLineWidth(lineIndex).toInt()
                totalLineWidth = totalLineWidth.plus(lastLineWidth)
                lineIndex++
            }

            // Leave room for the "see more" suffix when it does not fit after the last line
            val ellipsisWidth = paint.measureText(see_more)
            // With targetWidth 1000 and a 120 px suffix, a 400 px last line leaves room, so 2200
            // is kept; a 950 px last line does not, so 120 is subtracted.
            val widthAvailable: Number = if (lastLineWidth + ellipsisWidth < targetWidth) {
                totalLineWidth
            } else {
                totalLineWidth - ellipsisWidth
            }
            // Measures the text as if it were one long line, so the summed line width approximates
            // what fits in the capped lines; text that is too long is cut and ends with an
            // ellipsis.
            val cutText: CharSequence = TextUtils.ellipsize(
                text, paint,
                widthAvailable.toFloat(), TextUtils.TruncateAt.END
            )
            truncatedText = SpannableStringBuilder().append(cutText)
                .append(see_more)
            expandedText = SpannableStringBuilder().append(text).append(seeLessText)
            // The whole-text click span covers all of expandedText but only the cut part of
            // truncatedText, which keeps the suffix free for clickableSpan.
            expandedText?.run {
                addLinkSpans(this, this.length)
                addLinkSpans(truncatedText!!, cutText.length)
            }
            // Covers exactly the suffix range, from cutText.length to the end.
            truncatedText?.setSpan(
                clickableSpan, cutText.length, truncatedText!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (expanded) {
                this.text = expandedText
            } else {
                this.text = truncatedText
            }
        } else {
            // Short text is shown whole, with link spans but no suffix or toggle span.
            fullTextBuilder = SpannableStringBuilder(originalText)
            addLinkSpans(fullTextBuilder!!, fullTextBuilder!!.length)
            this.text = fullTextBuilder
        }
    }

    /**
     * Scans the whole builder for URL matches, including any suffix. Each match is coloured black
     * and gets a click span carrying the matched text. A final span over [0, length) handles taps
     * on the rest of the text. If length exceeds the builder, setSpan throws and the exception is
     * only logged.
     */
    fun addLinkSpans(builder: SpannableStringBuilder, length: Int) {
        try {
            val matcher = BalloonPreferences.urlPattern.matcher(builder)
            while (matcher.find()) {
                val start = matcher.start(0)
                val end = matcher.end(0)
                val ref = Ref.ObjectRef<String>()
                ref.element = builder
                    .subSequence(start, end).toString()
                if (!ref.element.startsWith("http://", false) && !ref.element.startsWith("https://", false)) {
                    ref.element = "https://" + ref.element
                }
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    ), start,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    SpanClickListener(
                        DispatchingAction(
                            9,
                            ref,
                            this
                        )
                    ), start,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.setSpan(
                SpanClickListener(SeeMoreTextLambda(this, 1)),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so the builder may keep only the spans added before
            // the failure.
            if (e is AppError) {
                AppLog.e(e)
            } else {
                if ("".isNotEmpty())
                    AppLog.e(AppError.ApiCallError(e.message.orEmpty(), ""))
                else
                    AppLog.e(e)
            }

        }
    }

    // Collapses back to the truncated text when the wrapped text reaches the line limit
    fun collapseIfTooLong() {
        if (originalText == null) return
        // Measures with its own 17sp paint in the oswald_regular font rather than the view's
        // paint.
        val currentPaint = Paint().apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                17f,
                context.resources.displayMetrics
            )
            typeface = ResourcesCompat.getFont(context, R.font.oswald_regular)
        }
        val originalText = originalText.toString()
        // Uses a 50dp margin, while setContent uses 32dp.
        val availableLineWidth =
            Resources.getSystem().displayMetrics.widthPixels.toFloat() - AppUtils.dpToPx(50f)
        val textLines = ArrayList<String>()
        val lineBuilder = ArrayList<String>()
        val textParagraphs = originalText.split("\n").toTypedArray()
        for (textPart in textParagraphs) {
            val widthLine = ArrayList<String>()
            // A paragraph that fits, with no words pending in lineBuilder, becomes one line as it
            // is.
            if (lineBuilder.isEmpty() && currentPaint.measureText(textPart) < availableLineWidth) {
                textLines.add(textPart)
            } else {
                if (currentPaint.measureText(textPart) < availableLineWidth
                ) {
                    BundleUtils.wrapWord(
                        availableLineWidth,
                        currentPaint,
                        widthLine,
                        lineBuilder,
                        textPart
                    )
                } else if (TextUtils.isEmpty(textPart) || currentPaint.measureText(textPart) <= availableLineWidth) {
                    val textParts = ArrayList(listOf(textPart))
                    for (part in textParts) {
                        BundleUtils.wrapWord(
                            availableLineWidth,
                            currentPaint,
                            widthLine,
                            lineBuilder,
                            part
                        )
                    }
                } else {
                    // Split a paragraph wider than a line into line-sized chunks
                    val parts = ArrayList<String>()
                    val textPartLength = textPart.length
                    var firstSymbol = 0
                    // Grows the chunk one character at a time; once it reaches the width, the
                    // chunk is cut before the last character and the next chunk starts there. For
                    // example, if "abcdef" reaches the width at "abcd", "abc" is stored and the
                    // next chunk starts at "d".
                    for (i in 1..textPartLength) {
                        val curPart = textPart.substring(firstSymbol, i)
                        if (currentPaint.measureText(curPart) >= availableLineWidth) {
                            val _part = textPart.substring(firstSymbol, i - 1)
                            parts.add(_part)
                            firstSymbol = i - 1
                        }
                        // Stores the remaining characters as the last chunk.
                        if (i == textPart.length) {
                            val _part = textPart.substring(firstSymbol, i)
                            parts.add(_part)
                        }
                    }

                    for (part in parts) {
                        BundleUtils.wrapWord(
                            availableLineWidth,
                            currentPaint,
                            widthLine,
                            lineBuilder,
                            part
                        )
                    }
                }
                textLines.addAll(widthLine)
            }
        }

        // Pending words still in lineBuilder are joined with spaces into a final line.
        if (lineBuilder.isNotEmpty()) textLines.add(TextUtils.join(" ", lineBuilder))

        // Reaching the limit counts: with maxLines 3, exactly 3 lines already collapses the text.
        if (textLines.size >= textMaxLength.maxLines) {
            expanded = false
            // Falls back to fullTextBuilder when the text was short enough to have no truncated
            // form.
            setText(truncatedText ?: fullTextBuilder)
        }
    }

    /**
     * Uses the view's paint and line spacing, so the line breaks match how the text is drawn. A
     * null maxLines leaves the line count uncapped.
     */
    fun buildLayout(text: String, width: Int, maxLines: Int?): StaticLayout {
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        maxLines?.let {
            builder.setMaxLines(it)
        }
        return builder.build()
    }

    val fullText: String
        get() {
            // Prefers the untruncated form; expandedText includes the seeLessText suffix, so
            // fullText does too when that form is chosen.
            return (fullTextBuilder ?: expandedText ?: truncatedText).toString()
        }

    var onMentionClickListener: MentionClickListener?
        get() {
            return null
        }
        set(value) {
            val mentionClickListener = WeakReference<MentionClickListener?>(value)
            spanHelper.javaClass
        }

    fun setExpandClickListener(expandClickListener: ExpandClickListener) {
    }

    fun setTextClickable(contentClickListener: ContentClickListener) {
    }


    /** Collapses the text to its line limit when it is longer. */
    fun fitLines() = collapseIfTooLong()

    companion object {
        const val defaultValue: Int = 0
    }
}

/** Sets textMaxLength, in the setter's form that MapUpdateView calls. */
fun StepsSeeMoreTextView.setTextMaxLength(limit: TextLineLimit) { textMaxLength = limit }

/** Sets seeMoreTextColor, in the setter's form that MapUpdateView calls. */
fun StepsSeeMoreTextView.setSeeMoreTextColor(@ColorRes color: Int) { seeMoreTextColor = color }
