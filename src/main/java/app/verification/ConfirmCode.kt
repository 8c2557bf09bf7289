/*
 * Mutable holder for the six entered code characters, one field per input box.
 */
package app.verification

data class ConfirmCode(
    var first: String,
    var second: String,
    var third: String,
    var fourth: String,
    var fifth: String,
    var six: String
)
