/*
 * Renders a text button's label: a string resource drawn in the captionMedium style, recolored
 * with the theme's primaryCta color. Each theme value is read inside its own composer group. The
 * function returns Unit whether it renders or skips.
 */
package app.login

import components.TextComponent
import functions.FlowTransform
import layout.ButtonContentScope
import runtime.Composer
import text.TextStyle
import app.theme2.ShapeHolder
import app.theme2.SpacingHolder
import app.theme2.ThemeColors
import app.theme2.Typography
import util.LatLngUtils

object TextButtonLabel : FlowTransform {
    public override fun invoke(scope: Any?, composer: Any?, i: Any?): Any? {
        scope as ButtonContentScope
        val composerObj = composer as Composer
        val changed: Int = (i as Number).toInt()
        // Composes the label unless the inputs are unchanged and the composer may skip
        if ((changed and 0x51) != 16 || !composerObj.isSkipping()) {
            val text: String = LatLngUtils.stringResource(2131886485, composerObj)
            composerObj.startGroup(-908444067)
            // Each consume reads a composition-local value between startGroup and endGroup. Every
            // startGroup needs its matching endGroup, or the composer's group structure breaks.
            val captionMedium: TextStyle = (composerObj.consume(SpacingHolder.local) as Typography).captionMedium
            composerObj.endGroup(false)
            composerObj.startGroup(404081784)
            val primary = (composerObj.consume(ShapeHolder.local) as ThemeColors).primary
            composerObj.endGroup(false)
            // Only the text and the copied style get real values here; the other positional
            // arguments are nulls and zeros.
            TextComponent.render(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copyDefault(captionMedium, primary.primaryCta, 0L, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composerObj, 0, 0, 65534
            )
        } else {
            // Skipping keeps what this group produced in the last composition, so the label shows
            // the same as before.
            composerObj.skipToGroupEnd()
        }
        return Unit
    }
}
