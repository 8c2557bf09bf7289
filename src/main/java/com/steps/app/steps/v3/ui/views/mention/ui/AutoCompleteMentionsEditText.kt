/*
 * Extends a mention-capable EditText with a RecyclerView suggestion list that it adds to its
 * parent ConstraintLayout. Init reads view ids from XML attributes and builds the hidden list
 * around mentionAdapter, then installs the tokenizer, query receiver and mention watcher.
 * updateMentionList feeds the adapter, and dismissMentions hides the list and clears mention
 * spans. The list is placed either once, on the first size change, against the ids from XML, or by
 * attachToAnchor against a given view. Detaching removes the watcher, query receiver and adapter
 * observer, and a later attach puts them back, so the view can be reattached.
 */
package com.steps.app.steps.v3.ui.views.mention.ui

import adapter.MentionAdapter
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.q2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.children
import androidx.core.view.contains
import androidx.lifecycle.t_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q1_2
import com.google.firebase.messaging.l_2
import com.mapbox.common.battery.a_2
import com.steps.app.steps.R
import defaults.DimensionDefaults
import ds.q0_2
import jt.c_2
import kotlinx.coroutines.withContext
import listener.EditTextHandler
import mention.CommentActionListener
import mention.MentionSearchTask
import mention.MentionWatcher
import mention.MentionsEditText
import mention.MentionsEditTextAction
import mention.OnMentionListListener
import mention.PlaceMention
import mention.PlaceNode
import mention.PlainTextNode
import mention.TextNode
import mention.UserMention
import mention.UserNode
import span.MentionSpan
import styles.ViewStyleables
import tokenizer.MentionTokenizer
import tokenizer.TokenizerConfig

class AutoCompleteMentionsEditText(context: Context, attrs: AttributeSet?) : MentionsEditText(context, attrs, 0) {

    /**
     * These four hold view resource ids, not pixel sizes, and are -1 when the attribute is absent.
     * onSizeChanged uses them as constraint targets: topMargin puts the list's top below the
     * target, topAlignMargin aligns the two tops, bottomMargin puts the list's bottom above the
     * target, and bottomAlignMargin aligns the two bottoms.
     */
    private val topMargin: Int
    private val topAlignMargin: Int
    private val bottomMargin: Int
    private val bottomAlignMargin: Int
    private val defaultGap: Int
    private val mentionsEnabled: Boolean
    private val layoutManager = LinearLayoutManager(context)
    private val tokenizerConfig: TokenizerConfig by lazy(CommentActionListener.tokenizerConfigFactory)
    private val constraintSet: ConstraintSet by lazy(CommentActionListener.constraintSetFactory)

    /**
     * These delegates and adapterObserver must stay declared above init, because init reads them,
     * and Kotlin runs property initializers and init blocks in source order.
     */
    @Suppress("UNCHECKED_CAST")
    private val mentionAdapter by lazy(MentionsEditTextAction(this, 1) as () -> MentionAdapter)

    @Suppress("UNCHECKED_CAST")
    private val mentionWatcher by lazy(MentionsEditTextAction(this, 2) as () -> MentionWatcher)
    private val adapterObserver = q1_2(this, 5)
    private val textHandler = EditTextHandler(this, 2)
    private val suggestionList: RecyclerView

