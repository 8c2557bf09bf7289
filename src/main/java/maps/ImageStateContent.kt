/*
 * Draws image content from a subcomposition scope according to its state: empty shows a fixed
 * fallback image, loading shows a loading box, success draws the scope's painter, and any other
 * state throws. Kind 0 and kind 1 differ only in the fallback call and the description string, and
 * the companion exposes one shared instance of each. Each branch opens its own group and closes it
 * with end(false) before drawing ends or an exception is thrown, so group nesting stays balanced.
 */
package maps

import components.Logger2
import effects.FeatureUtils
import foundation.Boxes
import functions.TriFunction
import imageloading.EmptyState
import imageloading.LoadingState
import imageloading.SubcompositionScope
import imageloading.SuccessState
import layout.ContentScales
import app.image.DbUtil
import runtime.GroupComposer
import strings.LatLngUtils
import app.util4.AppHelpersKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

class ImageStateContent(@JvmField val kind: Int) :
    TriFunction<SubcompositionScope, GroupComposer, Int, Unit> {
    override operator fun invoke(scope: SubcompositionScope, composer: GroupComposer, changed: Int): Unit = when (kind) {
        0 -> {
            val state = scope.state
            // Empty and loading are matched by equality with their INSTANCE objects, while success
            // is matched by type.
            val isEmpty = state == EmptyState.INSTANCE
            val scale = ContentScales.defaultScale
            if (isEmpty) {
                composer.startGroup(-510050533)
                Logger2.image(DbUtil.painter(2131232830, composer), LatLngUtils.getString(2131886296, composer), Modifier.fillMaxSize(),
                    null, scale, 0.0f, null, composer, 24968, 104)
                composer.end(false)
            } else if (state == LoadingState.INSTANCE) {
                composer.startGroup(-509655996)
                Boxes.box(FeatureUtils.loading(Modifier.fillMaxSize()), composer, 0)
                composer.end(false)
            } else {
                // A state that is not empty, not loading and not a SuccessState still opens and
                // closes a group before throwing NoWhenBranchMatchedException.
                if (state !is SuccessState) {
                    composer.startGroup(-2094664314)
                    composer.end(false)
                    throw NoWhenBranchMatchedException()
                }
                composer.startGroup(-509416831)
                val description = LatLngUtils.getString(2131886296, composer)
                val fillModifier = Modifier.fillMaxSize()
                // The painter comes from the scope rather than from a resource, so the loaded
                // image is what gets drawn.
                Logger2.image(scope.painter, description, fillModifier, null, scale, 0.0f, null, composer, 24968, 104)
                composer.end(false)
            }
        }
        else -> {
            val state = scope.state
            val isEmpty = state == EmptyState.INSTANCE
            val scale = ContentScales.defaultScale
            if (isEmpty) {
                composer.startGroup(-631981855)
                // For the empty fallback, kind 1 calls AppHelpersKt.GlideImage instead of
                // Logger2.image, with its own argument layout.
                AppHelpersKt.GlideImage(2131232751, LatLngUtils.getString(2131887053, composer), Modifier.fillMaxSize(), null, scale,
                    0.0f, null, null, null, null, null, composer, 24960, 0, 2024)
                composer.end(false)
            } else if (state == LoadingState.INSTANCE) {
                composer.startGroup(-631611343)
                Boxes.box(FeatureUtils.loading(Modifier.fillMaxSize()), composer, 0)
                composer.end(false)
            } else {
                if (state !is SuccessState) {
                    composer.startGroup(533801719)
                    composer.end(false)
                    throw NoWhenBranchMatchedException()
                }
                composer.startGroup(-631372457)
                val description = LatLngUtils.getString(2131887053, composer)
                val fillModifier = Modifier.fillMaxSize()
                Logger2.image(scope.painter, description, fillModifier, null, scale, 0.0f, null, composer, 24968, 104)
                composer.end(false)
            }
        }
    }

    /**
     * Shared instances for the two kinds, so callers reuse one object per kind.
     */
    companion object {
        @JvmField
        val primary: ImageStateContent = ImageStateContent(0)

        @JvmField
        val secondary: ImageStateContent = ImageStateContent(1)
    }
}
