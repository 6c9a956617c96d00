/*
 * Shows a settings bottom sheet for one shopping list, which arrives through navigation arguments,
 * and turns its buttons into navigation requests. FragmentContent reads the list, converts its
 * last-change time and builds the screen. It gives each button an action object made from
 * onNavigate and this fragment. Settings destinations that reach handleLocalNavigation are handed
 * to the activity-scoped ShoppingListsFlowViewModel, and then Back is issued. Koin creates the
 * sheet's own view model with that same flow view model as its parameter.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.cake.ui.BottomSheetWithStringResIds
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import ru.sylavan.app.util.IsoDateTimeConverter
import app.theme.GlobusColors
import app.theme.AppPaddings
import app.theme.GlobusShapes
import theme.AppTheme
import java.time.LocalDateTime
import shoppinglist.ui.ShoppingListActions

internal class ShoppingListSettingsBottomSheetDS :
    BaseBottomSheetFragmentDS() {

    /**
     * Koin creates this lazily and injects flowViewModel as its parameter, so the first access
     * also resolves the activity-scoped flow view model.
     */
    override val viewModel: ShoppingListSettingsViewModelDS by viewModel<ShoppingListSettingsViewModelDS>(
        parameters = { parametersOf(flowViewModel) }
    )

    override val screenId: EcomScreen
        get() = EcomScreen.SHOPPING_LIST_GOODS_SETTINGS

    /**
     * Carries one entry: the MAIN_SCREEN key mapped to the screen name of SHOPPING_LIST_MAIN.
     */
    override val screenParamsInitial: Map<String, String>?
        get() = mapOf(MAIN_SCREEN to EcomScreen.SHOPPING_LIST_MAIN.screenName)

    /**
     * Scoped to the host activity, so requests made here are stored in an instance that outlives
     * this sheet and that other screens of the same activity can share.
     */
    internal val flowViewModel: ShoppingListsFlowViewModel by activityViewModel()

    /**
     * Read lazily; the shoppingList argument it supplies is the only source of the data this sheet
     * shows.
     */
    internal val navArgs: ShoppingListSettingsBottomSheetDSArgs by navArgs()

    @Composable
    override fun FragmentContent(
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val shoppingList: ShoppingList = navArgs.shoppingList

        // lastChangeDateTime is turned into text and parsed back by IsoDateTimeConverter, so its
        // string form must be one that the converter accepts.
        val lastChange: LocalDateTime =
            IsoDateTimeConverter.fromStringToLocalDateTime(shoppingList.lastChangeDateTime.toString())

        AppTheme(
            darkTheme = false
        ) {
            // Each button gets its own action object; ShareListAsTextAction receives only this
            // fragment, while the others also receive onNavigate.
            ShoppingListSettingsScreen(
                enabled = loading,
                title = shoppingList.name,
                membersCount = shoppingList.totalMembers,
                positionsCount = shoppingList.totalPositionsCount,
                updatedAt = lastChange,
                onDeleteClick = ShoppingListDeletionAction(onNavigate = onNavigate, bottomSheet = this),
                onShareClick = ShareListAsTextAction(this),
                onLeaveClick = ShoppingListLeavingAction(onNavigate, this),
                onAddUserClick = ShareInvitationAction(onNavigate, this),
                onEditClick = ShoppingListEditingAction(onNavigate, this)
            )
        }
    }

    /**
     * Returns CreationExtras.Empty, so view model factories that ask this fragment for default
     * extras find no entries.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Returns true for the four settings destinations it handles and false for any other. Each
     * branch first hands the list to flowViewModel and only then issues Back, so the request is
     * stored in the activity-scoped model before Back is sent.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            is ShoppingListSettingsNavigation.ShoppingListDeletion -> {
                flowViewModel.navigateToShoppingListDeletion(
                    shoppingList = destination.shoppingList
                )
                navigate(CommonNavigation.Back)
                return true
            }
            is ShoppingListSettingsNavigation.ShoppingListLeaving -> {
                flowViewModel.navigateToToLeaveList(
                    shoppingList = destination.shoppingList
                )
                navigate(CommonNavigation.Back)
                return true
            }
            is ShoppingListSettingsNavigation.ShoppingListEditing -> {
                flowViewModel.navigateToShoppingListRenaming(
                    shoppingList = destination.shoppingList
                )
                navigate(CommonNavigation.Back)
                return true
            }
            is ShoppingListSettingsNavigation.ShoppingListOnboarding -> {
                // Onboarding needs only the list id, not the whole list.
                flowViewModel.navigateToToMultiListsOnboarding(
                    shoppingListId = destination.shoppingList.shoppingListId
                )
                navigate(CommonNavigation.Back)
                return true
            }

        }
        // Any destination not matched above ends up here.
        return false
    }

    /**
     * Lays out the sheet with the settings icon and title, padded horizontally by the
     * sheetElevation value. It fills the sheet with ShoppingListActions, whose result is invoked
     * at once. The edit callback is passed as onCloseClick, and positionsCount is passed as
     * imageRes.
     */
    @Composable
    internal fun ShoppingListSettingsScreen(
        modifier: Modifier = Modifier,
        enabled: Boolean,
        title: String,
        membersCount: Int,
        positionsCount: Int?,
        updatedAt: LocalDateTime,
        onDeleteClick: () -> Unit,
        onShareClick: () -> Unit,
        onLeaveClick: () -> Unit,
        onAddUserClick: () -> Unit,
        onEditClick: () -> Unit
    ) {
        val colors: GlobusColors = AppTheme.colors
        val shapes: GlobusShapes = AppTheme.shapes
        val sheetElevation: Dp = AppPaddings.sheetElevation

        BottomSheetWithStringResIds(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shapes.bottomSheet)
                .background(color = colors.primaryLvl1),
            contentModifier = Modifier.padding(horizontal = sheetElevation),
            iconRes = R.drawable.ic_settings,
            titleRes = R.string.shopping_list_settings_title,
            subtitleRes = null,
            content = {
                ShoppingListActions(
                    listName = title,
                    userCount = membersCount,
                    imageRes = positionsCount,
                    updatedAt = updatedAt,
                    onDeleteClick = onDeleteClick,
                    onShareClick = onShareClick,
                    onLeaveClick = onLeaveClick,
                    onAddUserClick = onAddUserClick,
                    onCloseClick = onEditClick
                )()
            }
        )
    }

    /**
     * Renders the screen with fixed sample values: a long title, the current time and empty
     * callbacks.
     */
    @Composable
    fun ShoppingListSettingsScreenPreview() {
        AppTheme(
            darkTheme = false
        ) {
            ShoppingListSettingsScreen(
                enabled = false,
                title = "Список 123 mkawnfka nwfkawn kawnfkawn kawnfkafnw",
                membersCount = 2,
                positionsCount = 22,
                updatedAt = LocalDateTime.now(),
                onDeleteClick = {},
                onShareClick = {},
                onLeaveClick = {},
                onAddUserClick = {},
                onEditClick = {}
            )
        }
    }

    companion object {
        /**
         * Key used for the single entry of screenParamsInitial.
         */
        private const val MAIN_SCREEN: String = "main_screen"
    }
}
