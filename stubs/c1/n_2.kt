package c1

/** Stands for Compose UI's layout-node constructor type under its shortened name (its node type is internal to Compose UI). */
typealias n_2 = Function0<*>
