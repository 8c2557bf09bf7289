/*
 * Shows StepHpawItem rows, each an icon plus an HTML title, and passes a tapped row's item to the
 * listener. onCreateViewHolder inflates the row, checks that its two child views exist and wraps
 * them in a binding. onBindViewHolder picks the title's font, colour and text from the item's id,
 * falling back to a string resource when the title is empty, then lays a NoUnderlineSpan over
 * every link. Row diffing is left to StepHpawDiffCallback through ListAdapter.
 */
package app.address

import android.text.Spannable
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.ImageTextBinding
import app.ui.anim.ClickActionListener
import app.ui.anim.NoUnderlineSpan
import app.ui.util.setOnDebouncedClickListener

import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.step.StepHpawItem

class StepHpawAdapter(private val listener: ProfileOptionsListener) :
    ListAdapter<StepHpawItem, RecyclerView.ViewHolder>(StepHpawDiffCallback) {

    /**
     * The image view is looked up first, then tvTitle, and missingId is moved forward before each
     * lookup so the exception names the first view that was absent. A layout lacking either view
     * fails here with NullPointerException rather than later at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_step_hpaw, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.imageView
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
        if (imageView != null) {
            missingId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            if (tvTitle != null) {
                val binding = ImageTextBinding(view as ConstraintLayout, imageView, tvTitle, 2)
                val viewHold = AddressViewHolder(binding)
                viewHold.itemView.setOnDebouncedClickListener(
                    {
                        // The position is read when the click happens, not captured now, because
                        // the holder is reused for other rows; NO_POSITION shows up while a row is
                        // being removed or the list is updating, and those clicks are dropped.
                        val position = viewHold.bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(getItem(position))
                        }

                    })
                return viewHold
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AddressViewHolder
        val address = getItem(viewHolder.bindingAdapterPosition)
        viewHolder.binding.apply {


            imageView.setImageResource(address.icon)
            // Links in the title respond to taps for every id except 3.
            val isAction = address.id != 3
            tvTitle.linksClickable = isAction
            // Each branch sets the colour (and for id 2 the font) for a filled title, then ifEmpty
            // overrides the colour with steps_deactivate_secundary and returns a placeholder
            // string; ids outside 1 to 4 give empty text and leave the font and colour as they
            // already were on the view.
            val text = when (address.id) {

                2 -> {
                    tvTitle.setTypeface(
                        FontResources.load(
                            R.font.generate_sans_medium,
                            viewHolder.itemView.context
                        )
                    )

                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.buttonBackgroundColor
                        )
                    )
                    // ifEmpty returns the title unchanged when it has text; the block runs only
                    // for an empty title, so its font and colour calls replace the ones set just
                    // above, e.g. an empty title shows R.string.hpaw in the regular font.
                    address.title.ifEmpty {
                        tvTitle.setTypeface(
                            FontResources.load(
                                R.font.generate_sans_regular,
                                viewHolder.itemView.context
                            )
                        )
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.itemView.context,
                                R.color.steps_deactivate_secundary
                            )
                        )
                        viewHolder.itemView.context.getString(R.string.hpaw)
                    }
                }
                // Id 3 sets only the colour, never the font.
                3 -> {

                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.buttonBackgroundColor
                        )
                    )

                    address.title.ifEmpty {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.itemView.context,
                                R.color.steps_deactivate_secundary
                            )
                        )


                        viewHolder.itemView.context.getString(R.string.cancelled_reason)
                    }


                }
                4 -> {


                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.gray
                        )
                    )
                    address.title.ifEmpty {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.itemView.context,
                                R.color.steps_deactivate_secundary
                            )
                        )

                        viewHolder.itemView.context.getString(R.string.note)
                    }
                }
                1 -> {

                    tvTitle.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            R.color.gray
                        )
                    )
                    address.title.ifEmpty {
                        tvTitle.setTextColor(
                            ContextCompat.getColor(
                                viewHolder.itemView.context,
                                R.color.steps_deactivate_secundary
                            )
                        )

                        viewHolder.itemView.context.getString(R.string.add_address)

                    }
                }
                else -> ""
            }
            val span =
                (HtmlCompat.fromHtml(text, 0) as Spannable)
            val urlSpans =
                span.getSpans(0, span.length, URLSpan::class.java)
            // A NoUnderlineSpan is laid over each link's exact range; the URLSpans themselves stay
            // in place.
            urlSpans.forEach { urlSpan ->
                span.setSpan(
                    NoUnderlineSpan(),
                    span.getSpanStart(urlSpan),
                    span.getSpanEnd(urlSpan),
                    0
                )
            }

            tvTitle.text = span
        }
    }

}
