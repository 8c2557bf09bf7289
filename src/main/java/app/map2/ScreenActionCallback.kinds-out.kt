// Out of the build. The kinds of ScreenActionCallback that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ScreenActionCallback.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ScreenActionCallback.kt, first commit lines 5-7:
import androidx.recyclerview.widget.RecyclerView
import app.explore.model.PinCardAdapter
import app.map3.BaseMapFragment

// ScreenActionCallback.kt, first commit lines 39-46:
        4 -> {
            val mapEventListener = fragment.mapEventListener
            val measureSystem = fragment.measureSystemRepository.getMeasureSystem()
            val aggregateNode = fragment.aggregateNode
            // PREVENT_WHEN_EMPTY holds back scroll state restore until the adapter has items.
            val adapter = PinCardAdapter(mapEventListener, aggregateNode, measureSystem).apply { stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY }
            return adapter
        }
