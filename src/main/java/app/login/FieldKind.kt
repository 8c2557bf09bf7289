package app.login

/** The login form field that an OnFieldUpdate edits. */
enum class FieldKind { EMAIL, PASSWORD }

/** A change to a login form field. */
interface FieldAction
