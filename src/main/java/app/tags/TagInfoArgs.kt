/*
 * Parcelable dialog arguments; resultKey names the fragment result, which sends id back.
 */
package app.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagInfoArgs(
        val id: String,
        val title: String,
        val subtitle: String,
        val actionTitle: Int,
        val actionColor: Int,
        val resultKey: String
) : Parcelable
