/*
 * View holder for the add-tag row; JourneyTagAdapter creates it for view type 3 and keeps the
 * AddTagActionListener behind a weak reference.
 */
package app.map

import app.databinding.AddTagBinding
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AddJourneyTagViewHolder(val binding: AddTagBinding, val onAddTagClickListener: WeakReference<AddTagActionListener>) : RecyclerView.ViewHolder(binding.root){

}
