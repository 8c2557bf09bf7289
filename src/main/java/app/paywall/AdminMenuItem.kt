package app.paywall

import app.sheet2.BaseBindingFragment

/** The prices paywall's base: the app's binding screen base. */
typealias AdminMenuItem<VB> = BaseBindingFragment<VB>
