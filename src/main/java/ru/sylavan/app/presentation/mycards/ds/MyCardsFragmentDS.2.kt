package ru.sylavan.app.presentation.mycards.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import app.deeplink.AppError
import app.mycards.compose.MyCardsTopBarLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Type
import ru.sylavan.app.extension.java.util.getLast
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import theme.LocalAppTypography
import app.ui.TitleAndSubtitle
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.ui.titledItem

@Composable
internal fun AddCardListItem(showInfo: Boolean, isLast: Boolean, onAddCard: () -> Unit) = with(AppThemeLocal.AppColorsKey.current) {
    Column(Modifier.fillMaxWidth()) {
        // The info text and its divider appear only when showInfo is set, which the state sets
        // when every card is virtual.
        if (showInfo) {
            Text(
                modifier = Modifier.padding(AppPaddings.base).withTestTag("add_card_info"),
                color = primaryBlack,
                text = stringResource(R.string.add_new_card_info_message),
                style = LocalAppTypography.current.bodyB2
            )
            HorizontalDivider(modifier = Modifier.padding(start = AppPaddings.base), color = primaryLightGrey)
        }
        titledItem(
            modifier = Modifier.withTestTag("add_card_item"),
            icon = R.drawable.ic_add_card,
            endIcon = R.drawable.ic_chevron_right,
            title = stringResource(R.string.add_new_card),
            divider = !isLast,
            onClick = onAddCard
        )
    }
}

@Composable
internal fun MyCardListItem(
    card: Card,
    isLast: Boolean
) {
    // A blocked card gets the blocked icon whatever its type.
    val iconRes = if (card.isBlocked) {
        R.drawable.ic_blocked_card
    } else {
        when (card.type) {
            Type.PLASTIC, Type.VIRTUAL -> R.drawable.ic_standard_card
            Type.EMPLOYEE -> R.drawable.ic_employee_card
            Type.SCAN_AND_GO -> R.drawable.ic_scango_card
            else -> 0
        }
    }
    // The subtitle ignores blocked state and depends only on the type; unknown types fall back to
    // 0 and then an empty subtitle.
    val typeRes = when (card.type) {
        Type.PLASTIC -> R.string.my_globus_card
        Type.VIRTUAL -> R.string.virtual_card
        Type.EMPLOYEE -> R.string.employee_card
        Type.SCAN_AND_GO -> R.string.scan_and_go_card
        else -> 0
    }
    val subtitle = if (typeRes != 0) stringResource(typeRes) else ""

    // No icon for card types without a drawable
    TitleAndSubtitle(
        modifier = Modifier.withTestTag("my_card_item"),
        title = AnnotatedString(stringResource(R.string.masked_card_number, card.displayNumber.getLast(4))),
        titleMaxLines = 1,
        textBottom = AnnotatedString(subtitle),
        iconRes = iconRes.takeIf { it != 0 },
        showDivider = !isLast,
        onClick = null,
    )
}

@Composable
internal fun MyCardsScreen(
    screenState: MyCardsScreenState,
    isLoading: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onError: () -> Unit,
    onAddCardClick: () -> Unit,
    listState: LazyListState,
    bottomPadding: Dp,
) {
    BasicScreenDSNew(
        topBar = MyCardsTopBarLambda(onNavigate),
        modifier = Modifier.padding(bottom = bottomPadding).statusBarsPadding().navigationBarsPadding(),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onError,
        onNavigate = onNavigate,
    ) {
        MyCardsContent(screenState.listItems, listState, onAddCardClick)
    }
}

@Composable
internal fun MyCardsContent(
    items: ImmutableList<MyCardsListItem>,
    lazyListState: LazyListState,
    onAddCard: () -> Unit,
) = with(AppThemeLocal.AppColorsKey.current) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(primaryLvl1)
            .withTestTag("my_cards_list"),
        state = lazyListState,
    ) {
        itemsIndexed(items) { index, item ->
            MyCardsListItemContent(index, item, items, onAddCard)
        }
    }
}

/**
 * One row of the cards list; each row type keeps its own divider rules, headers draw none.
 */
@Composable
internal fun MyCardsListItemContent(
    index: Int,
    item: MyCardsListItem,
    items: ImmutableList<MyCardsListItem>,
    onAddCard: () -> Unit,
) {
    val isLast = index == items.size - 1
    when (item) {
        is MyCardsListItem.Header -> {
            VerticalSpacer(AppPaddings.base)
            // Section headers are plain bold titles and are not clickable.
            Text(
                text = stringResource(item.titleRes),
                modifier = Modifier.padding(horizontal = AppPaddings.base),
                style = LocalAppTypography.current.titleH3
            )
        }

        is MyCardsListItem.CardItem ->
            MyCardListItem(item.card, isLast)

        is MyCardsListItem.AddCard ->
            AddCardListItem(item.showInfo, isLast, onAddCard)
    }
}
