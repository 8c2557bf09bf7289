/*
 * Binds a list of insight items to two card layouts. A header card shows the period, the day count
 * and a summary sentence, and smaller cards change their look by insight type. Items arrive
 * through ListAdapter submissions and are diffed by an ErasureProjector. Both bind paths build a
 * SpannableStringBuilder with a signed percentage coloured green or red. Holders are made by
 * finding each required child view by id and throwing when one is missing; only non-header cards
 * get a click handler, which passes the item to the weakly held listener.
 */
package app.syrarix

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.diff.ErasureProjector
import app.binding.SummaryBinding
import app.ui.anim.RelativeDateFormatter
import app.ui.util.setSafeOnClickListener
import app.util.AppUtils
import com.steps.app.steps.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * Because the listener is held weakly, the adapter does not keep it alive; once it is collected,
 * clicks are dropped.
 */
class StepsAdapter(val listener: WeakReference<InsightClickListener>) : ListAdapter<InsightItem, RecyclerView.ViewHolder>(
    ErasureProjector(
        16
    )
) {

    // 1 = header card, 2 = any other insight card
    override fun getItemViewType(position: Int): Int =
        if (currentList[position] is InsightHeader) 1 else 2
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read at the holder's current adapter position, not from the position
        // argument. A holder whose item has the wrong type for it is left unbound by the safe
        // casts.
        val model = getItem(holder.bindingAdapterPosition)
        when (holder) {
            is SummaryViewHolder -> (model as? InsightHeader)?.also { header ->
                val fromTime = DateTime(header.fromTime).toString(RelativeDateFormatter.monthDayFormat)
                val toTime = DateTime(header.toTime).toString(RelativeDateFormatter.monthDayFormat)
                val days = header.lastDays
                holder.binding.apply {
                    (first as TextView).text = holder.itemView.context.getString(
                        R.string.insights_last_x_days,
                        days
                    )
                    (second as TextView).text = String.format("%s - %s", fromTime, toTime)
                    (third as TextView).text = holder.itemView.context.getString(R.string.insights)
                    // The caption is built in this order: the top-value text, a qualifier, an
                    // optional coloured percentage, then the period text with the day count.
                    val text = SpannableStringBuilder()
                    val rounded = header.value.roundToInt()
                    text.append(holder.itemView.context.getString(R.string.insights_top_value))
                    // The rounded value only picks the branch; the number shown is the unrounded
                    // value at one decimal. For example, 3.46 rounds to 3 and shows a green "+3.5%
                    // ", -2.04 shows a red "-2.0% ", and -0.4 rounds to 0 and shows the
                    // R.string.about text with no number.
                    if (rounded == 0) {
                        text.append(holder.itemView.context.getString(R.string.about))
                    } else {
                        text.append(holder.itemView.context.getString(R.string.around))
                        if (rounded > 0) {
                            val color = ForegroundColorSpan(
                                ContextCompat.getColor(holder.itemView.context, R.color.textGreen)
                            )
                            // start is taken before appending, so the span covers the sign, the
                            // number and "% ". SPAN_INCLUSIVE_EXCLUSIVE keeps text appended later
                            // at the end out of the colour.
                            var start = text.length
                            text.append(String.format("+%.1f", header.value)).append("% ")
                            text.setSpan(color, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            val color = ForegroundColorSpan(
                                ContextCompat.getColor(holder.itemView.context, R.color.textRed)
                            )
                            var start = text.length
                            // A negative value already carries a minus sign from the format, so no
                            // sign is added here.
                            text.append(String.format("%.1f", header.value)).append("% ")
                            text.setSpan(color, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    text.append(holder.itemView.context.getString(R.string.insights_top_period, days))
                    (caption as TextView).text = text
                }
            }
            is StepsInsightViewHolder -> (model as? InsightOther)?.also { insight ->
                val typedValue = TypedValue()
                // Resolves the theme's selectableItemBackground to a resource id, following
                // references, so that a drawable can be loaded from it.
                holder.itemView.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    typedValue,
                    true
                )
                // A new drawable is loaded on each bind. It is used as the touch foreground only
                // for NEW_VISITS and NEW_STEPS cards; the other types clear the foreground.
                val background = ContextCompat.getDrawable(holder.itemView.context, typedValue.resourceId)
                
                when (insight.type) {
                    Type.ALL_STEPS -> holder.binding.apply {
                        // ALL_STEPS uses the second card background and no foreground, and hides
                        // third whatever the count.
                        first.setBackgroundResource(R.drawable.bg_filled_card_widget_2)
                        first.foreground = null
                        third.visibility = View.GONE
                        (second as TextView).text = if (insight.totalCount == 0) {
                            holder.itemView.context.getString(R.string.all_steps)
                        } else {
                            // A zero total shows the plain all-steps label. Any other total goes
                            // through AppUtils.formatCompactCount before it is put into the
                            // string, while the visit and step counts are passed as raw integers.
                            val size = AppUtils.formatCompactCount(insight.totalCount)
                            holder.itemView.context.getString(R.string.insights_all_steps_count, size)
                        }
                    }
                    Type.NEW_VISITS -> {
                        holder.binding.apply {
                            first.setBackgroundResource(R.drawable.bg_filled_card_widget)
                            first.foreground = background
                            // third is shown only for a positive count. Every branch sets its
                            // visibility, so a recycled holder never keeps the state from an
                            // earlier bind.
                            third.visibility = if (insight.totalCount > 0) View.VISIBLE else View.GONE
                            (second as TextView).text = if (insight.totalCount == 0) {
                                holder.itemView.context.getString(R.string.new_visits)
                            } else {
                                holder.itemView.context.getString(
                                    R.string.insights_visit_count,
                                    insight.totalCount
                                )
                            }
                        }
                    }
                    Type.NEW_STEPS -> holder.binding.apply {
                        first.setBackgroundResource(R.drawable.bg_filled_card_widget)
                        first.foreground = background
                        third.visibility = if (insight.totalCount > 0) View.VISIBLE else View.GONE
                        (second as TextView).text = if (insight.totalCount == 0) {
                            holder.itemView.context.getString(R.string.new_steps)
                        } else {
                            holder.itemView.context.getString(
                                R.string.insights_steps_count,
                                insight.totalCount
                            )
                        }
                    }
                    else -> {
                        // Any other type gets the plain card background, with no foreground and
                        // third hidden.
                        holder.binding
                            .apply {
                                first.setBackgroundResource(R.drawable.bg_filled_card_widget)
                                first.foreground = null
                                third.visibility = View.GONE
                            }
                    }
                }
                (holder.binding.caption as TextView).apply {
                    val text = SpannableStringBuilder()
                    // Unlike the header, this caption shows the rounded whole percent, and zero
                    // falls into the red branch. For example, 12.6 shows a green "+13%", 0.3 shows
                    // a red "0%", and -4.5 rounds to -4 and shows a red "-4%".
                    val rounded = insight.percent.roundToInt()
                    if (rounded > 0) {
                        val color = ForegroundColorSpan(
                            ContextCompat.getColor(holder.itemView.context, R.color.textGreen)
                        )
                        var start = text.length
                        text.append(String.format("+%d", rounded)).append("%")
                        text.setSpan(color, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        val color = ForegroundColorSpan(
                            ContextCompat.getColor(holder.itemView.context, R.color.textRed)
                        )
                        var start = text.length
                        text.append(String.format("%d", rounded)).append("%")
                        text.setSpan(color, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // A space separates the percentage from the comparison text, which is
                    // formatted with pastDays.
                    text.append(" ").append(
                        holder.itemView.context.getString(
                            R.string.insights_last_x_days_compare, insight.pastDays
                        )
                    )
                    setText(text)
                }
            }
        }
    }
    /**
     * View type 1 builds a header holder and any other type builds a non-header holder, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_insight_header, parent, false)
            // missingId moves forward before each lookup, so the exception names the first
            // required child that was not found. The layout root must be a ConstraintLayout, or
            // the cast fails.
            var missingId = R.id.caption
            val view1 = ViewBindings.findChildViewById<TextView>(view, R.id.caption)
            if (view1 != null) {
                missingId = R.id.tvPeriod
                val view2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvPeriod)
                if (view2 != null) {
                    missingId = R.id.tvRange
                    val view3 = ViewBindings.findChildViewById<TextView>(view, R.id.tvRange)
                    if (view3 != null) {
                        missingId = R.id.tvTitle
                        val view4 = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                        if (view4 != null) {
                            val binding = SummaryBinding(view as ConstraintLayout, view1, view2, view3, view4)
                            return SummaryViewHolder(binding)
                        }
                    }
                }
            }
            // Reached only when one of the four header children is missing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_insight_other, parent, false)
        val layout = view as ConstraintLayout
        // Uses the same ordered lookup as the header, here over caption, tvTitle and tvViews.
        var missingId = R.id.caption
        val view1 = ViewBindings.findChildViewById<TextView>(view, R.id.caption)
        if (view1 != null) {
            missingId = R.id.tvTitle
            val view2 = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            if (view2 != null) {
                missingId = R.id.tvViews
                val view3 = ViewBindings.findChildViewById<TextView>(view, R.id.tvViews)
                if (view3 != null) {
                    // The root layout fills two slots of SummaryBinding, so this card binds three
                    // child text views where the header binds four.
                    val binding = SummaryBinding(layout, view1, layout, view2, view3)
                    val holder = StepsInsightViewHolder(binding)
                    // The click handler is set once per holder and looks up the item at click
                    // time. It ignores NO_POSITION, header items and a listener that has already
                    // been cleared.
                    holder.itemView.setSafeOnClickListener {
                        (holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { getItem(it) } as? InsightOther)?.also { item ->
                            listener.get()?.onInsightClick(item)
                        }
                    }
                    return holder
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
