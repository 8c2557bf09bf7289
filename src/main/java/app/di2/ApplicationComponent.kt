package app.di2

/**
 * The application's component, AppComponent2, as BaseApplication takes it from the component
 * manager to fill StepApp's fields.
 */
interface ApplicationComponent
