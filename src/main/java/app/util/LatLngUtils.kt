package app.util

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.R

object LatLngUtils {
    /** The recommendation sheet's "view all" row: one text that takes the tap. */
    fun createShimmerHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setText(R.string.recommendations_view_all) }) {}
}
