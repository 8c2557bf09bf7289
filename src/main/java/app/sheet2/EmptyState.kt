package app.sheet2

/** The state of a screen whose view model holds none. */
class EmptyState
