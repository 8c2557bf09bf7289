package app.providers

import app.di2.AppComponent2
import app.di2.SwitchingProvider
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck

/**
 * Builds AppComponent2's providers for binding ids below 100: buildSource keeps one instance,
 * buildSingleSource keeps the first one built.
 */
object ProviderBuilders {
    fun buildSource(component: AppComponent2, id: Int): dagger.internal.Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(component, id))

    fun buildSingleSource(component: AppComponent2, id: Int): dagger.internal.Provider<Any> {
        return SingleCheck.provider(SwitchingProvider(component, id))
    }
}
