package app.login

/** Actions the login screens send to their fragment. */
interface ScreenAction

/** Navigation events the login fragment carries out (ActionHandler). */
interface NavigationEvent
