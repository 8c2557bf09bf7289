package auth.signup

/**
 * Event triggered when the last name has changed.
 */
data class LastNameChange(val name: String) : NameChangeEvent {
    /**
     * Output uses the On prefix, not the class name.
     */
    override fun toString(): String = "OnLastNameChange(name=$name)"
}
