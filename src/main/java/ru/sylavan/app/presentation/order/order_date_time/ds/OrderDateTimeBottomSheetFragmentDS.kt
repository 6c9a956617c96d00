/*
 * Shows a bottom sheet where the user picks a delivery date from a horizontal row and then a time
 * slot for that date from a vertical list. Slots and their loading flag come from the
 * activity-scoped OrderFlowViewModel, which is asked to load them once the view is created. Taps
 * on time slots go to handler objects built from this fragment. When the screen's own view model
 * emits its save signal, the held date and time are merged into a SelectedTimeSlot, written to the
 * order flow, and the sheet closes.
 */
package ru.sylavan.app.presentation.order.order_date_time.ds

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.compose.VerticalSpacer
import app.deeplink.AppError
import app.orderdatetime.ui.ReceivingMethodTitleBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.order.DateTimeSlot
import ru.sylavan.app.domain.model.order.SelectedTimeSlot
import ru.sylavan.app.domain.model.order.TimeSlots
import ru.sylavan.app.domain.model.order.TimeTimeSlot
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.presentation.order.order_date_time.adapters.getDeliveryCostPresentation
import ru.sylavan.app.presentation.order.order_date_time.adapters.getTimePresentation
import ru.sylavan.app.presentation.order.order_date_time.getMockTimeSlots
import theme.AppTheme
import app.theme.AppDimens

class OrderDateTimeBottomSheetFragmentDS : BaseBottomSheetFragmentDS() {

    /**
     * Both view models are scoped to the activity, so their state is shared with the hosting
     * activity and any other fragment that asks for them; the order flow model also receives
     * appActivityViewModel as a Koin parameter.
     */
    override val viewModel: OrderDateTimeViewModelDS by activityViewModel()
    internal val orderFlowViewModel: OrderFlowViewModel by activityViewModel { parametersOf(appActivityViewModel) }

    @Composable
    override fun FragmentContent(
        expanded: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The State object is kept, not just its value, because TimeSlotInfoClickHandler is given
        // it and can read the latest slots later.
        val timeSlotsState = orderFlowViewModel.timeSlotsLiveData.observeAsState()
        val timeSlots by timeSlotsState
        val isLoadingTimeSlots by orderFlowViewModel.timeSlotsLoadingLiveData.observeAsState(false)
        val header by appActivityViewModel.headerLiveData.observeAsState()

        // Both the current time and date must already be set on the view model; if either is
        // missing, the sheet stays open and shows the unexpected error snackbar instead of saving.
        viewModel.saveSlotSignal.ObserveEvent {
            if (viewModel.currentTimeSlot != null && viewModel.currentDateSlot != null) {
                orderFlowViewModel.setIncludeContextBrataVex(false)
                // The converted slot is paired with true before being passed on.
                orderFlowViewModel.setSelectedTimeSlot(
                    convertToSelectedTimeSlot(
                        viewModel.currentTimeSlot!!,
                        viewModel.currentDateSlot!!
                    ) to true
                )

                // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
                // host's state has been saved.
                dismissAllowingStateLoss()
            } else {
                viewModel.showSnackbar(CommonSideEffect.SnackBar.UNEXPECTED_ERROR_SNACKBAR)
            }
        }

        AppTheme(false) {
            OrderDateTimePickerScreen(
                slots = timeSlots,
                header = header,
                onBack = onRefresh,
                onNavigation = onNavigate,
                sideEffects = sideEffect,
                isLoading = isLoadingTimeSlots,
                error = error,
                onSlotSelectedWithFlag = TimeSlotSelectionHandler(this@OrderDateTimeBottomSheetFragmentDS),
                onSlotSelected = TimeSlotInfoClickHandler(this@OrderDateTimeBottomSheetFragmentDS, timeSlotsState)
            )
        }
    }

