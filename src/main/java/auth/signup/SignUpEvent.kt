package auth.signup

/** Events of the sign-up screens (enter name, create account), carried out by their fragments. */
interface SignUpEvent
