/*
 * Hosts a Compose screen with two consent switches. The fragment reads the view model's UI state
 * and its exit flag, and wraps navigation so requests are dropped while exit is forbidden. It then
 * passes the model and two toggle handlers to SubscriptionsScreen, which places a top bar and
 * SubscriptionsContent inside BasicScreenDS. SubscriptionUIModel is the state type and counts as
 * inconsistent until user info is present. SwitchItem draws a single text-and-switch row whose
 * annotated spans can be tapped.
 */
package ru.sylavan.app.presentation.profile.subscriptions.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.compose.material3.Switch
import androidx.compose.foundation.layout.PaddingValues
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.data.model.response.NewUser
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.mvi.CommonUiState
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.extension.addOnBackPressedCallback
import app.theme.AppDimens
import theme.AppTheme
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

class SubscriptionsFragmentDS : BaseComposeFragmentDS() {

    //region Injectable VM
    override val viewModel: SubscriptionsViewModelDS by viewModel()
    //endregion

    override val screenId: EcomScreen = EcomScreen.PROFILE_SUBSCRIBES

    /**
     * View model creation receives empty extras, so nothing from the fragment's arguments is
     * offered through them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press leaves the screen only while exit is allowed
        addOnBackPressedCallback {
            if (!viewModel.isExitForbidden) {
                // Back navigation pops the stack directly and does not pass through the onNavigate
                // wrapper built in FragmentContent.
                findNavController().popBackStack()
            }
        }
    }

    @Composable
    override fun FragmentContent(
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The State holder itself, not its current value, is handed to both toggle handlers.
        // Collection follows the view lifecycle and stops while the view is not active.
        val state = viewModel.uiState
            .collectAsStateWithLifecycle()
        // This is read once per composition. The navigation lambda below captures this snapshot,
        // not the flag's value at click time.
        val isExitForbidden = viewModel.isExitForbidden

        AppTheme(false) {
            SubscriptionsScreen(
                isRefreshing = isRefreshing,
                error = error,
                sideEffect = sideEffect,
                onRefresh = onRefresh,
                onNavigate = { navigation ->
                    if (!isExitForbidden) {
                        // Reached only when the captured flag allowed exit; otherwise the request
                        // is discarded without any feedback.
                        onNavigate(navigation)
                    }
                },

                model = state.value,

                onLoyaltyToggle = LoyaltyToggleHandler(this, state),

                onOtherToggle = OtherAdsToggleHandler(this, state),

                isExitForbidden
            )
        }
    }

    /**
     * The forbidden flag reaches the top bar as isInteractionBlocked. The already guarded
     * onNavigate is shared by the top bar, BasicScreenDS and the content. Loading, error, side
     * effects and refresh are handled by BasicScreenDS around the content.
     */
    @Composable
    private fun SubscriptionsScreen(
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onRefresh: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,

        model: SubscriptionUIModel,

        onLoyaltyToggle: (Boolean) -> Unit,
        onOtherToggle: (Boolean) -> Unit,

        forbidden: Boolean,
    ) {

        // The inner paddings supplied by BasicScreenDS are forwarded so the content is laid out
        // clear of the top bar.
        BasicScreenDS(
            topBar = {
                SubscriptionsTopBar(onNavigate = onNavigate, isInteractionBlocked = forbidden)
            },
            error = error,
            isLoading = isRefreshing,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
        ) { innerPaddings ->
            SubscriptionsContent(
                fragment = this@SubscriptionsFragmentDS,

                model = model,
                onLoyaltyToggle = onLoyaltyToggle,
                onOtherToggle = onOtherToggle,

                onNavigate = onNavigate,
                innerPaddings = innerPaddings
            )
        }
    }

    /**
     * Renders only the content with the empty model, without BasicScreenDS or the top bar.
     */
    @Preview
    @Composable
    private fun SubscriptionsScreenPreview() {
        AppTheme(false) {
            // Preview passes the fragment reference with the empty model and no-op callbacks.
            SubscriptionsContent(
                fragment = this@SubscriptionsFragmentDS,
                model = SubscriptionUIModel.EMPTY,
                onLoyaltyToggle = {},
                onNavigate = {},
                innerPaddings = PaddingValues(),
                onOtherToggle = {}
            )
        }
    }

    data class SubscriptionUIModel(
        val userInfo: NewUser?,
        val urls: ConfigUrls?,
    ) : CommonUiState {

        /**
         * Missing urls never make the state inconsistent; only a null userInfo does.
         */
        override fun isInconsistent() = userInfo == null

        companion object {
            /**
             * Because userInfo is null here, isInconsistent() returns true for EMPTY.
             */
            val EMPTY = SubscriptionUIModel(
                userInfo = null,
                urls = null,
            )
        }

    }

    /**
     * The switch is controlled by the caller. It shows valued and reports each flip through
     * onChecked, but stays put until the caller supplies a new valued.
     */
    @Composable
    internal fun SwitchItem(
        source: AnnotatedString,
        valued: Boolean,
        onChecked: (Boolean) -> Unit,
        onUrl: (String) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppDimens.padding, top = AppDimens.padding)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // A tap looks up annotations of any tag covering the tapped character and sends
                // the first one's item to onUrl. For example, if a span covers characters 10 to
                // 15, a tap at offset 12 fires it, while a tap at offset 3 outside any span does
                // nothing.
                ClickableText(
                    text = source,
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = AppDimens.padding),
                    style = LocalAppTheme.current.body,
                    onClick = { offset ->
                        source.getStringAnnotations(offset, offset)
                            .firstOrNull()
                            ?.let { onUrl(it.item) }
                    }
                )
                // The small spacer keeps long text from touching the switch, since the weighted
                // text fills the rest of the row.
                Spacer(modifier = Modifier.width(AppDimens.smallPadding))
                Switch(
                    checked = valued,
                    onCheckedChange = onChecked,
                    modifier = Modifier.padding(end = AppDimens.padding)
                )
            }
            // The divider sits inside the padded column, so it starts at the same inset as the
            // text and marks the end of each item.
            Divider(
                thickness = AppDimens.dividerThickness,
                color = AppThemeLocal.current.divider
            )
        }

    }

}
