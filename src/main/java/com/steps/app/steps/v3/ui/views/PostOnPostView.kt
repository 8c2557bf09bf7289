/*
 * Shows a post inside a card, with its mention-decorated description and a horizontal list of
 * attachments. Attachment clicks go through the adapter to attachmentCallback. The edit-mode label
 * and the cancel label appear only once setEditPostModeAndInitUi gets a non-null PostEnum.
 */
package com.steps.app.steps.v3.ui.views

import adapter.AttachmentAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.steps.app.steps.R
import com.steps.app.steps.databinding.PostOnPostLayoutBinding
import com.steps.app.steps.v3.domain.model.post.PostEnum
import decorator.MentionTextDecorator
import listener.AttachmentListener

class PostOnPostView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    var attachmentCallback: AttachmentListener? = null

    /**
     * The callback is read at click time, so it can be assigned after construction.
     */
    private val attachmentAdapter = AttachmentAdapter { attachmentCallback?.onAttachmentClick(it) }

    private val attachments = arrayListOf<Any?>()

    private val mentionTextDecorator by lazy {
        MentionTextDecorator()
    }

    // Inflates the layout and adds it to this card
    private val binding = PostOnPostLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.rvAttachment.adapter = attachmentAdapter
    }

    fun setMentions(members: List<String>) {
        with(binding.etDescription) {
            mentionTextDecorator.applyMentions(this, members)
            // After mentions are applied, the cursor moves to the end of the text.
            setSelection(length())
        }
    }

    fun setAttachments(list: ArrayList<*>) {
        binding.rvAttachment.isVisible = list.isNotEmpty()

        with(attachmentAdapter) {
            // The count is taken before submitting so that the commit callback can tell whether
            // items were added.
            val oldSize = itemCount

            attachments.clear()
            attachments.addAll(list)

            // toList gives the adapter a list separate from the reused buffer. If the list grows,
            // for example from 3 to 5 items, the view scrolls to index 4.
            submitList(attachments.toList()) {
                if (itemCount > oldSize) {
                    binding.rvAttachment.scrollToPosition(itemCount - 1)
                }
            }
        }
    }

    fun setEditPostModeAndInitUi(postEnum: PostEnum?) {
        // A null PostEnum leaves both labels as they were.
        postEnum ?: return

        binding.tvEditComment.isVisible = true
        binding.tvCancel.isVisible = true

        when(postEnum) {
            PostEnum.COMMENT_POST -> binding.tvEditComment.text = context.getString(R.string.edit_comment)
            PostEnum.REPLY_POST -> binding.tvEditComment.text = context.getString(R.string.edit_reply)
            else -> {}
        }

    }
}
