package app.ui.text

/** A text field's minimum and maximum line counts, as the feedback sheet names them. */
typealias TextLines = textfield.LineLimits
