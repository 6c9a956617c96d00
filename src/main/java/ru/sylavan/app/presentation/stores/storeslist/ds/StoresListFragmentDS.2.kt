package ru.sylavan.app.presentation.stores.storeslist.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList as StableList
import theme.AppTheme as l1_2
import kk.SideEffectFlow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.stores.model.StoreItem
import app.theme.AppDimens
import app.theme.AppDimens as AppSizes
import theme.LocalAppColors as LocalGlobusColors
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.testTag
import app.ui.compose.testTagWithId
import app.deeplink.ScreenActions

@Composable
internal fun StoreListItemDS(
    item: StoreItem,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppDimens.paddingLarge, vertical = AppDimens.paddingMedium)
            .testTag("stores_list_item_${item.id}")
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f).testTagWithId("storeName", item.id.toString()),
                text = item.name,
                style = l1_2.d().title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Distance is optional; a blank title hides both the icon and the text.
            if (item.distanceToStoreTitle.isNotBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_distance),
                    contentDescription = null
                )
                Text(
                    text = item.distanceToStoreTitle,
                    style = l1_2.d().caption,
                    color = l1_2.b().textSecondary
                )
            }
        }
        VerticalSpacer(height = AppDimens.paddingSmall)
        Text(
            modifier = Modifier.testTagWithId("storeAddress", item.id.toString()),
            text = item.address,
            style = l1_2.d().body,
            color = l1_2.b().textPrimary
        )
        // Status types 1 and 2 show the open indicator, 3 the closed one
        val storeIsOpen = when (item.statusType) {
            1 -> true
            2 -> true
            3 -> false
            else -> null
        }
        // The indicator row is shown only for a recognised status type.
        if (storeIsOpen != null) {
            VerticalSpacer(height = AppDimens.paddingLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(AppSizes.statusIndicator)
                        .clip(CircleShape)
                        .background(if (storeIsOpen) l1_2.b().positive else l1_2.b().negative)
                )
                HorizontalSpacer(width = AppDimens.paddingSmall)
                Text(
                    text = item.changeStatus ?: item.scheduleStatus ?: "",
                    style = l1_2.d().caption,
                    color = l1_2.b().textPrimary
                )
            }
        }
    }
}

@Composable
internal fun StoresListContent(
    listState: LazyListState,
    items: StableList<StoreItem>?,
    onItemClick: (StoreItem) -> Unit,
) {
    // The selected store is pulled out and pinned as the first row; null items yield an empty list
    // rather than nothing.
    val selectedItem = items?.firstOrNull { it.isSelected }
    // Excludes the selected store so it is not rendered twice; if several are flagged, only the
    // first is pinned and the rest are dropped from the list.
    val itemsList = (items ?: emptyList()).filter { !it.isSelected }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalGlobusColors.current.background)
            .testTag("stores_list_block"),
        state = listState,
    ) {
        if (selectedItem != null) {
            // The store object itself is the key, so it must be a stable, equality-comparable
            // value for the row to keep its state across recompositions.
            item(
                key = selectedItem
            ) {
                StoreListItemDS(
                    item = selectedItem,
                    onClick = {
                        onItemClick(selectedItem)
                    },
                )
                HorizontalDivider(color = LocalGlobusColors.current.divider)
            }
        }

        // Rows here are unkeyed, so they are tracked by position.
        items(
            items = itemsList
        ) {
            // Each row reports its own item, so a click always passes the store that was drawn.
            StoreListItemDS(item = it) {
                onItemClick(it)
            }
            HorizontalDivider(color = LocalGlobusColors.current.divider)
        }
    }
}


@Composable
internal fun StoresListScreen(
    listState: LazyListState,
    hasBottomBar: Boolean,
    actions: ScreenActions,
    sideEffects: SideEffectFlow,
    onNavigate: (CommonNavigation) -> Unit,
    onBack: () -> Unit,
    items: StableList<StoreItem>?,
    onItemClick: (StoreItem) -> Unit,
    bottomPadding: Dp
) {
    BasicScreenDSNew(
        topBar = {
            lovin.ru.core.designsystem.utils.CommonTopBarDS(
                title = stringResource(id = R.string.stores_screen_title),
                onBack = {
                    onNavigate(CommonNavigation.Back)
                }
            )
        },
        modifier = Modifier.padding(bottom = bottomPadding).statusBarsPadding().imePadding(),
        actions = actions,
        hasBottomBar = hasBottomBar,
        sideEffects = sideEffects,
        onBack = onBack,
        onNavigate = onNavigate
    ) {
        StoresListContent(
            listState = listState,
            items = items,
            onItemClick = onItemClick,
        )
    }
}
