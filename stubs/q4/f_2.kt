package q4

/** Stands for WorkManager's Constraints under its shortened name. */
typealias f_2 = androidx.work.Constraints
