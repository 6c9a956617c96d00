/*
 * Composable slot that draws an optional leading image with start padding when the captured
 * resource id is non-null. When the call is unchanged and the composer is skipping, it jumps to
 * the group end.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppDimens

internal class StartIconLambda(
    private val `$iconUrl`: Int?,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed masked with 0b1011 is 0b0010 while the composer is
        // skipping.
        if (((changed and 0b1011) != 0b0010) || !composer.skipping) {
            val it = `$iconUrl`
            if (it != null)
                // A null id leaves the slot empty. Painter flags shift the captured mask right by
                // twelve, keep 0b1110000 and add 0b1000, so 0b111 shifted left by 16 yields
                // 0b1111000.
                Image(
                    painter = PainterResources.painterResource(
                        `$iconUrl`,
                        composer,
                        `$changed` shr 0b1100 and 0b1110000 or 0b1000
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(start = AppDimens.m),
                    composer = composer,
                )
        } else composer.skipToGroupEnd()
    }
}
