package com.steps.app.steps.v3.ui.views.stepCard

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.util.AppUtils
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.step.Place

/**
 * The step card of the insight lists (ExploreAdapter's step cards): the place's title and how far
 * it is from the user, in the user's measure system.
 */
class StepCardNewView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val titleView = TextView(context).also { addView(it) }

    private var measureSystem: String? = null

    fun setClickListener(onClick: () -> Unit) = setOnClickListener { onClick() }

    fun setMeasureSystem(measure: String?) {
        measureSystem = measure
    }

    fun bind(place: Place?, location: LatLng) {
        val lat = place?.lat
        val lon = place?.lon
        val distance = if (lat != null && lon != null) {
            FloatArray(1).also { Location.distanceBetween(location.latitude, location.longitude, lat, lon, it) }[0].toDouble()
        } else null
        val isMetric = measureSystem == null || measureSystem == "metrics"
        titleView.text = listOfNotNull(place?.title, distance?.let { AppUtils.formatDistance(it, isMetric) }).joinToString(" · ")
    }
}
