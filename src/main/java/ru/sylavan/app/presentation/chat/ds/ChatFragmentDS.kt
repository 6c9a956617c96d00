/*
 * Runs the support chat screen on the compose fragment base. It starts the system content picker
 * and passes the chosen uri to the view model. It closes the chat between onStop and onStart, and
 * it decides where leaving the chat leads. FragmentContent observes the view model's LiveData and
 * state and scrolls the list on new-message events. It also keeps two local holders for a retained
 * client message or attachment, which drive the retry/delete popups. Actions are handed down as
 * remembered handler objects built from this fragment, the view model or the navigation callback.
 */
package ru.sylavan.app.presentation.chat.ds

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import search.ui.ToolbarWithIcons
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import app.theme.AppPaddings
import ru.sylavan.app.presentation.chat.model.AvailableInWorkingHours
import ru.sylavan.app.presentation.chat.model.ChatAvailability
import ru.sylavan.app.presentation.chat.model.Connecting
import ru.sylavan.app.presentation.chat.model.NoInternet
import ru.sylavan.app.presentation.chat.model.TemporarilyUnavailable
import ru.sylavan.app.util.GlobusDateFormatter
import theme.AppTheme

/**
 * Support chat screen: the message list of [ChatViewModelDS], the input row and the retry/delete
 * popup for messages that were not delivered.
 */
class ChatFragmentDS : BaseComposeFragmentDS() {

    /**
     * Supplies isNeedRestartAfter to navigateChatBack.
     */
    private val navArgs: ChatFragmentDSArgs by navArgs()

    override val viewModel: ChatViewModelDS by viewModel()

    override val screenId: EcomScreen
        get() = EcomScreen.CHAT

