package pridetec

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The incoming modifier is discarded; the result carries only the optional test tag.
 */
private class ToolbarTitleModifier(private val config: RevealItemInfo) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return config.testTag.let {
            if (it != null) {
                Modifier.testTag(it)
            } else {
                Modifier
            }
        }
    }
}
