package app.paywall

/** The compact paywall's base: the same binding screen base. */
typealias ViewBindingNextFragment<VB> = ViewBindingFragment<VB>
