/*
 * One ListAdapter serves three kinds of list, fixed at construction: media thumbnails with
 * selection counters, single text rows, and follower rows with an avatar and a name. Both
 * onCreateViewHolder and onBindViewHolder branch on the private viewType field, so every row of
 * one adapter uses the same layout. Create looks up each required child view and throws if one is
 * absent; bind casts the item to the type its branch expects. Clicks use debounced listeners:
 * media rows reach the gallery view model through MediaClickAction, and the other two kinds go
 * through DispatchingAction.
 */
package gallery.ui

import app.base.UserClickAdapter
import app.base.UserViewHolder
import app.binding.ProfileItemBinding
import app.binding.SummaryBinding
import app.binding.TextVariantBinding
import app.image.loadImage
import app.jalvaria.MixedTaskAdapter
import app.ui.anim.GlideResourceImage
import app.ui.lambda.DispatchingAction
import app.ui.lambda.DispatchingDiffCallback
import app.ui.lambda.TextViewHolder
import app.ui.util.ViewHelpers
import app.core2.SearchPresenter
import app.adapter.diff.ItemDiffCallback
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.domain.model.ContextualRecommendingFollower
import com.steps.app.steps.v3.ui.model.gallery.LocalMedia

/**
 * The listener is held as Any, and only the media branch reads it, casting it back to
 * MixedTaskAdapter.
 */
