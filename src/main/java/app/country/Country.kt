/*
 * Holds one selectable country, and is Parcelable so it can be put into a Bundle result.
 */
package app.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val name: String,
    val code: Int,
    val phoneNumber: String,
    val dynamicText: String,
    val countryCode: String
) : Parcelable
