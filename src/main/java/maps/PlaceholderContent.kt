/*
 * Emits two fixed layouts by driving the composer's group-and-node protocol by hand. Kind 0 builds
 * a row holding an image, a ProgressColumn, a weighted column with a title and a caption, another
 * ProgressColumn, an icon and a final ProgressColumn. Kind 1 builds a full-width row holding one
 * label in the secondary text color. Each layout node follows the same order: start the groups,
 * compute the measure policy, open a reusable node, create or reuse it, push the policy, locals
 * and key hash, then emit the children and close what was opened.
 */
package maps

import components.Logger2
import composeutil.ComposeSteps
import foundation.Arrangements
import foundation.ColumnPolicies
import foundation.RowPolicies
import foundation.RowWeights
import helpers.KeyHashHelper
import layout.LayoutMaterializer
import material.IconComponent
import material.TextComponent
import modifier.Alignments
import modifier.ModifierRoot
import node.NodeOps
import app.image.DbUtil
import runtime.ComposerUtil
import runtime.GroupComposer
import runtime.NodeApplier
import runtime.SkipUpdater
import strings.LatLngUtils
import text.TextStyling
import theme.LocalColors
import theme.LocalTypography
import app.theme2.ThemeColors
import app.theme2.Typography
import app.util4.AppHelpersKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * The companion shares one instance per kind, and any kind value other than 0 takes the second
 * layout.
 */
