/*
 * Feeds a RecyclerView in one of three modes, fixed by the constructor chosen. Mode 0 shows
 * MenuItem rows for an OrientationCallback. Mode 2 shows MenuItem rows in PostMenuViewHolder for a
 * FragmentCallback. Mode 1, for a PostActionHandler or a FolderSelectionHandler, starts empty and
 * mixes gallery folder rows with single-layout rows. The mode picks the row type, the holder class
 * and the binding, while the row type matters only in mode 1. The listener stays typed Any, so
 * click handlers such as ItemClickListener cast it back to the type the constructor took.
 */
package app.place2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentVariantBinding
import app.binding.ImageTextBinding
import app.binding.SingleLayoutBinding
import app.callbacks.FragmentCallback
import gallery.folders.FolderViewHolder as GalleryFolderViewHolder
import app.holder.SingleLayoutViewHolder
import app.ui.anim.ClickActionListener
import app.ui.anim.GlideResourceImage
import app.image.loadImage
import app.steps.core.PostActionHandler
import app.ui.fragment.PostMenuViewHolder
import app.ui.util.setOnDebouncedClickListener as clickable
import com.bumptech.glide.request.RequestOptions
import com.steps.app.steps.v3.ui.model.menu.MenuItem
import app.gallery.GalleryFolder
import app.gallery.picker.FolderSelectionHandler

/**
 * viewType is the adapter's mode, not a row type; data and listener are public so click handlers
 * can read the tapped item and the listener.
 */
class MenuAdapter private constructor(
    private val viewType: Int,
    val data: List<Any?>,
    val listener: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mode 0: a row click reaches listener.onRotationChanged with the tapped MenuItem's id through
     * MenuItemViewHolder's ItemClickListener.
     */
    constructor(
        initialData: List<MenuItem>,
        listener: OrientationCallback
    ) : this(
        viewType = 0,
        data = initialData,
        listener = listener
    )

    /**
     * Mode 2: ItemClickListener's action 1 casts this listener to FragmentCallback and acts on its
     * owner fragment.
     */
    constructor(
        initialData: List<MenuItem>,
        listener: FragmentCallback
    ) : this(
        viewType = 2,
        data = initialData,
        listener = listener
    )

    /**
     * Mode 1 starts with an empty list, so getItemCount is 0 until data holds rows.
     */
    constructor(
        listener: PostActionHandler
    ) : this(
        viewType = 1,
        data = mutableListOf(),
        listener = listener
    )

    /** The gallery's folder list (mode 1): a tapped folder goes to [listener]. */
    constructor(listener: FolderSelectionHandler) : this(viewType = 1, data = mutableListOf(), listener = listener)

    /**
     * In mode 1 a GalleryFolder row is type 0 and anything else is type 1, so [folder, other]
     * gives 0, 1; the other modes get the base adapter's 0 for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            1 -> {
                val temp = data[position] is GalleryFolder
                if (temp == true) {
                    0
                } else {
                    1
                }
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    /**
     * Branches on the mode (this.viewType), while the parameter viewType is the row type and
     * matters only in mode 1; mode 2 and any other mode fall to PostMenuViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> MenuItemViewHolder(
                adapter = this,
                binding = ContentVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                when (viewType) {
                    0 -> {
                        val r = ImageTextBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                        // Folder rows get a debounced click listener built from code 10, this
                        // adapter and the holder.
                        GalleryFolderViewHolder(r).also {
                            it.itemView.clickable(
                                ClickActionListener(
                                    10,
                                    this,
                                    it
                                )
                            )
                        }
                    }
                    else -> SingleLayoutViewHolder(
                        SingleLayoutBinding.inflate(
                            layoutInflater,
                            parent,
                            false
                        )
                    )
                }
            }
            else -> PostMenuViewHolder(
                adapter = this,
                binding = ContentVariantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * In modes 0 and 2, a holder of another class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                if (holder is MenuItemViewHolder) {
                    val menuItem = data[position] as MenuItem
                    val b = holder.binding
                    val context = holder.itemView.context

                    // menuTitle and tintColor are resource ids resolved through the row's context,
                    // and the same tint colours both the caption and the icon.
                    b.captionView.text = context.getString(menuItem.menuTitle)
                    val textColor = ContextCompat.getColor(context, menuItem.tintColor)
                    b.captionView.setTextColor(textColor)

                    // The icon is multiplied by the tint, so white areas take the tint colour.
                    val icon = menuItem.menuIcon
                    (b.iconView as android.widget.ImageView).setImageResource(icon)
                    (b.iconView as android.widget.ImageView).setColorFilter(
                        ContextCompat.getColor(context, menuItem.tintColor),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    // The badge is GONE unless showBadge is set.
                    b.ivBadge.visibility = if (menuItem.showBadge) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                // Only folder rows, type 0, are bound here.
                if (getItemViewType(position) == 0) {
                    val newViewHolder = holder as GalleryFolderViewHolder
                    val folder = data[position] as GalleryFolder


                    // The folder's preview path is loaded centre-cropped, and its title is set as
                    // the text.
                    newViewHolder.binding.ivAlbum.loadImage(
                        image = GlideResourceImage(
                            folder.previewPath
                        ),
                        options = RequestOptions().centerCrop()
                    )
                    newViewHolder.binding.textView.text = folder.title
                }
            }
            else -> {
                // Mode 2 binds a MenuItem exactly as mode 0 does.
                if (holder is PostMenuViewHolder) {
                    val menuItem = data[position] as MenuItem
                    val b = holder.binding
                    val context = holder.itemView.context

                    b.captionView.text = context.getString(menuItem.menuTitle)
                    val textColor = ContextCompat.getColor(context, menuItem.tintColor)
                    b.captionView.setTextColor(textColor)

                    val icon = menuItem.menuIcon
                    (b.iconView as android.widget.ImageView).setImageResource(icon)
                    (b.iconView as android.widget.ImageView).setColorFilter(
                        ContextCompat.getColor(context, menuItem.tintColor),
                        android.graphics.PorterDuff.Mode.MULTIPLY
                    )
                    b.ivBadge.visibility = if (menuItem.showBadge) View.VISIBLE else View.GONE

                }
            }
        }

    }
}
