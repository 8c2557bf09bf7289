package app.providers

import app.di2.AppComponent2
import app.di2.SwitchingProvider
import dagger.internal.SingleCheck

/**
 * Builds AppComponent2's providers for binding ids below 100: buildSource keeps one instance,
 * buildSingleSource keeps the first one built.
 */
object ProviderBuilders {
    fun buildSource(component: AppComponent2, id: Int): ge.c_2 = ge.a_2.a(SwitchingProvider(component, id))

    fun buildSingleSource(component: AppComponent2, id: Int): ge.c_2 {
        val once: dagger.internal.Provider<Any> = SingleCheck.provider(SwitchingProvider(component, id))
        return ge.c_2 { once.get() }
    }
}
