/*
 * Shows a bottom sheet that asks the user to confirm deleting one shopping list. The list travels
 * in the fragment arguments, written by the companion show. It is passed to the sheet's own view
 * model through Koin parameters, together with the activity-scoped flow view model. The confirm
 * button calls deleteShoppingList on that view model. Loading, error, side effects and navigation
 * come from the base class and go straight into ListActionScreen.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.dialog.ds

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.shoppinglist.ShoppingListsFlowViewModel
import theme.AppTheme

class DeleteListBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Keyed by ARG_SHOPPING_LIST, the same key show writes the parcelable under, so the sheet
     * should be created through show.
     */
    private val shoppingList: ShoppingList by argument(ARG_SHOPPING_LIST)

    /**
     * Koin's activityViewModel scopes this to the host activity, so the onboardingShown flag set
     * below is seen by other screens sharing that activity.
     */
    private val flowViewModel: ShoppingListsFlowViewModel by activityViewModel()
    /**
     * Parameters are given in this order, flow view model first and then the list.
     */
    override val viewModel: DeleteListViewModelDS by viewModel(parameters = { parametersOf(
        flowViewModel, shoppingList) })

    override val screenId: EcomScreen = EcomScreen.SHOPPING_LIST_GOODS_DELETION

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Extra analytics parameter that ties this screen to the shopping list main screen.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf("main_screen" to EcomScreen.SHOPPING_LIST_MAIN.screenName)

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {

        // Keying on Unit runs this once when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            flowViewModel.onboardingShown = true
        }

        AppTheme(false) {
            ListActionScreen(
                titleResId = R.string.shopping_list_delete_title,
                subtitleResId = R.string.shopping_list_delete_message,
                iconResId = R.drawable.ic_delete_message,
                onAction = viewModel::deleteShoppingList,
                buttonTextResId = R.string.delete,
                isFullscreen = isLoading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh
            )
        }
    }

    /**
     * Same screen with no-op callbacks and an empty side-effect flow, so it renders without a view
     * model.
     */
    @Composable
    fun DeleteListScreenPreview() {
        AppTheme(false) {
            ListActionScreen(
                titleResId = R.string.shopping_list_delete_title,
                subtitleResId = R.string.shopping_list_delete_message,
                iconResId = R.drawable.ic_delete_message,
                onAction = {},
                buttonTextResId = R.string.delete,
                isFullscreen = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {}
            )
        }
    }

    companion object {
        //Bundle parameters
        private const val ARG_SHOPPING_LIST = "ARG_SHOPPING_LIST"

        /**
         * JvmOverloads also gives Java callers a two-argument form that uses the class name as the
         * tag.
         */
        @JvmOverloads
        fun show(
            fm: FragmentManager,
            shoppingList: ShoppingList,
            tag: String = DeleteListBottomSheetDS::class.java.name
        ) {
            val ds = DeleteListBottomSheetDS()
            ds.arguments = Bundle().apply {
                putParcelable(ARG_SHOPPING_LIST, shoppingList)
            }
            ds.show(fm, tag)
        }
    }

}
