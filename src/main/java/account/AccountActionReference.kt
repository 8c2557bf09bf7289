package account

/** The account screens' event handler, as the screens hand it to their composables. */
typealias AccountActionReference = (Any?) -> Unit
