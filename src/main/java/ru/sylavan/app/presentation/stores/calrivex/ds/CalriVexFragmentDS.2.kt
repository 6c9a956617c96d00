package ru.sylavan.app.presentation.stores.calrivex.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList as StableList
import insets.edgeToEdgePadding
import insets.insetsPadding
import message.ScreenMessages
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.tenant.TenantListItem
import screen.ScreenState
import tags.testTagDS
import theme.AppTheme as DsTheme

@Composable
private fun CalriVexScreen(
    tenants: StableList<TenantDomain>,
    isLoading: Boolean,
    screenState: ScreenState,
    messages: ScreenMessages,
    onNavigation: (CommonNavigation) -> Unit,
    isFullscreenError: () -> Boolean,
    onTenantClick: (TenantDomain) -> Unit,
    bottomPadding: Dp,
) {
    BasicScreenDSNew(
        topBar = { CalriVexTopBar(onNavigation) },
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .insetsPadding()
            .edgeToEdgePadding(),
        screenState = screenState,
        isLoading = isLoading,
        messages = messages,
        isFullscreenError = isFullscreenError,
        onNavigation = onNavigation,
    ) {
        // The content lambda is slotted into the base screen, which also receives the loading
        // flag, messages and error predicate for this screen.
        CalriVexContent(tenants, onTenantClick)
    }
}

@Composable
private fun CalriVexContent(
    tenants: StableList<TenantDomain>,
    onTenantClick: (TenantDomain) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(DsTheme.colors.background)
            .testTagDS("tenants_list_block"),
    ) {
        // Each tenant row is followed by its own divider, so a divider is drawn after the last row
        // too; an empty list draws nothing.
        items(tenants) { tenant ->
            TenantListItem(tenant) { onTenantClick(tenant) }
            HorizontalDivider(color = DsTheme.colors.divider)
        }
    }
}
