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
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.stores.model.StoreItem
import app.theme.AppDimens
import app.theme.AppDimens as AppSizes
import theme.LocalAppColors as LocalGlobusColors
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import app.stores.support.StoresTopBarComposable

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
            .withTestTag("stores_list_item_${item.id}")
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f).withTestTag("storeName_${item.id}"),
                text = item.name,
                style = l1_2.typography.title,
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
                    style = l1_2.typography.caption,
                    color = l1_2.colors.textSecondary
                )
            }
        }
        VerticalSpacer(height = AppDimens.paddingSmall)
        Text(
            modifier = Modifier.withTestTag("storeAddress_${item.id}"),
            text = item.address,
            style = l1_2.typography.body,
            color = l1_2.colors.textPrimary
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
                        .background(if (storeIsOpen) l1_2.colors.regularGreen else l1_2.colors.primaryRed)
                )
                HorizontalSpacer(width = AppDimens.paddingSmall)
                Text(
                    text = item.changeStatus ?: item.scheduleStatus ?: "",
                    style = l1_2.typography.caption,
                    color = l1_2.colors.textPrimary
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
            .withTestTag("stores_list_block"),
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
    isLoading: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
    items: StableList<StoreItem>?,
    onStoreClick: (StoreItem) -> Unit,
    paddings: Dp
) {
    BasicScreenDSNew(
        topBar = { StoresTopBarComposable(onNavigate)() },
        modifier = Modifier.padding(bottom = paddings).statusBarsPadding().imePadding(),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onRefresh,
        onNavigate = onNavigate
    ) {
        StoresListContent(
            listState = listState,
            items = items,
            onItemClick = onStoreClick,
        )
    }
}
