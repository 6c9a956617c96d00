/*
 * Shows a bottom sheet that confirms a placed order. It displays a title built from the created
 * order's number, an optional line with the date and time until which the order can be changed, a
 * banner tape and an order-details button. The caller passes notifications through show, which
 * stores them in the fragment arguments, and on first composition the first notification, if there
 * is one, goes to the view model as a snackbar. FragmentContent reads order data from the
 * activity-scoped OrderFlowViewModel, formats it and hands it to OrderDoneScreen, which only lays
 * out the sheet. When the fragment is destroyed, it fires the order flow's dismiss event unless
 * dismissDialogOnDestroy has been cleared.
 */
package ru.sylavan.app.presentation.order.done

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.counter.SimpleButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.foundation.Image
import app.counter.ButtonType
import app.deeplink.AppError
import java.util.ArrayList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.domain.model.CategoryBanner
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.banner.BannerTape
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.navigation.ShoppingListNavigator
import ru.sylavan.app.presentation.order.OrderFlowViewModel
import ru.sylavan.app.util.toStringWithPattern
import theme.AppTheme
import app.theme.AppDimens

class OrderDoneBottomSheetDS : BaseBottomSheetFragmentDS() {

    companion object {
        private const val ARG_NOTIFICATIONS_KEY = "arg_notifications_key"

        /**
         * Creates the sheet and shows it under tag. The notifications go into the arguments
         * Bundle, which the fragment framework restores on recreation. onBSClosed is assigned to
         * this instance only, so a sheet recreated by the framework does not carry it.
         */
        fun show(
            listOfNotifications: List<NotificationModel>,
            fm: FragmentManager,
            onBSClosed: () -> Unit,
            tag: String = OrderDoneBottomSheetDS::class.java.name
        ) {
            val dialog = OrderDoneBottomSheetDS().apply {
                val args = Bundle()
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type, which also requires NotificationModel to be Parcelable.
                args.putParcelableArrayList(ARG_NOTIFICATIONS_KEY, ArrayList(listOfNotifications))
                arguments = args
                this.onBSClosed = onBSClosed
            }
            dialog.show(fm, tag)
        }

    }

    /**
     * The view model is scoped to this fragment but is built with the activity-scoped
     * orderViewModel as a parameter, so resolving it first resolves orderViewModel.
     */
    override val viewModel: OrderDoneViewModelDS by viewModel {
        parametersOf(orderViewModel)
    }

    /**
     * The view model is scoped to the activity, so this sheet reads the same instance and
     * createdOrderData as the other screens of the same activity.
     */
    internal val orderViewModel: OrderFlowViewModel by activityViewModel {
        parametersOf(appActivityViewModel)
    }

    internal val navigator: ShoppingListNavigator by inject()

    /**
     * The list is read lazily from the arguments under the key that show writes, so it is
     * available only on instances created through show.
     */
    private val listOfNotifications: List<NotificationModel> by argument(ARG_NOTIFICATIONS_KEY)

    /**
     * Setting this to false before destruction stops onDestroy from firing the order flow's
     * dismiss event.
     */
    internal var dismissDialogOnDestroy = true

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // With a Unit key, the effect runs once when this content enters composition and does not
        // run again on recomposition. An empty list shows nothing, and a null message is sent as
        // an empty string.
        LaunchedEffect(Unit) {
            listOfNotifications.firstOrNull()?.let {
                viewModel.showSnackbar(
                    CommonSideEffect.SnackBar.notification(
                        it.message.orEmpty()
                    )
                )
            }
        }

        val currentBanner by viewModel.watchDog.getReconfigurator()

        // When createdOrderData is null, both values are null, which gives the generic title and
        // no subtitle.
        val orderNumber = orderViewModel.createdOrderData?.orderNumber
        val time = orderViewModel.createdOrderData?.changeableTo

        // For example, an order number "12345" is formatted into order_completed_title, while
        // null, "" or "  " falls back to order_submitted.
        val title = orderNumber
            .let {
                if (it.isNullOrBlank()) {
                    stringResource(R.string.order_submitted)
                } else {
                    stringResource(R.string.order_completed_title, it)
                }
            }

        // time is a plain value, not Compose state, and remember has no keys, so the date text is
        // formatted once from the value seen at first composition.
        val changeDateText = remember {
            derivedStateOf { time?.toStringWithPattern("dd MMMM") ?: "" }
        }
        val changeTimeText = remember {
            derivedStateOf { time?.toStringWithPattern("HH:mm") ?: "" }
        }

