package q4

/** Stands for WorkManager's Data under its shortened name. */
typealias i_2 = androidx.work.Data
