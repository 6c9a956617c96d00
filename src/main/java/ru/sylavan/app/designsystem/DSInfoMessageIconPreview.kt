/*
 * Draws the ic_failure_ds drawable as a decorative 24 dp image. ContentScale.Fit scales it inside
 * that square without cropping and keeps its aspect ratio. The object is private, so only this
 * file can call it.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.sylavan.app.R

private object DSInfoMessageIconPreview {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(R.drawable.ic_failure_ds),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
    }
}
