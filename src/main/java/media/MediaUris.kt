package media

import android.net.Uri

/** Whether [uri] points at picked media: neither null nor empty. */
fun isUsable(uri: Uri?): Boolean = uri != null && uri != Uri.EMPTY
