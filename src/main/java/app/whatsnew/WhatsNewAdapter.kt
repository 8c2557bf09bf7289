/*
 * Binds each WhatsNew item to one pager page. It parses the item's button and background color
 * strings, tints the button and the page panel with them, fills the title and description texts,
 * and loads the page image with the button color in its options.
 */
package app.whatsnew

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.steps.app.steps.v3.ui.model.whatsNew.WhatsNew
import databinding.WhatsNewPageBinding
import images.loadImage
import app.ui.anim.GlideResourceImage
import media.ImageOptions
import views.bindText

class WhatsNewAdapter(
        diffCallback: DiffUtil.ItemCallback<WhatsNew>
) : ListAdapter<WhatsNew, WhatsNewViewHolder>(diffCallback) {

    /**
     * getItem reads from the list last passed to submitList by the sheet.
     */
    override fun onBindViewHolder(holder: WhatsNewViewHolder, position: Int) {
        val item = getItem(position)
        // Color.parseColor throws on a string it cannot parse, so one bad color in an item makes
        // its bind fail; both colors are parsed before any view is changed.
        val buttonColor = Color.parseColor(item.buttonColor)
        val backgroundColor = Color.parseColor(item.backgroundColor)
        with(holder.binding) {
            button.text = item.featureTitle
            button.backgroundTintList = ColorStateList.valueOf(buttonColor)
            // Only gradient, shape and plain color backgrounds take the background color; any
            // other drawable type keeps its own look.
            panel.background.also { background ->
                when (background) {
                    is GradientDrawable -> background.setColor(backgroundColor)
                    is ShapeDrawable -> background.paint.color = backgroundColor
                    is ColorDrawable -> background.color = backgroundColor
                }
            }
            tvTitle.bindText(item.title)
            tvDescription.bindText(item.description)
            // Without an already loaded path the image is fetched from the server by its uri
            val loadedPath = if (item.loadedPath.isNullOrBlank()) {
                "https://api.photoserver.example/v1/image/%s?reason=%s".format(item.imageUri, "showing_image")
            } else item.loadedPath
            // The parsed button color goes into ImageOptions as well as onto the button, so every
            // page's image load uses that page's button color.
            image.loadImage(GlideResourceImage(loadedPath.orEmpty()), options = ImageOptions(buttonColor))
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds item views to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            WhatsNewViewHolder(WhatsNewPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
