package app.ui.base

/** How creating a map ended. */
interface CreateMapResult
