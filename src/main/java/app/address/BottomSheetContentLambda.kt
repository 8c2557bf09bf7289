/*
 * Draws one of four sheet bodies into the composer passed in, after casting the untyped scope,
 * composer and changed arguments. Each branch first tests the changed bits; when they allow it and
 * composer.B() returns true, it calls only composer.P() and draws nothing. Kinds 0 and 1 keep each
 * action wrapped in a CallbackInvoker that is stored in a composer slot and reused across calls.
 * Kinds 2 and above pass primaryAction and secondaryAction straight to the buttons. The object
 * holds no state beyond its three constructor values.
 */
package app.address

import androidx.compose.ui.graphics.RectangleShape
import actionbutton.SecondaryButtons
import buttons.Buttons
import app.ui.anim.CallbackInvoker
import colors.ButtonColorSets
import flow.FlowTransform
import i0.P_2
import s0.K_2
import s0.N1_2
import style.AppTheme
import theme.AppColors
import theme.AppDimensions
import theme.AppTypography
import theme.ColorSchemes
import theme.Dimensions
import theme.Typographies
import u0.o_2
import app.utils.ComposeAndroidHelpers
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth

// Content of a bottom sheet container; kind selects which sheet body is drawn.
class BottomSheetContentLambda(
        val primaryAction: () -> Unit,
        val secondaryAction: () -> Unit,
        val kind: Int
) : FlowTransform {
    /**
     * The casts assume each argument has the type its branch expects: changedArg must be a Number,
     * and only kind 1 reads scope, which must be an i0.v_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composerArg: Any, changedArg: Any): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                // 0x51 keeps bits 0, 4 and 6, and the draw can be skipped only when bit 4 alone of
                // these is set. Example: changed = 16 masks to 16 and may skip, while changed = 17
                // masks to 17 and always draws.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.P()
                } else {
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(Modifier, 16f), composer)
                    val title = zf.l.E(2131886765, composer)
                    val fill = Modifier.fillMaxWidth()
                    // Each U call with its fixed key is closed by t(false) before the next one
                    // opens; keep the keys and this pairing unchanged when moving code.
                    composer.U(-908444067)
                    val typographyLocal = Typographies.LocalTypography
                    // LocalTypography is read through composer.m and cast to AppTypography; the
                    // same local is read again for the second button below.
                    val typography = composer.m(typographyLocal) as AppTypography
                    composer.t(false)
                    val titleStyle = typography.button
                    composer.U(1585705097)
                    val primary = primaryAction
                    val primaryChanged = composer.g(primary)
                    // The stored slot is reused unless primary changed or the slot still holds the
                    // Composer.Empty marker. Only then is a new CallbackInvoker built and stored with g0.
                    var rememberedPrimary = composer.K()
                    val empty = Composer.Empty
                    if (primaryChanged || rememberedPrimary === empty) {
                        // This branch wraps the primary action with 3 and the secondary with 4,
                        // while kind 1 uses 7 and 8, so each stored callback carries its own
                        // second argument.
                        rememberedPrimary = CallbackInvoker(primary, 3)
                        composer.g0(rememberedPrimary)
                    }
                    val onPrimary = rememberedPrimary as () -> Unit
                    composer.t(false)
                    // Both TextButtons get the full-width modifier, button typography, 0L and
                    // false; only the title string and the remembered callback differ.
                    ComposeAndroidHelpers.TextButton(title, fill, null, titleStyle, 0L, false, onPrimary, composer, 48, 52)
                    composer.U(-37029815)
                    // The neutral divider colour and RectangleShape are combined with the
                    // full-width modifier and handed to K_2.b between the two buttons.
                    val neutral = (composer.m(ColorSchemes.LocalColors) as AppColors).neutral
                    composer.t(false)
                    K_2.b(androidx.compose.foundation.a_2.b(fill, neutral.divider, RectangleShape), 0L, 0f, 0f, composer, 0, 14)
                    val sub = zf.l.E(2131886305, composer)
                    composer.U(-908444067)
                    val subTypography = composer.m(typographyLocal) as AppTypography
                    composer.t(false)
                    val subStyle = subTypography.button
                    composer.U(1585715180)
                    val secondary = secondaryAction
                    val secondaryChanged = composer.g(secondary)
                    var rememberedSecondary = composer.K()
                    // The same Composer.Empty marker read above also tests the secondary slot.
                    if (secondaryChanged || rememberedSecondary === empty) {
                        rememberedSecondary = CallbackInvoker(secondary, 4)
                        composer.g0(rememberedSecondary)
                    }
                    val onSecondary = rememberedSecondary as () -> Unit
                    composer.t(false)
                    ComposeAndroidHelpers.TextButton(sub, fill, null, subStyle, 0L, false, onSecondary, composer, 48, 52)
                }
            }
            1 -> {
                val columnScope = scope as i0.v_2
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                // When bits 1 to 3 of changed are clear, 4 is added if composer.g(columnScope)
                // returns true, and 2 otherwise.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.g(columnScope)) 4 else 2) else changed
                // 0x5b keeps bits 0, 1, 3, 4 and 6, and skipping needs exactly bits 1 and 4 among
                // them. Example: changed = 16 with g false gives dirty 18, which may skip. With g
                // true, dirty is 20, which masks to 16 and draws. changed = 0 gives 2 and draws.
                if ((dirty and 0x5b) == 18 && composer.B()) {
                    composer.P()
                } else {
                    val modifier = Modifier
                    val spacing = 16f
                    // The title gets top padding of spacing and is placed through columnScope.a
                    // with Alignment.CenterHorizontally.
                    val titleModifier = columnScope.a(
                        androidx.compose.foundation.layout.a_2.j(modifier, 0f, spacing, 0f, 0f, 13),
                        Alignment.CenterHorizontally
                    )
                    N1_2.b(zf.l.E(2131886574, composer), titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, AppTheme.typography(composer).title, composer, 0, 0, 65532)
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, spacing), composer)
                    val fill = Modifier.fillMaxWidth()
                    // Unlike kind 0, colours and typography here come from AppTheme helpers rather
                    // than composer.m reads. The K_2.b call with the divider colour appears both
                    // before and after the first button.
                    val dividerColor = AppTheme.neutralColors(composer).divider
                    val shape = RectangleShape
                    K_2.b(androidx.compose.foundation.a_2.b(fill, dividerColor, shape), 0L, 0f, 0f, composer, 0, 14)
                    val first = zf.l.E(2131886956, composer)
                    val firstStyle = AppTheme.typography(composer).button
                    // Only the first button gets an explicit colour, the accent primary. The
                    // second passes 0L in that position, and its last argument is 52 instead of
                    // 36.
                    val firstColor = AppTheme.accentColors(composer).primary
                    composer.U(-178175598)
                    val primary = primaryAction
                    val primaryChanged = composer.g(primary)
                    var rememberedPrimary = composer.K()
                    val empty = Composer.Empty
                    if (primaryChanged || rememberedPrimary === empty) {
                        rememberedPrimary = CallbackInvoker(primary, 7)
                        composer.g0(rememberedPrimary)
                    }
                    val onPrimary = rememberedPrimary as () -> Unit
                    composer.t(false)
                    ComposeAndroidHelpers.TextButton(first, fill, null, firstStyle, firstColor, false, onPrimary, composer, 48, 36)
                    K_2.b(androidx.compose.foundation.a_2.b(fill, AppTheme.neutralColors(composer).divider, shape), 0L, 0f, 0f, composer, 0, 14)
                    val second = zf.l.E(2131886578, composer)
                    val secondStyle = AppTheme.typography(composer).button
                    composer.U(-178165613)
                    val secondary = secondaryAction
                    val secondaryChanged = composer.g(secondary)
                    var rememberedSecondary = composer.K()
                    if (secondaryChanged || rememberedSecondary === empty) {
                        rememberedSecondary = CallbackInvoker(secondary, 8)
                        composer.g0(rememberedSecondary)
                    }
                    val onSecondary = rememberedSecondary as () -> Unit
                    composer.t(false)
                    ComposeAndroidHelpers.TextButton(second, fill, null, secondStyle, 0L, false, onSecondary, composer, 48, 52)
                }
            }
            2 -> {
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                // Same 0x51 test as kind 0; this branch never reads scope.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val modifier = Modifier
                    // X5.a_2.k is called with sizes 28, 18, 8, 30 and 4, in that order,
                    // interleaved with the image, headline, body and button calls.
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, 28f), composer)
                    C5.j_2.f(Pd.c_2.E(2131232834, composer), zf.l.E(2131886804, composer), null, null, null, 0f, null, composer, 8,
                            124)
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, 18f), composer)
                    val headline = zf.l.E(2131887027, composer)
                    val fill = Modifier.fillMaxWidth()
                    // The headline and the body both run their AppTheme style through k1.w_2.a
                    // with the same arguments. Only the headline passes 1 after false and 3072 as
                    // its second int.
                    N1_2.b(headline, androidx.compose.foundation.layout.a_2.h(fill, 24f, 0f, 2), 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 1, 0, null,
                            k1.w_2.a(AppTheme.typography(composer).title, 0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447), composer,
                            48, 3072, 57340)
                    val smallSpacing = 8f
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, smallSpacing), composer)
                    val body = zf.l.E(2131886959, composer)
                    val horizontalPadding = 20f
                    N1_2.b(body, androidx.compose.foundation.layout.a_2.h(fill, horizontalPadding, 0f, 2), 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            k1.w_2.a(AppTheme.typography(composer).body, 0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447), composer,
                            48, 0, 65532)
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, 30f), composer)
                    composer.U(689993012)
                    val dimensions = composer.m(Dimensions.LocalDimensions) as AppDimensions
                    composer.t(false)
                    // Button height comes from LocalDimensions, read through composer.m inside its
                    // own U/t pair. buttonModifier repeats the body's side value of 20.
                    val buttonHeight = dimensions.buttonHeight
                    val buttonModifier = androidx.compose.foundation.layout.a_2.h(fill, horizontalPadding, 0f, 2)
                    val buttonStyle = AppTheme.typography(composer).button
                    val buttonColors = ButtonColorSets.primary(composer)
                    // primaryAction and secondaryAction are passed straight through here rather
                    // than wrapped and stored as in kinds 0 and 1, so a new action object reaches
                    // the buttons directly.
                    Buttons.PrimaryButton(2131886149, primaryAction, buttonModifier, false, false, buttonColors, null, buttonHeight, buttonStyle, 0L, null, 0L, false, composer, 384,
                            0, 7768)
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, 4f), composer)
                    val secondaryText = zf.l.E(2131886215, composer)
                    val linkStyle = AppTheme.typography(composer).link
                    val sidePadding = 12f
                    // The values 12, 8, 12, 8 go into P_2, and null takes the modifier's place,
                    // unlike the full-width buttons of kinds 0 and 1.
                    ComposeAndroidHelpers.TextButton(secondaryText, null, P_2(sidePadding, smallSpacing, sidePadding, smallSpacing), linkStyle, 0L, false, secondaryAction, composer, 384, 50)
                }
            }
            else -> {
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                // Any kind other than 0, 1 or 2 lands here, including negative values; it uses the
                // same 0x51 skip test.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val modifier = Modifier
                    val smallSpacing = 8f
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, smallSpacing), composer)
                    // Two texts come first, in headline style and then title style, both with a
                    // null modifier and a last int of 65534 rather than 65532.
                    N1_2.b(zf.l.E(2131886461, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, AppTheme.typography(composer).headline, composer, 0, 0, 65534)
                    val title = zf.l.E(2131886957, composer)
                    val titleStyle = AppTheme.typography(composer).title
                    N1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0,
                            0, 65534)
                    // imageSpacing of 18 is used before and after the C5.j_2.f call, which passes
                    // the same string argument as kind 2 but a different first argument.
                    val imageSpacing = 18f
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, imageSpacing), composer)
                    C5.j_2.f(Pd.c_2.E(2131232956, composer), zf.l.E(2131886804, composer), null, null, null, 0f, null, composer,
                            8, 124)
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, imageSpacing), composer)
                    val body = zf.l.E(2131886501, composer)
                    // The subtitle style goes through the same k1.w_2.a call as kind 2's texts,
                    // and the body modifier passes 28 to a_2.h.
                    val bodyStyle = k1.w_2.a(AppTheme.typography(composer).subtitle, 0L, 0L, null, null, 0L, null, 3, 0L, null, null, 16744447)
                    val fill = Modifier.fillMaxWidth()
                    val bodyModifier = androidx.compose.foundation.layout.a_2.h(fill, 28f, 0f, 2)
                    N1_2.b(body, bodyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48,
                            0, 65532)
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, 36f), composer)
                    // The secondary button's modifier applies c_2.b with 40 to the full-width
                    // modifier, then a_2.h with 48; the button receives primaryAction directly.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.b(fill,
                            40f), 48f, 0f, 2)
                    SecondaryButtons.SecondaryButton(2131886378, primaryAction, buttonModifier, null, false, null, 0f, null, composer, 384, 248)
                    X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, smallSpacing), composer)
                    val secondaryText = zf.l.E(2131886790, composer)
                    val buttonStyle = AppTheme.typography(composer).button
                    val sidePadding = 12f
                    // The final TextButton uses button typography instead of kind 2's link style,
                    // with the same 12 and 8 values in P_2.
                    ComposeAndroidHelpers.TextButton(secondaryText, null, P_2(sidePadding, smallSpacing, sidePadding, smallSpacing), buttonStyle, 0L, false, secondaryAction, composer, 384, 50)
                }
            }
        }
        // Every kind returns Unit, so the FlowTransform caller gets no information back.
        return Unit
    }
}
