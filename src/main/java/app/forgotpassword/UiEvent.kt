package app.forgotpassword

/** Events of the forgot- and reset-password screens. */
interface UiEvent

/** One-off effects the reset-password screen hands to its fragment. */
interface UiEffect
