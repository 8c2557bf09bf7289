package app.map

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.map.StMap

/** The map as it stands after the place's tags were saved, for the tags and rating screen. */
class UpdateMap(val map: StMap) : ImageBitmapJob()

/** Runs block with a success's value; hands the result on. */
internal inline fun <T> ResultWrapper<T>.onSuccess(block: (T) -> Unit): ResultWrapper<T> {
    if (this is ResultWrapper.Success) block(value)
    return this
}

/** Runs block with a failure's error; hands the result on. */
internal inline fun <T> ResultWrapper<T>.onError(block: (AppError) -> Unit): ResultWrapper<T> {
    if (this is ResultWrapper.GenericError) block(error)
    return this
}
