/*
 * Wraps the single color item preview in a Material Surface, which supplies the background and
 * content colors around it.
 */
package ru.sylavan.app.designsystem

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object DSColorSurfacePreview {
    @Composable
    operator fun invoke() {
        Surface {
            DSColorItemPreview()
        }
    }
}
