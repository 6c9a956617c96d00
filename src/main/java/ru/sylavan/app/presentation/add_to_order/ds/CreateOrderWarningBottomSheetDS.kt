/*
 * Shows a one-button warning bottom sheet whose texts depend on the screen it was opened for. The
 * companion show puts the message and screen id into the fragment arguments and sets the close
 * callback before showing it. The property delegates read those arguments back, and
 * FragmentContent uses the screen id to pick the texts it hands to WeightLimitWarningScreen.
 */
package ru.sylavan.app.presentation.add_to_order.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStrings
import app.counter.ButtonType
import app.counter.LabeledButton
import app.deeplink.AppError
import app.infobanner.TitledInfo
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.generateWords
import app.ui.compose.paddedSpacer
import kotlinx.coroutines.flow.Flow
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate

class CreateOrderWarningBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Reads KEY_SCREEN_ID from the arguments. A value of another type throws ClassCastException,
     * and a missing value fails at the non-null cast, so show must have set it.
     */
    override val screenId: EcomScreen by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "KEY_SCREEN_ID"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is EcomScreen) {
            throw ClassCastException("Property $key has different class type")
        }
        value as EcomScreen
    }

    /**
     * Same pattern for the KEY_ARGS text, which must be a non-null String. Only the fallback
     * branch of FragmentContent uses it.
     */
    private val message: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "KEY_ARGS"
        val value = thisRef.arguments?.get(key)
        if (value != null && value !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        value as String
    }

    override val skipCollapsed: Boolean = true
    override val isBackgroundTransparent: Boolean = true

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty
    /**
     * The view model is the shared StubComposeViewModel object rather than one created per
     * fragment, so no creation extras are supplied.
     */
    override val viewModel: BaseComposeViewModelDS get() = StubComposeViewModel

    @Composable
    override fun FragmentContent(
        isVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // These are declared without values, so each branch below must assign all three. The local
        // message shadows the property, hence this.message in the fallback branch.
        val title: String
        val message: String
        val subtitle: String?

        when (screenId) {
            // For CART_UNSUCCESSFULL_ADD_TO_EXISTING_ORDER, all three texts come from resources,
            // including a subtitle. Any other screen id gets the weight limit title, the caller's
            // message and no subtitle.
            EcomScreen.CART_UNSUCCESSFULL_ADD_TO_EXISTING_ORDER -> {
                title = stringResource(R.string.products_cant_be_added_title)
                message = stringResource(R.string.products_cant_be_added_subtitle)
                subtitle = stringResource(R.string.add_to_cart_error_notification)
            }

            else -> {
                title = stringResource(R.string.weith_limit_warning_title)
                message = this.message
                subtitle = null
            }
        }
        AppTheme(false) {
            WeightLimitWarningScreen(
                title = title,
                message = message,
                subtitle = subtitle
            ) {
                // Confirming only dismisses the sheet; no result is passed back from here.
                dismiss()
            }
        }
    }

    /**
     * Renders the screen with a fixed sample message, a 20-word generated subtitle and a no-op
     * click.
     */
    @Composable
    fun WeightLimitWarningPreview() {

        AppTheme(false) {
            WeightLimitWarningScreen(
                title = stringResource(R.string.weith_limit_warning_title),
                message = "В заказе достигнут лимит по весу. Максимальный вес заказа 120 кг",
                subtitle = generateWords(20),
                onOKClick = NoOpAction
            )
        }
    }

    @Composable
    fun WeightLimitWarningScreen(
        modifier: Modifier = Modifier,
        title: String,
        message: String,
        subtitle: String?,
        onOKClick: () -> Unit
    ) {
        BottomSheetWithStrings(
            iconRes = R.drawable.ic_add_to_order,
            title = title,
            subtitle = message
        ) {
            // A null or empty subtitle skips both the info block and its spacer, so the button
            // follows the message directly.
            if (!subtitle.isNullOrEmpty()) {
                TitledInfo(
                    title = subtitle,
                    color = AppTheme.colors.regularGrey
                )
                paddedSpacer(size = AppPaddings.regular)
            }
            LabeledButton(
                labelRes = R.string.understand,
                btnType = ButtonType.Primary,
                onClick = onOKClick
            )
        }
    }

    companion object {

        /**
         * Creates and shows a new sheet each call. The tag defaults to the class name.
         */
        fun show(
            message: String,
            screenId: EcomScreen,
            fm: FragmentManager,
            onBSClosed: () -> Unit,
            tag: String = CreateOrderWarningBottomSheetDS::class.java.name
        ) {
            CreateOrderWarningBottomSheetDS()
                .apply {
                    // These keys must match the ones the property delegates read.
                    arguments = bundleOf("KEY_ARGS" to message, "KEY_SCREEN_ID" to screenId)
                    this.onBSClosed = onBSClosed
                }.show(fm, tag)
        }
    }
}
