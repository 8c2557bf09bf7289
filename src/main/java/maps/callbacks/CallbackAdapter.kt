/*
 * Adapts one Kotlin function to several callback interfaces, so a single object can serve as a
 * task success listener and as a rendered-feature query callback. apply and m hand their argument
 * straight to the function, onSuccess routes by kind to a location or activity recognition helper,
 * and run reduces a query result to its first feature.
 */
package maps.callbacks

import A7.e_2
import com.google.android.gms.tasks.OnSuccessListener
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.common.movement.GoogleActivityRecognition
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryRenderedFeaturesCallback

internal class CallbackAdapter(val kind: Int, val function: (Any?) -> Any?) : K.a_2<Any?, Any?>, s.a_2<Any?, e_2<Any?>?>, g.b_2<Any?>, OnSuccessListener<Any>, QueryRenderedFeaturesCallback {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): e_2<Any?>? = function.invoke(value) as e_2<Any?>?

    override fun m(value: Any?) {
        function.invoke(value as g.a_2?)
    }

    override fun onSuccess(value: Any?) {
        // Kinds 3 to 6 go to location provider helpers, and any other kind goes to activity
        // recognition.
        when (kind) {
            3 -> GoogleDeviceLocationProvider.j(value, function)
            4 -> GoogleDeviceLocationProvider.e(value, function)
            5 -> GoogleDeviceLocationProvider.c(value, function)
            6 -> GoogleDeviceLocationProvider.g(value, function)
            else -> GoogleActivityRecognition.b(value, function)
        }
    }

    override fun run(expected: Expected<String, List<QueriedRenderedFeature>>) {
        val list = expected.value
        // A missing or empty result list yields null, so the function receives either the first
        // feature or null.
        val feature = if (list.isNullOrEmpty()) null else {
            (list[0] as QueriedRenderedFeature).queriedFeature
        }
        function.invoke(feature)
    }
}
