package utils

import android.net.Uri

/** True for a Uri that is set and names a scheme, such as file: or content:. */
fun Uri?.isValidUri(): Boolean = this != null && !scheme.isNullOrEmpty()