    @Composable
    internal fun OrderDateTimePickerScreen(
        slots: TimeSlots?,
        header: Header?,
        onBack: () -> Unit,
        onNavigation: (CommonNavigation) -> Unit,
        sideEffects: Flow<CommonSideEffect>,
        isLoading: Boolean,
        error: AppError?,
        onSlotSelectedWithFlag: (TimeTimeSlot, DateTimeSlot, Boolean) -> Unit,
        onSlotSelected: (TimeTimeSlot, DateTimeSlot) -> Unit,
    ) {
        // Error, loading and side-effect handling are passed to BasicScreenDSNew, and the picker
        // content is built in the trailing lambda.
        BasicScreenDSNew(
            modifier = Modifier.clip(AppTheme.shapes.bottomSheet),
            topBar = { ReceivingMethodTitleBar(header, onNavigation) },
            containerModifier = Modifier.navigationBarsPadding(),
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffects,
            onRefreshClick = onBack,
            onNavigate = onNavigation,
        ) {
            val dateListState = rememberLazyListState()
            val timeListState = rememberLazyListState()
            // Keyed on slots, so whenever new slots arrive the selection resets to the first date,
            // or to null when there are none.
            val selectedDate = remember(slots) { mutableStateOf(slots?.dateTimeSlots?.firstOrNull()) }

            ConstraintLayout {
                val (headerRef, timeListRef) = createRefs()

                Column(Modifier.constrainAs(headerRef) { top.linkTo(parent.top) }) {
                    // The date row, disclaimer and both headers appear only when there is at least
                    // one date; otherwise selectedDate is null and the time list below is empty
                    // too.
                    if (!slots?.dateTimeSlots.isNullOrEmpty()) {
                        VerticalSpacer(AppDimens.sectionSpacing)
                        HeaderItem(title = stringResource(R.string.date))
                        VerticalSpacer(AppDimens.blockSpacing)
                        LazyRow(state = dateListState) {
                            itemsIndexed(slots?.dateTimeSlots.orEmpty()) { index, slot ->
                                // Outer padding before the first and after the last date
                                if (index == 0) {
                                    VerticalSpacer(AppDimens.listEdgeSpacing)
                                }
                                VerticalSpacer(AppDimens.itemSpacing)
                                // A date counts as selected when its deliveryDate and
                                // deliveryDateText, joined together, equal those of the selected
                                // date, not when it is the same object.
                                val isSelected = slot.deliveryDate + slot.deliveryDateText ==
                                    selectedDate.value?.deliveryDate + selectedDate.value?.deliveryDateText
                                DateSlotItem(
                                    title = slot.deliveryDateText,
                                    subtitle = slot.weekdayText,
                                    selected = isSelected,
                                    enabled = !slot.disable,
                                    onClicked = {
                                        selectedDate.value = slot
                                        lifecycleScope.launch { timeListState.scrollToItem(0) }
                                    }
                                )
                                VerticalSpacer(AppDimens.itemSpacing)
                                // When slots is null, lastIndex is null and never equals index, so
                                // no trailing spacing is added.
                                if (index == slots?.dateTimeSlots?.lastIndex) {
                                    VerticalSpacer(AppDimens.listEdgeSpacing)
                                }
                            }
                        }
                        // Only the selected date's disclaimer is shown, between the date row and
                        // the time header; missing text or icon fall back to empty strings.
                        val disclaimer = selectedDate.value?.disclaimer
                        if (disclaimer != null) {
                            VerticalSpacer(AppDimens.blockSpacing)
                            InformerItem(title = disclaimer.text ?: "", iconCode = disclaimer.iconCode ?: "")
                        }
                        VerticalSpacer(AppDimens.sectionSpacing)
                        HeaderItem(title = stringResource(R.string.time))
                    }
                }

                // Constrained to the bottom of the header column, so the time list starts right
                // under whatever the header shows.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(timeListRef) { top.linkTo(headerRef.bottom) },
                    state = timeListState,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Lists only the time slots of the currently selected date.
                    itemsIndexed(selectedDate.value?.timeslots.orEmpty()) { index, slot ->
                        TimeSlotItem(
                            time = slot.getTimePresentation(),
                            price = slot.getDeliveryCostPresentation(),
                            enabled = !slot.disabled,
                            additionalInfoText = slot.informer?.text,
                            selected = slot.applied,
                            additionalInfoSecond = slot.informer?.emoji,
                            additionalInfoThird = slot.informer?.iconCode,
                            showTopDivider = index == 0,
                            showInfo = slot.restrictionId != null,
                            onClicked = {
                                selectedDate.value?.let { date ->
                                    onSlotSelectedWithFlag(slot, date, slot.restrictionId != null)
                                }
                            },
                            onClickedInfo = {
                                selectedDate.value?.let { date -> onSlotSelected(slot, date) }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Combines the time slot's id and from/to bounds with the date's deliveryDate and
     * deliveryDateText.
     */
    internal fun convertToSelectedTimeSlot(slot: TimeTimeSlot, date: DateTimeSlot): SelectedTimeSlot {
        return SelectedTimeSlot(
            id = slot.id,
            deliveryDateText = date.deliveryDateText,
            timeslotFrom = slot.timeslotFrom,
            timeslotTo = slot.timeslotTo,
            deliveryDate = date.deliveryDate
        )
    }


    companion object {
        const val ADDITIONAL_TIMESLOT = "additional_timeslot"

        fun show(fm: FragmentManager) {
            val dialog = OrderDateTimeBottomSheetFragmentDS()
            // javaClass is evaluated inside the companion object, so the tag is the companion's
            // class name; any lookup by tag must use that same string.
            dialog.show(fm, javaClass.name)
        }
    }

    /**
     * Returns empty extras instead of the fragment's defaults, so factories get no arguments or
     * saved state from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty


    /**
     * Identifies this sheet as the checkout time slot screen.
     */
    override val screenId: EcomScreen = EcomScreen.CHECKOUT_TIMESLOT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dragging is turned off before the base class builds the dialog.
        setDraggable(false)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here, and results arrive through timeSlotsLiveData and
        // timeSlotsLoadingLiveData, which FragmentContent observes.
        orderFlowViewModel.getOrderTimeSlots()
    }


    @Preview
    @Composable
    fun preview() {
        AppTheme(false) {
            // For preview only: use mock data instead of calling viewModel
            OrderDateTimePickerScreen(
                slots = getMockTimeSlots(),
                header = null,
                onBack = {},
                onNavigation = {},
                sideEffects = emptyFlow(),
                isLoading = false,
                error = null,
                onSlotSelectedWithFlag = { _, _, _ -> },
                onSlotSelected = { _, _ -> }
            )
        }
    }
}
