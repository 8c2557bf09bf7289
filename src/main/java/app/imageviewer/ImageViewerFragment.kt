/*
 * Hosts a full-screen pager of image attachments above a caption showing author, relative date and
 * page counter. Attachments flagged isGoogleBot also get an HTML attribution. The list and start
 * index come from the fragment arguments "ARRAY" and "POSITION". onViewCreated feeds the adapter,
 * jumps to the start page and fills the caption through showAttachment. createBinding builds the
 * binding by hand and must succeed before binding is read.
 */
package app.imageviewer

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.ImageViewerBinding
import app.image.CallbackDispatcher
import androidx.viewpager2.widget.CompositePageTransformer as FragmentNavigator
import app.core2.SearchPresenter
import app.search.MapFeedBridge
import app.sheet2.ScreenName
import app.ui.anim.RelativeDateFormatter
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.post.Attachment
import java.util.Date
import kotlin.math.max

@ScreenName("ImageFragment")
class ImageViewerFragment : ViewBindingFragment<ImageViewerBinding>() {
    /**
     * This starts empty and is replaced in onViewCreated. showAttachment indexes into it, so it
     * has to match the list given to the adapter.
     */
    var attachments: List<Attachment> = arrayListOf()

    /**
     * The adapter is lazy because property initialisers run in declaration order. An eager adapter
     * here would be built before adapterListener and slidingEnableListener are assigned.
     */
    private val adapter by lazy {
        ImageViewerAdapter(adapterListener, slidingEnableListener)
    }

    private val adapterListener = MapFeedBridge(this, 13)

    private val slidingEnableListener = SearchPresenter(this, 7)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ImageViewerBinding {
        val view = inflater.inflate(2131558722, container, false)
        // Every required child view must be present, else the missing id is reported
        var missingId = 2131361913
        // Each check sets missingId before its lookup. Whichever lookup fails first leaves its own
        // id behind for the exception.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361913) != null) {
            // The inflated root itself is cast to ConstraintLayout and becomes the binding's root
            // view.
            val layout = view as ConstraintLayout
            missingId = 2131362363
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131362363)
            if (ivClose != null) {
                missingId = 2131362823
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362823) != null) {
                    missingId = 2131362874
                    val counter = ViewBindings.findChildViewById<TextView>(view, 2131362874)
                    if (counter != null) {
                        missingId = 2131362919
                        val tvGoogleName = ViewBindings.findChildViewById<TextView>(view, 2131362919)
                        if (tvGoogleName != null) {
                            missingId = 2131363011
                            val date = ViewBindings.findChildViewById<TextView>(view, 2131363011)
                            if (date != null) {
                                missingId = 2131363025
                                val username = ViewBindings.findChildViewById<TextView>(view, 2131363025)
                                if (username != null) {
                                    missingId = 2131363084
                                    val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363084)
                                    if (pager != null) {
                                        return ImageViewerBinding(layout, ivClose, counter, tvGoogleName, date, username, pager)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An absent list becomes empty. toMutableList copies it, so the field does not share the
        // Bundle's list.
        attachments = requireArguments().getParcelableArrayList<Attachment>("ARRAY").orEmpty()
            .toMutableList()

        binding.pager.apply {

            adapter = this@ImageViewerFragment.adapter

            registerOnPageChangeCallback(CallbackDispatcher(this@ImageViewerFragment, 1))

            setPageTransformer(FragmentNavigator())
        }

        adapter.submitList(attachments)

        val pos = requireArguments().getInt("POSITION", 0)
        // A negative position is clamped to 0. The jump is not animated, so the viewer opens
        // directly on the chosen page.
        binding.pager.setCurrentItem(max(pos, 0), false)

        binding.ivClose.setOnDebouncedClickListener {
            closeFragment()
        }

        val position = requireArguments().getInt("POSITION", 0)
        // This fills the caption for the start page. An index past the end leaves the caption
        // untouched.
        showAttachment(position = max(position, 0))
    }

    fun showAttachment(position: Int) {
        // With 3 attachments, for example, position 3 returns here without changing any text.
        if (attachments.isEmpty() || position >= attachments.size) {
            return
        }

        val attachment = attachments[position]

        binding.date.text = RelativeDateFormatter.formatElapsed(date = Date(attachment.createdAt))
        // The counter is one-based: position 0 of 3 is formatted with the arguments 1 and 3.
        binding.counter.text = getString(R.string.image_viewer_count, position + 1, attachments.size)
        binding.username.text = attachment.username

        binding.tvGoogleName.visibility = if (attachment.isGoogleBot) View.VISIBLE else View.GONE
        // For flagged attachments the username is replaced with a fixed string and the first
        // attribution is rendered as HTML. LinkMovementMethod makes its links clickable.
        if (attachment.isGoogleBot) {
            binding.username.text = getString(R.string.google_bot_name)
            binding.tvGoogleName.text = Html.fromHtml(attachment.htmlAttributions[0], Html.FROM_HTML_MODE_COMPACT)
            binding.tvGoogleName.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
