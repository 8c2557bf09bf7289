package C0

/** Stands for Compose UI's modifier-materializer type under its shortened name (its node type is internal to Compose UI). */
typealias d_2 = Function3<*, *, *, *>
