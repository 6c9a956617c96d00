package pridetec

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The incoming modifier is kept; the optional test tag is added to it.
 */
private class ToolbarTitleModifier(private val config: RevealItemInfo) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return config.testTag.let {
            if (it != null) {
                modifier.testTag(it)
            } else {
                modifier
            }
        }
    }
}
