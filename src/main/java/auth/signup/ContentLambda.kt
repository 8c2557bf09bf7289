/*
 * Emits one of six UI blocks chosen by variant, reading screen data and an action callback from
 * the two constructor properties and casting them differently per branch. The caller passes a
 * u0.o_2 as p1 and a Number as p2. Each branch either calls P() and emits nothing, or builds its
 * layout. Callbacks handed to child widgets are wrapped in ClickLambda, InputChangeLambda or
 * ActionLambda. A new wrapper is built only when g(onAction) returns true or K() returns
 * Composer.Empty, and is then passed to g0; otherwise the value from K() is cast and reused.
 */
package auth.signup

import account.AccountActionReference
import actions.ActionLambda
import i0.VerticalAlignElement
import buttons.Buttons
import callbacks.InputChangeLambda
import choices.ChoiceButtons
import controls.Toggles
import display.DisplayState
import fields.TextFields
import header.HeaderState
import input.LabelState
import label.LabelContent
import label.LabelIcons
import menu.MenuActionReference
import option.OptionState
import s0.N1_2
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import toggle.ToggleState
import toolbar.Toolbars
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip

/**
 * Composable content for several screens; [variant] selects which content is emitted.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
  val variant: Int,
  val `$$onFieldUpdate`: Any?,
  val `$$state`: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * Takes state before the callback and hands them to the primary constructor in the opposite
   * order, so callers of this form still have onFieldUpdate stored as a Function1.
   */
  constructor(variant: Int, state: Any?, onFieldUpdate: Function1<*, *>) : this(variant, onFieldUpdate, state)

  /**
   * Every branch casts p1 to u0.o_2 and p2 to Number, and casts $$state and $$onFieldUpdate to the
   * types that branch needs, so a mismatched pair for a variant throws ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val baseModifier = Modifier
    val emptySlot = Composer.Empty
    val state = `$$state`
    val onFieldUpdate = `$$onFieldUpdate`
    when (variant) {
      0 -> {
        val composer = p1 as u0.o_2
        // Skips emission only when p2 masked with 0xb equals 2 and composer.B() is true; for
        // example p2 = 6 gives 6 and 11 = 2 and may skip, while p2 = 3 gives 3 and the content is
        // always built.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
          composer.P()
        } else {
          composer.U(-2113803808)
          // The requester is created only when the slot is empty and is then stored, so later
          // calls reuse the same FocusRequester instance.
          var focusSlot = composer.K()
          if (focusSlot === emptySlot) {
            focusSlot = FocusRequester()
            composer.g0(focusSlot)
          }
          val focusRequester = focusSlot as FocusRequester
          composer.t(false)
          val fillSize = Modifier.fillMaxSize()
          val smallSpacing = 12f
          val columnModifier = androidx.compose.foundation.layout.a_2.j(fillSize, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
          composer.U(-483455358)
          val columnPolicy = i0.u_2.a(Arrangement.Top, Alignment.Start, composer)
          composer.U(-1323940314)
          val columnHash = composer.P
          val columnLocals = composer.p()
          val nodeFactory = c1.i_2.b
          val columnContent = a1.W_2.i(columnModifier)
          // Checked once and reused for the row below; if composer.a is not a u0.d_2, u0.p_2.G()
          // is called and a NullPointerException ends the call before any node is started.
          val hasValidApplier = composer.a is u0.d_2
          if (!hasValidApplier) {
            u0.p_2.G()
            throw NullPointerException()
          }
          composer.X()
          // When composer.O is true a node is made from nodeFactory, otherwise j0() is called; in
          // both cases the policy, the locals and then the hash are applied in that order.
          if (composer.O) {
            composer.o(nodeFactory)
          } else {
            composer.j0()
          }
          val setPolicy = c1.i_2.e
          u0.p_2.S(columnPolicy, setPolicy, composer)
          val setLocals = c1.i_2.d
          u0.p_2.S(columnLocals, setLocals, composer)
          val setHash = c1.i_2.f
          // The hash setter runs only when composer.O is true or the value from K() differs from
          // columnHash, so an unchanged hash is not written again.
          if (composer.O || composer.K() != columnHash) {
            P2.d_2.s(columnHash, composer, columnHash, setHash)
          }
          c0.c_2.n(0, columnContent, u0.u0_2(composer), composer, 2058660585)
          val spacing = 16f
          // This 16f gap opens the column; the same spacing value is the fallback gap above the
          // submit button when the display is not expanded.
          X5.a_2.k(androidx.compose.foundation.layout.c_2.b(baseModifier, spacing), composer)
          // Top row holding the icon button
          composer.U(693286680)
          val rowPolicy = i0.U_2.a(Arrangement.Start, Alignment.Top, composer)
          composer.U(-1323940314)
          val rowHash = composer.P
          val rowLocals = composer.p()
          val rowContent = a1.W_2.i(baseModifier)
          if (!hasValidApplier) {
            u0.p_2.G()
            throw NullPointerException()
          }
          composer.X()
          if (composer.O) {
            composer.o(nodeFactory)
          } else {
            composer.j0()
          }
          u0.p_2.S(rowPolicy, setPolicy, composer)
          u0.p_2.S(rowLocals, setLocals, composer)
          if (composer.O || composer.K() != rowHash) {
            P2.d_2.s(rowHash, composer, rowHash, setHash)
          }
          c0.c_2.n(0, rowContent, u0.u0_2(composer), composer, 2058660585)
          X5.a_2.k(androidx.compose.foundation.layout.c_2.i(baseModifier, smallSpacing), composer)
          composer.U(-1436387519)
          // Variant 0 needs onFieldUpdate to be both a Function1 and an AccountActionReference,
          // because each wrapper below casts it again.
          val onAction = onFieldUpdate as Function1<*, *>
          val iconChanged = composer.g(onAction)
          var iconSlot = composer.K()
          // Rebuilt only when g(onAction) is true or the slot is empty. The same check repeats for
          // every callback in this branch, with click ids 13 to 17 and input ids 10 and 11.
          if (iconChanged || iconSlot === emptySlot) {
            iconSlot = ClickLambda(13, onAction as AccountActionReference)
            composer.g0(iconSlot)
          }
          val onIconClick = iconSlot as Function0<Unit>
          composer.t(false)
          s0.i0_2.a(onIconClick, null, false, null, SignUpSingletons.iconContent, composer, 24576, 14)
          c0.c_2.u(composer, false, true, false, false)
          X5.a_2.k(androidx.compose.foundation.layout.c_2.b(baseModifier, 36f), composer)
          val fillWidth = Modifier.fillMaxWidth()
          val headerText = zf.l.E(2131886942, composer)
          composer.U(-908444067)
          val typographyLocal = LocalAppTypography
          val typography = composer.m(typographyLocal) as AppTypography
          composer.t(false)
          val headlineStyle = typography.headlineStyle
          N1_2.b(headerText, fillWidth, 0L, 0L, null, null, null, 0L, null, v1.i_2(3), 0L, 0, false, 0, 0, null, headlineStyle,
            composer, 48, 0, 65020)
          X5.a_2.k(androidx.compose.foundation.layout.c_2.b(baseModifier, 4f), composer)
          // horizontalPadding, 20f, pads the choice buttons and is also the vertical gap after the
          // email field; fieldPadding, 24f, pads both fields, the error text and the submit
          // button.
          val horizontalPadding = 20f
          val choicesModifier = androidx.compose.foundation.layout.a_2.h(fillWidth, horizontalPadding, 0.0f, 2)
          composer.U(-1967236566)
          val firstChoiceChanged = composer.g(onAction)
          var firstChoiceSlot = composer.K()
          if (firstChoiceChanged || firstChoiceSlot === emptySlot) {
            firstChoiceSlot = ClickLambda(14, onAction as AccountActionReference)
            composer.g0(firstChoiceSlot)
          }
          val onFirstChoice = firstChoiceSlot as Function0<Unit>
          composer.t(false)
          composer.U(-1967234199)
          val secondChoiceChanged = composer.g(onAction)
          var secondChoiceSlot = composer.K()
          if (secondChoiceChanged || secondChoiceSlot === emptySlot) {
            secondChoiceSlot = ClickLambda(15, onAction as AccountActionReference)
            composer.g0(secondChoiceSlot)
          }
          val onSecondChoice = secondChoiceSlot as Function0<Unit>
          composer.t(false)
          // Both choice callbacks are built from the same onAction and differ only in their ids,
          // 14 and 15.
          ChoiceButtons.buttonPair(onFirstChoice, onSecondChoice, choicesModifier, null, false, composer, 384, 24)
          X5.a_2.k(androidx.compose.foundation.layout.c_2.b(baseModifier, 32f), composer)
          // state must be a LoginFormState here; emailFieldState feeds the focused field and
          // passwordFieldState feeds the action field below.
          val formState = state as LoginFormState
          val firstField = formState.emailFieldState
          composer.U(-1967227245)
          val firstFieldChanged = composer.g(onAction)
          var firstFieldSlot = composer.K()
          if (firstFieldChanged || firstFieldSlot === emptySlot) {
            firstFieldSlot = InputChangeLambda(10, onAction as AccountActionReference)
            composer.g0(firstFieldSlot)
          }
          val onFirstFieldChange = firstFieldSlot as Function1<Any?, Unit>
          composer.t(false)
          // The FocusRequester from the first slot is attached only to the email field, and the
          // same instance is later given to FocusEffectLambda.
          val focusModifier = baseModifier.focusRequester(focusRequester)
          val fieldPadding = 24f
          TextFields.textField(firstField, onFirstFieldChange,
            androidx.compose.foundation.layout.a_2.h(focusModifier, fieldPadding, 0.0f, 2), 6, null, composer, 3072)
          X5.a_2.k(androidx.compose.foundation.layout.c_2.b(baseModifier, horizontalPadding), composer)
          val secondFieldModifier = androidx.compose.foundation.layout.a_2.h(baseModifier, fieldPadding, 0.0f, 2)
          composer.U(-1967211722)
          val secondFieldChanged = composer.g(onAction)
          var secondFieldSlot = composer.K()
          if (secondFieldChanged || secondFieldSlot === emptySlot) {
            secondFieldSlot = InputChangeLambda(11, onAction as AccountActionReference)
            composer.g0(secondFieldSlot)
          }
          val onSecondFieldChange = secondFieldSlot as Function1<Any?, Unit>
          composer.t(false)
          composer.U(-1967208792)
          val fieldActionChanged = composer.g(onAction)
          var fieldActionSlot = composer.K()
          if (fieldActionChanged || fieldActionSlot === emptySlot) {
            fieldActionSlot = ClickLambda(16, onAction as AccountActionReference)
            composer.g0(fieldActionSlot)
          }
          val onSecondFieldAction = fieldActionSlot as Function0<Unit>
          composer.t(false)
          // The password field gets two callbacks, InputChangeLambda id 11 for text changes and
          // ClickLambda id 16 for its action, each with its own slot check.
          TextFields.actionTextField(formState.passwordFieldState, onSecondFieldChange, onSecondFieldAction, secondFieldModifier, 0,
            null, null, composer, 3072, 112)
          composer.U(-1967206202)
          val errorMessage = formState.error
          // The error text is only shown for a non-blank message
          if (errorMessage != null && !errorMessage.isBlank()) {
            X5.a_2.k(androidx.compose.foundation.layout.c_2.b(baseModifier, fieldPadding), composer)
            val errorModifier = androidx.compose.foundation.layout.a_2.f(fillWidth, fieldPadding)
            composer.U(-908444067)
            val errorTypography = composer.m(typographyLocal) as AppTypography
            composer.t(false)
            val captionStyle = errorTypography.captionStyle
            composer.U(-85956650)
            val statusColors = (composer.m(LocalAppColors) as AppColors).status
            composer.t(false)
            val errorStyle = k1.w_2.a(captionStyle, statusColors.error, 0L, null, null, 0L, null, 3, 0L, null, null, 16744446)
            N1_2.b(formState.error, errorModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              errorStyle, composer, 48, 0, 65532)
          }
          // Runs for both outcomes of the error check, so the U(-1967206202) call above is always
          // matched by this t(false).
          composer.t(false)
          // When DisplayState.isExpanded() is true the spacer uses i0.v_2.b(baseModifier, 1.0f);
          // otherwise it is a fixed 16f gap.
          X5.a_2.k(
            if ((V0.c_2.I(composer).getValue() as DisplayState).isExpanded()) i0.v_2.b(baseModifier, 1.0f)
            else androidx.compose.foundation.layout.c_2.b(baseModifier, spacing),
            composer,
          )
          val submitModifier = androidx.compose.foundation.layout.a_2.h(fillWidth, fieldPadding, 0.0f, 2)
          composer.U(-1967181088)
          val submitChanged = composer.g(onAction)
          var submitSlot = composer.K()
          if (submitChanged || submitSlot === emptySlot) {
            submitSlot = ClickLambda(17, onAction as AccountActionReference)
            composer.g0(submitSlot)
          }
          val onSubmit = submitSlot as Function0<Unit>
          composer.t(false)
          // The button is enabled only while formState.isButtonEnabled is true, and its click goes
          // to ClickLambda id 17.
          Buttons.primaryButton(2131886775, onSubmit, submitModifier, false, formState.isButtonEnabled, null, null, 0.0f, null,
            0L, null, 0L, false, composer, 384, 0, 8168)
          X5.a_2.k(androidx.compose.foundation.layout.c_2.b(baseModifier, 96f), composer)
          zf.l.b(0, composer)
          // Effect keyed on Unit, so it runs once for the focus requester
          composer.U(-1967169665)
          // Unlike the callbacks, this slot is refilled only when empty and not when onAction
          // changes, so the effect keeps the first FocusRequester.
          var effectSlot = composer.K()
          if (effectSlot === emptySlot) {
            effectSlot = FocusEffectLambda(focusRequester, null)
            composer.g0(effectSlot)
          }
          val focusEffect = effectSlot as Function2<Any?, Any?, Any?>
          composer.t(false)
          u0.p_2.f(Unit, focusEffect, composer)
          composer.t(false)
          composer.t(true)
          composer.t(false)
          composer.t(false)
        }
      }
      1 -> {
        val composer = p1 as u0.o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
          composer.P()
        } else {
          // Variant 1 needs state to be a HeaderState; its isLoading flag goes to topBar together
          // with a title read from a string resource and the title style.
          val title = zf.l.E(2131886799, composer)
          val isLoading = (state as HeaderState).isLoading
          composer.U(-908444067)
          val typography = composer.m(LocalAppTypography) as AppTypography
          composer.t(false)
          val titleStyle = typography.titleStyle
          composer.U(1221561441)
          val onAction = onFieldUpdate as Function1<*, *>
          val changed = composer.g(onAction)
          var navigationSlot = composer.K()
          if (changed || navigationSlot === emptySlot) {
            // Id 19 wraps onAction as the top bar's navigation callback and is rebuilt only when
            // g(onAction) is true or the slot is empty.
            navigationSlot = ClickLambda(19, onAction as AccountActionReference)
            composer.g0(navigationSlot)
          }
          val onNavigate = navigationSlot as Function0<Unit>
          composer.t(false)
          Toolbars.topBar(null, onNavigate, null, title, titleStyle, null, null, null, 0L, false, isLoading, composer, 0, 0, 997)
        }
      }
      2 -> {
        val composer = p1 as u0.o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
          composer.P()
        } else {
          // Variant 2 reads only isChecked from a ToggleState; its change callback is
          // InputChangeLambda id 15, built from onAction without the AccountActionReference cast
          // used in variant 0.
          val isChecked = (state as ToggleState).isChecked
          composer.U(-269147586)
          val onAction = onFieldUpdate as Function1<*, *>
          val changed = composer.g(onAction)
          var toggleSlot = composer.K()
          if (changed || toggleSlot === emptySlot) {
            toggleSlot = InputChangeLambda(15, onAction)
            composer.g0(toggleSlot)
          }
          val onToggle = toggleSlot as Function1<Any?, Unit>
          composer.t(false)
          Toggles.toggleRow(isChecked, onToggle, composer, 0)
        }
      }
      3 -> {
        val composer = p1 as u0.o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
          composer.P()
        } else {
          // In variant 3 the roles are reversed: onFieldUpdate must be a LabelState and state a
          // Function0 used as the title's click.
          val label = onFieldUpdate as LabelState
          // Equivalent to badge != null or showBadge. With badge null and showBadge false this
          // gives false, so only the title is drawn; with badge null and showBadge true the row is
          // drawn with the placeholder icon.
          val showIcons = !(label.badge == null && !label.showBadge)
          val onClick = state as Function0<Unit>
          composer.U(751676361)
          // The title content is built once and emitted in either branch, inside the row or on its
          // own.
          val titleContent = C0.i_2.b(composer, 853308918, LabelContent(label.title, onClick))
          composer.t(false)
          if (showIcons) {
            composer.U(1311487230)
            composer.U(-2111298478)
            composer.t(false)
            val badgeIcon = LabelIcons.badgeIcon
            composer.U(1107485118)
            composer.t(false)
            val placeholderIcon = LabelIcons.placeholderIcon
            val rowModifier = androidx.compose.foundation.layout.a_2.d(baseModifier, -16f, 0f)
            val arrangement = i0.k.g(8f)
            val verticalAlignment = Alignment.CenterVertically
            composer.U(693286680)
            val rowPolicy = i0.U_2.a(arrangement, verticalAlignment, composer)
            composer.U(-1323940314)
            val rowHash = composer.P
            val rowLocals = composer.p()
            val nodeFactory = c1.i_2.b
            val rowContent = a1.W_2.i(rowModifier)
            if (composer.a !is u0.d_2) {
              u0.p_2.G()
              throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
              composer.o(nodeFactory)
            } else {
              composer.j0()
            }
            u0.p_2.S(rowPolicy, c1.i_2.e, composer)
            u0.p_2.S(rowLocals, c1.i_2.d, composer)
            val setHash = c1.i_2.f
            if (composer.O || composer.K() != rowHash) {
              P2.d_2.s(rowHash, composer, rowHash, setHash)
            }
            c0.c_2.n(0, rowContent, u0.u0_2(composer), composer, 2058660585)
            titleContent.invoke(composer, 0)
            // Inside the row, a present badge shows badgeIcon; when showBadge is true but badge is
            // null, placeholderIcon takes its place.
            if (label.badge != null) {
              composer.U(448287275)
              badgeIcon.invoke(composer, 0)
              composer.t(false)
            } else {
              composer.U(448367627)
              placeholderIcon.invoke(composer, 0)
              composer.t(false)
            }
            c0.c_2.u(composer, false, true, false, false)
            composer.t(false)
          } else {
            composer.U(1312224503)
            titleContent.invoke(composer, 0)
            composer.t(false)
          }
        }
      }
      4 -> {
        val composer = p1 as u0.o_2
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
          composer.P()
        } else {
          // Variant 4 needs an OptionState; isEnabled picks the tint and is also passed to topBar.
          val option = state as OptionState
          val tint: Long
          // A disabled option uses the accent colour at reduced alpha
          if (option.isEnabled) {
            composer.U(1694135033)
            composer.U(404081784)
            val palette = (composer.m(LocalAppColors) as AppColors).palette
            composer.t(false)
            tint = palette.accent
            composer.t(false)
          } else {
            composer.U(1694206054)
            composer.U(404081784)
            val palette = (composer.m(LocalAppColors) as AppColors).palette
            composer.t(false)
            tint = N0.q_2.b(palette.accent, 0.3f)
            composer.t(false)
          }
          composer.U(-83891077)
          val onAction = onFieldUpdate as Function1<*, *>
          val navigationChanged = composer.g(onAction)
          var navigationSlot = composer.K()
          if (navigationChanged || navigationSlot === emptySlot) {
            // Ids 7 and 8 wrap onAction, which must be a MenuActionReference here, as the
            // navigation and trailing callbacks; each is rebuilt only when g(onAction) is true or
            // its slot is empty.
            navigationSlot = ActionLambda(7, onAction as MenuActionReference)
            composer.g0(navigationSlot)
          }
          val onNavigate = navigationSlot as Function0<Unit>
          composer.t(false)
          val title = zf.l.E(2131886846, composer)
          composer.U(-908444067)
          val typography = composer.m(LocalAppTypography) as AppTypography
          composer.t(false)
          val subtitleStyle = typography.subtitleStyle
          composer.U(-83883269)
          val trailingChanged = composer.g(onAction)
          var trailingSlot = composer.K()
          if (trailingChanged || trailingSlot === emptySlot) {
            trailingSlot = ActionLambda(8, onAction as MenuActionReference)
            composer.g0(trailingSlot)
          }
          val onTrailingClick = trailingSlot as Function0<Unit>
          composer.t(false)
          // tint and option.isEnabled go to topBar together, so a disabled option gets both the
          // dimmed accent and the false flag.
          Toolbars.topBar(null, onNavigate, null, title, subtitleStyle, null, onTrailingClick, 2131886890, tint, option.isEnabled,
            false, composer, 0, 0, 1061)
        }
      }
      else -> {
        // Any variant other than 0 to 4 lands here: state must be a String shown as the title
        // text, and onFieldUpdate must be a Function0 run when the icon is clicked.
        val composer = p1 as u0.o_2
        // Same skip test as the other branches, with the operands of the mask swapped.
        if ((0xb and (p2 as Number).toInt()) == 2 && composer.B()) {
          composer.P()
        } else {
          val fillWidth = Modifier.fillMaxWidth()
          composer.U(693286680)
          val rowPolicy = i0.U_2.a(Arrangement.Start, Alignment.Top, composer)
          composer.U(-1323940314)
          val rowHash = composer.P
          val rowLocals = composer.p()
          val nodeFactory = c1.i_2.b
          val rowContent = a1.W_2.i(fillWidth)
          if (composer.a !is u0.d_2) {
            u0.p_2.G()
            throw NullPointerException()
          }
          composer.X()
          if (composer.O) {
            composer.o(nodeFactory)
          } else {
            composer.j0()
          }
          u0.p_2.S(rowPolicy, c1.i_2.e, composer)
          u0.p_2.S(rowLocals, c1.i_2.d, composer)
          val setHash = c1.i_2.f
          if (composer.O || composer.K() != rowHash) {
            P2.d_2.s(rowHash, composer, rowHash, setHash)
          }
          c0.c_2.n(0, rowContent, u0.u0_2(composer), composer, 2058660585)
          val icon = Pd.c_2.E(2131232675, composer)
          val iconDescription = zf.l.E(2131886324, composer)
          composer.U(404081784)
          val palette = (composer.m(LocalAppColors) as AppColors).palette
          composer.t(false)
          val iconTint = palette.content
          // clip(CircleShape) is applied before clickable, so the click indication is drawn inside
          // the circle.
          s0.k0_2.a(icon, iconDescription,
            androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.k(baseModifier,
              null, 3).clip(CircleShape).clickable(onClick = onFieldUpdate as Function0<Unit>), 18f), iconTint, composer, 8, 0)
          // The text modifier appends VerticalAlignElement after its padding.
          val textModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.k(baseModifier,
            null, 3), 0.0f, 0.0f, 8f, 0.0f, 11).then(VerticalAlignElement())
          composer.U(-908444067)
          val typography = composer.m(LocalAppTypography) as AppTypography
          composer.t(false)
          val titleStyle = typography.titleStyle
          N1_2.b(state as String, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle,
            composer, 0, 3120, 55292)
          c0.c_2.u(composer, false, true, false, false)
        }
      }
    }
    // Every branch, including one that skips emission, returns Unit.
    return Unit
  }
}
