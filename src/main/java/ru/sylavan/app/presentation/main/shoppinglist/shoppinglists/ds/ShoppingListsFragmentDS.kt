/*
 * Shows the user's shopping lists in a bottom sheet, with a check icon on the default list and,
 * unless a product id was passed in, a button to start a new list. FragmentContent observes the
 * lists from this screen's view model and passes them, with callbacks, to ShoppingListsScreen,
 * which draws one ShoppingListItem per list. Tapping a row moves the check icon at once and calls
 * CopyOrSetDefaultListAction. Deletion and new-list navigations are caught in
 * handleLocalNavigation, which hands them to the activity-scoped flow view model and then closes
 * the sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.fragment.navArgs
import app.counter.ButtonType
import app.counter.SimpleButton
import app.deeplink.AppError
import app.ui.compose.HorizontalSpacer
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListNameAndProperties
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

class ShoppingListsFragmentDS : BaseBottomSheetFragmentDS() {
    /**
     * The delegate is lazy, so flowViewModel is read only on first access and the same
     * activity-scoped instance reaches Koin as the constructor parameter; the order of the two
     * declarations does not matter.
     */
    override val viewModel: ShoppingListsViewModelDS by viewModel { parametersOf(flowViewModel) }
    /**
     * Scoped to the activity rather than this fragment, so it outlives the sheet, which is why
     * handleLocalNavigation can hand work to it just before closing.
     */
    private val flowViewModel: ShoppingListsFlowViewModel by activityViewModel()

    /**
     * Read from the fragment arguments; its productId decides whether the new-list button is
     * shown.
     */
    internal val navArgs by navArgs<ShoppingListsFragmentDSArgs>()

    override val screenId: EcomScreen
        get() = EcomScreen.SHOPPING_LIST_GOODS_LIST_OF_LISTS

    /**
     * Built anew on each read, adding the main shopping list screen's name as an extra parameter
     * next to screenId.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf("main_screen" to EcomScreen.SHOPPING_LIST_MAIN.screenName)

    override val isBackgroundTransparent = true

    override val skipCollapsed = true

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The empty persistent list is the value until the LiveData emits, so the first frame
        // shows no rows rather than waiting; each later emission recomposes the sheet.
        val shoppingLists by viewModel.shoppingListsLiveData.observeAsState(persistentListOf())

        AppTheme(false) {
            // The base's refresh callback is wired in as onBack, which ShoppingListsScreen passes
            // to BasicScreenDS as its refresh action; the new-list button sends a renaming
            // navigation that handleLocalNavigation turns into list creation.
            ShoppingListsScreen(
                onBack = onRefresh,
                onNavigation = onNavigate,
                sideEffects = sideEffect,
                isLoading = isLoading,
                error = error,
                lists = shoppingLists,
                onNewList = { onNavigate(ShoppingListNavigation.ShoppingListRenaming) },
                onShare = ShareListAction(this),
                onDelete = DeleteListNavigation(onNavigate),
                onItemClick = CopyOrSetDefaultListAction(this),
                onRetry = { onNavigate(CommonNavigation.Back) },
                productId = navArgs.productId,
            )
        }
    }

    @Composable
    private fun ShoppingListsScreen(
        modifier: Modifier = Modifier,
        onBack: () -> Unit,
        onNavigation: (CommonNavigation) -> Unit,
        sideEffects: Flow<CommonSideEffect>,
        isLoading: Boolean,
        error: AppError?,
        lists: ImmutableList<ShoppingList>,
        onNewList: () -> Unit,
        onShare: (ShoppingList) -> Unit,
        onDelete: (ShoppingList) -> Unit,
        onItemClick: (ShoppingList) -> Unit,
        onRetry: () -> Unit,
        productId: String?,
    ) {
        // Index of the row last tapped in this composition; -1 matches no index, so until a tap the
        // check icon follows each list's own default flag. It is remembered, not saved, so it resets
        // when the sheet is recreated.
        var changedFlags by remember { mutableIntStateOf(-1) }

        BasicScreenDS(
            modifier = modifier
                .clip(AppTheme.shapes.sheet)
                .background(AppTheme.colors.primaryLvl1),
            topBar = { },
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffects,
            onRefreshClick = onBack,
            onNavigate = onNavigation,
            block = {
                Column {
                    // weight with fill = false lets the list shrink to its content but, when it is
                    // long, caps it at the space left, so the button below stays visible and the
                    // list scrolls instead.
                    LazyColumn(modifier = modifier.weight(1f, fill = false)) {
                        // Rows have no keys and the tapped row is stored by index, so the icon
                        // follows a position. For example, tapping index 2 sets changedFlags to 2:
                        // row 2 shows the icon and every other row hides it, whatever their
                        // isDefault says. toLocalDateTime keeps the stored clock time and drops
                        // the offset.
                        itemsIndexed(lists) { index, shoppingList ->
                            ShoppingListItem(
                                title = shoppingList.name,
                                count = shoppingList.totalPositionsCount,
                                date = shoppingList.lastChangeDateTime.toLocalDateTime(),
                                isDefault = if (changedFlags == -1) shoppingList.isDefault else index == changedFlags,
                                memberCount = shoppingList.totalMembers,
                                onClick = {
                                    changedFlags = index
                                    onItemClick(shoppingList)
                                },
                            )
                        }
                    }
                    // A new list can be made unless a product is being copied into one of these.
                    if (productId == null) {
                        // Outside the LazyColumn, so it sits under the list and does not scroll
                        // with it.
                        SimpleButton(
                            modifier = Modifier.padding(AppPaddings.buttonPadding),
                            text = stringResource(R.string.new_list),
                            type = ButtonType.Primary,
                            onClick = onNewList,
                        )
                    }
                }
            },
        )
    }

    @Composable
    private fun ShoppingListItem(
        modifier: Modifier = Modifier,
        title: String,
        count: Int?,
        date: LocalDateTime,
        isDefault: Boolean,
        memberCount: Int,
        onClick: () -> Unit,
    ) {
        // The whole row is clickable. The minimum height keeps rows with little text at a common
        // tap size.
        Column(
            modifier
                .fillMaxWidth()
                .heightIn(min = AppDimens.listItemMinHeight)
                .background(AppTheme.colors.primaryLvl1)
                .clickable { onClick() }
        ) {
            Row(
                Modifier.padding(horizontal = AppPaddings.horizontal, vertical = AppPaddings.vertical),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Takes all width the spacer and icon leave, so the icon stays at the end of the
                // row however long the name is.
                ShoppingListNameAndProperties(
                    modifier = Modifier.weight(1f),
                    name = title,
                    dateChanged = date,
                    memberCount = memberCount,
                    itemCount = count,
                )
                HorizontalSpacer(width = AppDimens.medium)

                // The icon is only hidden, so it keeps its place in the row
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_chosen_list),
                    contentDescription = null,
                    modifier = Modifier
                        .size(AppDimens.large)
                        .alpha(if (isDefault) 1f else 0f),
                    tint = AppTheme.colors.regularGreen
                )
            }
            // The divider starts at the same horizontal padding as the row content, so it lines up
            // with the text rather than the sheet edge.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AppPaddings.horizontal),
                color = AppTheme.colors.secondaryLightGreen
            )
        }
    }

    // Hands the action over to the shared flow and closes this sheet
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        // Only these two destinations are handled here; anything else returns false, so the base
        // class can handle it.
        when (destination) {
            is ShoppingListNavigation.ShoppingListDeletion -> {
                // The flow view model is told first and the sheet is closed after; the next step
                // is then run from the activity-scoped flow rather than from this fragment.
                flowViewModel.navigateToShoppingListDeletion(destination.shoppingList)
                navigate(CommonNavigation.Back)
                return true
            }
            // Matched by equality, as a single value with no payload. The new-list button sends
            // it, and it leads to creating a list, not renaming one.
            ShoppingListNavigation.ShoppingListRenaming -> {
                flowViewModel.navigateToShoppingListCreating()
                navigate(CommonNavigation.Back)
                return true
            }
        }
        return false
    }

    /**
     * Passes a product id, so the preview shows the sheet without the new-list button. The long
     * names show how the name column and the check icon share the row.
     */
    @Preview
    @Composable
    fun ShoppingListsScreenPreview() {
        AppTheme(false) {
            ShoppingListsScreen(
                onBack = { },
                onNavigation = { },
                sideEffects = emptyFlow(),
                isLoading = false,
                error = null,
                lists = persistentListOf(
                    ShoppingList(
                        shoppingListId = "123",
                        name = "asd oawjfo jwaofj waojfaowjf ofj waojfaowjf ofj waojfaowjf",
                        lastChangeDateTime = OffsetDateTime.now(),
                        totalPositionsCount = 13,
                    ),
                    ShoppingList(
                        shoppingListId = "124",
                        name = "asd oawjfo jwaofj waojfaowjf ofj waojfaowjf ofj waojfaowjf",
                        lastChangeDateTime = OffsetDateTime.now(),
                        isDefault = false,
                    ),
                ),
                onNewList = { },
                onShare = { },
                onDelete = {  },
                onItemClick = {  },
                onRetry = { },
                productId = "123",
            )
        }
    }
}
