package c1

/** Stands for Compose UI's compound-key-hash setter type under its shortened name (its node type is internal to Compose UI). */
typealias h_2 = Function2<*, *, *>
