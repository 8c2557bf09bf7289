/*
 * One Parcelable.Creator class serves several parcelable types, and the integer kind picks which
 * one. createFromParcel reads a parcel field by field into the type for that kind, and newArray
 * allocates a typed array for the same kinds. Kinds with no branch give null or a plain object
 * array. Kind 0 repeats the read order of EditMapStepCreationPrivacyModel.CREATOR, so it must
 * change together with that class's writeToParcel.
 */
package app.steps.parcelable

import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import app.map.TagsAndRatingParams
import app.map.screen.MenuParams
import app.share2.EmptyShareInfo
import app.share2.InviteFriendsShareInfo
import app.share2.LocationShareInfo
import app.share2.MapShareInfo
import app.share2.PostShareInfo
import app.share2.ShareStage
import app.share2.StepShareInfo
import app.share2.UserShareInfo
import com.mapbox.maps.ImageHolder
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.share.ShareType
import mapsearch.SearchByLocationRequiredData
import ui.sensitivity.Sensitivity

/**
 * Shared creator; [kind] selects which parcelable type is read or allocated.
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch must read fields in exactly the order the matching writeToParcel writes them.
     * One extra or missing read shifts every later value in the parcel. Any other kind reads
     * nothing and gives null.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Kotlin evaluates constructor arguments left to right, including named ones, so in each
        // branch the order of the arguments is the parcel order.
        return when (kind) {
            0 -> {
                val canEdit = parcel.readInt() != 0
                val allowStepSuggestions = parcel.readInt() != 0

                EditMapStepCreationPrivacyModel(
                    canEdit = canEdit,
                    allowStepSuggestions = allowStepSuggestions
                )
            }

            // Each of the two optional fields is preceded by an int flag. A flag of 0 means null
            // and nothing more is read. Otherwise sensitivity follows as its enum name, and
            // imageAttachment follows as a nested AttachmentObject parcel.
            1 -> {
                EditUserWorkerParams(
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    description = parcel.readString(),
                    sensitivity = if (parcel.readInt() == 0) null else Sensitivity.valueOf(
                        parcel.readString()!!
                    ),
                    imageAttachment = if (parcel.readInt() == 0) null else AttachmentObject.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            // Each !! throws NullPointerException if a null string was written, and
            // ShareType.valueOf throws IllegalArgumentException for a name that is not one of its
            // constants.
            9 -> InviteFriendsShareInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                ShareType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )

            // There are ten reads: a ShareType name, six strings, a ShareStage name and two more
            // strings. Only the three strings marked !! must be non-null.
            11 -> MapShareInfo(
                ShareType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                ShareStage.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )

            // There are twelve reads, with the ShareStage name tenth and four strings required to
            // be non-null.
            12 -> PostShareInfo(
                ShareType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                ShareStage.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()
            )

            // There are thirteen reads: the ShareStage name is ninth, and four nullable strings
            // follow it.
            13 -> StepShareInfo(
                ShareType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                ShareStage.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            14 -> {
                // The int is consumed and ignored, and the result is always the same
                // EmptyShareInfo object rather than a new instance.
                parcel.readInt()
                EmptyShareInfo
            }

            // There are six reads, and only the last string may be null.
            15 -> UserShareInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ShareStage.valueOf(parcel.readString()!!),
                parcel.readString()
            )

            26 -> {
                // The order is string, flag, flag, string. Each flag is true for any nonzero int,
                // and a null in either string throws at the !! on construction.
                val first = parcel.readString()
                val firstFlag = parcel.readInt() != 0
                val secondFlag = parcel.readInt() != 0
                val second = parcel.readString()
                TagsAndRatingParams(first!!, firstFlag, secondFlag, second!!)
            }

            else -> null
        }
    }

    /**
     * Covers the same kinds as createFromParcel. The cast is unchecked, but on the JVM any object
     * array is accepted as Array<Any?>.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<EditMapStepCreationPrivacyModel>(size)
        1 -> arrayOfNulls<EditUserWorkerParams>(size)
        9 -> arrayOfNulls<InviteFriendsShareInfo>(size)
        11 -> arrayOfNulls<MapShareInfo>(size)
        12 -> arrayOfNulls<PostShareInfo>(size)
        13 -> arrayOfNulls<StepShareInfo>(size)
        14 -> arrayOfNulls<EmptyShareInfo>(size)
        15 -> arrayOfNulls<UserShareInfo>(size)
        26 -> arrayOfNulls<TagsAndRatingParams>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