    init {
        if (attrs != null) {
            // The numeric indices passed to the getters below must match the attribute order of
            // ViewStyleables.AutoCompleteMentionsEditText.
            val ta =
                (context.theme).obtainStyledAttributes(
                    attrs,
                    ViewStyleables.AutoCompleteMentionsEditText,
                    0, 0
                )

            // Indices into the AutoCompleteMentionsEditText styleable
            topMargin = ta.getResourceId(2, -1)
            topAlignMargin = ta.getResourceId(3, -1)
            bottomMargin = ta.getResourceId(1, -1)
            bottomAlignMargin = ta.getResourceId(0, -1)
            // Falls back to the shared companion value when the attribute is missing, the same
            // value the else branch uses.
            defaultGap = ta.getDimensionPixelSize(5, defaultGapLazy)
            mentionsEnabled = ta.getBoolean(4, true)
            ta.recycle()
        } else {
            topMargin = -1
            topAlignMargin = -1
            bottomMargin = -1
            bottomAlignMargin = -1
            defaultGap = defaultGapLazy
            mentionsEnabled = true
        }

        // The list starts invisible with zero layout params, and gets a generated id so that a
        // ConstraintSet can refer to it once it is added to a parent.
        suggestionList = RecyclerView(context, null).apply {
            id = View.generateViewId()
            setBackgroundResource(R.drawable.top_line_bg)
            (mentionAdapter).registerAdapterDataObserver(adapterObserver)
            layoutManager = this@AutoCompleteMentionsEditText.layoutManager.apply {
                orientation = RecyclerView.VERTICAL
            }
            adapter = mentionAdapter
            // A null item animator means list updates show no item animations.
            itemAnimator = null
            visibility = View.INVISIBLE
            layoutParams = ViewGroup.LayoutParams(0, 0)
        }
        addTextChangedListener(q2_2(this, 27))
        // Reading tokenizerConfig here forces its lazy factory on first construction.
        setTokenizer(MentionTokenizer(tokenizerConfig))
        // onAttachedToWindow builds the same l_2(this, 7) receiver again after
        // onDetachedFromWindow has cleared it.
        setQueryTokenReceiver(l_2(this, 7))

        // The same contains check in onAttachedToWindow keeps the watcher from being added twice.
        if (!mentionWatchers.contains(mentionWatcher)) {
            mentionWatchers.add(mentionWatcher)
        }
    }


    var onMentionListListener: OnMentionListListener? = null

    fun updateMentionList(list: List<MentionDTO>) {
        // The list is passed to submitList together with an a_2 object built from this view and
        // the same list.
        mentionAdapter.submitList(list, a_2(13, this, list))
    }

    /**
     * Rebuilds the content from nodes in order: plain text is appended, and user and place nodes
     * become mentions inserted at the cursor with an empty replaced range. maxOf turns a
     * selectionStart of -1 (no selection) into 0. For example, [PlainTextNode("Hi "), UserNode]
     * appends "Hi " and then inserts one UserMention.
     */
    fun setTextNodes(nodes: List<TextNode>) {
        setText("")
        nodes.forEach {
            when (it) {
                is PlainTextNode -> {
                    append(it.text)
                }

                is UserNode -> {
                    val mention = UserMention(it.id, it.name, null)
                    val start = maxOf(selectionStart, 0)
                    insertMention(mention, editableText, start, start, false)
                }

                is PlaceNode -> {
                    val mention = PlaceMention(it.id, it.name, it.latitude, it.longitude)
                    val start = maxOf(selectionStart, 0)
                    insertMention(mention, editableText, start, start, false)
                }
            }
        }
    }

    fun dismissMentions() {
        // Returns early while the list is not visible, so the listener is not notified again for a
        // list that is already hidden.
        if (suggestionList.visibility != View.VISIBLE)
            return
        // Completion stays blocked while the mention spans are removed
        blockCompletion = true
        text?.getSpans(0, text?.length ?: 0, MentionSpan::class.java)
            ?.forEach { span ->
                blockCompletion = true
                val start = text!!.getSpanStart(span)
                val end = text!!.getSpanEnd(span)
                // Only spans whose start and end lie inside the current text are removed.
                if (start >= 0 && end > start && end <= text!!.length) {
                    text!!.removeSpan(span)
                }
                blockCompletion = false
            }
        blockCompletion = false
        // The listener first gets onDismiss and then an empty query.
        onMentionListListener?.onDismiss()
        onMentionListListener?.onQueryChanged("")
        t_2.h(suggestionList, 0, MentionsEditTextAction(this, 0))
    }

    /**
     * Suspends while MentionSearchTask runs on the q0_2.b context, and returns its untyped result.
     */
    suspend fun searchMentions(): Any? = withContext(q0_2.b, MentionSearchTask(this, null))

    fun insertMentionSymbol() {
        val startPos = selectionStart
        // Inserts at the cursor position without replacing any selected range.
        text?.insert(startPos, "@")
    }

    fun insertPinEmoji() {
        val startPos = selectionStart
        // The escape is a surrogate pair: two UTF-16 code units that form one character.
        text?.insert(startPos, "\uD83D\uDCCD")
    }

