/*
 * Renders the product's category row as a clickable title and subtitle, with the category name
 * below the title. Clicking passes the state's cached product item, possibly null, to the click
 * handler through a remembered action object.
 */
package productscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.ui.TitleAndSubtitle
import app.ui.compose.withTestTag
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.presentation.product.root.designsystem.ProductUIState

class CategoryRowItem2(
    private val state: ProductUIState,
    private val onItemClick: (ProductEntity?) -> Unit,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The arrow icon is shown only when the product has a category id
        val rightIconRes = state.categoryId
            ?.let { R.drawable.ic_right_big }
        TitleAndSubtitle(
            modifier = Modifier.withTestTag("category"),
            title = AnnotatedString(stringResource(R.string.category)),
            textBottom = AnnotatedString(state.categoryName.orEmpty()),
            iconRes = rightIconRes,
            showDivider = true,
            onClick = remember(onItemClick, state) {
                // Keyed on both the handler and the state, so a new action is built only when
                // either changes and the same instance is reused across recompositions.
                ProductEntityClickAction(onItemClick, state)
            },
        )
    }
}
