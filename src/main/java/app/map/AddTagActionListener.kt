package app.map

/** Held by the "add tag" rows of the journey tags list. */
interface AddTagActionListener
