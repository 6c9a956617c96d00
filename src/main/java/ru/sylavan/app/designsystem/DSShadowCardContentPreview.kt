/*
 * Declared as a ColumnScope extension, this invoke can only be called from inside a Column-scoped
 * content lambda.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object DSShadowCardContentPreview {
    // Card content with nothing inside
    @Composable
    operator fun ColumnScope.invoke() {

    }
}
