package app.onboarding

/** Edits on the onboarding profile screen. */
interface ProfileEvent

/** Navigation effects of the onboarding photo and profile screens. */
interface NavigationEffect

/** The profile screen is left. */
object CloseEvent : NavigationEffect