class PlaceholderContent(@JvmField val kind: Int) : Function2<GroupComposer, Int, Unit> {
    override operator fun invoke(composer: GroupComposer, changed: Int): Unit = when (kind) {
        0 -> {
            // Nothing changed since the last composition: skip the whole group
            if ((changed and 0xb) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // smallSpacing feeds both the row call and the last ProgressColumn, so changing it
                // shifts both places.
                val modifierRoot = ModifierRoot.instance
                val smallSpacing = 8f
                val rowModifier = androidx.compose.foundation.layout.a_2.g(modifierRoot, smallSpacing, 16f)
                val rowAlignment = Alignments.rowAlignment
                // This group and the -1323940314 group opened next are closed by the end calls at
                // the bottom, in reverse order.
                composer.startGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.startArrangement, rowAlignment, composer)
                composer.startGroup(-1323940314)
                val rowKeyHash = composer.compositeKeyHash
                val rowLocals = composer.currentLocals()
                val nodeFactory = NodeOps.factory
                val rowContent = LayoutMaterializer.materializerOf(rowModifier)
                // The applier check is made once here, and its result is reused for the column
                // node below.
                val hasApplier = composer.applier is NodeApplier
                // If the applier is not a NodeApplier, invalidApplier is called and a
                // NullPointerException is thrown, so nothing below runs.
                if (!hasApplier) {
                    ComposerUtil.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // While inserting, a new node is built from nodeFactory; on later passes the node
                // already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.setPolicy
                // Policy and locals are handed to update together with the setter that applies
                // them to the node.
                ComposerUtil.update(rowPolicy, setPolicy, composer)
                val setLocals = NodeOps.setLocals
                ComposerUtil.update(rowLocals, setLocals, composer)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs. For example, a recomposition with an unchanged hash skips the write.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashHelper.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                // The row's children are emitted from here until the end calls at the bottom.
                ComposeSteps.startContent(0, rowContent, SkipUpdater(composer), composer, 2058660585)
                Logger2.image(DbUtil.painter(2131232816, composer), null, null, null, null, 0.0f, null, composer, 56, 124)
                val largeSpacing = 12f
                AppHelpersKt.ProgressColumn(androidx.compose.foundation.layout.c_2.i(modifierRoot, largeSpacing), composer)
                // Text column taking the remaining width of the row
                val columnModifier = RowWeights.fill(modifierRoot)
                // The column repeats the row's node protocol with the column policy, reusing
                // nodeFactory, setPolicy, setLocals and setKeyHash from the row.
                composer.startGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.topArrangement, Alignments.columnAlignment, composer)
                composer.startGroup(-1323940314)
                val columnKeyHash = composer.compositeKeyHash
                val columnLocals = composer.currentLocals()
                val columnContent = LayoutMaterializer.materializerOf(columnModifier)
                // Uses the hasApplier value computed for the row instead of checking the applier
                // again.
                if (!hasApplier) {
                    ComposerUtil.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerUtil.update(columnPolicy, setPolicy, composer)
                ComposerUtil.update(columnLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashHelper.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeSteps.startContent(0, columnContent, SkipUpdater(composer), composer, 2058660585)
                val title = LatLngUtils.getString(2131886696, composer)
                // Typography is read from LocalTypography inside its own small group, which is
                // opened and closed around each consume call.
                composer.startGroup(-908444067)
                val typographyLocal = LocalTypography.local
                val titleTypography = composer.consume(typographyLocal) as Typography
                composer.end(false)
                // The title uses h1Bold and the subtitle uses captionRegular; every other text
                // parameter gets the null or zero value passed here.
                TextComponent.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleTypography.h1Bold, composer, 0, 0, 65534)
                val subtitle = LatLngUtils.getString(2131886560, composer)
                composer.startGroup(-908444067)
                val subtitleTypography = composer.consume(typographyLocal) as Typography
                composer.end(false)
                TextComponent.text(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleTypography.captionRegular, composer, 0, 0, 65534)
                // Closes the column's content, so the children that follow are added to the row,
                // not the column.
                ComposeSteps.endContent(composer, false, true, false, false)
                // Two ProgressColumn calls frame the icon, with largeSpacing before it and
                // smallSpacing after it.
                AppHelpersKt.ProgressColumn(androidx.compose.foundation.layout.c_2.i(modifierRoot, largeSpacing), composer)
                IconComponent.icon(DbUtil.painter(2131232702, composer), LatLngUtils.getString(2131886173, composer), null, 0L, composer, 8, 12)
                AppHelpersKt.ProgressColumn(androidx.compose.foundation.layout.c_2.i(modifierRoot, smallSpacing), composer)
                // Closes the row in the reverse of the order it was opened; only the second of
                // these calls passes true.
                composer.end(false)
                composer.end(true)
                composer.end(false)
                composer.end(false)
            }
        }
        else -> {
            // Uses the same skip test as kind 0: masked bits equal to 2, together with canSkip,
            // skip the group.
            if ((changed and 0xb) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // Kind 1 uses spaceBetween across the full width, with a single text child in the
                // row.
                val fillModifier = Modifier.fillMaxWidth()
                val arrangement = Arrangements.spaceBetween
                val rowAlignment = Alignments.rowAlignment
                composer.startGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(arrangement, rowAlignment, composer)
                composer.startGroup(-1323940314)
                val rowKeyHash = composer.compositeKeyHash
                val rowLocals = composer.currentLocals()
                val nodeFactory = NodeOps.factory
                val rowContent = LayoutMaterializer.materializerOf(fillModifier)
                if (composer.applier !is NodeApplier) {
                    ComposerUtil.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerUtil.update(rowPolicy, NodeOps.setPolicy, composer)
                ComposerUtil.update(rowLocals, NodeOps.setLocals, composer)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashHelper.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeSteps.startContent(0, rowContent, SkipUpdater(composer), composer, 2058660585)
                val label = LatLngUtils.getString(2131886366, composer)
                composer.startGroup(-908444067)
                val typography = composer.consume(LocalTypography.local) as Typography
                composer.end(false)
                val labelStyle = typography.labelRegular
                composer.startGroup(-37029815)
                // The secondary text color is read from LocalColors inside its own group.
                val textColors = (composer.consume(LocalColors.local) as ThemeColors).textColors
                composer.end(false)
                TextComponent.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyling.copy(labelStyle, textColors.secondary, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534)
                // Closes the row's content after its single label.
                ComposeSteps.endContent(composer, false, true, false, false)
            }
        }
    }

    companion object {
        @JvmField
        val primary: PlaceholderContent = PlaceholderContent(0)

        @JvmField
        val secondary: PlaceholderContent = PlaceholderContent(1)
    }
}