        // The subtitle exists only when a change deadline exists: a null time gives "" for both
        // texts, so subtitle becomes null and OrderDoneScreen draws neither it nor its spacers.
        val subtitle = if (changeDateText.value.isNotBlank()) {
            stringResource(R.string.order_completed_subtitle, changeDateText.value, changeTimeText.value)
        } else {
            null
        }
        AppTheme(false) {
            OrderDoneScreen(
                title,
                subtitle,
                currentBanner,
                isLoading,
                error,
                sideEffect,
                onNavigate,
                onRefresh,
                onClose = DismissSheetLambda(this),
                onNavigateToOrder = NavigateToOnlineOrderLambda(this),
                onBannerTick = viewModel.watchDog::onBannerTick,
                content = viewModel.categoryEntityData
            )
        }
    }

    /**
     * This composable is stateless. Everything it shows comes from its parameters, and the close
     * button and order-details button only call the given lambdas, which keeps it usable from the
     * preview.
     */
    @Composable
    fun OrderDoneScreen(
        title: String?,
        subtitle: String?,
        currentBanner: Int,
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        onClose: () -> Unit,
        onNavigateToOrder: () -> Unit,
        onBannerTick: (Int, CategoryBanner, Float) -> Unit,
        content: ImmutableList<CategoryBanner>,
    ) {
        BasicScreenDS(
            modifier = Modifier.clip(AppTheme.shapes.bottomSheet),
            topBar = {
                IconButton(
                    onClick = { onClose() }
                ) {
                    Image(painterResource(R.drawable.ic_close_orange_rounded), null)
                }
            },
            containerModifier = Modifier.navigationBarsPadding(),
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
        ) { padding ->
            Column(
                modifier = Modifier.padding(padding)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    OrderDoneIconLambda()
                    // Each spacer sits inside its text's condition, so a missing title or subtitle
                    // leaves no empty gap.
                    if (!title.isNullOrBlank()) {
                        Spacer(Modifier.height(AppDimens.spacingLarge))
                        Text(
                            text = title,
                            modifier = Modifier.padding(horizontal = AppDimens.spacingLarge),
                            style = AppTheme.typography.title,
                            textAlign = TextAlign.Center
                        )
                    }
                    if (!subtitle.isNullOrBlank()) {
                        Spacer(Modifier.height(AppDimens.spacingMedium))
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(horizontal = AppDimens.spacingLarge),
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.textSecondary,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(AppDimens.spacingLarge))
                    }
                }
                // The banner index comes from the view model's state and tick events go back
                // through onBannerTick, so the visible banner is held outside this composable.
                BannerTape(
                    bannerTapeContent = content,
                    onBannerClick = BannerClickLambda(this@OrderDoneBottomSheetDS),
                    onAdvertisingClick = AdvertisingClickLambda(this@OrderDoneBottomSheetDS),
                    onBannerTick = onBannerTick,
                    bannerTapeIndex = currentBanner
                )
                HorizontalDivider(Modifier.fillMaxWidth(), AppDimens.dividerThickness)
                SimpleButton(
                    text = stringResource(R.string.order_details),
                    type = ButtonType.Primary,
                    onClick = { onNavigateToOrder() }
                )
            }
        }
    }

    /**
     * The preview passes placeholder texts, no-op callbacks and an empty banner list. After the
     * named arguments, the remaining ones bind by position in the order of OrderDoneScreen's
     * parameters.
     */
    @Preview
    @Composable
    fun OrderDoneScreenPreview() {
        AppTheme(false) {
            OrderDoneScreen(
                title = "wfwf",
                subtitle = "afwaf",
                currentBanner = 1,
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                {},
                {},
                {},
                {},
                { _, _, _ -> },
                persistentListOf()
            )
        }
    }

    /**
     * This is the analytics identifier reported for this sheet.
     */
    public override val screenId: EcomScreen = EcomScreen.CHECKOUT_ORDER_PLACED

    /**
     * This is a getter rather than a stored value, so each read takes the order number from
     * createdOrderData at that moment, including when it is null.
     */
    override val screenParamsInitial: Map<String, String> get() = mapOf(
        "order_id" to orderViewModel.createdOrderData?.orderNumber.convertToAnalyticsParam()
    )

    /**
     * The sheet supplies no creation extras, so the view model factories get only what Koin
     * parameters pass.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * The dismiss event is fired before super.onDestroy, while orderViewModel is still reachable
     * through this fragment.
     */
    override fun onDestroy() {
        if (dismissDialogOnDestroy) {
            orderViewModel.dismissDialogEvent.call()
        }
        super.onDestroy()
    }
}
