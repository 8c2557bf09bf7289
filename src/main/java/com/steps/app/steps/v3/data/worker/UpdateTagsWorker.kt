/*
 * Applies one tag or category change in the background. The JSON argument in "OBJECT" is decoded,
 * turned into a concrete TagCommand by buildCommand, and run through the tags repository, waiting
 * until it completes. A parse problem, or any exception from building or running the command, ends
 * the work as a failure with a message under "TEXT"; otherwise it succeeds with no output.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.workerArg.UpdateTagCommandArg
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ep.GsonProvider
import jt.AppLogger
import lk.TagCommand
import lk.TagsRepository
import zi.AddTagsCommand
import zi.CreateCategoryCommand
import zi.DeleteCategoryCommand
import zi.EditCategoryCommand
import zi.EditTagsCommand
import zi.NoOpTagCommand
import zi.RenameTagCommand

@HiltWorker
class UpdateTagsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val repository: TagsRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        val commandArgument = inputData.getString("OBJECT")

        // A missing input is replaced by an empty string before parsing, and a null parse result
        // is handled by the check just below rather than by an exception.
        val argument: UpdateTagCommandArg? = GsonProvider.gson.fromJson(
            commandArgument ?: "",
            UpdateTagCommandArg::class.java
        )

        if (argument == null) {
            AppLogger.instance.error(
                ErrorResponseException(
                    "Something went wrong in service"
                )
            )
            return Result.failure(workDataOf("TEXT" to "Can't parse CommandArg"))
        }

        try {
            //build command
            val command = buildCommand(argument)
            //pass instance to repository
            repository.execute(command).blockingAwait()
        } catch (e: Exception) {
            return Result.failure(workDataOf("TEXT" to e.localizedMessage))
        }

        return Result.success()
    }

    companion object {
        // maps the numeric command type of the argument to its command
        fun buildCommand(arg: UpdateTagCommandArg): TagCommand {
            // Nullable ids, names and tag lists are replaced with "" or an empty list, while
            // categoryId, both priorities and the extra edit fields of type 4 pass through as they
            // are; for example, type 1 with a null name builds a RenameTagCommand with an empty
            // name.
            return when (arg.type) {
                0 -> CreateCategoryCommand(
                    arg.mapId ?: "",
                    arg.categoryId,
                    arg.category ?: "",
                    arg.tags ?: listOf(),
                    arg.priority,
                    arg.categoryPriority,
                )
                1 ->
                    RenameTagCommand(
                        arg.mapId ?: "",
                        arg.tagId ?: "",
                        arg.name ?: "",
                        arg.category ?: "",
                    )
                2 ->
                    EditTagsCommand(
                        arg.mapId ?: "",
                        arg.tags ?: listOf(),
                        arg.category ?: "",
                    )
                3 -> AddTagsCommand(
                    arg.mapId ?: "",
                    arg.category ?: "",
                    arg.tags ?: listOf()
                )
                4 -> EditCategoryCommand(
                    arg.mapId ?: "",
                    arg.categoryId,
                    arg.category ?: "",
                    arg.newCategoryName,
                    arg.tagsToDeleteIds,
                    arg.tagsToEdit,
                    arg.newTagNames
                )
                // Type 5 needs only the map id and the category. Any type outside 0 to 5 falls
                // through to NoOpTagCommand, which is still passed to the repository.
                5 -> DeleteCategoryCommand(
                    arg.mapId ?: "",
                    arg.category ?: "",
                )
                else -> NoOpTagCommand
            }
        }

    }
}
