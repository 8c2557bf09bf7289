/*
 * A composable lambda that forwards its captured arguments to LoadMoreContainer and ignores its
 * own Int parameter.
 */
package app.ui.content

import C0.d_2
import app.util4.LoadMoreContainer
import u0.o_2
import androidx.compose.runtime.updateChangedFlags

class ContentLambda(
    private val isLoading:Boolean,
    private val onLoadMore:() -> Unit,
    private val threshold:Int,
    private val content:d_2,
    private val changed:Int,
) : Function2<o_2, Int, Unit> {

    override fun invoke(
        composer:o_2,
        it:Int,
    ) {
        LoadMoreContainer(
            isLoading,
            onLoadMore,
            threshold,
            content,
            composer,
            updateChangedFlags(changed or 1)
        )
    }

}
