package app.verification

/**
 * The six digits of the confirmation code as they are typed, each "" until entered.
 */
data class CodeDigits(
    var digit1: String,
    var digit2: String,
    var digit3: String,
    var digit4: String,
    var digit5: String,
    var digit6: String
)
