/*
 * Supplies list content and a field callback for static page screens. SectionListContent is used
 * as a LazyColumn content lambda. It adds one item per page of the section, keyed by
 * PageHashKeySelector and rendered by the data source with a PageClickAction bound to that page.
 * FirstNameFieldCallback handles a field selection by resetting a text state in a coroutine and
 * reporting the field name.
 */
package app.staticpages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import solmetec.review.ResetEmailValueCoroutine
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS
import ru.sylavan.app.presentation.staticpages.ds.SectionFragmentDS
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO

/**
 * Composable content for section list
 */
class SectionListContent(
    private val section: SectionVO?,
    private val dataSource: SectionFragmentDS,
    private val onPageClick: (PageVO) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A null section or null page list adds no items, leaving the list empty.
        section?.pages?.let { pages ->
            scope.items(
                pages,
                key = PageHashKeySelector
            ) { page ->
                dataSource.SectionPageView(
                    Modifier,
                    page,
                    PageClickAction(onPageClick, page)
                )
            }
        }
    }
}

/**
 * Callback for the profile filling review screen: when the value is true,
 * launches the reset in the composition scope and reports the "firstname" field
 */
class FirstNameFieldCallback(
    private val dataSource: SolmeTecReviewFragmentDS,
    private val onFieldSelected: (String) -> Unit,
    private val state: MutableState<TextFieldValue>
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        if (isSelected) {
            // The reset is launched, not awaited, so onFieldSelected does not wait for it.
            dataSource.compositionScope.launch { ResetEmailValueCoroutine(state).run() }
            onFieldSelected("firstname")
        }
    }
}
