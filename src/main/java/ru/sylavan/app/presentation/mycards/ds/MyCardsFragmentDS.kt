/*
 * Shows the user's cards in a fragment and sends the screen's actions on to the view model and the
 * navigator. The fragment supplies FragmentListContent to its base class. That method watches two
 * activity-level LiveData values and hands the view model's screen state to MyCardsScreen.
 * MyCardsScreen wraps MyCardsContent in the shared screen scaffold, and MyCardsContent draws each
 * entry of listItems through MyCardsListItemContent. That function picks a row composable by item
 * subtype. A tap on the add-card row reaches onAddCardClick, which logs the event before it
 * navigates.
 */
package ru.sylavan.app.presentation.mycards.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import app.theme.AppPaddings
import app.ui.compose.bottomBarPadding
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Card
import ru.sylavan.app.domain.model.Status
import ru.sylavan.app.domain.model.Type
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.base.dialog.CardBlockedDialog
import ru.sylavan.app.presentation.navigation.AuthNavigator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import app.mycards.compose.MyCardsTopBarLambda
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.extension.java.util.getLast
import app.theme.AppThemeLocal
import theme.LocalAppTypography
import app.ui.TitleAndSubtitle
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.ui.titledItem
class MyCardsFragmentDS : BaseLazyListComposeFragmentDS() {
    /**
     * Held as a Lazy, so the navigator is fetched from Koin only when onAddCardClick first reads
     * value.
     */
    private val navigatorLazy: Lazy<AuthNavigator> = inject()

    override val viewModel: MyCardsViewModelDS by viewModel()
    /**
     * Serves as the analytics screen in trackAddNewCard and as previousScreen when navigating to
     * the add-card flow.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.MY_BONUS_CARDS

    // No default creation extras are handed to the view model factory.
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Both values come from the activity view model, so events raised on other screens reach
        // this one.
        val backMessage by appActivityViewModel.backMessageEvent.observeAsState()
        // The initial false keeps the blocked-card effect idle until the LiveData first emits.
        val isCardBlocked by appActivityViewModel.isCardBlocked.observeAsState(initial = false)

        // Keyed on the observed value, so the block runs again each time a new event object
        // arrives.
        LaunchedEffect(backMessage) {
            val message = backMessage?.getContentIfNotHandled()
            // The list is refreshed whenever needToShow is set, even if the message carries no
            // resource id. In that case no snackbar is shown.
            if (message != null && message.needToShow) {
                message.messageResId?.let {
                    viewModel.showSnackbar(CommonSideEffect.SnackBar.ok(it))
                }
                viewModel.onRefreshClick()
            }
        }

        // The effect only restarts when the value changes, so a repeated true emission does not
        // open a second dialog. A change from false to true does open one.
        LaunchedEffect(isCardBlocked) {
            if (isCardBlocked == true) {
                CardBlockedDialog.show(childFragmentManager)
            }
        }

        // The padding depends on whether the bottom navigation bar is currently visible.
        val bottomPadding = bottomBarPadding(isBottomNavigationViewIsVisible.value)

        AppTheme(false) {
            // The retry action on the error state is routed to the base class's onRefresh.
            MyCardsScreen(
                screenState = viewModel.screenState,
                isLoading = isLoading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onError = {
                    onRefresh()
                },
                onAddCardClick = ::onAddCardClick,
                listState = listState,
                bottomPadding = bottomPadding,
            )
        }
    }

    /**
     * Builds a fixed state with two virtual cards, one ACTIVE and one BLOCKED_BY_USER, so both the
     * normal and blocked icons appear.
     */
    @Composable
    fun MyCardsScreenPreview() = AppTheme(false) {
        val screenState = MyCardsScreenState().apply {
            showCards(
                listOf(
                    Card(number = "1234567890123456", displayNumber = "1234567890123456", type = Type.VIRTUAL, status = Status.ACTIVE),
                    Card(number = "6543210987654321", displayNumber = "6543210987654321", type = Type.VIRTUAL, status = Status.BLOCKED_BY_USER)
                )
            )
        }
        MyCardsScreen(
            screenState = screenState,
            isLoading = false,
            error = null,
            sideEffect = emptyFlow(),
            onNavigate = {},
            onError = {},
            onAddCardClick = {},
            listState = rememberLazyListState(),
            bottomPadding = AppPaddings.bottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A back press pops this fragment off its navigation back stack.
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }
    }

    /**
     * Passed to MyCardsScreen as a method reference. The tracking call runs before navigation, and
     * isFromAuth is false because the user is already signed in here.
     */
    internal fun onAddCardClick() {
        viewModel.trackAddNewCard(screenId)
        navigatorLazy.value.navigateToAddCard(
            navController = findNavController(),
            isFromAuth = false,
            previousScreen = screenId,
        )
    }

    companion object {
        const val KEY_12 = 887047934
    }
}

/**
 * With showInfo set, an explanatory text and an inset divider are drawn above the add row. The
 * row's own divider is drawn only when it is not the last list entry.
 */
@Composable
internal fun AddCardListItem(showInfo: Boolean, isLast: Boolean, onAddCard: () -> Unit) = with(AppThemeLocal.AppColorsKey.current) {
    Column(Modifier.fillMaxWidth()) {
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
    // A blocked card always gets the blocked icon whatever its type. For example, a blocked
    // VIRTUAL card shows ic_blocked_card but keeps the virtual_card subtitle. Unknown types fall
    // to 0, which is turned into a null icon below.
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
    // 0 marks a type with no label.
    val typeRes = when (card.type) {
        Type.PLASTIC -> R.string.my_globus_card
        Type.VIRTUAL -> R.string.virtual_card
        Type.EMPLOYEE -> R.string.employee_card
        Type.SCAN_AND_GO -> R.string.scan_and_go_card
        else -> 0
    }
    // An empty subtitle avoids calling stringResource with 0. The title shows only the last four
    // digits of displayNumber, so "1234567890123456" becomes "3456" inside the masked_card_number
    // format. onClick is null, so these rows are not tappable.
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
    // The bottom-bar padding is applied before the status and navigation bar insets. The
    // scaffold's retry button calls onError.
    BasicScreenDSNew(
        topBar = { MyCardsTopBarLambda(onNavigate)() },
        modifier = Modifier.padding(bottom = bottomPadding).statusBarsPadding().navigationBarsPadding(),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onError,
        onNavigate = onNavigate,
    ) {
        // Rows come straight from screenState.listItems, so the list changes only when the view
        // model replaces that list.
        MyCardsContent(screenState.listItems, listState, onAddCardClick)
    }
}

@Composable
internal fun MyCardsContent(
    items: ImmutableList<MyCardsListItem>,
    lazyListState: LazyListState,
    onAddCard: () -> Unit,
) = with(AppThemeLocal.AppColorsKey.current) {
    // The list state comes from the caller, so scroll position is owned outside this composable.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(primaryLvl1)
            .withTestTag("my_cards_list"),
        state = lazyListState,
    ) {
        // The full list is passed along with each index so every row can tell whether it is last.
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
    // With 5 items, only index 4 is last, and that row draws no bottom divider. Headers ignore
    // this flag.
    val isLast = index == items.size - 1
    when (item) {
        is MyCardsListItem.Header -> {
            // Adds vertical space above each section title to separate it from the rows before it.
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
