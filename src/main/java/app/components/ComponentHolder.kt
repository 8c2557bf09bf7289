package app.components

/** A component the Firebase app registers, holding the value it provides. */
class ComponentHolder(val value: Any?)
