/*
 * Hosts the message list screen as a fragment built on BaseLazyListComposeFragmentDS. The screen
 * view model is created with the activity-scoped shared view model as a parameter, and a second
 * activity-scoped model reports whether the bottom navigation bar is visible. FragmentListContent,
 * the base class's composable hook, derives the toolbar title, cancel label, edit-mode flag and
 * action-bar parameters from viewModel.editMode. It also observes delete and read-status events
 * from the shared model and passes everything on as plain values and callbacks. FragmentListScreen
 * is stateless layout: toolbar, filter chips, a pull-to-refresh list of date headers and messages,
 * and an animated action bar in edit mode. handleLocalNavigation takes the two message-specific
 * destinations, and back press leaves edit mode before popping.
 */
package ru.sylavan.app.presentation.messages.list.ds

import ru.sylavan.app.extension.defaultNavOptions
import android.os.Bundle
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import chips.FilterChipDS
import app.deeplink.AppError
import app.ui.compose.bottomBarPadding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paging.LoadMoreHandler
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.Message
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.auth.sso.goToAuthAlert
import ru.sylavan.app.presentation.main.BottomNavViewModel
import ru.sylavan.app.presentation.messages.MessageListSharedViewModel
import ru.sylavan.app.presentation.messages.list.categories.MessagesFilterWithState
import app.ui.compose.withIndexedTag
import app.theme.AppPaddings
import theme.AppTheme
import search.ui.ToolbarWithIcons

