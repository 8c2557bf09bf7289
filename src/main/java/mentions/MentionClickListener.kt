package mentions

/** Told when a mention in a see-more text is tapped. */
interface MentionClickListener
