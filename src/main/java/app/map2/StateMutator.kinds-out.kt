// Out of the build. The kinds of StateMutator that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of StateMutator.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// StateMutator.kt, first commit lines 13-15:
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.plugin.LocationPuck2D
import com.steps.app.steps.R

// StateMutator.kt, first commit lines 31-56:
            1 -> {
                val settings = p1 as pa.a_2
                settings.a = false
                Unit
            }
            2 -> {
                val settings = p1 as da.b_2
                settings.a = false
                Unit
            }
            // Cases 3 and 4 make the same change to the settings object in place and return Unit.
            3 -> {
                val settings = p1 as na.b_2
                settings.b = true
                settings.a = LocationPuck2D(
                    bearingImage = ImageHolder.from(R.drawable.ic_default_location_indicator)
                )
                Unit
            }
            4 -> {
                p1 as na.b_2
                p1.b = true
                p1.a =
                    LocationPuck2D(bearingImage = ImageHolder.from(R.drawable.ic_default_location_indicator))
                Unit
            }
