// Out of the build. The kinds of AggregateNode that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of AggregateNode.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// AggregateNode.kt, first commit lines 39-50:
import app.mapedit.DelayedInvokeCoroutine
import app.mapedit.EventDispatchLambda
import app.mapedit.InvokeWhenReadyAction
import app.mapedit.ViewState
import app.map.style.CategoriesState
import app.map.style.CategoryAdapter
import app.theme2.LocalColors
import app.theme2.LocalCorners
import app.theme2.LocalTypography
import app.ui.buttons.PrimaryButton
import app.ui.categories.CategoryList
import app.ui.colors.primaryButtonColors

// AggregateNode.kt, first commit lines 52-57:
import app.ui.common.LoadingIndicator
import app.ui.content.DrawerState
import app.ui.counter.CounterConfig
import app.ui.counter.CounterStyle
import app.ui.image.AppImage
import app.ui.input.EditableTextField

// AggregateNode.kt, first commit lines 59-65:
import app.ui.link.LinkButton
import app.ui.options.RadioOption
import app.ui.sheet.SheetMenuItem
import app.ui.style.currentTypography
import app.ui.textfield.AppTextFieldDefaults
import app.ui.util2.ClickableCard
import app.location2.DialogState

// AggregateNode.kt, first commit lines 82-192:
            0 -> {
                // Kind 0 casts first to SignupState and second to a no-argument callback, so a
                // caller passing other types fails here with a ClassCastException. The card shows
                // the label from the state's buttonState and runs the callback on click.
                val state = first as SignupState
                val onSignupClick = second as () -> Unit
                ClickableCard(
                    state.buttonState.labelRes,
                    onSignupClick,
                    Modifier.fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 40.dp)
                )
            }
            /**
             * Kind 1 reads scope, not first, to choose its content, and casts first and second
             * only in the else branch. While scope is true, first and second are never read, so
             * they can hold anything.
             */
            1 -> {
                val visible = scope as Boolean

                if (visible) {
                    // The loading indicator gets 8dp side padding, the same as the list below, so
                    // the two line up when one replaces the other.
                    LoadingIndicator(Modifier.fillMaxWidth().padding(horizontal = 8.dp), 0)
                } else {
                    val items = first as CategoryAdapter
                    val listener = second as CategoriesState
                    // The adapter goes both into ItemContent, with 6, and into DispatchAction,
                    // with 8 and the listener, so the rows and their actions work from the same
                    // items.
                    CategoryList(
                        ItemContent(items, 6),
                        Modifier.fillMaxSize().padding(horizontal = 8.dp),
                        DispatchAction(8, items, listener)
                    )
                }
            }
            2 -> {
                val title = first as String
                val description = second as String

                // SpaceBetween in a full-width row puts the title at the start edge and the
                // description at the end edge, whatever their lengths.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Style and color come from the theme's composition locals, so the title
                    // follows the theme in use. The description gets the Text defaults.
                    val titleStyle = LocalTypography.current.buttonText
                    val titleColor = LocalColors.current.primary.main
                    Text(title, color = titleColor, style = titleStyle)
                    Text(description)
                }
            }
            /**
             * Kind 3 remembers one FocusRequester across recompositions. The same object is
             * attached to the field and handed to the onDone action and both effects below, so all
             * of them refer to the one field.
             */
            3 -> {
                val focusRequester = remember { FocusRequester() }
                val keyboardController = LocalSoftwareKeyboardController.current
                val keyboardState = rememberKeyboardState()

                Column {
                    Gap(Modifier.height(20.dp))
                    Text(
                        stringResource(2131886623),
                        Modifier.padding(horizontal = 24.dp),
                        style = LocalTypography.current.fieldTitle
                    )
                    Gap(Modifier.height(4.dp))
                    // Modifiers apply in order, so the 20dp side padding sits outside the 48dp
                    // height. The field itself is 48dp tall and spans the width less 40dp.
                    val fieldModifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .focusRequester(focusRequester)
                        .height(48.dp)
                    val fieldStyle = LocalTypography.current.fieldText
                    // Keyed on keyboardController, so the action built from 25, the controller and
                    // focusRequester is rebuilt only when the controller changes. focusRequester
                    // never changes here.
                    val onDone = remember(keyboardController) {
                        DispatchAction(25, keyboardController, focusRequester)
                    }
                    val keyboardActions = KeyboardActions(onDone = onDone)
                    // With ImeAction.Done the keyboard's action key fires the onDone of
                    // keyboardActions above.
                    val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done)
                    // The field's value comes from label.text, so typed text shows only once the
                    // caller updates first. Each edit only reaches onValueChange, which passes it
                    // on to onEvent.
                    val label = first as ViewState
                    val colors = AppTextFieldDefaults.colors(
                        containerColor = LocalColors.current.grayscale.light
                    )
                    // The 4dp corners and 14dp inner padding on every side set the field's look
                    // together with the grayscale light container color.
                    val shape = RoundedCornerShape(4.dp)
                    val contentPadding = PaddingValues(14.dp)
                    val onEvent = second as (Any?) -> Unit
                    // Keyed on onEvent, so a new dispatcher built from 20 is made only when the
                    // caller passes a different callback.
                    val onValueChange = remember(onEvent) { EventDispatcher(20, onEvent) }
                    EditableTextField(
                        value = label.text,
                        onValueChange = onValueChange,
                        modifier = fieldModifier,
                        textStyle = fieldStyle,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        shape = shape,
                        colors = colors,
                        contentPadding = contentPadding
                    )
                }

                // The Unit key runs this effect once, when kind 3 enters composition, and not on
                // later recompositions. It starts only after the composition is applied, so the
                // field holding focusRequester is already in place.
                LaunchedEffect(Unit, remember { DelayedInvokeCoroutine(focusRequester, null) })
                // Reading keyboardState.value here ties this composition to the keyboard's
                // visibility.
                val keyboardVisible = keyboardState.value.isVisible()
                // The visibility key cancels this effect and starts it again each time the
                // keyboard shows or hides. Its action is remembered per keyboardState.
                LaunchedEffect(
                    keyboardVisible,
                    remember(keyboardState) { InvokeWhenReadyAction(focusRequester, keyboardState, null) }
                )
            }