class MultiTypeAdapter private constructor(
  private val viewType: Int,
  private val listener: Any,
  diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

  /**
   * Mode 0, the media grid, diffs rows by LocalMedia id.
   */
  constructor(itemClickListener: MixedTaskAdapter) : this(0, itemClickListener, MediaDiffCallback)

  constructor(listener: SearchPresenter) : this(1, listener, DispatchingDiffCallback)

  /**
   * Mode 2 falls into the else branches, as any mode other than 0 or 1 would.
   */
  constructor(listener: UserClickAdapter) : this(2, listener, ItemDiffCallback(12))

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (viewType) {
      0 -> {
        holder as MediaViewHolder
        // Items in mode 0 must be LocalMedia, or this cast throws.
        val item = getItem(position) as LocalMedia
        val binding = holder.binding
        val selectionButton = binding.bottomBar
        // The bottom bar sends action 0 (onSelectionClick) and the whole row sends action 1
        // (onMediaClick). New actions are made on each bind so they capture this row's current
        // item.
        val onClickPlay = MediaClickAction(holder, item, 0)
        ViewHelpers.setOnDebouncedClickListener(selectionButton, onClickPlay)
        val itemView = holder.itemView
        val onClickSelect = MediaClickAction(holder, item, 1)
        ViewHelpers.setOnDebouncedClickListener(itemView, onClickSelect)
        val thumbnailImg = binding.avatar as ImageView
        // A null path is parsed as an empty string rather than skipping the load.
        val data = GlideResourceImage("", Uri.parse(item.path ?: ""))
        val builder = RequestOptions().centerCrop()
        thumbnailImg.loadImage(data, builder)
        // The counter background is chosen by isSelected on every bind, so a recycled holder never
        // keeps the previous row's state.
        val background = if (item.isSelected)
          ContextCompat.getDrawable(
            itemView.context,
            2131232233
          ) else ContextCompat.getDrawable(
          itemView.context,
          2131232234
        )
        val selectionCounter = binding.actionBar as TextView
        selectionCounter.setBackground(background)
        // When the item is out of focus the background is set to null, which clears any highlight
        // left from an earlier row.
        val focusBackground =
          if (item.isInFocus) ContextCompat.getDrawable(itemView.context, 2131100547) else null
        val focusButton = binding.pager
        focusButton.setBackground(focusBackground)

        // The counter shows a number only when it is positive: 3 shows "3", while 0 shows blank
        // text.
        if (item.selectedCounter > 0) {
          selectionCounter.setText(item.selectedCounter.toString())
        } else {
          selectionCounter.setText("")
        }
      }

      1 -> {
        holder as TextViewHolder
        // This reads by bindingAdapterPosition rather than the position argument, and the item
        // must be a String.
        val number = getItem(holder.bindingAdapterPosition) as String
        holder.binding.secondaryText.setText(number)
      }

      else -> {
        holder as UserViewHolder
        // Items in the follower mode must be ContextualRecommendingFollower, or this cast throws.
        val follower = getItem(position) as ContextualRecommendingFollower
        val followerBinding = holder.binding
        val avatarImg = followerBinding.avatar
        val avatarData = GlideResourceImage(follower.userImageUrl)
        val avatarOptions = RequestOptions().centerCrop()
        avatarImg.loadImage(
          avatarData,
          avatarOptions,
          placeholder = 2131232920
        )
        followerBinding.title.setText(follower.userName)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    // The adapter's own mode picks the layout, and the viewType parameter is ignored.
    when (this.viewType) {
      0 -> {
        val listener = listener as MixedTaskAdapter
        val view =
          ViewHelpers.getLayoutInflater(parent).inflate(2131558555, parent, false)

        // missingId always holds the id being checked, so the exception names the first absent
        // child. The checks run in this order: container, focus frame, thumbnail, counter.
        var missingId = 2131362234
        val clickableContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131362234)
        if (clickableContainer != null) {
          missingId = 2131362238
          val focusFrame = ViewBindings.findChildViewById<FrameLayout>(view, 2131362238)
          if (focusFrame != null) {
            missingId = 2131362385
            val thumbnail = ViewBindings.findChildViewById<ImageView>(view, 2131362385)
            if (thumbnail != null) {
              missingId = 2131362871
              val counter = ViewBindings.findChildViewById<TextView>(view, 2131362871)
              if (counter != null) {
                val binding = SummaryBinding(
                  view as FrameLayout,
                  clickableContainer,
                  focusFrame,
                  thumbnail,
                  counter,
                  0
                )
                return MediaViewHolder(
                  binding = binding,
                  listener = listener
                )
              }
            }
          }
        }
        // This is reached only when one of the lookups returned null.
        throw NullPointerException(
          "Missing required view with ID: ".plus(
            view.getResources().getResourceName(missingId)
          )
        )
      }

      1 -> {

        val interactive =
          ViewHelpers.getLayoutInflater(parent).inflate(2131558539, parent, false)
            ?: throw NullPointerException("rootView")
        // The inflated root is itself the TextView, so it serves as both the binding root and the
        // text field.
        val textView = interactive as TextView

        val viewHolder = TextViewHolder(TextVariantBinding(textView, textView, 1))
        val itemView = viewHolder.itemView

        // The text branch passes 0 and the follower branch passes 6 to DispatchingAction, each
        // with the holder and this adapter, so one action class handles both kinds of click.
        ViewHelpers.setOnDebouncedClickListener(
          itemView, DispatchingAction(0, viewHolder, this)
        )

        return viewHolder
      }

      else -> {
        // This inflates from parent.context directly, and the root must be a ConstraintLayout for
        // the binding cast below.
        val view = LayoutInflater.from(parent.context).inflate(2131558742, parent, false)
        // The same missing-id tracking as the media branch applies here, checking the avatar first
        // and then the title.
        var missingId = 2131362341
        val avatar = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362341)
        if (avatar != null) {
          missingId = 2131362942
          val title = ViewBindings.findChildViewById<TextView>(view, 2131362942)
          if (title != null) {
            val root = ProfileItemBinding(
              view as ConstraintLayout,
              avatar,
              title,
              1
            )

            val viewHolder = UserViewHolder(binding = root)

            val itemView = viewHolder.itemView

            ViewHelpers.setOnDebouncedClickListener(
              view = itemView,
              onClick = DispatchingAction(
                6,
                viewHolder,
                this,
              )
            )
            return viewHolder
          }
        }
        throw NullPointerException(
          "Missing required view with ID: ".plus(
            view.resources.getResourceName(missingId)
          )
        )
      }
    }
  }
}
