// Out of the build. The kinds of StyleLoadedHandler that no file constructs and that cannot compile (they name
// library internals under short names, MapController.c and MapboxMap.f, and the raw BaseMapFragment's
// whenBound), taken out of StyleLoadedHandler.kt and kept here as they stood in the first commit (README,
// "Sources kept out").

// StyleLoadedHandler.kt, first commit line 13:
import app.map3.BaseMapFragment

// StyleLoadedHandler.kt, first commit line 22:
import app.ui.lambda.DispatchingAction

// StyleLoadedHandler.kt, first commit line 24:
import com.mapbox.maps.MapController

// StyleLoadedHandler.kt, first commit lines 236-249:
            2 -> {
        val mapController = target as MapController
                MapController.c(mapController, style)
            }
            3 -> {
        val mapboxMap = target as MapboxMap
                MapboxMap.f(mapboxMap, style)
            }
            else -> {
        val fragment = target as BaseMapFragment
                // The style is handed to DispatchingAction and run through whenBound rather than
                // immediately.
                fragment.whenBound(DispatchingAction(5, fragment, style))
            }
