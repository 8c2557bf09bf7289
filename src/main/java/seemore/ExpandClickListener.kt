package seemore

/** Told when a see-more text is expanded. */
interface ExpandClickListener
