package app.steps.explore

import com.steps.app.steps.v3.domain.model.ExploreMapsData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The explore maps list (J25) keeps a map's row when only its content changes, by its id. */
class ExploreMapsDiffCallbackTest {
    @Test
    fun mapsMatchByIdAndPlaceholdersByKind() {
        val diff = ExploreMapsDiffCallback()
        val map = ExploreMapsData.ExploreMap("m1", "Cafes")
        val renamed = map.copy(name = "Bakeries")
        assertTrue(diff.areItemsTheSame(map, renamed))
        assertFalse(diff.areContentsTheSame(map, renamed))
        assertFalse(diff.areItemsTheSame(map, ExploreMapsData.ExploreMap("m2", "Cafes")))
        assertTrue(diff.areItemsTheSame(ExploreMapsData.Wip("a"), ExploreMapsData.Wip("b")))
        assertFalse(diff.areItemsTheSame(map, ExploreMapsData.Shimmer))
    }
}
