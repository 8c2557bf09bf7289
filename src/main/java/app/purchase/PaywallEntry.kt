package app.purchase

/** Hilt entry point that the app's SubComponent (a fragment's component) implements; it has no members. */
interface PaywallEntry
