package menu

/** An option screen's event handler, as the screen hands it to its top bar. */
typealias MenuActionReference = (Any?) -> Unit
