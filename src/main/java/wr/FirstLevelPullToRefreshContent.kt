/*
 * Renders the first-level catalog rows as a full-size lazy column, with scroll position held in
 * the fragment's listState. Row count, keys, content types and item content are all derived from
 * the same rows list. This function does not call the click, banner and tracking callbacks, the
 * two changed-flag integers or the three MutableState modifiers itself. It passes them, together
 * with rows, into the item content object that draws each row. The row renderer therefore receives
 * every callback it needs without this function keeping any state of its own.
 */
package wr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.MutableState
import m1.j_2
import app.theme.AppPaddings
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem.FirstLevelFragmentDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.`FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$1`
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.`FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$2`
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.`FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$3`
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.`FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$4`
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.CategoryRowItem
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelRowDS
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.FirstLevelTrackable
import ru.sylavan.app.presentation.main.catalog.firstlevel.ds.model.Promotion

@Composable
public fun FirstLevelPullToRefreshContent(
    firstLevelFragment: FirstLevelFragmentDS,
    rows: ImmutableList<FirstLevelRowDS>,
    headerModifier: MutableState<Modifier>,
    footerModifier: MutableState<Modifier>,
    onCategoryClick: (CategoryRowItem) -> Unit,
    onBannerClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
    onTrackable: (Int, FirstLevelTrackable, Float) -> Unit,
    changedFlags: Int,
    contentModifier: MutableState<Modifier>,
    onPromotionClick: (Promotion) -> Unit,
    changedFlags2: Int,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = firstLevelFragment.listState,
        contentPadding = PaddingValues(
            top = AppPaddings.itemSpacing,
            bottom = AppPaddings.screenPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing),
    ) {
        // count is rows.size, so an empty list yields no items. The key and contentType objects
        // receive the same rows and resolve each entry by index.
        items(
            count = rows.size,
            key = `FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$2`(
                FirstLevelRowKeySelector,
                rows,
            ),
            contentType = `FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$3`(
                `FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$1`.INSTANCE,
                rows,
            ),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                `FirstLevelFragmentDS$FirstLevelScreen$3$1$1$1$invoke$$inlined$items$default$4`(
                    rows,
                    onPromotionClick,
                    onBannerClick,
                    onTrackable,
                    changedFlags,
                    changedFlags2,
                    headerModifier,
                    footerModifier,
                    onCategoryClick,
                    contentModifier,
                ),
            ),
        )
    }
}
