/*
 * Shows a bottom sheet that displays an alert with an image, HTML text with links, an accept
 * button and a decline button, and reports the user's choice. The companion `show` puts the alert
 * into the fragment arguments; the view model is then built from those arguments. The view model
 * drives the flow through one-shot LiveData events. An agreement event opens a URL in the browser.
 * An update-ready event sends a fragment result to the parent and closes the sheet. The sheet also
 * records its display date once per instance and tracks an extra screen view when the view model
 * reports the second screen.
 */
package ru.sylavan.app.presentation.main.general.home.jalsanex.ds

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.CreationExtras
import app.jalsanex.CloseButtonContent
import app.deeplink.AppError
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.jalsanex.CommunicationRequestModalAlert
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.main.general.home.jalsanex.JalsaNexAlertInfo

internal class JalsaNexBottomSheetDS() :
    BaseBottomSheetFragmentDS(-1) {

    companion object {
        /**
         * Builds a new sheet, stores the alert under "KEY_ARGS" and shows it. That key must match
         * the `argument` delegate below. The close hook reaches the view model only when it runs,
         * after the arguments are set, so the lazy view model can read the alert.
         */
        fun show(alertInfo: JalsaNexAlertInfo, fm: FragmentManager, tag: String = JalsaNexBottomSheetDS::class.java.name) {
            JalsaNexBottomSheetDS().apply {
                arguments = bundleOf("KEY_ARGS" to alertInfo)
                onBSClosed = { viewModel.trackRefuse() }
                show(fm, tag)
            }
        }
    }

    override val skipCollapsed = true
    override val screenId: EcomScreen
        get() = EcomScreen.STUB_COMMUNICATION_PERMISSION

    override val isBackgroundTransparent = true

    /**
     * Plain instance field, so it survives recompositions and resumes of this fragment, while a
     * newly created fragment instance starts again at false.
     */
    private var lastDisplayDateSet = false

    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "main_screen" to EcomScreen.HOME.screenName
        )

    /**
     * Read from the "KEY_ARGS" entry that `show` puts into the arguments bundle.
     */
    private val alertInfo: JalsaNexAlertInfo by argument("KEY_ARGS")

    /**
     * Resolved lazily through Koin on first access, with the alert as its injection parameter, so
     * it must not be touched before the arguments exist.
     */
    override val viewModel: JalsaNexViewModelDS by viewModel(parameters = { parametersOf(alertInfo) })

    /**
     * Hands the view model factory an empty extras object instead of the fragment's default
     * extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        isDismissible: Boolean,
        appError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Both LiveData values wrap one-shot events, and `getContentIfNotHandled` yields content
        // only on the first read.
        val showAgreement by viewModel.showAgreement.observeAsState()
        val updateIsReady by viewModel.updateIsReadySignal.observeAsState()
        // Keyed on the event object, so each new event reruns the effect. A recomposition that
        // re-reads an already handled event gets null and does not reopen the browser.
        LaunchedEffect(showAgreement) {
            showAgreement?.getContentIfNotHandled()?.let { url ->
                onNavigate(CommonNavigation.OpenInBrowser(url))
            }
        }

        LaunchedEffect(updateIsReady) {
            // The result must be posted before dismissing so the parent fragment manager has it
            // when the sheet goes away. The parent has to listen on this exact key.
            if (updateIsReady?.getContentIfNotHandled() != null) {
                // Lets the parent screen know that the permission update is done
                parentFragmentManager.setFragmentResult("COMMUNICATION_PERMISSION_REQUEST_KEY", bundleOf())
                onNavigate(CommonNavigation.Dismiss)
            }
        }

        // Captured as a plain value, so the effect below restarts whenever a recomposition sees a
        // changed value, and it tracks only when that value is true.
        val secondScreen = viewModel.isSecondScreen
        LaunchedEffect(secondScreen) {
            if (viewModel.isSecondScreen) {
                manuallyTrackCommittedScreenView(
                    screen = EcomScreen.STUB_COMMUNICATION_PERMISSION_GRANTED,
                    params = mapOf(
                        "main_screen" to EcomScreen.HOME.screenName
                    ),
                )
            }
        }

        // The display date is stored only on the first resume of this sheet
        LifecycleResumeEffect(Unit) {
            // LifecycleResumeEffect fires on every resume. For example, returning from the browser
            // resumes the sheet again, and the flag stops a second store.
            if (!lastDisplayDateSet) {
                viewModel.setJalsaNexLastDisplayDate()
                lastDisplayDateSet = true
            }
            onPauseOrDispose { }
        }

        AppTheme(false) {
            // The header callback ignores the clicked URL and asks the view model for the
            // agreement URL, which comes back through `showAgreement`. Decline first confirms with
            // the view model and then closes the sheet.
            JalsaNexScreen(
                alert = viewModel.screenData,
                isLoading = viewModel.isSecondScreen,
                onAppealClick = { url -> onNavigate(CommonNavigation.OpenInBrowser(url)) },
                onHeaderClick = { viewModel.fetchAgreementURL() },
                onPrimaryClick = { viewModel.updateProfile() },
                onSecondaryClick = {
                    viewModel.confirmSuccessfulEnding()
                    onNavigate(CommonNavigation.Dismiss)
                },
                isDismissible = isDismissible,
                appError = appError,
                sideEffects = sideEffect,
                onClose = onNavigate,
                onRefresh = onRefresh
            )
        }
    }

    @Composable
    private fun JalsaNexScreen(
        modifier: Modifier = Modifier,
        alert: CommunicationRequestModalAlert?,
        isLoading: Boolean,
        onAppealClick: (String) -> Unit,
        onHeaderClick: (String) -> Unit,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        isDismissible: Boolean,
        appError: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onClose: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Wraps the content with a close button in the top bar and hands error, side effects and
        // refresh to the shared screen scaffold.
        BasicScreenDS(
            modifier = Modifier,
            topBar = {
                CloseButtonContent(onNavigate = onClose)()
            },
            isLoading = isDismissible,
            error = appError,
            sideEffect = sideEffects,
            onNavigate = onClose,
            onRefreshClick = onRefresh,
            block = {
                alert?.let {
                    // Built only when an alert is present; with a null alert the scaffold shows no
                    // body.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppDimens.screenHorizontalPadding, vertical = AppDimens.screenVerticalPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Stays hidden until the image loads, so a missing or failing image leaves
                        // only the spacer above the text.
                        AsyncStateFullImage(imageUrl = alert.image)
                        Spacer(modifier = Modifier.height(AppPaddings.imageSpacing))
                        // Header and body are joined and parsed as HTML. Each tapped URL link is
                        // routed by substring: a URL containing "agreements" goes to
                        // `onHeaderClick`, and any other URL goes to `onAppealClick`.
                        Text(
                            text = AnnotatedString.fromHtml(
                                htmlString = getTitleText(alert.header, alert.text),
                                linkInteractionListener = { link ->
                                    (link as? LinkAnnotation.Url)?.url?.let { url ->
                                        // Agreement links go through the view model, the rest open in the browser
                                        if (url.contains("agreements")) onHeaderClick(url) else onAppealClick(url)
                                    }
                                }
                            ),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(modifier = Modifier.height(AppPaddings.textSpacing))
                        Button(
                            onClick = onPrimaryClick,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(text = stringResource(R.string.communication_permission_accept))
                        }
                        // Here `isLoading` carries the view model's second-screen flag, so on that
                        // screen only the accept button remains.
                        if (!isLoading) {
                            TextButton(
                                onClick = onSecondaryClick,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text(text = stringResource(R.string.communication_permission_decline))
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Adds a newline only when both parts are non-empty. For example, ("A", "B") gives "A\nB",
     * ("", "B") gives "B", ("A", "") gives "A", and ("", "") gives "".
     */
    @Composable
    fun getTitleText(title: String, text: String): String = StringBuilder(title).apply {
        if (isNotEmpty() && text.isNotEmpty()) {
            append("\n")
        }
        append(text)
    }.toString()

    @Composable
    private fun AsyncStateFullImage(
        modifier: Modifier = Modifier,
        imageUrl: String?
    ) {
        val density = LocalDensity.current
        // Converts the dimension to whole pixels with the current density. For example, 100dp at
        // density 2.0 becomes 200px.
        val sizePixels = AppDimens.imageSize.run {
            with(density) {
                this@run.toPx().toInt()
            }
        }

        // Asks Coil to decode the image at a square of that pixel size, scaled to fit, with a
        // crossfade once it arrives.
        val painter = rememberAsyncImagePainter(
            ImageRequest
                .Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .size(Size(sizePixels, sizePixels))
                .build(),
            contentScale = ContentScale.Fit,
        )

        // Visible only in the Success state, so the image stays hidden while it is loading and
        // after a failure, and it animates in once decoding finishes.
        AnimatedVisibility(
            visible = painter.state is AsyncImagePainter.State.Success,
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit
            )
        }
    }

    /**
     * Renders the screen with a fixed sample alert and no-op callbacks, without touching the view
     * model, fragment arguments or lifecycle.
     */
    @Composable
    fun JalsaNexScreenPreview() {
        AppTheme(false) {
            JalsaNexScreen(
                alert = CommunicationRequestModalAlert(
                    "123",
                    "1233434",
                    "Подпишитесь на наши рассылки, мы будем/nдержать вас в курсе акций и специальных предложений. /n<br>Только полезная информация <a href=\"https://www.store.example/promo/\">Узнать подробнее!</a>",
                    "sddfdfdfdf"
                ),
                isLoading = false,
                onAppealClick = {},
                onHeaderClick = {},
                onPrimaryClick = { },
                onSecondaryClick = { },
                isDismissible = false,
                appError = null,
                sideEffects = emptyFlow(),
                onClose = { _ -> },
                onRefresh = { }
            )
        }
    }
}
