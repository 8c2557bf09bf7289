package app.share2

import com.steps.app.steps.v3.domain.error.AppError

/**
 * A ShareAction that wraps an AppError, and whose toString prints it as Error(t=...).
 */
data class ShareError(
    val error: AppError,
) : ShareAction() {
    override fun toString(): String = "Error(t=$error)"
}
