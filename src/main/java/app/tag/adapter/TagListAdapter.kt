/*
 * Shows a row of tag chips from a list of TagListItem. getItemViewType picks a holder kind for
 * each item, and onCreateViewHolder builds that holder and attaches a debounced click handler to
 * friend and text chips. onBindViewHolder restyles each reused holder for its current item. Clicks
 * go through onItemClicked: tags go to the tag listener, while actions publish an open-filter
 * event on the screen owner's view model and track it in a coroutine.
 */
package app.tag.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerLayoutBinding
import app.binding.TextVariantBinding
import app.databinding.FriendTagBinding
import app.map2.OpenFilterScreen
import app.map2.ScreenHolder
import app.ui.text.setStartIcon
import app.ui.util.layoutInflater
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import kotlinx.coroutines.launch

class TagListAdapter(
 val onMapTagClickListener : TagListItem.ItemClickListener,
 val onMapFilterActionClickListener : ScreenHolder
) : ListAdapter<TagListItem, RecyclerView.ViewHolder>(TagItemDiffCallback) {
	override fun getItemViewType(position : Int) : Int = when(val item = getItem(position)) {
		is TagListItem.Shimmer -> ShimmerTagViewHolder.SHIMMER_VIEW_TYPE
		is TagListItem.Tag -> if(item.model.isFriend) FriendTagViewHolder.FRIEND_VIEW_TYPE else 1
		else -> ActionTagViewHolder.ACTION_VIEW_TYPE
	}
	
	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder = when(viewType) {
		FriendTagViewHolder.FRIEND_VIEW_TYPE -> {
			FriendTagViewHolder(FriendTagBinding.inflate(parent.layoutInflater, parent, false)).also { holder ->
				holder.itemView.setOnDebouncedClickListener {
					onItemClicked(holder.bindingAdapterPosition)
				}
			}
		}
		ShimmerTagViewHolder.SHIMMER_VIEW_TYPE -> {
			// Shimmer rows get no click listener, so they can never reach onItemClicked.
			ShimmerTagViewHolder(ShimmerLayoutBinding.inflate(parent.layoutInflater, parent))
		}
		else -> {
			ActionTagViewHolder(TextVariantBinding.inflate(parent.layoutInflater, parent, false)).also { holder ->
				holder.itemView.setOnDebouncedClickListener {
					// The position is read when the click happens, not when the holder is created,
					// so a recycled holder reports the row it currently shows.
					onItemClicked(holder.bindingAdapterPosition)
				}
			}
		}
		
	}
	
	/**
	 * Reads the item through bindingAdapterPosition rather than the position parameter, and skips
	 * binding when that is -1, meaning the holder has no adapter position.
	 */
	override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
		when(holder) {
			is ActionTagViewHolder -> {
				if(holder.bindingAdapterPosition == -1) return
				val model = getItem(holder.bindingAdapterPosition)
				val view = holder.itemView
				val binding = holder.binding
				// One holder type serves both actions and plain tags, so each branch sets the text
				// appearance, icon, tint, colors and background again rather than keeping what the
				// previous item left.
				if(model is TagListItem.Action) {
					binding.secondaryText.apply {
						setTextAppearance(R.style.TextAppearance_Steps_CustomChipStyleBase)
						setStartIcon(model.imageResource)
						text = if(model.containsLabel()) context.getString(model.label) else ""
						setTextColor(ContextCompat.getColor(view.context, R.color.secondary_text))
						background = ContextCompat.getDrawable(view.context, R.drawable.filter_chip_background)
						compoundDrawablesRelative.forEach {
							it?.setTint(ContextCompat.getColor(view.context, R.color.secondary_text))
						}
					}
				} else if(model is TagListItem.Tag) {
					binding.secondaryText.apply {
						setTextAppearance(R.style.TextAppearance_Steps_CustomChipStyle)
						// Clears any tint an earlier action bind put on the compound drawables, so
						// the tag's own icon keeps its colors.
						compoundDrawablesRelative.forEach {
							it?.setTintList(null)
						}
						text = model.model.name
						setTextColor(ContextCompat.getColor(view.context, model.textColorRes))
						background = ContextCompat.getDrawable(view.context, model.backgroundRes)
						
						if(model.model.isSaved) {
							setStartIcon(R.drawable.bookmark_filled)
						} else {
							// Removes a bookmark icon left over from a saved tag that was bound to
							// this holder earlier.
							setStartIcon(null)
						}
					}
				}
			}
			
			is FriendTagViewHolder -> {
				if(holder.bindingAdapterPosition == -1) return
				// The friend view type is returned only for Tag items, so this cast matches what
				// getItemViewType produced.
				val model = getItem(holder.bindingAdapterPosition) as TagListItem.Tag
				val binding = holder.binding
				val view = holder.itemView
				binding.container.background = ContextCompat.getDrawable(view.context, model.backgroundRes)
				
				val label = model.model.name
				binding.nameView.also {
					it.text = label
					it.setTextColor(ContextCompat.getColor(view.context, model.textColorRes))
				}
				
				val images = model.model.friendsAvatarImages
				val ivFriend1 = binding.ivFriend1
				val ivFriend2 = binding.ivFriend2
				val ivFriend3 = binding.ivFriend3
				// All optional views are reset first, then each avatar index turns its slot back
				// on; indexes past 2 are ignored. For example, two images show ivFriend1 and
				// ivFriend2 and hide ivFriend3 and fPlus.
				if(!images.isNullOrEmpty()) {
					ivFriend1.visibility = View.VISIBLE
					ivFriend2.visibility = View.GONE
					ivFriend3.visibility = View.GONE
					binding.fPlus.visibility = View.GONE
					images.forEachIndexed { index, friendAvatarImage ->
						when(index) {
							0 -> {
								FriendTagViewHolder.loadAvatar(ivFriend1, friendAvatarImage)
							}
							1 -> {
								ivFriend2.visibility = View.VISIBLE
								FriendTagViewHolder.loadAvatar(ivFriend2, friendAvatarImage)
							}
							2 -> {
								ivFriend3.visibility = View.VISIBLE
								FriendTagViewHolder.loadAvatar(ivFriend3, friendAvatarImage)
							}
						}
					}
				} else {
					// No avatars: show two placeholder icons and the plus badge
					ivFriend1.visibility = View.VISIBLE
					ivFriend2.visibility = View.VISIBLE
					ivFriend3.visibility = View.GONE
					binding.fPlus.visibility = View.VISIBLE
					ivFriend1.setImageResource(R.drawable.default_user_icon1)
					ivFriend2.setImageResource(R.drawable.default_user_icon2)
				}
			}
		}
	}
	
	/**
	 * An index of -1 is ignored. Shimmer items match neither branch, so clicking them does
	 * nothing.
	 */
	fun onItemClicked(index : Int) {
		if(index != -1) {
			val item = getItem(index)
			if(item is TagListItem.Action) {
				val clickContext = item.clickContext
				val viewModel = onMapFilterActionClickListener.owner.viewModel
				// Builds the open-filter event from the runner's full tag list, the current map
				// state and the action's click context.
				viewModel.openFilterEvent.value = OpenFilterScreen(viewModel.mapRunner.allTags, viewModel.mapState.map, clickContext)
				// Tracking runs in the view model's scope, so it can finish after the click
				// handler has returned.
				viewModel.viewModelScope.launch {
					viewModel.trackFilterOpened(clickContext)
				}
			} else if(item is TagListItem.Tag) {
				onMapTagClickListener.onTagClicked(item)
			}
		}
	}
}
