package app.module

/**
 * A module instance the application component keeps (AppComponent2); the bindings themselves are
 * built in SwitchingProvider.
 */
class AppModule
