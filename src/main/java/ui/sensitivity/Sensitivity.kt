package ui.sensitivity

/**
 * Gluten-sensitivity level the user picks. It is stored and sent by its constant name (the
 * recommendation, login and the user profile), [value] goes to analytics and [label] is shown.
 */
enum class Sensitivity(val value: String, val label: String) {
    LOW("low", "Low"),
    MEDIUM("medium", "Medium"),
    HIGH("high", "High")
}
