package app.di2

/**
 * The application as AppLifecycleObserver takes it: the observer starts and pauses the app
 * session and billing through it.
 */
interface ActivityCallbacks
