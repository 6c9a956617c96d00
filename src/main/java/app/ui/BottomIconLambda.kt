/*
 * Composable slot that draws an optional trailing image with end padding when the captured
 * resource id is non-null. If the composer reports the call unchanged, it skips to the group end
 * instead.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppDimens

internal class BottomIconLambda(
    private val `$bottomIconUrl`: Int?,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed masked with 0b1011 equals 0b0010 while the composer is
        // skipping; for example, changed = 0b0010 on a skipping composer only skips.
        if (((changed and 0b1011) != 0b0010) || !composer.skipping) {
            val it = `$bottomIconUrl`
            if (it != null)
                // A null id draws nothing. The flags for painterResource take the captured mask
                // shifted right by nine, keep 0b1110000 and add 0b1000, so 0b1110000000000000
                // becomes 0b1111000.
                Image(
                    painter = PainterResources.painterResource(
                        `$bottomIconUrl`,
                        composer,
                        `$changed` shr 0b1001 and 0b1110000 or 0b1000
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppDimens.m),
                    composer = composer,
                )
        } else composer.skipToGroupEnd()
    }
}
