/*
 * Turns a fixed integer kind into one event object and hands it to the callback each time the
 * object is called as a no-argument function. This lets one class back many click handlers. The
 * kind and callback are set at construction, so every call sends the same event.
 */
package onboarding

import app.dairyfree.ActionEventI
import app.dairyfree.ActionEventJ
import app.feedback.ActionEventD
import app.feedback.ActionEventE
import app.map.screen.ActionEventK
import app.map.screen.ActionEventL
import app.map.screen.ActionEventM
import app.mapedit.ActionEventW
import app.mapedit.ActionEventX
import app.mapedit.ActionEventY
import app.mapedit.ActionEventZ
import app.onboarding.ActionEventT
import app.onboarding.ActionEventU
import app.onboarding.ActionEventV
import app.rating.ui.ActionEventF
import app.rating.ui.ActionEventG
import app.rating.ui.ActionEventH
import app.settings.ActionEventN
import app.settings.ActionEventO
import app.settings.ActionEventP
import app.settings.ActionEventQ
import app.ui.base.ActionEventA
import app.ui.base.ActionEventB
import feedback.ActionEventC
import invite.ActionEventR
import invite.ActionEventS

/** Sends the fixed event selected by [kind] to [onEvent]. */
class EventEmitter(
  private val kind: Int,
  private val onEvent: (Any) -> Unit,
) : () -> Unit {

  override fun invoke() {
    // Kinds 0 to 28 are matched by value. Any other value, including negatives, falls to the else
    // branch and sends ActionEventZ.
    when (kind) {
      0 -> onEvent(MapPreviewEvent)
      1 -> onEvent(ActionEventA)
      2 -> onEvent(ActionEventB)
      3 -> onEvent(ActionEventC)
      4 -> onEvent(ActionEventD)
      5 -> onEvent(ActionEventE)
      6 -> onEvent(ActionEventF)
      7 -> onEvent(ActionEventG)
      // Kind 8 sends the same ActionEventG as kind 7, so the receiver cannot tell them apart. The
      // same holds for kinds 15 and 16 and for kinds 26 and 27.
      8 -> onEvent(ActionEventG)
      9 -> onEvent(ActionEventH)
      10 -> onEvent(ActionEventI)
      11 -> onEvent(ActionEventJ)
      12 -> onEvent(ActionEventK)
      13 -> onEvent(ActionEventL)
      14 -> onEvent(ActionEventM)
      15 -> onEvent(ActionEventN)
      16 -> onEvent(ActionEventN)
      17 -> onEvent(ActionEventO)
      18 -> onEvent(ActionEventP)
      19 -> onEvent(ActionEventQ)
      20 -> onEvent(ActionEventR)
      21 -> onEvent(ActionEventS)
      22 -> onEvent(ActionEventT)
      23 -> onEvent(ActionEventU)
      24 -> onEvent(ActionEventV)
      25 -> onEvent(ActionEventW)
      26 -> onEvent(ActionEventX)
      27 -> onEvent(ActionEventX)
      28 -> onEvent(ActionEventY)
      else -> onEvent(ActionEventZ)
    }
  }
}
