/*
 * Holds the share target, an optional image Uri, share details and optional place params, with
 * parceling generated by Parcelize.
 */
package app.share

import android.net.Uri
import android.os.Parcelable
import app.place.PlaceParams
import app.share2.ShareInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareToCeliacParams(
  val whatShare: ShareTarget,
  val image: Uri?,
  val shareInfo: ShareInfo,
  val placeParams: PlaceParams? = null
) : Parcelable
