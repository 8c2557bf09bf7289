/*
 * Shows a list of TagItem rows in a RecyclerView, choosing each row's layout from the item's
 * viewType. View types 0 and 1 inflate the same button layout and differ only in the colour
 * resources applied to the button; any other type inflates a single TextView. submitList replaces
 * the whole list and reports it as a full removal followed by a full insertion. Every created
 * holder gets an AdapterClickListener, which sends its clicks to the listener's value.
 */
package app.map.viewmodel

import androidx.core.content.ContextCompat
import P2.ConcatFormatter
import app.binding.CardVariantBinding
import app.binding.TextOnlyBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import d1.ErrorSink

class MapUpdateAdapter(val listener: ErrorSink) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed in this class only through submitList; changing it elsewhere without a notify call
     * leaves RecyclerView's view of the data out of step.
     */
    var items: ArrayList<TagItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Values other than 0 and 1 fall through to the text layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because every holder created by onCreateViewHolder is an ItemViewHolder.
        val item = holder as ItemViewHolder
        val data = items[position]
        item.bind(data)
    }

    fun submitList(newItems: List<TagItem>) {
        // The old size must be read before clear(), or it would always be 0. For example, with 3
        // old items and 5 new ones, the calls are notifyItemRangeRemoved(0, 3) then
        // notifyItemRangeInserted(0, 5).
        val oldSize = items.size
        items.clear()
        items.addAll(newItems)
        notifyItemRangeRemoved(0, oldSize)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CardVariantBinding.inflateButton(inflater, parent)
                ButtonViewHolder(binding).apply {
                    // Stroke, background tint and text colour come from colour resource IDs; type
                    // 1 makes the same three calls with different IDs.
                    val button = binding.secondaryView as MaterialButton
                    button.setStrokeColor(
                        ContextCompat.getColorStateList(
                            button.context,
                            2131099825
                        )
                    )
                    button.backgroundTintList = ContextCompat.getColorStateList(
                        button.context,
                        2131099831
                    )
                    button.setTextColor(
                        ContextCompat.getColorStateList(
                            button.context,
                            2131100546
                        )
                    )
                    // Clicks on the whole row, not just the secondary button view, go through
                    // AdapterClickListener.
                    this.itemView.setOnClickListener(AdapterClickListener(this@MapUpdateAdapter, 0))
                }
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CardVariantBinding.inflateButton(inflater, parent)
                ButtonViewHolder(binding).apply {
                    val button = binding.secondaryView as MaterialButton
                    button.setStrokeColor(
                        ContextCompat.getColorStateList(
                            button.context,
                            2131099828
                        )
                    )
                    button.backgroundTintList = ContextCompat.getColorStateList(
                        button.context,
                        2131100546
                    )
                    button.setTextColor(
                        ContextCompat.getColorStateList(
                            button.context,
                            2131099826
                        )
                    )
                    this.itemView.setOnClickListener(AdapterClickListener(this@MapUpdateAdapter, 1))
                }
            }
            else -> {
                val view = ConcatFormatter.inflate(parent, 2131558530, parent, false)
                // A null inflate result is turned into NullPointerException with message rootView,
                // so a missing view fails here instead of at the cast below.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val textView = view as TextView
                // The same TextView is passed as both views of the binding.
                val binding = TextOnlyBinding(textView, textView, 0)
                TextViewHolder(binding.textView).apply {
                    // Type 2 lands in AdapterClickListener's else branch, which acts the same as 0
                    // and 1.
                    this.itemView.setOnClickListener(AdapterClickListener(this@MapUpdateAdapter, 2))
                }
            }
        }
    }
}
