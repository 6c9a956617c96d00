package ru.sylavan.app.presentation.mycards.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import errors.ScreenError
import kotlinx.coroutines.flow.Flow as g_2
import kotlinx.collections.immutable.ImmutableList
import m1.r2_2
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.base.NavigationButtonsTopBar
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Type
import ru.sylavan.app.extension.java.util.getLast
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import theme.LocalAppTypography
import app.ui.ClickableCard
import app.ui.TitleButton
import app.ui.TextWeight as TitleStyle
import app.ui.titledItem as TitledItem
import app.ui.compose.paddedSpacer
import app.ui.compose.withTestTag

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
            Divider(modifier = Modifier.padding(start = AppPaddings.base), color = primaryLightGrey)
        }
        TitledItem(
            modifier = Modifier.withTestTag("add_card_item"),
            iconRes = R.drawable.ic_add_card,
            trailingIconRes = R.drawable.ic_chevron_right,
            title = stringResource(R.string.add_new_card),
            showDivider = !isLast,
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
    val iconRes = if (card.isBlocked()) {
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
    // No icon for card types without a drawable
    val icon: (() -> Int)? = if (iconRes != 0) { { iconRes } } else null
    val subtitle = if (typeRes != 0) stringResource(typeRes) else ""

    ClickableCard(
        modifier = Modifier.withTestTag("my_card_item"),
        title = stringResource(R.string.masked_card_number, card.displayNumber.getLast(4)),
        titleMaxLines = 1,
        titleTestTag = "cardNumber",
        subtitle = subtitle,
        titleStyle = LocalAppTypography.current.cardTitle,
        icon = icon,
        showDivider = !isLast,
        selected = false,
        trailingContent = {
            Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null)
        }
    )
}

@Composable
internal fun MyCardsScreen(
    state: MyCardsScreenState,
    enabled: Boolean,
    error: ScreenError?,
    sideEffects: g_2<MyCardsSideEffect>,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
    onAddCard: () -> Unit,
    lazyListState: LazyListState,
    bottomPadding: Dp,
) {
    BasicScreenDSNew(
        topBar = {
            NavigationButtonsTopBar(
                enableHome = true,
                enableCart = true,
                navigateToHome = { onNavigate("/home") }
            )
        },
        modifier = r2_2.e(r2_2.b(Modifier.padding(bottom = bottomPadding))),
        error = error,
        enabled = enabled,
        sideEffects = sideEffects,
        onBack = onBack,
        onNavigate = onNavigate,
        content = { MyCardsContent(state.listItems, lazyListState, onAddCard) })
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
        // Each row type keeps its own divider rules; headers draw none.
        itemsIndexed(items) { index, item ->
            val isLast = index == items.size - 1
            when (item) {
                is MyCardsListItem.Header -> {
                    paddedSpacer(AppPaddings.base)
                    // onClick is null, so section headers are not clickable.
                    TitleButton(text = stringResource(item.titleRes), onClick = null, style = TitleStyle.BOLD)
                }

                is MyCardsListItem.CardItem ->
                    MyCardListItem(item.card, isLast)

                is MyCardsListItem.AddCard ->
                    AddCardListItem(item.showInfo, isLast, onAddCard)
            }
        }
    }
}
