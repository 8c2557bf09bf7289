// Out of the build. The kinds of StyleLoadedHandler that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of StyleLoadedHandler.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// StyleLoadedHandler.kt, first commit lines 8-10:
import app.compass.MapCompass
import app.compat.ContextPermissions
import app.expressions.Expressions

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
