/*
 * Lays out the restriction details as one lazy list inside a ConstraintLayout, with rows built by
 * BrataVexLazyColumnContent and placement set by SpreadConstraints. The caller owns
 * categoriesListState, so the scroll position outlives recompositions of this composable.
 */
package app.orderdatetime.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.compose.conditional
import ru.sylavan.app.data.model.response.order.TimeslotRestriction

@NonRestartableComposable
@Composable
fun TimeslotRestrictionsContent(
    restriction: TimeslotRestriction?,
    categoriesListState: LazyListState,
    onCheckedChange: (Boolean) -> Unit,
    onConfirm: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .conditional(restriction?.brataVex.isNullOrEmpty().not()) {
                // The condition passed to conditional is true only when brataVex is non-null and
                // non-empty, so a null restriction or an empty group list never requests full
                // height.
                fillMaxHeight()
            }
    ) {
        val categoriesList = createRef()
        // For each group the content adds a header row followed by its product rows; a null
        // restriction adds no rows at all.
        LazyColumn(
            modifier = Modifier.constrainAs(categoriesList, SpreadConstraints.instance),
            state = categoriesListState,
            content = BrataVexLazyColumnContent(restriction),
        )
    }
}
