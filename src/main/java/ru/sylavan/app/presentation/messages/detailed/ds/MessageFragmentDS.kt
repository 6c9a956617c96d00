/*
 * Shows one message, taken from the navigation arguments, as a Compose screen with a date, a title
 * and an HTML body under a toolbar. The fragment reads the message, asks the view model to mark it
 * read, formats the timestamp and resolves the title fallback. It then passes plain values and
 * callbacks into MessageScreen, which lays them out inside BasicScreenDS. The view model receives
 * the activity-scoped MessageListSharedViewModel, so it works with the same instance as other
 * fragments of the host activity. Link taps in the body are tracked first and then routed through
 * onNavigate, and system back pops the navigation back stack.
 */
package ru.sylavan.app.presentation.messages.detailed.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import androidx.compose.ui.text.style.TextAlign
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel
import ru.sylavan.app.util.GlobusDateFormatter
import app.theme.AppPaddings
import theme.AppTheme
import search.ui.ToolbarWithIcons
import app.ui.compose.generateWords
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag

class MessageFragmentDS : BaseComposeFragmentDS() {

    private val navArgs: MessageFragmentDSArgs by navArgs()

    /**
     * Empty extras replace the fragment's default ones, so view models created here do not get the
     * fragment's arguments bundle or saved-state owner through them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Scoped to the host activity, so every fragment in that activity that asks for it gets the
     * same instance.
     */
    private val messageListSharedViewModel: MessageListSharedViewModel by activityViewModel()

    /**
     * Koin passes the shared view model in as a constructor parameter. That parameter lazily
     * creates the activity-scoped instance on first access.
     */
    override val viewModel: MessageViewModelDS by viewModel {
        parametersOf(messageListSharedViewModel)
    }

    override val screenId: EcomScreen
        get() = EcomScreen.MESSAGE

    /**
     * Only the message id is sent as the initial analytics parameter, converted by
     * convertToAnalyticsParam.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "message_id" to navArgs.message.id.convertToAnalyticsParam()
        )

    @Composable
    override fun FragmentContent(
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        val message = navArgs.message
        // Marks the message as read once it is shown
        LaunchedEffect(message) {
            // Messages that are already read skip the call, so opening them again sends no
            // repeated request.
            if (!message.isRead) {
                viewModel.markRead(message)
            }
        }
        // Dates are shown in UTC+3
        val timestampString = GlobusDateFormatter.formatDateTime(
            message.timestamp,
            resources.getString(R.string.today),
            resources.getString(R.string.yesterday),
            ZoneId.of("+3")
        )
        // A null title falls back to a placeholder string, so the title Text always gets a
        // non-null value.
        val title = message.title
            ?: resources.getString(R.string.empty_msg_title_placeholder)
        val content = message.text
        // Tracking runs before navigation, so the tap is recorded even if the URL or deeplink
        // takes the user off this screen.
        val onMessageClick: (String) -> Unit = { url ->
            viewModel.trackMessagesMoreAbout(url)
            onNavigate(CommonNavigation.HandleUrlOrDeeplink(url))
        }
        // Forces the light palette whatever the system theme is.
        AppTheme(darkTheme = false) {
            MessageScreen(
                dateString = timestampString,
                title = title,
                content = content,
                onMessageClick = onMessageClick,
                onRefreshClick = onRefresh,
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                loading = loading,
                error = error,
            )
        }
    }

    /**
     * Renders MessageScreen with fixed sample text, a generated 1000-word body and no-op
     * callbacks.
     */
    @Composable
    fun MessageFragmentDSPreview() {
        AppTheme(darkTheme = false) {
            MessageScreen(
                dateString = "25.12.2018",
                title = "Иван, поздравляем с Днем рождения!",
                content = generateWords(1000),
                onMessageClick = {},
                onRefreshClick = {},
                onNavigate = {},
                sideEffect = emptyFlow(),
                loading = false,
                error = null,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back pops this destination off the back stack.
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }
    }

    @Composable
    fun MessageScreen(
        modifier: Modifier = Modifier,
        dateString: String,
        title: String,
        content: String,
        onMessageClick: (String) -> Unit,
        onRefreshClick: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        loading: Boolean,
        error: AppError?,
    ) {
        // Inside the block, the background covers the full area before the scaffold and medium
        // paddings are applied. The scroll modifier comes last, so the paddings stay fixed while
        // only the date, title and body scroll.
        BasicScreenDS(
            modifier = modifier,
            topBar = {
                ToolbarWithIcons(
                    title = stringResource(R.string.my_messages),
                    onLeftIconClick = remember(onNavigate) {
                        // Remembered per onNavigate, so the toolbar gets the same action object
                        // across recompositions until the callback changes.
                        BackNavigationAction(onNavigate)
                    },
                )
            },
            error = error,
            isLoading = false,
            sideEffect = sideEffect,
            onRefreshClick = onRefreshClick,
            onNavigate = onNavigate,
            block = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background)
                        .padding(innerPadding)
                        .padding(AppPaddings.medium)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = dateString,
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary
                    )
                    VerticalSpacer(AppPaddings.medium)
                    // The test tag lets UI tests find the title.
                    Text(
                        text = title,
                        modifier = Modifier.withTestTag("message_title"),
                        style = AppTheme.typography.title
                    )
                    VerticalSpacer(AppPaddings.medium)
                    // The body is rendered as HTML. onClick receives the tapped URL, which feeds
                    // onMessageClick's tracking and navigation.
                    HtmlTextComposeDS(
                        modifier = Modifier.withTestTag("message_content"),
                        html = content,
                        textStyle = AppTheme.typography.body,
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        onClick = onMessageClick
                    )
                }
            }
        )
    }
}
