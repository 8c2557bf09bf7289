/*
 * An action telling the camera screen to show this captured photo for review.
 */
package app.imagesave

import android.net.Uri

data class ShowCapturedImage(val image: Uri) : CameraAction
