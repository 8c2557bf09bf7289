package base

/**
 * State of the what's-new sheet's view model; the sheet keeps its pages in its adapter, so the
 * state holds nothing.
 */
class WhatsNewState
