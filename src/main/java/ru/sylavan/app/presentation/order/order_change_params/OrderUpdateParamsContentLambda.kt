/*
 * Composable screen content that runs in the scope of the given OrderUpdateParamsFragment and uses
 * its flowViewModel, arguments, screenId and child fragment manager. It observes two view-model
 * LiveData streams as Compose state. It keeps a replaceables-management scenario built from the
 * order id and the requested settings items. It shows a ChangesManagementItem only while a status
 * text is present, and that item's two handlers record a tracking event and then open either an
 * info sheet or the management sheet.
 */
package ru.sylavan.app.presentation.order.order_change_params

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import theme.AppTheme
import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.ChangesManagementItem
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementInfoBottomSheetBS
import ru.sylavan.app.presentation.main.shoppinglist.replacablegoods.ReplaceablesManagementScenario
import parsing.IntParser

class OrderUpdateParamsContentLambda(
    private val fragment: OrderUpdateParamsFragment
) {
    @Composable
    operator fun invoke() {
        with(fragment) {
            val manuallyPickedsData =
                flowViewModel.nonReplaceableData.observeAsState()
            val manuallyPickedReplaceddItems =
                flowViewModel.nonReplaceableSettingsItemsRequestLiveData.observeAsState()
            // Rebuilt whenever the requested settings items change
            val replaceableManuallyPickedManagement =
                remember(manuallyPickedReplaceddItems.value) {
                    mutableStateOf(
                        ReplaceablesManagementScenario.UpdateOrderDetails(
                            IntParser.parseNumber(OrderUpdateParamsFragmentArgs.fromBundle(requireArguments()).orderId),
                            manuallyPickedReplaceddItems.value
                        )
                    )
                }

            AppTheme(
                false,
            ) {
                // While the status text is null, nothing is drawn, so the empty-string fallbacks
                // below only satisfy the nullable type.
                if (manuallyPickedsData.value?.statusText != null) {
                    ChangesManagementItem(
                        Modifier.padding(horizontal = AppPaddings.horizontal),
                        manuallyPickedsData.value?.statusText ?: "",
                        {
                            // The info handler tracks with screenId, then shows the info sheet.
                            // That sheet's first callback opens the management sheet with the
                            // current scenario, and its second callback calls
                            // manuallyTrackScreenOpen.
                            flowViewModel.trackReplaceamentManagementInfo(screenId)
                            ReplaceablesManagementInfoBottomSheetBS.show(
                                childFragmentManager,
                                {
                                    showRepleacementManagementBs(replaceableManuallyPickedManagement.value)
                                },
                                { manuallyTrackScreenOpen() }
                            )
                        },
                        {
                            flowViewModel.trackReplaceamentManagement(
                                manuallyPickedsData.value?.statusText ?: "",
                                screenId
                            )
                            showRepleacementManagementBs(
                                replaceableManuallyPickedManagement.value,
                            )
                        }
                    )
                }
            }
        }
    }
}
