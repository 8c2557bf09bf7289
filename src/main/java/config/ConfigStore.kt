package config

/**
 * The analytics configuration the application holds (StepApp.analyticsConfig); nothing reads a
 * member of it.
 */
interface ConfigStore
