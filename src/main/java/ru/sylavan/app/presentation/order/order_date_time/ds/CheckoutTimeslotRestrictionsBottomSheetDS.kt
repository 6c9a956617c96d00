/*
 * Shows a bottom sheet with the current timeslot restriction, taken from a view model scoped to
 * the activity, and lets the user answer it. FragmentContent observes the restriction and passes
 * it to a private screen composable. That screen draws the title, subtitle and list of items, and
 * a button bar whose labels depend on whether the restriction is applicable. Confirming reports
 * that flag to the view model and then dismisses the sheet, while cancelling only dismisses it.
 * While the list is scrolled away from its top, the sheet cannot be dragged.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.counter.BottomButtons.BottomBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.orderdatetime.ui.BrataVexLazyColumnContent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.order.TimeslotRestriction
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import app.cake.ui.BottomSheetWithStrings
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes
import app.theme.AppDimens.horizontalPadding
import app.theme.AppDimens.sheetSpacing

class CheckoutTimeslotRestrictionsBottomSheetDS : BaseBottomSheetFragmentDS() {
    /**
     * Koin's activityViewModel makes the fragment share the activity's instance, so the
     * restriction set elsewhere is visible here and the confirm result goes back to that same
     * instance.
     */
    override val viewModel: OrderDateTimeViewModelDS by activityViewModel()

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override val screenId: EcomScreen = EcomScreen.CHECKOUT_TIMESLOT_RESTRICTIONS

    @Composable
    override fun FragmentContent(
        checked: Boolean,
        appError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            // observeAsState has no initial value here, so the restriction is null until the
            // LiveData holds one. The screen treats null as "no title, no subtitle, not
            // applicable".
            val restrictions by viewModel.timeslotRestrictionLiveData.observeAsState()
            // Confirm first calls onTimeslotRestrictionConfirmed and only then dismisses, so the
            // view model gets the answer before the sheet closes.
            CheckoutTimeslotRestrictionsScreen(
                restriction = restrictions,
                checked = checked,
                appError = appError,
                sideEffect = sideEffect,
                onNavigate = (onNavigate),
                onRefresh = onRefresh,
                onConfirm = { isApplicable ->
                    viewModel.onTimeslotRestrictionConfirmed(isApplicable)
                    dismiss()
                },
                onCancel = { dismiss() }
            )
        }
    }

    @Composable
    private fun CheckoutTimeslotRestrictionsScreen(
        restriction: TimeslotRestriction?,
        checked: Boolean,
        appError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        onConfirm: (Boolean) -> Unit,
        onCancel: () -> Unit,
    ) {
        // The effect below is keyed on both the index and the offset, so it runs again on every
        // scroll change. If the dialog is not a BottomSheetDialog, the cast yields null and
        // draggability is left unchanged.
        val listState = rememberLazyListState()
        // The sheet can only be dragged while the list is scrolled to its top
        LaunchedEffect(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset) {
            (dialog as? BottomSheetDialog)?.behavior?.isDraggable =
                listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
        // Title and subtitle come straight from the restriction, so both are null while it is
        // missing.
        BottomSheetWithStrings(
            Modifier
                .fillMaxWidth()
                .clip(LocalAppShapes.current.sheet)
                .background(LocalAppColors.current.background),
            Modifier.padding(horizontal = horizontalPadding),
            sheetSpacing,
            title = restriction?.title,
            subtitle = restriction?.description,
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (buttonsRef, listRef) = createRefs()

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(listRef) {
                            top.linkTo(parent.top)
                            // The list's bottom is tied to the top of the button bar, so its last
                            // items end above the buttons and are not hidden by them.
                            bottom.linkTo(buttonsRef.top)
                        }
                        .padding(horizontal = horizontalPadding),
                    state = listState,
                ) {
                    // Each basket diff group adds its header and product items to this list.
                    BrataVexLazyColumnContent(restriction)(this)
                }

                // For example, isApplicable == true gives the yes_agree label, the primary click
                // sends true, and a cancel button is shown. A value of false, or a null
                // restriction, gives the basket_changes_submit label, sends false, and shows no
                // secondary button.
                val (confirmText, isApplicable) = if (restriction?.isApplicable == true) {
                    stringResource(R.string.yes_agree) to true
                } else {
                    stringResource(R.string.basket_changes_submit) to false
                }

                // A null secondaryText means the bar gets no cancel label in the not-applicable
                // case, so onSecondaryClick applies only when isApplicable is true.
                BottomBar(
                    modifier = Modifier.constrainAs(buttonsRef) {
                        bottom.linkTo(parent.bottom)
                    },
                    primaryText = confirmText,
                    onPrimaryClick = { onConfirm(isApplicable) },
                    secondaryText = if (isApplicable) stringResource(R.string.cancel) else null,
                    onSecondaryClick = { onCancel() },
                )
            }
        }
    }

    /**
     * Renders the screen with a null restriction and no-op callbacks, which gives the
     * not-applicable layout with an empty title and only the primary button.
     */
    @Composable
    private fun CheckoutTimeslotRestrictionsScreenPreview() {
        AppTheme(false) {
            CheckoutTimeslotRestrictionsScreen(
                restriction = null,
                checked = false,
                appError = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                onConfirm = {},
                onCancel = {}
            )
        }
    }

    companion object {
        /**
         * Each call creates a new sheet instance. The default tag is the class name.
         */
        fun show(fm: FragmentManager, tag: String = CheckoutTimeslotRestrictionsBottomSheetDS::class.java.name) {
            CheckoutTimeslotRestrictionsBottomSheetDS().show(fm, tag)
        }
    }
}
