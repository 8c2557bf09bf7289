/*
 * An action telling the camera screen to post this possibly null photo URI and close.
 */
package app.imagesave

import android.net.Uri

data class FinishWithResult(val image: Uri?) : CameraAction
