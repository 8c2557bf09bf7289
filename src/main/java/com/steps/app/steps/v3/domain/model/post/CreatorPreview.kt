/*
 * Parcelable summary of a post's creator, passed between Android components and convertible to its
 * Realm form through toRealm. Indicator values are string constants on the companion, and the flag
 * properties compare fields against them.
 */
package com.steps.app.steps.v3.domain.model.post

import android.os.Parcel
import android.os.Parcelable

public class CreatorPreview(
    public val id: String = "",
    public val displayName: String = "",
    public val image: String = "",
    public var botSource: String = "",
    public val indicator: String = IndicatorType.NONE
) : Parcelable {

    public companion object IndicatorType {
        public const val NONE: String = "NONE"
        public const val DISCOVERER: String = "DISCOVERER"
        public const val ADMIN: String = "ADMIN"
        public const val IMAGE_GOOGLE_BOT: String = "BOT_IMAGE_GOOGLE_BOT"

        @JvmField
        public val CREATOR: Parcelable.Creator<CreatorPreview> = object : Parcelable.Creator<CreatorPreview> {
            // Reads the five strings in the same order writeToParcel writes them, so changing one
            // order without the other swaps fields. The non-null assertions throw if a null string
            // is read.
            override fun createFromParcel(parcel: Parcel): CreatorPreview = CreatorPreview(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CreatorPreview?> = arrayOfNulls(size)
        }
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
        dest.writeString(image)
        dest.writeString(botSource)
        dest.writeString(indicator)
    }

    /**
     * Compares botSource, not indicator, against IMAGE_GOOGLE_BOT; the two flags below compare
     * indicator.
     */
    public val isGoogleBot: Boolean get() = botSource == IndicatorType.IMAGE_GOOGLE_BOT
    public val isDiscovererIndicator: Boolean get() = indicator == IndicatorType.DISCOVERER
    public val isAdminIndicator: Boolean get() = indicator == IndicatorType.ADMIN

    public fun toRealm(): CreatorPreviewRealm =
        CreatorPreviewRealm(id, displayName, image, botSource, indicator)
}
