package app.map

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.worker.UpdateTagsNewWorker
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
import kotlinx.serialization.json.Json

/** A tag change as the work UpdateTagsNewWorker runs once the network is up; the params travel under "OBJECT". */
fun buildRequest(json: Json, params: UpdateTagsParams): OneTimeWorkRequest =
    OneTimeWorkRequestBuilder<UpdateTagsNewWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .setInputData(workDataOf("OBJECT" to json.encodeToString(UpdateTagsParams.serializer(), params)))
        .build()
