package ui.error

/** The name screens inject the error display under. */
interface UiErrorHandler : UiError
