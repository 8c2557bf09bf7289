package app.feature

/**
 * An element of the list PreferenceFlowMapper's last branch reads; only its info is handed on.
 */
interface FeatureWrapper {
    fun info(): Any?
}
