package auth.signup

/** An edit of the first or last name on the enter-name screen. */
interface NameChangeEvent
