/*
 * Shows a message bottom sheet built from optional icon, title, body and up to two buttons. The
 * companion's show() is the entry point: texts, icon id and screen go into the arguments Bundle,
 * while the callbacks are assigned straight onto the new fragment's fields. The argument-delegated
 * properties read those values back when FragmentContent composes the sheet. onCreateDialog
 * resolves the analytics screen from the same Bundle before the base class builds the dialog.
 */
package ru.sylavan.app.designsystem.bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithStrings
import app.deeplink.AppError
import app.norvevex.NorveVexContent
import theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.argument

class MessageBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Starts as SCREEN_NOT_NEEDED and is replaced in onCreateDialog by whatever screen can be read
     * from the arguments.
     */
    override var screenId = EcomScreen.SCREEN_NOT_NEEDED

    /**
     * A shared stub view model is used because all of this sheet's content comes from arguments
     * and callbacks.
     */
    override val viewModel: BaseComposeViewModelDS = StubComposeViewModel

    /**
     * Both callbacks are assigned only by show() and never written to the arguments Bundle. An
     * instance created any other way keeps these no-op defaults.
     */
    internal var primaryButtonCallback: () -> Unit = {}
    internal var secondaryButtonCallback: () -> Unit = {}
    /**
     * Each of these properties is read through the argument delegate, using the matching key
     * constant from the companion.
     */
    private val primaryButtonTitle: String? by argument(ARG_BUTTON_TITLE)
    private val secondaryButtonTitle: String? by argument(ARG_SECONDARY_BUTTON_TITLE)
    private val title: String? by argument(ARG_MESSAGE_TITLE)
    private val body: String? by argument(ARG_MESSAGE_BODY)
    /**
     * The icon URL is stored under the ARG_ICON_RES key rather than a key named for URLs.
     */
    private val messageIconUrl: String? by argument(ARG_ICON_RES)
    private val messageIconId: Int? by argument(ARG_MESSAGE_ICON_ID)

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        visible: Boolean,
        state: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        navigate: (CommonNavigation) -> Unit,
        onRefreshClick: () -> Unit,
    ) {
        AppTheme(false) {
            // Objects built from this fragment are passed as the primary and secondary click
            // handlers, and onRefreshClick fills the onDismiss slot.
            MessageBottomSheetScreen(
                visible,
                state,
                sideEffect,
                navigate,
                onRefreshClick,
                messageIconId,
                title,
                body,
                primaryButtonTitle,
                DismissAndInvokeFirst(this),
                secondaryButtonTitle,
                DismissAndInvokeSecond(this)
            )
        }
    }

    @Composable
    private fun MessageBottomSheetScreen(
        visible: Boolean,
        state: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        navigation: (CommonNavigation) -> Unit,
        onDismiss: () -> Unit,
        iconRes: Int?,
        title: String?,
        body: String?,
        primaryTitle: String?,
        onPrimaryClick: () -> Unit,
        secondaryTitle: String?,
        onSecondaryClick: () -> Unit,
    ) {
        // Only the drawable id reaches the icon slot; the texts and click handlers go to the inner
        // content.
        BottomSheetWithStrings(
            iconRes = iconRes,
        ) {
            NorveVexContent(
                title = title,
                message = body,
                secondaryButtonText = secondaryTitle,
                onSecondaryClick = onSecondaryClick,
                buttonText = primaryTitle,
                onButtonClick = onPrimaryClick,
            )
        }

    }

    @Preview
    @Composable
    fun MessageBottomSheetScreenPreview() {
        AppTheme(false) {
            MessageBottomSheetScreen(
                false,
                null,
                emptyFlow(),
                {},
                {},
                R.drawable.ic_brand_icon,
                "Title",
                "Content",
                "Отмена",
                {},
                "Поехали",
                {},
            )
        }
    }

    /**
     * Binds most important data and callbacks on [MessageBottomSheetDS] and opens it.
     */
    companion object {
        private const val ARG_BUTTON_TITLE = "ARG_BUTTON_TITLE"
        private const val ARG_MESSAGE_TITLE = "ARG_MESSAGE_TITLE"
        private const val ARG_MESSAGE_BODY = "ARG_MESSAGE_BODY"
        private const val ARG_MESSAGE_ICON_ID = "ARG_MESSAGE_ICON_ID"
        private const val ARG_ICON_RES = "ARG_ICON_RES"
        private const val ARG_SECONDARY_BUTTON_TITLE = "ARG_SECONDARY_BUTTON_TITLE"
        const val ARG_ECOM_SCREEN = "ARG_ECOM_SCREEN"

        @JvmOverloads
        fun show(
            screen: EcomScreen? = null,
            fm: FragmentManager,
            params: Params,
            onBSClosed: () -> Unit,
            tag: String = MessageBottomSheetDS::class.java.name,
        ) {
            MessageBottomSheetDS().also {
                it.primaryButtonCallback = params.primaryButtonCallback
                it.secondaryButtonCallback = params.secondaryButtonCallback
                it.scrollHiddenCallback = params.scrollHiddenCallback
                it.onBSClosed = onBSClosed
                it.arguments = Bundle().apply {
                    putString(ARG_MESSAGE_TITLE, params.messageTitle)
                    putString(ARG_MESSAGE_BODY, params.messageBody)
                    putString(ARG_BUTTON_TITLE, params.primaryButtonTitle)
                    putString(ARG_ICON_RES, params.messageIconUrl)
                    // putInt takes a primitive, so the id is written only when it is present.
                    // Otherwise the key stays absent from the Bundle.
                    if (params.messageIconId != null) putInt(ARG_MESSAGE_ICON_ID, params.messageIconId!!)
                    putString(ARG_SECONDARY_BUTTON_TITLE, params.secondaryButtonTitle)
                    putParcelable(ARG_ECOM_SCREEN, screen)
                }
            }.show(fm, tag)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = requireArguments()
        // Any failure while reading the screen falls back to SCREEN_NOT_NEEDED, whether the value
        // is missing, of another type, or throws. From API 34 the typed getSerializable overload
        // is used; older versions use the deprecated untyped call, and the `as?` cast handles the
        // result.
        screenId = try {
            val ecomScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                bundle.getSerializable(ARG_ECOM_SCREEN, EcomScreen::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARG_ECOM_SCREEN)
            }
            (ecomScreen as? EcomScreen ?: EcomScreen.SCREEN_NOT_NEEDED)
        } catch (e: Exception) {
            EcomScreen.SCREEN_NOT_NEEDED
        }
        // screenId is assigned before dialog creation is handed to the base class.
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Only messageBody and primaryButtonTitle lack defaults, yet both accept null. For example,
     * Params(messageBody = "Done", primaryButtonTitle = null) is valid and leaves both callbacks
     * as no-ops.
     */
    class Params(
        val messageIconUrl: String? = null,
        @DrawableRes val messageIconId: Int? = null,
        val messageTitle: String? = null,
        val messageBody: String?,
        val primaryButtonTitle: String?,
        val primaryButtonCallback: () -> Unit = {},
        val secondaryButtonTitle: String? = null,
        val secondaryButtonCallback: () -> Unit = {},
        val scrollHiddenCallback: ((String) -> Unit)? = null,
    )
}
