package app.ui.dialog

/** The permission popup's base: the popup dialog base. */
typealias AuthMethod<VB> = BalloonPopupWindow<VB>
