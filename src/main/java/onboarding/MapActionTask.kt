/*
 * Runs one of three untyped actions chosen by kind. The three constructor arguments are cast to
 * the types that branch expects, and a wrong type throws when invoked. Kind 0 handles the map
 * invite choice and kind 1 forwards a map feature click. Any other kind looks up a style source
 * and writes the result into a caller's reference.
 */
package onboarding

import androidx.compose.runtime.State
import app.ui.fragment.setNavigationStarted
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.QueriedFeature
import kotlin.jvm.internal.Ref
import maplayers.MapLayersFragment
import mapscreen.MapScreenFragment

/** Click and source lookup actions of several map screens; [kind] selects the one that runs. */
class MapActionTask(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val kind: Int,
) : () -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (kind) {
      0 -> {
        val fragment = first as OnboardingV3MapPreviewFragment
        // Reading value creates the view model if it has not been created yet.
        val viewModel = second as Lazy<OnboardingViewModel>
        val state = third as State<PlayerState>
        viewModel.value.selectOption(OnboardingOption.MAP_INVITE)
        fragment.setNavigationStarted(true)
        (state.value.player as U2.E_2).u0(true)
      }
      1 -> {
        val fragment = first as MapScreenFragment
        val feature = second as Feature
        val queriedFeatures = third as List<QueriedFeature>
        fragment.setFeatureSelected(true)
        // The clicked feature is sent together with the features of all queried hits and the
        // fragment's selection origin and source.
        fragment.viewModel.onFeatureClicked(
          feature,
          queriedFeatures.map { it.feature },
          fragment.selectionOrigin(),
          fragment.selectionSource()
        )
      }
      else -> {
        val source = first as Ref.ObjectRef<V9.b_2?>
        val fragment = second as MapLayersFragment
        val sourceId = third as String
        val style = fragment.mapView.getMapboxMap().getStyle()
        var found: V9.b_2? = null
        // When no style is available, found stays null.
        if (style != null) {
          val candidate = B5.d_2.v(style, sourceId)
          // Only a source of the requested type is taken; anything else is logged and dropped.
          if (candidate !is V9.b_2) {
            MapboxLogger.logW(
              "StyleSourcePlugin",
              "Given sourceId = $sourceId is not requested type in getSourceAs."
            )
          } else {
            found = candidate
          }
        }
        // The reference is always overwritten, with null when nothing matched, so the caller reads
        // the outcome after invoke returns.
        source.element = found
      }
    }
  }
}
