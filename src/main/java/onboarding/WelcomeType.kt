package onboarding

/** The screen that the welcome flow opens first (SignUpData.openScreen). */
enum class WelcomeType { DEFAULT, LOGIN }
