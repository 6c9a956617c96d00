/*
 * Chooses a topic's leading icon. It shows a local vector when the topic has no icon url, and
 * otherwise shows an image loaded from that url through GlobusAsyncImage with a placeholder
 * resource.
 */
package app.faq

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.presentation.faq.model.FaqTopicDomain

@Composable
internal fun FaqTopicIcon(
    topic: FaqTopicDomain,
) {
    // With no url, the chevron-right drawable is shown in place of a topic image.
    if (topic.iconUrl == null) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
            contentDescription = null
        )
    } else {
        GlobusAsyncImage(
            modifier = Modifier,
            url = topic.iconUrl,
            placeholderRes = R.drawable.ic_service_placeholder
        )
    }
}
