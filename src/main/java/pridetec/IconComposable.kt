/*
 * Draws the image from the stored resource id, with no content description and a bare Modifier.
 */
package pridetec

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class IconComposable(private val iconId: Int, private val flags: Int) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(comp: Composer, chg: Int) {
        // The flags are shifted right by 3, masked with 112 and OR-ed with 8; for example, 384
        // gives 48, then 48, then 56.
        Image(painter = androidx.compose.ui.res.painterResource(iconId, comp, flags shr 3 and 112 or 8), contentDescription = null, modifier = Modifier)
    }
}
