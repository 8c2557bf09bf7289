/*
 * Configures a Mapbox symbol layer in one of several fixed presets, chosen by the caseIndex given
 * at construction. Each preset sets the icon image from a feature property expression, an icon
 * anchor and a symbol sort key. Some presets add text styling, icon overlap, icon padding or a
 * zoom-based filter. Being a function type, an instance can be passed wherever a SymbolLayer
 * configuration lambda is expected.
 */
package app.map.marker

import app.map.anchor.IconAnchor
import app.map.style.StyleLambda
import app.util2.ProfileStyleHelper
import app.util6.AppHelpers
import app.error.ErrorMapper
import P9.a_2 as ExpressionBuilder
import P9.b_2 as ExpressionLiteral
import app.map.property.LayerProperty
import layers.SymbolLayer

/**
 * caseIndex selects the preset; any value outside 0 to 8 falls to the else branch.
 */
class SymbolLayerStyler(private val owner: ProfileStyleHelper, private val caseIndex: Int) :
    (SymbolLayer) -> Unit {
    override fun invoke(p1: SymbolLayer) {
        when (caseIndex) {
            0 -> {
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image"))
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                ProfileStyleHelper.applyTextStyle(p1, false)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            1 -> {
                // The filter is built as conditional(zoom >= 16, false, true). Read as condition,
                // then-value and else-value, it is false from zoom 16 upward, so at zoom 15 it
                // yields true and at zoom 17 false.
                p1.withFilter(
                    ErrorMapper.conditional(
                        ErrorMapper.gte(
                            ExpressionBuilder("zoom").build(),
                            ExpressionLiteral(16L)
                        ), ExpressionLiteral(
                            false
                        ), ExpressionLiteral(true)
                    )
                )
                // Cases 1 and 5 set the same properties, only in a different order.
                p1.withIconPadding()
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image"))
                p1.withIconAllowOverlap()
                p1.withIconAnchor(IconAnchor.CENTER)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            2 -> {
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image"))
                ProfileStyleHelper.applyTextStyle(p1, false)
                p1.withIconAllowOverlap()
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            3 -> {
                // Case 3 uses the selected image property, allows text overlap and passes true to
                // applyTextStyle.
                p1.updateProperty(LayerProperty("text-allow-overlap", true))
                p1.withIconAllowOverlap()
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image_selected"))
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                ProfileStyleHelper.applyTextStyle(p1, true)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            4 -> {
                // The "!" builder is filled by StyleLambda(15) before build() is called, and that
                // order matters because only content added before build() reaches the filter.
                val notExpression = ExpressionBuilder("!")
                StyleLambda(15).invoke(notExpression)
                p1.withFilter(notExpression.build())
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image"))
                // Unlike the other cases, this sort key is read directly from each feature's
                // symbol-sort-key property instead of coming from buildFilter.
                p1.withSymbolSortKey(AppHelpers.propertyGetExpression("symbol-sort-key"))
                p1.updateProperty(LayerProperty("icon-ignore-placement", false))
                p1.withIconAllowOverlap()
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                ProfileStyleHelper.applyTextStyle(p1, false)
            }

            5 -> {
                p1.withIconPadding()
                p1.withFilter(
                    ErrorMapper.conditional(
                        ErrorMapper.gte(
                            ExpressionBuilder("zoom").build(),
                            ExpressionLiteral(16L)
                        ), ExpressionLiteral(
                            false
                        ), ExpressionLiteral(true)
                    )
                )
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image"))
                p1.withIconAllowOverlap()
                p1.withIconAnchor(IconAnchor.CENTER)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            6 -> {
                // The branches are swapped relative to cases 1 and 5, giving true from zoom 16
                // upward, so this layer covers the zoom range those cases exclude.
                p1.withFilter(
                    ErrorMapper.conditional(
                        ErrorMapper.gte(
                            ExpressionBuilder("zoom").build(),
                            ExpressionLiteral(16L)
                        ), ExpressionLiteral(
                            true
                        ), ExpressionLiteral(false)
                    )
                )
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image"))
                ProfileStyleHelper.applyTextStyle(p1, false)
                p1.withIconAllowOverlap()
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            7 -> {
                // Case 7 sets the same properties as case 0.
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image"))
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                ProfileStyleHelper.applyTextStyle(p1, false)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            8 -> {
                // Case 8 matches case 3 except that it does not set text-allow-overlap.
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image_selected"))
                p1.withIconAllowOverlap()
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                ProfileStyleHelper.applyTextStyle(p1, true)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }

            else -> {
                // The fallback repeats case 3 exactly.
                p1.updateProperty(LayerProperty("text-allow-overlap", true))
                p1.withIconAllowOverlap()
                p1.withIconImage(AppHelpers.propertyGetExpression("property_image_selected"))
                p1.withIconAnchor(IconAnchor.BOTTOM_LEFT)
                ProfileStyleHelper.applyTextStyle(p1, true)
                p1.withSymbolSortKey(ProfileStyleHelper.buildFilter())
            }
        }
    }
}
