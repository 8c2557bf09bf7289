/*
 * Each tap on the login scaffold is a stateless data object here, so a when over LoginEvent covers
 * every case without an else branch.
 */
package app.login

/**
 * Events of the login screen, handled by LoginViewModel.handleEvent.
 */
sealed interface LoginEvent {
    data object OnCloseUpTriggered : LoginEvent
    data object OnOptionsTriggered : LoginEvent
    data object OnSignUpTriggered : LoginEvent
    data object OnContactSupportTriggered : LoginEvent
    data object OnTermsTriggered : LoginEvent
    data object OnPrivacyTriggered : LoginEvent
    data object OnGoBackTriggered : LoginEvent
}
