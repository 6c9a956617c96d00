/*
 * Draws the "where to find product" row as a title, a subtitle and an icon. A click passes the
 * state's cached product item to the callback through FindProductClickAction.
 */
package productscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.TitleAndSubtitle
import app.ui.compose.withTestTag
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

internal class FindProductItem(
    private val state: ProductUIState,
    private val onEntityClick: (ProductEntity?) -> Unit
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        TitleAndSubtitle(
            modifier = Modifier.withTestTag("findProduct"),
            title = AnnotatedString(stringResource(R.string.where_find_product)),
            textBottom = AnnotatedString(state.whereToFind.orEmpty()),
            iconRes = R.drawable.ic_find_product,
            onClick = remember(onEntityClick, state) { FindProductClickAction(onEntityClick, state) }
        )
    }
}
