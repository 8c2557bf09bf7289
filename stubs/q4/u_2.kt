package q4

/** Stands for WorkManager's NetworkType under its shortened name. */
typealias u_2 = androidx.work.NetworkType
