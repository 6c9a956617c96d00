/*
 * Wraps a composable and runs it when invoked; the ColumnScope argument is not passed on to it.
 */
package app.message

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class CardContentLambda(
    private val content: @Composable () -> Unit,
    private val flags: Int,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        content()
    }
}
