/*
 * An event that holds new text and the login field it belongs to.
 */
package app.login

data class OnFieldUpdate(public val value: String, public val field: FieldKind) : FieldAction
