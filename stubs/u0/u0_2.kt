package u0

/** Stands for Compose's SkippableUpdater under its shortened name: the composer a layout node's modifier is materialized with. */
class u0_2(@JvmField val composer: o_2)
