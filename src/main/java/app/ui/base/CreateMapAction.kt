package app.ui.base

/** What the create-map screen's user does. */
interface CreateMapAction
