package seemore

/** Told when the body of a see-more text is tapped. */
interface ContentClickListener
