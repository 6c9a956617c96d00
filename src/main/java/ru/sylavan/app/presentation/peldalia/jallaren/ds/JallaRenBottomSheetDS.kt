/*
 * Shows a confirmation bottom sheet for a change of ChangingContext. The context and two flags
 * come from fragment arguments, and both the analytics screen id and the sheet's subtitle are
 * derived from them. Cancel can roll back changes on the activity-scoped PeldaLiaViewModel,
 * reports the screen id name to its listener, then dismisses. Continue runs its listener and
 * dismisses. The show factory must be used, since it fills the arguments Bundle and the listener
 * fields before the fragment is shown.
 */
package ru.sylavan.app.presentation.peldalia.jallaren.ds

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStringResIds
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import theme.AppTheme
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import jallaren.JallaRenContent
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.BottomNavViewModel

class JallaRenBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Read through the argument delegate using the keys that show writes into the Bundle.
     */
    private val changingContext: ChangingContext by argument(ARG_CHANGING_CONTEXT)
    private val isOpenFromCheckout: Boolean by argument(ARG_FROM_CHECKOUT)
    private val isNeedRollbackChanges: Boolean by argument(ARG_IS_NEED_ROLLBACK_CHANGES)

    /**
     * Set only by show. When null, the button still dismisses the sheet but runs no listener.
     */
    private var continueButtonOnClickListener: (() -> Unit)? = null
    private var cancelButtonOnClickListener: ((String) -> Unit)? = null
    public var onDismissUnavailableBottomSheet: (() -> Unit)? = null

    private val appViewModel by activityViewModel<AppActivityViewModel>()
    private val bottomNavViewModel by activityViewModel<BottomNavViewModel>()

    /**
     * Shared at activity scope and built with the two activity view models above as parameters, so
     * it is the same instance other screens of the activity use.
     */
    private val peldaLiaViewModel by activityViewModel<PeldaLiaViewModel> { parametersOf(appViewModel, bottomNavViewModel) }

    /**
     * Returns empty creation extras instead of the fragment's defaults for view models obtained
     * through this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Opened from checkout, only FROM_DELIVERY_TO_DELIVERY is told apart, and every other context
     * maps to CHOICE_PURCHASE_ONLINE_TO_ONLINE. Otherwise the when lists each context explicitly,
     * so adding a ChangingContext value fails compilation here until it is mapped.
     */
    override val screenId: EcomScreen
        get() = if (isOpenFromCheckout) {
            when (changingContext) {
                ChangingContext.FROM_DELIVERY_TO_DELIVERY -> EcomScreen.CHOICE_PURCHASE_CHANGE_ADDRESS_CONFIRMATION
                else -> EcomScreen.CHOICE_PURCHASE_ONLINE_TO_ONLINE
            }
        } else {
            when (changingContext) {
                ChangingContext.FROM_ONLINE_TO_OFFLINE -> EcomScreen.CHOICE_PURCHASE_ONLINE_TO_OFFLINE
                ChangingContext.FROM_DELIVERY_TO_DELIVERY,
                ChangingContext.FROM_PICK_UP_TO_PICK_UP,
                ChangingContext.FROM_DELIVERY_TO_PICK_UP,
                ChangingContext.FROM_PICK_UP_TO_DELIVERY -> EcomScreen.CHOICE_PURCHASE_CHANGE_ONLINE_CONFIRMATION
                ChangingContext.FROM_OFFLINE_TO_OFFLINE -> EcomScreen.CHOICE_PURCHASE_OFFLINE_TO_OFFLINE
                ChangingContext.FROM_OFFLINE_TO_ONLINE -> EcomScreen.CHOICE_PURCHASE_OFFLINE_TO_ONLINE
            }
        }

    @Composable
    internal fun JallaRenScreen(
        modifier: Modifier = Modifier,
        context: ChangingContext,
        openFromCheckout: Boolean,
        onCancel: () -> Unit,
        onContinue: () -> Unit
    ) {
        // Same branching shape as screenId. For example, outside checkout
        // FROM_DELIVERY_TO_DELIVERY and FROM_PICK_UP_TO_PICK_UP both resolve to
        // R.string.from_pickup_to_pickup.
        val titleRes = if (openFromCheckout) {
            when (context) {
                ChangingContext.FROM_DELIVERY_TO_DELIVERY -> R.string.from_delivery_to_delivery_checkout
                else -> R.string.warning_title_from_checkout
            }
        } else {
            when (context) {
                ChangingContext.FROM_DELIVERY_TO_PICK_UP, ChangingContext.FROM_PICK_UP_TO_DELIVERY -> R.string.change_method_goods_availability
                ChangingContext.FROM_OFFLINE_TO_ONLINE, ChangingContext.FROM_ONLINE_TO_OFFLINE -> R.string.change_hyper_goods_availability_and_price
                ChangingContext.FROM_PICK_UP_TO_PICK_UP, ChangingContext.FROM_DELIVERY_TO_DELIVERY -> R.string.from_pickup_to_pickup
                ChangingContext.FROM_OFFLINE_TO_OFFLINE -> R.string.from_offline_to_offline
            }
        }

        // The title is always pay_attention, and the context-specific text goes into the subtitle.
        BottomSheetWithStringResIds(
            iconRes = R.drawable.ic_geolocation,
            titleRes = R.string.pay_attention,
            subtitleRes = titleRes,
            content = {
                JallaRenContent(
                    onCancel = { onCancel() },
                    onContinue = { onContinue() }
                )
            }
        )
    }

    /**
     * Renders the checkout delivery-to-delivery case with no-op actions.
     */
    @Composable
    fun JallaRenScreenPreview() {
        AppTheme(false) {
            JallaRenScreen(
                context = ChangingContext.FROM_DELIVERY_TO_DELIVERY,
                openFromCheckout = true,
                onCancel = {},
                onContinue = {}
            )
        }
    }

    /**
     * The loading, error, sideEffect, onNavigate and onRefresh inputs are not read. The sheet is
     * driven only by its arguments and listeners.
     */
    @Composable
    override fun FragmentContent(
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme(false) {
            JallaRenScreen(
                context = changingContext,
                openFromCheckout = isOpenFromCheckout,
                onCancel = {
                    if (isNeedRollbackChanges) {
                        // Rollback runs before the cancel listener and before dismiss, and only
                        // when show was called with isNeedRollbackChanges set to true.
                        peldaLiaViewModel.rollbackChanges()
                    }
                    cancelButtonOnClickListener?.invoke(screenId.name)
                    dismiss()
                },
                onContinue = {
                    continueButtonOnClickListener?.invoke()
                    dismiss()
                }
            )
        }
    }

    /**
     * No screen state is needed, so the shared stub view model satisfies the base class.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    override val isBackgroundTransparent: Boolean
        get() = true

    companion object {
        /**
         * Builds the fragment, stores the serializable context and both flags in its arguments,
         * assigns the listeners, and shows it under tag. By default the tag is the class name.
         */
        fun show(
            fm: FragmentManager,
            changingContext: ChangingContext,
            openFromCheckout: Boolean,
            continueButtonOnClickListener: (() -> Unit)? = null,
            cancelButtonOnClickListener: ((String) -> Unit)? = null,
            isNeedRollbackChanges: Boolean = false,
            tag: String = JallaRenBottomSheetDS::class.java.name,
            onDismissUnavailableBottomSheet: (() -> Unit)? = null,
            onBSClosed: () -> Unit
        ) = JallaRenBottomSheetDS()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CHANGING_CONTEXT, changingContext)
                    putBoolean(ARG_FROM_CHECKOUT, openFromCheckout)
                    putBoolean(ARG_IS_NEED_ROLLBACK_CHANGES, isNeedRollbackChanges)
                }
                this.continueButtonOnClickListener = continueButtonOnClickListener
                this.cancelButtonOnClickListener = cancelButtonOnClickListener
                // The cancel listener is also handed to the base class as scrollHiddenCallback.
                // The rollback call happens only in the cancel button path above.
                this.scrollHiddenCallback = cancelButtonOnClickListener
                this.onDismissUnavailableBottomSheet = onDismissUnavailableBottomSheet
                this.onBSClosed = onBSClosed
            }
            .show(fm, tag)

        /**
         * Bundle keys shared by show and the argument delegates. Renaming one side alone would
         * make the matching delegate read a key that show never wrote.
         */
        private const val ARG_CHANGING_CONTEXT = "ARG_CHANGING_CONTEXT"
        private const val ARG_FROM_CHECKOUT = "ARG_FROM_CHECKOUT"
        private const val ARG_IS_NEED_ROLLBACK_CHANGES = "ARG_IS_NEED_ROLLBACK_CHANGES"
    }
}
