/*
 * Shows a padded, decorative avatar for a child, with the picture chosen by the child's sex code.
 */
package app.welvarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.Child

@Composable
internal fun ChildAvatarContent(child: Child) {
    // Only the exact codes "M" and "F" pick the boy or girl picture; any other value, such as
    // lowercase "m", falls back to the generic image.
    val res = when (child.sexCode) {
        "M" -> R.drawable.ic_child_boy_ds
        "F" -> R.drawable.ic_child_girl_ds
        else -> R.drawable.ic_children_ds
    }
    Image(
        painter = painterResource(res),
        contentDescription = null,
        modifier = Modifier.padding(AppPaddings.container)
    )
}
