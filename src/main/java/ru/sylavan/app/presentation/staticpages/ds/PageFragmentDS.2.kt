package ru.sylavan.app.presentation.staticpages.ds

import app.staticpages.PickupUrlAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import theme.AppTheme
import kotlinx.coroutines.launch
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.designsystem.wevview.WebViewCompose
import ru.sylavan.app.designsystem.wevview.createClientForStaticPages
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.staticpages.model.PickupPointVO
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer
import app.ui.compose.sizedSpacer
import app.ui.compose.withTestTag

@Composable
fun PointListViewScreen(modifier: Modifier = Modifier, page: MapPageVO, onClick: (String) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Page count is read lazily from the lambda, so an empty pickups list yields a pager with zero
    // pages and an empty card row.
    val pagerState = rememberPagerState(pageCount = { page.pickups.size })
    val listState = rememberLazyListState()
    val pickups = page.pickups
    // Keeps the card row scrolled to the page shown in the pager.
    LaunchedEffect(pagerState.currentPage) {
        // The effect restarts on every page change, which cancels a scroll still animating towards
        // the previous page before the new one begins.
        coroutineScope.launch {
            // Card index and pager index are assumed equal, so pickups must keep the same order in
            // the row and the pager.
            listState.animateScrollToItem(pagerState.currentPage)
        }
    }

    Column(
        modifier.fillMaxSize().background(AppTheme.colors.bg, RectangleShape),
    ) {
        Text(
            text = "Получение заказа",
            modifier = Modifier.fillMaxWidth().padding(AppPaddings.i).withTestTag("htmlTitle"),
            style = AppTheme.typography.titleLarge,
        )
        LazyRow(
            Modifier.background(AppTheme.colors.bg, RectangleShape),
            state = listState,
            contentPadding = PaddingValues(AppPaddings.f),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.f),
        ) {
            items(
                pickups,
                key = { it.id },
            ) { vo ->
                val isSelected by remember(pagerState.currentPage) {
                    // Recomputed whenever the pager page changes, since the remember key is
                    // currentPage; the derived state then tells this card whether its point is the
                    // one the pager shows.
                    derivedStateOf(IsSelectedPointCheck(vo, pickups, pagerState))
                }
                Card(
                    onClick = ScrollToPointAction(coroutineScope, pagerState, pickups, vo),
                    shape = AppTheme.shapes.round,
                    colors = CardColors(
                        containerColor = AppTheme.colors.bg,
                        contentColor = AppTheme.colors.bg,
                        disabledContainerColor = AppTheme.colors.bg,
                        disabledContentColor = AppTheme.colors.bg,
                    ),
                ) { PickupPointCard(vo, isSelected) }
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(AppTheme.colors.bg, RectangleShape)
                .fillMaxWidth()
                .wrapContentSize(),
            key = {
                pickups[it].id
            },
        ) { PickupView(pickups[it], onClick) }
    }
}

@Composable
fun WebViewScreen(
    modifier: Modifier = Modifier,
    page: HTMLPageVO,
    onClick: (String) -> Boolean,
    onPageStarted: () -> Unit,
    onPageFinished: () -> Unit,
) {
    // Strips the page's inline white background so the host background shows through, and turns
    // each U+2028 line separator into "&nbsp". Only that exact declaration text is removed; other
    // spellings of the colour stay.
    val html = page.content.replace("background-color: #ffffff;", "").replace("\u2028", "&nbsp")
    WebViewCompose(
        modifier,
        html,
        viewClient = createClientForStaticPages(onClick, onPageStarted, onPageFinished),
    )
}

@Composable
private fun PickupView(vo: PickupPointVO, onUrlSelected: (String) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppTheme.colors.bg, RectangleShape)
            .padding(horizontal = AppPaddings.i)
            .clickable(onClick = PickupUrlAction(onUrlSelected, vo)),
    ) {
        paddedSpacer(height = AppDimens.o)
        Text(
            vo.name,
            Modifier.fillMaxWidth(),
            style = AppTheme.typography.titleSmall,
        )
        paddedSpacer(height = AppDimens.m)
        Row(
            Modifier.fillMaxWidth().padding(vertical = AppDimens.l),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_location),
                null,
                Modifier.size(AppDimens.o),
                AppTheme.colors.onSurfaceVariant,
            )
            sizedSpacer(height = AppDimens.m)
            Text(
                vo.address,
                Modifier.fillMaxWidth(),
                style = AppTheme.typography.titleMedium,
            )
        }
        Row(
            Modifier.fillMaxWidth().padding(vertical = AppDimens.l),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_time),
                null,
                Modifier.size(AppDimens.o),
                AppTheme.colors.onSurfaceVariant,
            )
            sizedSpacer(height = AppDimens.m)
            Text(
                vo.schedule,
                Modifier.fillMaxWidth(),
                style = AppTheme.typography.titleMedium,
            )
        }
        // The image is shown only for a non-blank url; null or whitespace-only urls draw nothing.
        vo.url
            ?.takeIf { it.isNotBlank() }
            ?.let { GlobusAsyncImage(Modifier.clip(AppTheme.shapes.small).fillMaxWidth(), vo.url) }
    }
}