@Suppress("LongParameterList", "TooManyFunctions")
class MessageListFragmentDS : BaseLazyListComposeFragmentDS() {
    /**
     * Activity-scoped, so other fragments in the same activity get this instance. It carries the
     * delete confirmations and read-status changes observed in FragmentListContent.
     */
    private val messagesSharedViewModel by activityViewModel<MessageListSharedViewModel>()
    private val bottomNavViewModel by activityViewModel<BottomNavViewModel>()
    /**
     * The Koin parameter reads messagesSharedViewModel when the screen view model is first
     * created, so the shared model is resolved from the activity at that point.
     */
    override val viewModel: MessageListViewModelDS by viewModel {
        parametersOf(messagesSharedViewModel)
    }
    /**
     * Always returns empty extras, so view model factories used through this fragment receive no
     * default creation extras from it.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.MESSAGE_LIST

    @Composable
    @Suppress("LongParameterList")
    override fun FragmentListContent(
        listState: LazyListState,
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Starts as false until the LiveData delivers a value, so the bottom padding is first
        // computed as if the bar were hidden.
        val isBottomNavigationViewIsVisible by bottomNavViewModel.isBottomToolbarVisible.observeAsState(false)
        val editMode = viewModel.editMode
        // The count is the size of the id-to-read-status map. For example, two selected messages
        // give 2, and the title becomes messages_selected formatted with 2.
        val selectedCount = when (editMode) {
            is EditMode.Activated -> {
                editMode.selectedIdsWithReadStatus.size
            }
            EditMode.NotActivated -> {
                0
            }
        }

        val isEditModeActivated = editMode is EditMode.Activated
        // The title depends on the count, not on the mode: edit mode with nothing selected still
        // shows my_messages.
        val toolbarTitle =
            if (selectedCount == 0) {
                stringResource(id = R.string.my_messages)
            } else {
                stringResource(id = R.string.messages_selected, selectedCount)
            }
        // A label exists only in edit mode. A null label leaves the toolbar without its right-hand
        // text button.
        val actionLabel =
            when (editMode) {
                is EditMode.Activated -> R.string.btn_cancel
                EditMode.NotActivated -> null
            }
        // This is the paginator's refresh flag, distinct from the base class's isRefreshing
        // parameter. Both feed LoadMoreHandler, but only this one drives the pull indicator and
        // hides the full-screen loader.
        val refreshing = viewModel.paginator.isRefreshing
        messagesSharedViewModel.submitDeleteEvent.ObserveEvent { ids ->
            viewModel.deleteMessages(ids)
        }
        // Marking as read also refreshes the message count. Marking as unread updates only the
        // single item.
        messagesSharedViewModel.isReadStatusForPositionEvent.ObserveEvent { (isRead, message) ->
            viewModel.updateSingleMarkRead(isRead, message)
            if (isRead) {
                viewModel.updateMessagesCount()
            }
        }
        // A null icon hides the multiselect entry point when edit mode is not available.
        val icon = if (viewModel.isEditModeAvailable) R.drawable.ic_multiselect else null
        // Used both by the error screen and by pull-to-refresh. A DownloadTrackingError records
        // the guest join tracking call and the "button_login" event, then routes to authorization.
        // Anything else, including the null that a pull passes, refreshes and records
        // "error_update".
        val onRefreshClick: (AppError?) -> Unit = { appError ->
            when (appError) {
                is AppError.TrackingError.DownloadTrackingError -> {
                    viewModel.trackGuestJoinClick()
                    viewModel.trackMessageEvent("button_login")
                    onNavigate(MessagesNavigation.ToAuthFlow)
                }
                else -> {
                    onRefresh()
                    viewModel.trackMessageEvent("error_update")
                }
            }
        }
        // Runs each time the lifecycle reaches STARTED, for example on returning from an opened
        // message. Nothing is undone on stop or dispose.
        LifecycleStartEffect(Unit) {
            viewModel.checkMessagesOnStart()
            onStopOrDispose { }
        }
        // Passes false, forcing the light variant of the theme for the whole screen.
        AppTheme(false) {
            // Receives the list state, whether either refresh source is busy, whether the
            // paginator already has all data, and the item count. The count includes date headers,
            // not just messages.
            LoadMoreHandler(
                listState,
                refreshing || isRefreshing,
                viewModel.paginator.isFullData,
                viewModel.uiItems.size,
                1,
                viewModel::loadNextMessagesPage,
            )
            // isRefreshing here is the paginator flag, not the base-class parameter.
            FragmentListScreen(
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                isRefreshing = refreshing,
                isLoading = viewModel.isFullScreenLoader,
                error = error,
                onRefreshClick = onRefreshClick,
                bottomNavigationBarVisible = isBottomNavigationViewIsVisible,
                toolbarTitle = toolbarTitle,
                cancelLabel = actionLabel,
                icon = icon,
                onCancelClick = ::switchOffEditMode,
                onEditClick = { applyEditMode(true, null) },
                isEditModeActivated = isEditModeActivated,
                bottomSheetParameters = (editMode as? EditMode.Activated)?.getMessageListBottomSheetParameters(),
                frSelectAll = viewModel::toggleSelection,
                frMark = viewModel::markReadMultiple,
                frDelete = ShowDeleteSheetAction(this),
                filtersList = viewModel.filtersToRender,
                onFilterCLick = { filter ->
                    viewModel.selectMessagesFilter(filter)
                },
                listState = listState,
                messageList = viewModel.uiItems,
                // Deleting asks first (DeleteMessagesBottomSheetDS); its confirmation comes back as
                // submitDeleteEvent above. In edit mode a tap selects the message instead of opening it.
                deleteListener = DeleteMessageHandler(this),
                markReadListener = { message -> viewModel.startMarkingReadSingleMessage(message) },
                clickListener = MessageItemClickHandler(this, onNavigate),
                longClickListener = MessageClickAction(this),
                messageOpenClosedStateListener = { message, isStatusChanged ->
                    viewModel.updateOpenState(message.id, isStatusChanged)
                },
            )
        }
    }

    /**
     * Holds no state of its own: everything it draws comes from its parameters. This is why the
     * previews can render it with fixed values.
     */
    @Suppress("LongMethod", "LongParameterList")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun FragmentListScreen(
        modifier: Modifier = Modifier,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isRefreshing: Boolean,
        isLoading: Boolean,
        error: AppError?,
        onRefreshClick: (AppError?) -> Unit,
        bottomNavigationBarVisible: Boolean,
        toolbarTitle: String,
        cancelLabel: Int?,
        icon: Int?,
        onCancelClick: () -> Unit,
        onEditClick: () -> Unit,
        isEditModeActivated: Boolean,
        bottomSheetParameters: MessageListBottomSheetParameters?,
        frSelectAll: () -> Unit,
        frMark: () -> Unit,
        frDelete: () -> Unit,
        filtersList: ImmutableList<MessagesFilterWithState>,
        onFilterCLick: (MessagesFilterWithState) -> Unit,
        listState: LazyListState,
        messageList: ImmutableList<MessageListItem>,
        deleteListener: (Message) -> Unit,
        markReadListener: (Message) -> Unit,
        clickListener: (Message, Boolean) -> Unit,
        longClickListener: (Message) -> Unit,
        messageOpenClosedStateListener: (Message, Boolean) -> Unit,
    ) {
        // The bottom padding depends on whether the bottom navigation bar is shown, so the content
        // and the action bar stay above it.
        val bottomPadding = bottomBarPadding(bottomNavigationBarVisible)
        BasicScreenDSNew(
            topBar = {
                ToolbarWithIcons(
                    title = toolbarTitle,
                    leftIcon = ImageVector.vectorResource(id = R.drawable.ic_arrow_back_orange),
                    onLeftIconClick = { onNavigate(CommonNavigation.Back) },
                    rightIconRes = icon,
                    rightContent = cancelLabel?.let { label ->
                        {
                            TextButton(onClick = onCancelClick) {
                                Text(text = stringResource(id = label))
                            }
                        }
                    },
                    onRightIconClick = onEditClick,
                )
            },
            modifier = Modifier.padding(bottom = bottomPadding).statusBarsPadding().navigationBarsPadding(),
            error = error,
            // The full-screen loader is not shown while pull-to-refresh is running
            isLoading = isLoading && !isRefreshing,
            sideEffect = sideEffect,
            onRefreshClick = {
                onRefreshClick(error)
            },
            onNavigate = onNavigate,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The chip row appears only when there are at least two filters; with one or
                    // none it is skipped entirely.
                    if (filtersList.size > 1) {
                        // Edit mode only greys the chips. Clicks are still forwarded to
                        // onFilterCLick.
                        val chipColor = if (isEditModeActivated) {
                            AppTheme.colors.inactive
                        } else {
                            AppTheme.colors.accent
                        }
                        LazyRow(
                            modifier = Modifier.padding(vertical = AppPaddings.medium),
                            contentPadding = PaddingValues(horizontal = AppPaddings.large),
                            horizontalArrangement = Arrangement.spacedBy(AppPaddings.small),
                        ) {
                            items(filtersList, key = { filter -> filter.hashCode() }) { filter ->
                                val title = when (filter) {
                                    is MessagesFilterWithState.APIFilter -> filter.title
                                    is MessagesFilterWithState.All -> stringResource(id = R.string.filters_all)
                                }
                                FilterChipDS(
                                    modifier = Modifier.withIndexedTag("filter", title),
                                    text = title,
                                    selected = filter.isSelected,
                                    onClick = { onFilterCLick(filter) },
                                    color = chipColor,
                                )
                            }
                        }
                    }
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.primaryLightGrey,
                    )
                    PullToRefreshBox(
                        isRefreshing = isRefreshing,
                        onRefresh = { onRefreshClick(null) },
                        modifier = Modifier.fillMaxWidth().weight(1f),
                    ) {
                        LazyColumn(state = listState) {
                            // Item keys are the message id for messages and a date-based string
                            // for headers, so rows keep their identity when flags change or pages
                            // are appended.
                            itemsIndexed(messageList, key = { _, item -> item.key }) { index, item ->
                                when (item) {
                                    is MessageListItem.Date -> {
                                        MessagesDate(item = item)
                                    }
                                    is MessageListItem.MessageWithEditState -> {
                                        MessageComposable(
                                            item = item,
                                            deleteListener = deleteListener,
                                            markReadListener = markReadListener,
                                            clickListener = clickListener,
                                            longClickListener = longClickListener,
                                            messageOpenClosedStateListener = messageOpenClosedStateListener,
                                        )
                                        // No divider between a message and a following date header
                                        if (index == messageList.size - 1 ||
                                            messageList[index + 1] !is MessageListItem.Date
                                        ) {
                                            // The index check comes first, so index + 1 is never
                                            // read past the end. For example, with [Date, Msg,
                                            // Msg, Date, Msg], dividers follow indexes 1 and 4 but
                                            // not 2.
                                            Divider(
                                                modifier = Modifier.fillMaxWidth(),
                                                color = AppTheme.colors.primaryLightGrey,
                                            )
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                        }
                    }
                }
                // The bar slides in from its own height below the bottom edge and fades in. It is
                // aligned to the bottom of the Box, over the list.
                AnimatedVisibility(
                    visible = isEditModeActivated,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
                    exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
                ) {
                    MessageListBottomSheetVisibility(
                        bottomSheetParameters = bottomSheetParameters,
                        selectAllClickListener = frSelectAll,
                        markAsReadClickListener = frMark,
                        deleteClickListener = frDelete,
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    private fun FragmentListScreenPreview() {
        AppTheme(false) {
            FragmentListScreen(
                onNavigate = {},
                sideEffect = emptyFlow(),
                isRefreshing = false,
                isLoading = false,
                error = null,
                onRefreshClick = {},
                bottomNavigationBarVisible = true,
                toolbarTitle = stringResource(id = R.string.my_messages),
                cancelLabel = null,
                icon = R.drawable.ic_multiselect,
                onCancelClick = {},
                onEditClick = {},
                isEditModeActivated = false,
                bottomSheetParameters = null,
                frSelectAll = {},
                frMark = {},
                frDelete = {},
                filtersList = persistentListOf(),
                onFilterCLick = {},
                listState = rememberLazyListState(),
                messageList = persistentListOf(),
                deleteListener = {},
                markReadListener = {},
                clickListener = { _, _ -> },
                longClickListener = {},
                messageOpenClosedStateListener = { _, _ -> },
            )
        }
    }

    @Preview
    @Composable
    private fun FragmentListScreenEditPreview() {
        AppTheme(false) {
            FragmentListScreen(
                onNavigate = {},
                sideEffect = emptyFlow(),
                isRefreshing = false,
                isLoading = false,
                error = null,
                onRefreshClick = {},
                bottomNavigationBarVisible = false,
                toolbarTitle = stringResource(id = R.string.messages_selected, 1),
                cancelLabel = R.string.btn_cancel,
                icon = R.drawable.ic_multiselect,
                onCancelClick = {},
                onEditClick = {},
                isEditModeActivated = true,
                bottomSheetParameters = null,
                frSelectAll = {},
                frMark = {},
                frDelete = {},
                filtersList = persistentListOf(),
                onFilterCLick = {},
                listState = rememberLazyListState(),
                messageList = persistentListOf(),
                deleteListener = {},
                markReadListener = {},
                clickListener = { _, _ -> },
                longClickListener = {},
                messageOpenClosedStateListener = { _, _ -> },
            )
        }
    }

    /**
     * Builds a one-entry map from the message id to its read flag, or an empty map when no message
     * is given. For example, an unread message with id "42" gives {"42" = false}.
     */
    internal fun applyEditMode(isEditMode: Boolean, message: Message?) {
        viewModel.startEditMode(message?.let { mapOf(Pair(it.id, it.isRead)) } ?: emptyMap(), isEditMode)
    }

    internal fun switchOffEditMode() {
        viewModel.switchOffEditMode()
    }

    /**
     * Returns true for the two destinations handled here and false for everything else, leaving
     * those to the caller. For the auth flow, navigation happens only inside the callback given to
     * goToAuthAlert.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            is MessagesNavigation.ToMessage -> {
                appNavigator.navigateToMessage(destination.message, EcomScreen.MESSAGE_LIST)
                return true
            }
            MessagesNavigation.ToAuthFlow -> {
                goToAuthAlert(childFragmentManager) {
                    appNavigator.navigateToAuthFlow(
                        isQuickRegistration = false,
                        screenNameEvent = EcomScreen.MESSAGE_LIST,
                        navOptions = defaultNavOptions(),
                    )
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * A single back press both leaves edit mode and pops the screen; it does not stop at leaving
     * edit mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressedCallback {
            viewModel.switchOffEditMode()
            findNavController().popBackStack()
        }
    }
}

@Preview
@Composable
private fun MessageListFragmentDSPreview() {
}
