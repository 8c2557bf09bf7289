package q4

/** Stands for WorkManager under its shortened name. */
typealias J_2 = androidx.work.WorkManager
