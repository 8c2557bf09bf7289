package q4

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest

/**
 * Stands for OneTimeWorkRequest.Builder under its shortened name, handing on to it: j sets the
 * constraints, b adds a tag, l sets the input data and e builds the request.
 */
class w_2(workerClass: Class<out ListenableWorker>) {
    private val builder = OneTimeWorkRequest.Builder(workerClass)

    fun j(constraints: Constraints): w_2 = apply { builder.setConstraints(constraints) }

    fun b(tag: String): w_2 = apply { builder.addTag(tag) }

    fun l(inputData: Data): w_2 = apply { builder.setInputData(inputData) }

    fun e(): OneTimeWorkRequest = builder.build()
}