// AggregateNode.kt, first commit lines 241-243:
                    // Same pattern as kind 3: one run on entry, plus a restart whenever keyboard
                    // visibility flips.
                    LaunchedEffect(Unit, remember { DelayedFocusAction(focusRequester, null) })

// AggregateNode.kt, first commit lines 245-248:
                    LaunchedEffect(
                        keyboardVisible,
                        remember(keyboardState) { KeyboardFocusAction(focusRequester, keyboardState, null) }
                    )

// AggregateNode.kt, first commit lines 251-387:
            5 -> {
                // Kind 5 shows two sections, and each has a pair of options bound to one boolean.
                // The second option of a pair gets the negation, so exactly one of the two is
                // selected. For example, with primaryChoice true the first option is on and the
                // second off.
                Column {
                    Text(
                        stringResource(2131887091),
                        Modifier.padding(start = 20.dp),
                        style = LocalTypography.current.sectionTitle
                    )
                    val state = first as State
                    val onEvent = second as (Any?) -> Unit
                    // Each option's callback is built from its own number (9, 10, 11 or 12) and
                    // onEvent. Each is remembered against onEvent, so it is rebuilt only when the
                    // caller's callback changes.
                    RadioOption(
                        stringResource(2131886851),
                        stringResource(2131886852),
                        state.primaryChoice,
                        remember(onEvent) { EventDispatchLambda(9, onEvent) }
                    )
                    RadioOption(
                        stringResource(2131886848),
                        stringResource(2131886849),
                        !state.primaryChoice,
                        remember(onEvent) { EventDispatchLambda(10, onEvent) }
                    )
                    // The gaps here take their size from top padding, not height. This leaves 20dp
                    // above the divider and 24dp below it.
                    Gap(Modifier.padding(top = 20.dp))
                    Divider(Modifier.padding(horizontal = 20.dp))
                    Gap(Modifier.padding(top = 24.dp))
                    Text(
                        stringResource(2131887090),
                        Modifier.padding(start = 20.dp),
                        style = LocalTypography.current.sectionTitle
                    )
                    RadioOption(
                        stringResource(2131886283),
                        stringResource(2131886284),
                        state.secondaryChoice,
                        remember(onEvent) { EventDispatchLambda(11, onEvent) }
                    )
                    RadioOption(
                        stringResource(2131886527),
                        stringResource(2131886528),
                        !state.secondaryChoice,
                        remember(onEvent) { EventDispatchLambda(12, onEvent) }
                    )
                }
            }
            /**
             * Kind 6 shows menu items according to the drawer state. MORE_OPTIONS shows the items
             * numbered 13, 15 and 16. MORE_OPTIONS_NO_REORDER shows 13 and 16. EDIT_CATEGORY shows
             * 14 and 16, and any other state shows only 16.
             */
            6 -> {
                Gap(Modifier.height(16.dp))
                val drawerState = first as DrawerState
                val onEvent = second as (Any?) -> Unit

                if (drawerState == DrawerState.MORE_OPTIONS || drawerState == DrawerState.MORE_OPTIONS_NO_REORDER) {
                    SheetMenuItem(
                        painterResource(2131232841),
                        2131887012,
                        remember(onEvent) { EventDispatchLambda(13, onEvent) }
                    )
                }
                if (drawerState == DrawerState.EDIT_CATEGORY) {
                    SheetMenuItem(
                        painterResource(2131232866),
                        2131887003,
                        remember(onEvent) { EventDispatchLambda(14, onEvent) }
                    )
                }
                if (drawerState == DrawerState.MORE_OPTIONS) {
                    SheetMenuItem(
                        painterResource(2131232674),
                        2131887018,
                        remember(onEvent) { EventDispatchLambda(15, onEvent) }
                    )
                }
                // This item has no condition, so every drawer state shows at least this one entry.
                SheetMenuItem(
                    painterResource(2131232932),
                    2131887009,
                    remember(onEvent) { EventDispatchLambda(16, onEvent) }
                )
                Gap(Modifier.height(12.dp))
            }
            else -> {
                Gap(Modifier.height(28.dp))
                AppImage(painterResource(2131232799), "")
                Gap(Modifier.height(18.dp))
                val dialogState = first as DialogState

                // The title is centered and held to one line. Text longer than the width less the
                // 48dp of padding is cut off.
                Text(
                    stringResource(dialogState.titleRes),
                    Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    maxLines = 1,
                    style = currentTypography().headline.copy(textAlign = TextAlign.Center)
                )
                Gap(Modifier.height(8.dp))
                // The description has no maxLines, so it wraps to as many lines as it needs.
                Text(
                    stringResource(dialogState.descriptionRes),
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    style = currentTypography().fieldText.copy(textAlign = TextAlign.Center)
                )
                Gap(Modifier.height(30.dp))
                val cornerRadius = LocalCorners.current.medium
                val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
                val buttonStyle = currentTypography().buttonText
                val buttonColors = primaryButtonColors()
                val onEvent = second as (Any?) -> Unit
                // Confirm and link callbacks use 17 and 18 with the same onEvent, so the caller
                // tells the two taps apart by that number alone.
                val onConfirm = remember(onEvent) { EventDispatchLambda(17, onEvent) }
                PrimaryButton(
                    dialogState.confirmLabel,
                    onConfirm,
                    buttonModifier,
                    colors = buttonColors,
                    cornerRadius = cornerRadius,
                    textStyle = buttonStyle
                )
                Gap(Modifier.height(4.dp))
                val linkText = stringResource(2131886794)
                val linkStyle = currentTypography().link
                // The four values run start, top, end, bottom: 12dp to each side and 8dp above and
                // below, which makes the link's tap area larger than its text.
                val linkPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)
                val onLinkClick = remember(onEvent) { EventDispatchLambda(18, onEvent) }
                LinkButton(
                    linkText,
                    contentPadding = linkPadding,
                    textStyle = linkStyle,
                    onClick = onLinkClick
                )
            }
