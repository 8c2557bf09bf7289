/*
 * Feeds an ErrorState list to a RecyclerView and lets ListAdapter diff each new list with the
 * given callback. getItemViewType turns each item into a number. onCreateViewHolder inflates the
 * layout for that number, checks that its required children exist and wraps it in a holder.
 * onBindViewHolder fills only plan rows, so shimmer and terms rows show their layouts as inflated.
 * The terms card's privacy link gets its click handler once, when the holder is created.
 */
package app.paywall

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding
import app.binding.HeaderItemBinding
import app.binding.SingleLayoutBinding
import app.interop.SharedHelpers
import app.tag.adapter.ShimmerTagViewHolder
import app.ui.util.ViewHelpers
import app.ui.util.setOnDebouncedClickListener
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings

/**
 * Shows three kinds of rows: a PlanItem row with icon and texts, a ShimmerTagViewHolder row for
 * ImageBitmapJob and a terms card for Balloon. The numbers returned in getItemViewType must match
 * the branches in onCreateViewHolder: 0 is the shimmer row, 2 is the terms card, and anything else
 * is the plan row.
 */
class PlanAdapter(diffCallback: DiffUtil.ItemCallback<ErrorState>) :
    ListAdapter<ErrorState, RecyclerView.ViewHolder>(
        diffCallback
    ) {

    /**
     * The when has no else, so it compiles only while PlanItem, ImageBitmapJob and Balloon cover
     * every ErrorState. A new subtype needs a number here and a matching branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int  {
        // getItem reads from the list last submitted to this adapter.
        val item = getItem(position)
        return when (item) {
            is PlanItem -> 1
            // A bare name is an equality test against that single object, not a type check.
            ImageBitmapJob -> 0
            Balloon -> 2
        }
    }

    /**
     * Runs again for a position whenever the diff callback reports that its contents changed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Shimmer and terms rows have nothing to bind, so their views keep what their layouts and
        // onCreateViewHolder set.
        if (item is PlanItem) {
            // The cast holds because 1, the PlanItem number, falls to the else branch of
            // onCreateViewHolder, which always builds a PlanViewHolder.
            with((holder as PlanViewHolder).binding) {
                // Each field is a resource id, looked up with the row's own context on every bind,
                // so a recycled holder always shows the new item's icon and texts.
                image.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, item.iconRes))
                subtitle.text = ContextCompat.getString(holder.itemView.context, item.subtitleRes)
                title.text = ContextCompat.getString(holder.itemView.context, item.titleRes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates with attachToRoot false, because RecyclerView attaches item views
        // itself.
        return when (viewType) {
            0 -> {
                val view = ViewHelpers.getLayoutInflater(parent).inflate(2131558573, parent, false)
                // Id of the first required child that is missing, reported in the error below
                var missingId = 2131362917
                // These three children are only required to exist; SingleLayoutBinding gets just
                // the root and a fixed number.
                if (ViewBindings.findChildViewById<TextView>(view, 2131362917) != null) {
                    missingId = 2131362918
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362918) != null) {
                        missingId = 2131362961
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362961) != null) {
                            val layout = view as ConstraintLayout
                            val binding = SingleLayoutBinding(layout, 2)
                            // Only the root view reaches the holder; the binding object is not
                            // kept.
                            return ShimmerTagViewHolder(binding.root)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            2 -> {
                val view = ViewHelpers.getLayoutInflater(parent).inflate(2131558608, parent, false)
                // Id of the first required child that is missing, reported in the error below
                var missingId = 2131362302
                // Sixteen children are required here, but of them only the one found as termsView
                // is passed into the binding.
                if (ViewBindings.findChildViewById<HorizontalScrollView>(view, 2131362302) != null) {
                    missingId = 2131362406
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362406) != null) {
                        missingId = 2131362407
                        if (ViewBindings.findChildViewById<ImageView>(view, 2131362407) != null) {
                            missingId = 2131362408
                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362408) != null) {
                                missingId = 2131362454
                                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362454) != null) {
                                    missingId = 2131362864
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362864) != null) {
                                        missingId = 2131362865
                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362865) != null) {
                                            missingId = 2131362866
                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362866) != null) {
                                                missingId = 2131362962
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131362962) != null) {
                                                    missingId = 2131362963
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362963) != null) {
                                                        missingId = 2131362964
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131362964) != null) {
                                                            missingId = 2131362965
                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131362965) != null) {
                                                                missingId = 2131362966
                                                                if (ViewBindings.findChildViewById<TextView>(view, 2131362966) != null) {
                                                                    missingId = 2131362967
                                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131362967) != null) {
                                                                        missingId = 2131363006
                                                                        val termsView =
                                                                            ViewBindings.findChildViewById<TextView>(view, 2131363006)
                                                                        if (termsView != null) {
                                                                            missingId = 2131363035
                                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131363035) != null) {
                                                                                val layout = view as ConstraintLayout
                                                                                // The holder's itemView is later taken from this
                                                                                // binding's primaryView.
                                                                                val binding = CardVariantBinding(layout, termsView, 9)
                                                                                val holder = TermsViewHolder(binding)
                                                                                // Set once per holder at creation rather than in
                                                                                // onBindViewHolder, so the listener stays as the
                                                                                // holder is recycled; the context is read when the
                                                                                // click happens.
                                                                                holder.binding.secondaryView.setOnDebouncedClickListener {
                                                                                    SharedHelpers.openPrivacyPolicy(holder.itemView.context)
                                                                                }
                                                                                return holder
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the other branches, only the first missing id is reported, even if several
                // are absent.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                val view = ViewHelpers.getLayoutInflater(parent).inflate(2131558574, parent, false)
                // Id of the first required child that is missing, reported in the error below
                var missingId = 2131362399
                val image = ViewBindings.findChildViewById<ImageView>(view, 2131362399)
                if (image != null) {
                    missingId = 2131362949
                    val title = ViewBindings.findChildViewById<TextView>(view, 2131362949)
                    if (title != null) {
                        missingId = 2131362950
                        val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131362950)
                        if (subtitle != null) {
                            val layout = view as ConstraintLayout
                            // onBindViewHolder writes into image, title and subtitle through this
                            // binding, so those three must be the views found above.
                            val binding = HeaderItemBinding(layout, image, title, subtitle, 1)
                            return PlanViewHolder(binding)
                        }
                    }
                }
                // Thrown only when a lookup failed; e.g. missingId is 2131362949 when the image
                // exists but the title does not.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
