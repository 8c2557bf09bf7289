/*
 * Emits the categories screen through Composer: one column holding a header row with an icon
 * button, a title, a subtitle, a LoadingBox around the list from SettingsScreen, and a
 * PrimaryButton, spaced by Gap calls. Loading and button flags come from state, and both clicks
 * reach onCategoryClick through remembered EventDispatchLambda instances. Each group and node
 * opened on composer is closed in reverse order before returning.
 */
package app.map.style

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import auth.signup.EventDispatchLambda
import app.ui.buttons.PrimaryButton
import app.ui.common.Gap
import app.dispatch2.EventDispatcher
import app.ui.lambdas.SettingsScreen
import app.ui.loading.LoadingBox
import app.ui.theme.AppTypography
import app.ui.theme.LocalKey
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth

class CategoriesScreenContent(
    val state: CategoriesState,
    val onCategoryClick: EventDispatcher,
    val adapter: CategoryAdapter
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped through skipToGroupEnd only when the changed mask gives (changed and
        // 11) == 2 and composer.skipping is true; any other combination re-emits the whole tree.
        if ((changed and 11) != 2 || !composer.skipping) {
            val baseModifier = Modifier.Companion
            val fillElement = Modifier.fillMaxSize()
            val spacing = 12f
            // spacing (12) is passed here and reused for the header row gap and the gap above the
            // button, so changing it moves all three.
            val columnModifier =
                androidx.compose.foundation.layout.a_2.j(fillElement, 0.0f, spacing, 0.0f, 0.0f, 13)

            // Outer column node
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = i0.u_2.a(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val nodeFactory = c1.i_2.b
            val columnMaterializer = a1.W_2.i(columnModifier)
            // hasApplier is computed once and reused for the row node; when the check fails,
            // u0.p_2.G() runs before the node starts.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                u0.p_2.G()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = c1.i_2.e
            u0.p_2.S(columnPolicy, setMeasurePolicy, composer)
            val setLocals = c1.i_2.d
            u0.p_2.S(columnLocals, setLocals, composer)
            val setKeyHash = c1.i_2.f
            // The compound key hash is applied to the node only when inserting or when it differs
            // from the remembered copy, so an unchanged recomposition skips the setKeyHash apply.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            columnMaterializer.invoke(u0.u0_2(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Gap sizes down the column are 16 here, then 30 after the header, 4 between title and
            // subtitle, 24 before the list, 12 before the button and 60 at the end.
            Gap(androidx.compose.foundation.layout.c_2.b(baseModifier, 16f), composer)

            // Header row with the icon button
            composer.startReplaceableGroup(693286680)
            val rowPolicy = i0.U_2.a(Arrangement.Start, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterializer = a1.W_2.i(baseModifier)
            if (!hasApplier) {
                u0.p_2.G()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            u0.p_2.S(rowPolicy, setMeasurePolicy, composer)
            u0.p_2.S(rowLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            rowMaterializer.invoke(u0.u0_2(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            Gap(androidx.compose.foundation.layout.c_2.i(baseModifier, spacing), composer)
            composer.startReplaceableGroup(-1637047023)
            val onEvent = onCategoryClick
            val iconEventChanged = composer.changed(onEvent)
            var iconAction = composer.rememberedValue()
            // A new EventDispatchLambda(21, onEvent) is built only when onCategoryClick changed or
            // nothing was stored yet, so the icon button gets the same lambda instance across
            // recompositions.
            if (iconEventChanged || iconAction == Composer.Empty) {
                iconAction = EventDispatchLambda(21, onEvent)
                composer.updateRememberedValue(iconAction)
            }
            val onIconClick = iconAction as () -> Unit
            composer.endReplaceableGroup()
            s0.i0_2.a(onIconClick, null, false, null, ComposableSingletons.iconContent, composer, 24576, 14)
            // Closes the row's content group, its node and the two groups opened before it, in
            // reverse order; dropping or reordering one unbalances every group after it.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            Gap(androidx.compose.foundation.layout.c_2.b(baseModifier, 30f), composer)
            val fillWidthElement = Modifier.fillMaxWidth()
            val horizontalPadding = 20.0f
            val titleModifier = androidx.compose.foundation.layout.a_2.h(fillWidthElement, horizontalPadding, 0.0f, 2)
            val title = zf.l.E(2131887082, composer)
            composer.startReplaceableGroup(-908444067)
            val typographyLocal = LocalKey
            // The typography is read from LocalKey inside its own group and cast to AppTypography;
            // the title uses titleStyle and the subtitle below uses bodyStyle.
            val titleTypography = composer.consume(typographyLocal) as AppTypography
            composer.endReplaceableGroup()
            s0.N1_2.b(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                k1.w_2.a(titleTypography.titleStyle, 0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447),
                composer, 48, 0, 65532
            )
            Gap(androidx.compose.foundation.layout.c_2.b(baseModifier, 4f), composer)
            val subtitleModifier = androidx.compose.foundation.layout.a_2.h(fillWidthElement, horizontalPadding, 0.0f, 2)
            val subtitle = zf.l.E(2131886833, composer)
            composer.startReplaceableGroup(-908444067)
            val subtitleTypography = composer.consume(typographyLocal) as AppTypography
            composer.endReplaceableGroup()
            s0.N1_2.b(
                subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                k1.w_2.a(subtitleTypography.bodyStyle, 0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447),
                composer, 48, 0, 65532
            )
            Gap(androidx.compose.foundation.layout.c_2.b(baseModifier, 24f), composer)
            val listModifier = i0.v_2.b(baseModifier, 1.0f)
            // state is read once into t, so the loading flag, list body and button flags all come
            // from the same CategoriesState.
            val t = state
            val showLoading = t.showLoading
            val loadingText = zf.l.E(2131886316, composer)
            // SettingsScreen(1, adapter, t) supplies the list body; it is wrapped with a fixed key
            // by C0.i_2.b and passed to LoadingBox along with showLoading and loadingText.
            val listContent = SettingsScreen(1, adapter, t)
            LoadingBox(
                showLoading, listModifier, null, loadingText,
                C0.i_2.b(composer, -1500947747, listContent), composer, 24576, 4
            )
            Gap(androidx.compose.foundation.layout.c_2.b(baseModifier, spacing), composer)
            val buttonModifier = androidx.compose.foundation.layout.a_2.h(fillWidthElement, horizontalPadding, 0.0f, 2)
            composer.startReplaceableGroup(-368926826)
            val buttonEventChanged = composer.changed(onEvent)
            var buttonAction = composer.rememberedValue()
            // Same remember pattern as the icon, with EventDispatchLambda(22, onEvent) in its own
            // group, so each callback keeps a separate remembered slot.
            if (buttonEventChanged || buttonAction == Composer.Empty) {
                buttonAction = EventDispatchLambda(22, onEvent)
                composer.updateRememberedValue(buttonAction)
            }
            val onButtonClick = buttonAction as () -> Unit
            composer.endReplaceableGroup()
            PrimaryButton(
                2131886775, onButtonClick, buttonModifier, t.showButtonLoading, t.isButtonEnabled,
                null, null, 0.0f, null, 0L, null, 0L, false, composer, 384, 0, 8160
            )
            Gap(androidx.compose.foundation.layout.c_2.b(baseModifier, 60f), composer)
            // Closes the column's content group, its node and its two outer groups; the early
            // return keeps skipToGroupEnd from running after a full emit.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}
