/*
 * Implements many map-style callbacks in one Function1: count picks the branch, and item is cast
 * to the type that branch expects, so a wrong or null item throws. Counts 0 to 4 return a computed
 * value, a state copy or a Boolean; every other branch mutates the SymbolLayer or a_2 builder it
 * receives and returns Unit. Branches nest by building new StyleLambda instances with other counts
 * and handing them to a builder, so count 5 reaches 8 and then 16 and 17, while the else branch
 * reaches 7 and then 13 and 14.
 */
package app.map.style

import P9.a_2
import P9.b_2
import app.feed.MapItem
import app.feed.MapItemStep
import app.feed.Reviews
import app.loading.LoadingState
import app.util6.u_2
import layers.SymbolLayer

// Merged style lambdas; count selects which one runs.
class StyleLambda (
    private val count: Int
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        // Any count outside 0 to 28, negative ones included, falls to the else branch.
        when (count) {
            // item must be a CategoriesState. The returned copy turns the button on and its loading
            // indicator off.
            0 -> return (item as CategoriesState).copy(
                isButtonEnabled = true,
                showButtonLoading = false,
            )
            // Counts 1 and 2 cast to MapItem before the type test, so a null or non-MapItem item
            // throws instead of yielding false.
            1 -> return (item as MapItem) is Reviews
            2 -> return (item as MapItem) is MapItemStep
            // Counts 3 and 4 switch the loading flag on and off and leave the rest of the
            // LoadingState unchanged.
            3 -> return (item as LoadingState).copy(showLoading = true)
            4 -> return (item as LoadingState).copy(showLoading = false)
            // Same source layer as the else branch, but the icon image comes from count 8 instead
            // of 7, and overlap is set before the image instead of after it.
            5 -> {
                val layer = item as SymbolLayer
                layer.withSourceLayer("small_dots")
                layer.withIconAllowOverlap()
                layer.withIconImage(u_2.B(StyleLambda(8)))
                return Unit
            }
            // Counts 6 and 22 are identical: each only sets the source layer to allow_overlap.
            6 -> {
                val layer = item as SymbolLayer
                layer.withSourceLayer("allow_overlap")
                return Unit
            }
            // Counts 7 and 8 make the same calls in the same order and differ only in the
            // instances they pass, 13 and 14 here, 16 and 17 there. Each c call with a nested
            // lambda is followed by a g call with an icon name, and icon_mini_regular comes last
            // with no c call before it.
            7 -> {
                val builder = item as a_2
                builder.c(StyleLambda(13))
                builder.g("icon_mini_saved")
                builder.c(StyleLambda(14))
                builder.g("icon_mini_recommended")
                builder.g("icon_mini_regular")
                return Unit
            }
            8 -> {
                val builder = item as a_2
                builder.c(StyleLambda(16))
                builder.g("icon_mini_saved")
                builder.c(StyleLambda(17))
                builder.g("icon_mini_recommended")
                builder.g("icon_mini_regular")
                return Unit
            }
            // Passes the priority key, then appends b_2(-1L) straight to the builder's b list
            // instead of through a method.
            9 -> {
                val builder = item as a_2
                builder.d("priority")
                builder.b.add(b_2(-1L))
                return Unit
            }
            // Each f or e call with a nested lambda is followed by an h call with a two-number
            // list. The e calls use counts 23, 24 and 25, whose total_recommendations values run
            // 999, 99, 9 from largest down. The branch ends with two h calls in a row, the last
            // with no lambda before it.
            10 -> {
                val builder = item as a_2
                builder.f(StyleLambda(18))
                builder.h(listOf(0.85f, -2.4f))
                builder.f(StyleLambda(19))
                builder.h(listOf(0.8f, -2.2f))
                builder.f(StyleLambda(20))
                builder.h(listOf(1.0f, -2.8f))
                builder.f(StyleLambda(21))
                builder.h(listOf(1.0f, -2.8f))
                builder.e(StyleLambda(23))
                builder.h(listOf(2.25f, -2.8f))
                builder.e(StyleLambda(24))
                builder.h(listOf(2.05f, -2.8f))
                builder.e(StyleLambda(25))
                builder.h(listOf(1.85f, -2.8f))
                builder.f(StyleLambda(26))
                builder.h(listOf(1.65f, -2.8f))
                builder.f(StyleLambda(27))
                builder.h(listOf(0.9f, -3.8))
                builder.h(listOf(1.0f, -2.8f))
                return Unit
            }
            11 -> {
                item as SymbolLayer
                return Unit
            }
            // Appends the built result of a new a_2 for zoom, then passes b_2(13.0) and then the
            // built result of a get a_2 holding the TITLE key, in that order, to builder.a.
            12 -> {
                val builder = item as a_2
                builder.b.add(a_2("zoom").b())
                builder.g("")
                val input = b_2(13.0)
                val getTitle = a_2("get")
                getTitle.a(b_2("TITLE"))
                val output = getTitle.b()
                builder.a(input)
                builder.a(output)
                return Unit
            }
            // Counts 13 and 16 make the same calls, as do 14 and 17; count 7 uses the first pair
            // and count 8 the second.
            13 -> {
                val builder = item as a_2
                builder.d("is_saved")
                builder.b.add(b_2(true))
                return Unit
            }
            14 -> {
                val builder = item as a_2
                builder.d("is_recommending_on_my_map")
                builder.b.add(b_2(true))
                return Unit
            }
            // Hands count 28, which pairs the SEARCH_TYPE key with a one-element list holding
            // area, to builder.f.
            15 -> {
                val builder = item as a_2
                builder.f(StyleLambda(28))
                return Unit
            }
            16 -> {
                val builder = item as a_2
                builder.d("is_saved")
                builder.b.add(b_2(true))
                return Unit
            }
            17 -> {
                val builder = item as a_2
                builder.d("is_recommending_on_my_map")
                builder.b.add(b_2(true))
                return Unit
            }
            // Counts 18 to 21, 26 and 27 share one shape, an icon name through g followed by the
            // property_image key through d, and count 10 passes each of them to f.
            18 -> {
                val builder = item as a_2
                builder.g("PLACE_WITH_0")
                builder.d("property_image")
                return Unit
            }
            19 -> {
                val builder = item as a_2
                builder.g("RECOMMENDED_SAVED_false_WITH_0")
                builder.d("property_image")
                return Unit
            }
            20 -> {
                val builder = item as a_2
                builder.g("WITH_0")
                builder.d("property_image")
                return Unit
            }
            21 -> {
                val builder = item as a_2
                builder.g("AND_0")
                builder.d("property_image")
                return Unit
            }
            22 -> {
                val layer = item as SymbolLayer
                layer.withSourceLayer("allow_overlap")
                return Unit
            }
            // Counts 23 to 25 differ only in the Long appended after the total_recommendations
            // key.
            23 -> {
                val builder = item as a_2
                builder.d("total_recommendations")
                builder.b.add(b_2(999L))
                return Unit
            }
            24 -> {
                val builder = item as a_2
                builder.d("total_recommendations")
                builder.b.add(b_2(99L))
                return Unit
            }
            25 -> {
                val builder = item as a_2
                builder.d("total_recommendations")
                builder.b.add(b_2(9L))
                return Unit
            }
            26 -> {
                val builder = item as a_2
                builder.g("WITH")
                builder.d("property_image")
                return Unit
            }
            27 -> {
                val builder = item as a_2
                builder.g("icon_regular")
                builder.d("property_image")
                return Unit
            }
            28 -> {
                val builder = item as a_2
                builder.d("SEARCH_TYPE")
                builder.h(listOf("area"))
                return Unit
            }
            else -> {
                // Sets small_dots like count 5 but builds the icon image from count 7 and applies
                // overlap last.
                val layer = item as SymbolLayer
                layer.withSourceLayer("small_dots")
                layer.withIconImage(u_2.B(StyleLambda(7)))
                layer.withIconAllowOverlap()
                return Unit
            }
        }
    }
}
