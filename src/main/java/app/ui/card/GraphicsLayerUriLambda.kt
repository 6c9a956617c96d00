package app.ui.card

import android.net.Uri
import androidx.compose.ui.graphics.GraphicsLayerScope

// Shared body of two one-argument callbacks, chosen by kind: 0 clips a graphics layer to the
// shape of a CardItem, any other kind forwards a non-null Uri to the wrapped callback.
class GraphicsLayerUriLambda(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires a GraphicsLayerScope argument and a CardItem target, or the cast
                // throws.
                val scope = p1 as GraphicsLayerScope
                scope.clip = true
                scope.shape = (target as CardItem).shape
            }
            else -> {
                // A null Uri is dropped silently, so the callback only ever sees a non-null value.
                val uri = p1 as Uri?
                if (uri != null) {
                    (target as (Uri) -> Unit).invoke(uri)
                }
            }
        }
    }
}