    /**
     * Puts back what onDetachedFromWindow removed, so a view attached again still suggests
     * mentions. The first attach finds the watcher that init added and changes nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!mentionWatchers.contains(mentionWatcher)) {
            mentionWatchers.add(mentionWatcher)
            setQueryTokenReceiver(l_2(this, 7))
            mentionAdapter.registerAdapterDataObserver(adapterObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes each hookup that init and onAttachedToWindow make, and also clears the external
        // listener.
        mentionWatchers.remove(mentionWatcher)
        setQueryTokenReceiver(null)
        onMentionListListener = null
        try {
            // Unregistering an observer that is not registered throws IllegalStateException. That
            // exception is passed to c_2.a.d instead of crashing the detach.
            mentionAdapter.unregisterAdapterDataObserver(adapterObserver)
        } catch (e: IllegalStateException) {
            c_2.a.d(e)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused)
            // onGainedFocus runs only when focus is gained, never when it is lost.
            onGainedFocus()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        try {
            val constraintLayout = (parent as ConstraintLayout)

            // onSizeChanged runs on every resize, so this check adds the list and its constraints
            // only once.
            if (suggestionList in constraintLayout) return

            // With every target left at -1 the list is never added here; attachToAnchor can place
            // it instead.
            if (topAlignMargin > 0 || topMargin > 0 || bottomMargin > 0 || bottomAlignMargin > 0) {
                constraintLayout.addView(suggestionList, ViewGroup.LayoutParams(-1, 0))
                constraintLayout.children.forEach {
                    // ConstraintSet.clone fails if any child lacks an id, so every child is given
                    // a generated id first.
                    if (it.id == NO_ID) {
                        it.id = View.generateViewId()
                    }
                }
                constraintSet.clone(constraintLayout)
                // A value of 0 here anchors the list to the parent's top. For example, if
                // topAlignMargin holds a header's id, the list's top is aligned with the header's
                // top.
                if (topAlignMargin >= 0) {
                    constraintSet.connect(
                        suggestionList.id, TOP,
                        if (topAlignMargin == 0) PARENT_ID else topAlignMargin,
                        TOP
                    )
                }
                if (topMargin > 0) {
                    constraintSet.connect(
                        suggestionList.id, TOP,
                        if (topMargin == 0) PARENT_ID else topMargin,
                        BOTTOM
                    )
                }
                if (bottomMargin > 0) {
                    constraintSet.connect(
                        suggestionList.id, BOTTOM,
                        if (bottomMargin == 0) PARENT_ID else bottomMargin,
                        TOP
                    )
                }
                if (bottomAlignMargin > 0) {
                    constraintSet.connect(
                        suggestionList.id, BOTTOM,
                        if (bottomAlignMargin == 0) PARENT_ID else bottomAlignMargin,
                        BOTTOM
                    )
                }

                // The list is always stretched horizontally between the parent's start and end.
                constraintSet.connect(suggestionList.id, START, PARENT_ID, START)
                constraintSet.connect(suggestionList.id, END, PARENT_ID, END)

                constraintSet.applyTo(constraintLayout)
            }
        } catch (e: ClassCastException) {
            // The exception is rethrown with a message that names the layout requirement.
            throw ClassCastException(
                "Seems, your parent ViewGroup is not a ConstraintLayout! \n cause: ${e.cause}"
            )
        }
    }

    /**
     * Places the suggestion list against an explicit view instead of the XML ids: its bottom,
     * start and end are pinned to anchorView. Each call uses a new ConstraintSet, not the shared
     * lazy one.
     */
    fun attachToAnchor(parent: ConstraintLayout, anchorView: View) {
        if (suggestionList !in parent) {
            parent.addView(suggestionList, ViewGroup.LayoutParams(-1, 0))
        }
        // This gives anchorView an id only if it is a child of parent.
        parent.children.forEach {
            if (it.id == NO_ID) {
                it.id = View.generateViewId()
            }
        }
        ConstraintSet().apply {
            clone(parent)
            connect(suggestionList.id, BOTTOM, anchorView.id, BOTTOM)
            connect(suggestionList.id, START, anchorView.id, START)
            connect(suggestionList.id, END, anchorView.id, END)
            applyTo(parent)
        }
    }

    companion object {
        /**
         * The gap default is resolved once for all instances, on first use.
         */
        private val defaultGapLazy: Int by lazy(DimensionDefaults.gap)
        private val defaultSpacingLazy by lazy(DimensionDefaults.spacing)
    }
}
