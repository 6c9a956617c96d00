/*
 * Draws the tenant screen: a top bar showing the tenant name, and a list with the name, phone,
 * link and description. TenantScreen owns the header offset state and hands TenantContent a reader
 * and a writer for it. TenantContent passes these, together with a first-item-visible flag, to
 * TenantContentNestedScrollConnection, which changes the offset as the list is dragged. The top
 * bar's height is half the header height plus the offset, and the title's measured height sets the
 * offset's upper limit.
 */
@file:JvmName("TenantFragmentDSKt")

package ru.sylavan.app.presentation.stores.tenant.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.domain.model.stores.TenantPhoneDomain
import app.theme.AppDimens
import theme.LocalAppColors
import app.ui.compose.withTestTag

@Composable
internal fun TenantScreen(
    tenant: TenantDomain,
    phone: TenantPhoneDomain?,
    phoneDisplay: Pair<String, String?>?,
    url: String?,
    description: String?,
    isLoading: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefreshClick: () -> Unit,
    onPhoneClick: (TenantPhoneDomain) -> Unit,
    onUrlClick: (String) -> Unit,
    bottomPadding: Dp)
{
    val listState = rememberLazyListState()
    val title = tenant.name
    // Половина высоты заголовка в пикселях
    val halfHeaderHeight = (with(LocalDensity.current) { AppDimens.headerHeight.toPx() } / 2).toInt()
    // This is the upper limit of the offset. It starts at half the header height and is later
    // replaced by the title's measured height, but never drops below that starting value.
    var maxHeaderOffset by remember { mutableIntStateOf(halfHeaderHeight) }
    // Because it is keyed on maxHeaderOffset, every change of the limit resets the offset to the
    // new limit, so the header returns to fully expanded.
    var headerOffset by remember(maxHeaderOffset) { mutableIntStateOf(maxHeaderOffset) }
    // This becomes true only when the offset reaches 0; the title is then limited to one line.
    val isHeaderCollapsed by remember(headerOffset, maxHeaderOffset) {
        derivedStateOf { headerOffset == 0 }
    }
    BasicScreenDSNew(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { (halfHeaderHeight + headerOffset).toDp() })
            ) {
                // The Box height is halfHeaderHeight plus headerOffset, for example 60 + 40 = 100
                // px. onSizeChanged feeds the title's height back into the limit: with a half
                // height of 60, a 90 px title gives 90 and a 40 px title gives 60.
                BasicText(
                    text = title,
                    maxLines = if (isHeaderCollapsed) 1 else 2,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .onSizeChanged { maxHeaderOffset = maxOf(halfHeaderHeight, it.height) }
                )
            }
        },
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .statusBarsPadding()
            .navigationBarsPadding(),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onRefreshClick,
        onNavigate = onNavigate,
        block = {
            TenantContent(
                tenant = tenant,
                phone = phone,
                phoneDisplay = phoneDisplay,
                url = url,
                description = description,
                listState = listState,
                onPhoneClick = onPhoneClick,
                onUrlClick = onUrlClick,
                headerOffsetProvider = { headerOffset },
                maxHeaderOffset = maxHeaderOffset,
                onHeaderOffsetChange = { headerOffset = it },
            )
        },
    )
}

@Composable
private fun TenantContent(
    tenant: TenantDomain,
    phone: TenantPhoneDomain?,
    phoneDisplay: Pair<String, String?>?,
    url: String?,
    description: String?,
    listState: LazyListState,
    onPhoneClick: (TenantPhoneDomain) -> Unit,
    onUrlClick: (String) -> Unit,
    headerOffsetProvider: () -> Int,
    maxHeaderOffset: Int,
    onHeaderOffsetChange: (Int) -> Unit)
{
    // These State wrappers let the remembered connection always call the current reader and writer
    // instead of the lambdas from its first composition.
    val headerOffsetProviderState = rememberUpdatedState(headerOffsetProvider)
    val headerOffsetChangeState = rememberUpdatedState(onHeaderOffsetChange)
    // This reads true only while item 0 is the first visible item; the connection moves the header
    // only in that case.
    val isFirstItemVisibleState = remember(listState) {
        derivedStateOf { listState.firstVisibleItemIndex == 0 }
    }
    // The connection is rebuilt when the limit or the list state changes, because the limit is
    // passed as a plain Int and would otherwise stay stale.
    val nestedScrollConnection = remember(maxHeaderOffset, listState) {
        TenantContentNestedScrollConnection(
            maxHeaderOffset,
            isFirstItemVisibleState,
            headerOffsetProviderState,
            headerOffsetChangeState
        )
    }
    // Putting nestedScroll on the parent Box places the connection above the LazyColumn, so it
    // sees each drag in onPreScroll before the list scrolls.
    Box(modifier = Modifier.nestedScroll(nestedScrollConnection)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background, RectangleShape)
                .withTestTag("tenant_info_list"),
            state = listState)
        {
            item { BasicText(text = tenant.name) }
            // The phone row needs both values. Its text joins the number and the extension with ",
            // " and shows only the number when the extension is null.
            if (phone != null && phoneDisplay != null) {
                item {
                    BasicText(
                        text = phoneDisplay.second?.let { "${phoneDisplay.first}, $it" } ?: phoneDisplay.first,
                        modifier = Modifier.clickable { onPhoneClick(phone) }
                    )
                }
            }
            // The link and description rows appear only for non-null values, so item indices after
            // the name shift with what is present.
            if (url != null) {
                item {
                    BasicText(text = url, modifier = Modifier.clickable { onUrlClick(url) })
                }
            }
            if (description != null) {
                item { BasicText(text = description) }
            }
        }
    }
}
