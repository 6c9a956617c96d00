/*
 * Fills a lazy list with 125 rows, each showing its index, 0 through 124.
 */
package pridetec

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text

private val LAZY_COLUMN_CONTENT: LazyListScope.() -> Unit = {
    items(125) { index ->
        Text(text = "$index")
    }
}
