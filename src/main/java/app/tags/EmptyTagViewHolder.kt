/*
 * Row holder whose bind leaves the view untouched.
 */
package app.tags

import android.view.View

internal class EmptyTagViewHolder(itemView: View) : ItemViewHolder(itemView) {

    override fun bind(item: ResourceIdHolder) {
    }
}
