package app.items

/** A divider row between list items; [kind] names the list it is drawn in. */
class Divider(val kind: Int)
