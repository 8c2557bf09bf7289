package auth.signup

/**
 * Event triggered when the first name has changed.
 */
data class FirstNameChange(val name: String) : NameChangeEvent {
    /**
     * Output uses the On prefix, not the class name.
     */
    override fun toString(): String = "OnFirstNameChange(name=$name)"
}
