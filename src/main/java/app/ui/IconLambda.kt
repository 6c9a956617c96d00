/*
 * Composable slot that draws an image for the captured resource id, handing the nullable id
 * straight to painterResource with no padding.
 */
package app.ui

import androidx.compose.runtime.Composer

internal class IconLambda(
    private val `$iconUrl`: Int?,
    private val `$changed`: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The condition is negated, so it skips only when changed masked with 0b1011 is 0b0010 and
        // the composer is skipping. Painter flags use a right shift of twelve.
        if (!(((changed and 0b1011) != 0b0010) || !composer.skipping)) {
            composer.skipToGroupEnd()
        } else Image(
            painter = PainterResources.painterResource(
                `$iconUrl`,
                composer,
                `$changed` shr 0b1100 and 0b1110000 or 0b1000
            ),
            contentDescription = null,
            composer = composer,
        )
    }
}
