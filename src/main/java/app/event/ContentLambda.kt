/*
 * Wraps a UniversalEvent and, when invoked during composition, draws that event's icon resource as
 * an image with horizontal padding and no content description.
 */
package app.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppPaddings

/** Content lambda showing the fullscreen event's icon as an image. */
internal class ContentLambda(private val labelHolder: UniversalEvent) {

    @Composable
    operator fun invoke() {
        val imageModifier = Modifier.wrapContentHeight().wrapContentSize()
            .padding(horizontal = AppPaddings.horizontalPadding)
        // The captured event must be a FullscreenEvent with a non-null icon; otherwise the cast or
        // the !! throws during composition.
        val painter = painterResource(id = (labelHolder as UniversalEvent.FullscreenEvent).icon!!)
        Image(painter = painter, contentDescription = null, modifier = imageModifier)
    }
}
