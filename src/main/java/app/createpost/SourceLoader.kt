package app.createpost

import android.view.View

/**
 * Hears a tap on a post's attachment thumbnail (AttachmentAdapter), with the thumbnail tapped and
 * a copy of the adapter's attachments.
 */
interface SourceLoader {
    fun onItemClick(view: View, list: ArrayList<*>)
}
