package app.imageviewer

/** The binding screen base that the paywall screens share. */
typealias ViewBindingFragment<VB> = app.paywall.ViewBindingFragment<VB>