    /**
     * The launcher is registered in a property initializer, during fragment construction, as
     * registerForActivityResult requires. A cancelled pick delivers a null uri, and that uri is
     * ignored.
     */
    private val filePickLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.pickFile(it, requireContext()) }
    }

    fun pickFile() {
        filePickLauncher.launch("*/*")
    }

    /**
     * A chat opened from outside the app (is_need_restart_after) starts the app anew on leaving;
     * otherwise it returns to the previous screen.
     */
    fun navigateChatBack() {
        // The app restarts in two cases: the flag is set, or popBackStack finds nothing to pop and
        // returns false. When the flag is set, || short-circuits, so no pop is attempted at all.
        if (navArgs.isNeedRestartAfter || !findNavController().popBackStack()) {
            val activity = requireActivity()
            // The launch intent may be null, and then only finish runs. CLEAR_TASK together with
            // NEW_TASK clears the existing task before the launch activity starts.
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            // This activity is finished in both restart cases, whether or not a new launch was
            // started.
            activity.finish()
        }
    }

    /** Set while the screen is stopped; the view model starts the chat itself on creation. */
    private var isChatPaused = false

    /**
     * The socket is closed while the screen is stopped (keeping the chat token) and reconnected
     * when it is shown again.
     */
    override fun onStart() {
        super.onStart()
        // The flag starts false, so the first onStart does not reconnect. Only a start that
        // follows a stop reconnects.
        if (isChatPaused) {
            isChatPaused = false
            viewModel.reconnectChat()
        }
    }

    override fun onStop() {
        // The chat is closed before isChatPaused is set and before super.onStop runs. The next
        // onStart relies on the flag to reconnect.
        viewModel.closeChat(false)
        isChatPaused = true
        super.onStop()
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // pendingMessage and pendingAttachment hold the client message or attachment the user
        // retained. A non-null value shows its popup below, and null hides it. They use plain
        // remember, so a popup left open is dropped when the fragment is recreated.
        val pendingMessage: MutableState<ChatItemDS.Message.ClientMessage?> = remember { mutableStateOf(null) }
        val pendingAttachment: MutableState<ChatItemDS.Attachment.ClientAttachment?> = remember { mutableStateOf(null) }
        // canAddFile reads true until the LiveData emits. The State itself, not its value, goes to
        // FileAttachClickHandler, so the handler can read the value current at click time.
        val canAddFile = viewModel.canAddFileLiveData.observeAsState(true)
        // The initial value is an empty list. The orEmpty calls below still cover a null posted
        // later.
        val pickedFiles = viewModel.pickedFilesLiveData.observeAsState(emptyList())
        val focusManager = LocalFocusManager.current
        val chatState = viewModel.chatState
        // There is no initial value here, so no availability line is drawn until the LiveData
        // emits.
        val availability = viewModel.chatAvailabilityLiveData.observeAsState()
        // New messages scroll the (reversed) list back to the newest one.
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // Each event launches ListScrollSuspendLambda with listState in the composition's scope. A
        // scroll that is still running is cancelled when the screen leaves composition.
        viewModel.newMessagesEvent.ObserveEvent { scope.launch(block = ListScrollSuspendLambda(listState)) }
        AppTheme(false) {
            BasicScreenDSNew(
                isLoading = isLoading,
                error = error,
                sideEffect = sideEffect,
                onRefreshClick = onRefresh,
                onNavigate = onNavigation,
                topBar = {
                    ToolbarWithIcons(
                        title = stringResource(R.string.chat_title),
                        onLeftIconClick = remember { NavigateBackAction(this) }
                    )
                }
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The availability line sits above the list. Kinds not handled in
                    // ChatAvailabilityText draw nothing.
                    availability.value?.let { ChatAvailabilityText(it) }
                    // One keyless remembered handler serves all five open-attachment callbacks.
                    val onOpenAttachment = remember { OpenAttachmentHandler(this@ChatFragmentDS) }
                    // weight(1f) lets the list take whatever height the availability line, the
                    // picked files and the input leave. onMessageRetained sends only client
                    // messages and client attachments to the popup holders and ignores other
                    // items.
                    ChatMessages(
                        modifier = Modifier.weight(1f),
                        messages = viewModel.chatItemsState.messages,
                        attachmentHandler = viewModel::downloadFile,
                        onImageClicked = onOpenAttachment,
                        onClientImageClicked = onOpenAttachment,
                        onDocumentClicked = onOpenAttachment,
                        onClientDocumentClicked = onOpenAttachment,
                        onClientUnknownFileClicked = onOpenAttachment,
                        listState = listState,
                        loadingIndicatorVisible = false,
                        onMessageRetained = {
                            when (it) {
                                is ChatItemDS.Message.ClientMessage -> pendingMessage.value = it
                                is ChatItemDS.Attachment.ClientAttachment -> pendingAttachment.value = it
                                else -> Unit
                            }
                        },
                        onBotButtonClick = remember { SendBotTextHandler(this@ChatFragmentDS) },
                        onLoadMoreClick = viewModel::loadNextHistoryPage,
                        onLinkClick = remember { TextChangeNavigationLambda(onNavigation) }
                    )
                    val onRemovePickedFile = remember { RemovePickedFileReference(viewModel) }
                    // The picked files show only while at least one file is picked. The list is
                    // converted to an ImmutableList on every recomposition.
                    AnimatedVisibility(visible = pickedFiles.value.orEmpty().isNotEmpty()) {
                        with(ChatFilesVisibilityComposable(pickedFiles.value.orEmpty().toImmutableList(), true, onRemovePickedFile)) {
                            Content()
                        }
                    }
                    // isInputVisible hides or shows the whole input row. The fifth argument is
                    // true when the input text has a non-blank character or any file is picked, so
                    // picked files alone make it true.
                    AnimatedVisibility(visible = chatState.isInputVisible) {
                        with(
                            InputContainerVisibilityComposable(
                                remember { FileAttachClickHandler(focusManager, this@ChatFragmentDS, canAddFile) },
                                remember { SendMessageAction(this@ChatFragmentDS) },
                                viewModel.inputText,
                                viewModel::updateInputText,
                                viewModel.inputText.text.isNotBlank() || pickedFiles.value.orEmpty().isNotEmpty(),
                                chatState.isAllowInput,
                                chatState.inputPlaceholderText
                            )
                        ) {
                            Content()
                        }
                    }
                }
                // One remove handler, given both state holders, serves the message popup and the
                // attachment popup.
                val onRemove = remember { RemoveMessageHandler(this@ChatFragmentDS, pendingMessage, pendingAttachment) }
                // The popups are drawn after the Column. Dismissing sets the holder to null, which
                // removes the popup on the next recomposition.
                pendingMessage.value?.let { message ->
                    MessagePopup(
                        onDismissRequest = { pendingMessage.value = null },
                        sendAgainBlock = { RetryTextMessageHandler(this@ChatFragmentDS, pendingMessage)(message) },
                        deleteMessageBlock = { onRemove(message) }
                    )
                }
                // The two popups are independent, so both appear if a message and an attachment
                // are both held.
                pendingAttachment.value?.let { attachment ->
                    MessagePopup(
                        onDismissRequest = { pendingAttachment.value = null },
                        sendAgainBlock = { RetryAttachmentHandler(this@ChatFragmentDS, pendingAttachment)(attachment) },
                        deleteMessageBlock = { onRemove(attachment) }
                    )
                }
            }
        }
    }

    /** The chat's state over the list: connecting, offline, paused by the server or its working hours. */
    @Composable
    private fun ChatAvailabilityText(availability: ChatAvailability) {
        // Any other availability kind hits else -> return and leaves before the Text, so nothing
        // is drawn. TemporarilyUnavailable shows its own title and text on two lines. Working
        // hours show the open and close times as formatted by GlobusDateFormatter.
        val text = when (availability) {
            is Connecting -> stringResource(R.string.chat_connecting)
            is NoInternet -> stringResource(R.string.chat_no_internet)
            is TemporarilyUnavailable -> "${availability.title}\n${availability.text}"
            is AvailableInWorkingHours -> stringResource(
                R.string.chat_available_hours,
                GlobusDateFormatter.formatTime(availability.openTime),
                GlobusDateFormatter.formatTime(availability.closeTime)
            )
            else -> return
        }
        Text(
            text = text,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.regularGrey,
            modifier = Modifier.fillMaxWidth().padding(AppPaddings.content)
        )
    }
}
