/*
 * Parcelable arguments for the confirmation dialog; resultKey names the fragment result, and id is
 * echoed back inside it.
 */
package app.base.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogArgs(
    val id: String,
    val title: String,
    val subtitle: String,
    val actionTitle: Int,
    val actionColor: Int,
    val resultKey: String,
) : Parcelable
