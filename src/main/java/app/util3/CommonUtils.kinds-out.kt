// Out of the build. The kinds of CommonUtils that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of CommonUtils.kt and kept
// here as they stood in the first commit, with the libraries' own names put back (README, "Sources kept out").

// CommonUtils.kt, first commit lines 3-5:
import androidx.compose.ui.Modifier
import android.content.Context
import app.core.Companion

// CommonUtils.kt, first commit lines 8-12:
import app.dispatch.DefaultDispatcher
import app.dispatch3.AppConstants
import app.feature.FeatureUtils
import app.geo.LatLngUtils
import app.util4.ProgressColumn

// CommonUtils.kt, first commit lines 44-57:
    fun formatLayoutText(
        gravity: Modifier.Companion,
        alpha: Float,
        height: o_2,
        value: Int,
        modifier: o_2
    ): String {
        // Only the value from LatLngUtils.format is returned. gravity and alpha only shape the
        // modifier given to ProgressColumn.
        val baseModifier = androidx.compose.foundation.layout.c_2.b(gravity, alpha)
        ProgressColumn(baseModifier, height)
        return LatLngUtils.format(value, modifier)
    }


// CommonUtils.kt, first commit lines 95-102:
    fun validateInts(a: Int, b: Int, c: Int, d: Int, e: Int) {
        AppConstants.validate(a)
        AppConstants.validate(b)
        AppConstants.validate(c)
        AppConstants.validate(d)
        AppConstants.validate(e)
    }


// CommonUtils.kt, first commit lines 127-133:
    /**
     * Only dispatcher is read; loading, key and factory are ignored.
     */
    fun prepareScreen(dispatcher: DefaultDispatcher, loading: Companion, key: Context, factory: String) {
        FeatureUtils.register(dispatcher)
    }

