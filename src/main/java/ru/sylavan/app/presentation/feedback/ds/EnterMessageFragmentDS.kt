/*
 * Runs the message-entry step of a feedback flow: a message field, an order-number field for one
 * category, info notifications from the feedback config, and photos attached from the camera or
 * the gallery. All form state lives in FeedbackFlowViewModelDS, taken from the grandparent
 * FeedbackFlowFragmentDS. FragmentContent reads its LiveData and hands plain values and callbacks
 * to SubjectScreen. Tapping add photo opens ChooseSourceDialog with onSourceSelected, which
 * onViewCreated sets; the choice leads to the gallery picker or, once camera permission is
 * granted, to TakePicture with a FileProvider URI. Results are capped by MAX_IMAGE_COUNT, pushed
 * into the flow view model, and any overflow sets maxImagesErrorLiveData to turn the photo hint
 * into an error.
 */
package ru.sylavan.app.presentation.feedback.ds

import android.Manifest
import androidx.compose.ui.text.input.VisualTransformation
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.sylavan.app.presentation.base.dialog.MessageDialog
import ru.sylavan.app.presentation.feedback.message.dialog.ChooseSourceDialog

import app.counter.SimpleButton
import app.counter.ButtonType
import app.ui.input.InputField
import app.feedback.contacts.NotificationAnimatedContent
import app.infobanner.StatusText
import app.infobanner.TextColor
import app.infobanner.TitledInfo
import app.deeplink.AppError
import theme.AppTheme
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationInfo
import ru.sylavan.app.data.model.response.NotificationType
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.androidx.fragment.app.registerForPermissionResult
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowFragmentDS
import ru.sylavan.app.presentation.feedback.flow.ds.FeedbackFlowViewModelDS
import ru.sylavan.app.presentation.feedback.model.SourceType
import ru.sylavan.app.presentation.navigation.FeedbackNavigator
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import ru.sylavan.app.util.permissions.PermissionsResultLauncherWrapper

class EnterMessageFragmentDS : BaseComposeFragmentDS() {

    /**
     * Lazy, so the parent-fragment lookup runs on first access, after attachment, and this screen
     * reads and writes the same view model instance that the flow fragment owns.
     */
    internal val flowViewModel: FeedbackFlowViewModelDS by lazy {
        flowFragment.getViewModel<FeedbackFlowViewModelDS>()
    }

    val validationViewModel: ValidationViewModel by viewModel()

    private val navigator: FeedbackNavigator by inject()

    /**
     * Only the two pickers write true here, when more images arrive than fit, and nothing here
     * writes false. FragmentContent copies the value into local state so that taps can hide the
     * error without changing this LiveData.
     */
    private val maxImagesErrorLiveData = MutableLiveData(false)

    /**
     * Requires this fragment to sit exactly two fragments below FeedbackFlowFragmentDS.
     * requireParentFragment throws IllegalStateException if a parent is missing, and the cast
     * throws ClassCastException if the grandparent is another type.
     */
    internal val flowFragment: FeedbackFlowFragmentDS
        get() = requireParentFragment().requireParentFragment() as FeedbackFlowFragmentDS

    /**
     * The base class gets a stub, and the real screen state comes from flowViewModel.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    override val screenId
        get() = EcomScreen.FEEDBACK_TEXT

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        isRefreshing: Boolean,
        screenState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // remember is keyed on the LiveData value, so each change of maxImagesError resets the
        // local flag to it. The add and remove callbacks then set only the local copy to false.
        val maxImagesError by maxImagesErrorLiveData.observeAsState(false)
        var isMaxImagesErrorShown by remember(maxImagesError) { mutableStateOf(maxImagesError) }
        val imageUris by flowViewModel.imageUris.observeAsState()
        val validationError by flowViewModel.fieldValidationErrorLiveData.observeAsState()

        // Keyed on Unit, so the observer is registered when this content enters composition.
        // Because it is bound to viewLifecycleOwner, it is removed when the view is destroyed, and
        // each event navigates to the contacts step.
        LaunchedEffect(Unit) {
            flowViewModel.navigateToContactsDataEvent.observe(viewLifecycleOwner) {
                navigator.navigateToContactsData(findNavController())
            }
        }

        val messageText by flowViewModel.messageText.observeAsState()
        val feedbackConfig by flowViewModel.feedbackConfig.observeAsState()
        val feedbackMessage by flowViewModel.feedbackMessage.observeAsState()
        // Category 4 additionally asks for an order number
        val isOrderCategory by remember(feedbackMessage) {
            derivedStateOf { feedbackMessage?.categoryId == 4 }
        }
        val orderNumberText by flowViewModel.orderNumberText.observeAsState()

        AppTheme(false) {
            // onAddPhotoClick does nothing while onSourceSelected is still null, that is, before
            // onViewCreated. onRemoveImage uses List minus, which drops only the first matching
            // URI. The notification-close and next callbacks are handler objects built around this
            // fragment.
            SubjectScreen(
                isRefreshing = isRefreshing,
                screenState = screenState,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                isOrderCategory = isOrderCategory,
                isMaxImagesError = isMaxImagesErrorShown,
                message = messageText.orEmpty(),
                orderNumber = orderNumberText.orEmpty(),
                onMessageChanged = { flowViewModel.messageText.value = it },
                onOrderNumberChanged = { flowViewModel.orderNumberText.value = it },
                infoNotifications = feedbackConfig?.data?.blocks?.firstOrNull()?.infoNotifications,
                imageUris = imageUris,
                onAddPhotoClick = {
                    isMaxImagesErrorShown = false
                    onSourceSelected?.let { onSelected ->
                        ChooseSourceDialog.show(childFragmentManager, onSelected)
                    }
                },
                onRemoveImage = { uri ->
                    isMaxImagesErrorShown = false
                    flowViewModel.imageUris.value = flowViewModel.imageUris.value.orEmpty() - uri
                },
                onInfoNotificationClosed = CloseNotificationHandler(this),
                validationError = validationError,
                onNextClick = MessageSubmitHandler(this)
            )
        }
    }

    /**
     * Renders the form from the values it is given. The text fields keep local copies that reset
     * whenever the matching parameter changes, and every edit is also sent upstream through the
     * callbacks.
     */
    @Composable
    internal fun SubjectScreen(
        isRefreshing: Boolean,
        screenState: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        isOrderCategory: Boolean,
        isMaxImagesError: Boolean,
        message: String,
        orderNumber: String,
        onMessageChanged: (String) -> Unit,
        onOrderNumberChanged: (String) -> Unit,
        infoNotifications: List<NotificationInfo>?,
        imageUris: List<Uri>?,
        onAddPhotoClick: () -> Unit,
        onRemoveImage: (Uri) -> Unit,
        onInfoNotificationClosed: (Int) -> Unit,
        validationError: AppError.MessageError?,
        onNextClick: () -> Unit
    ) {
        // BasicScreenDS takes the loading, error and side-effect handling, and the content lambda
        // receives the insets to apply as padding.
        BasicScreenDS(
            topBar = {},
            modifier = Modifier,
            error = screenState,
            isLoading = isRefreshing,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { innerPaddings ->
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(innerPaddings)
                    .fillMaxSize()
            ) {
                // weight(1f) gives this scrolling column all the height left over, so the Next
                // button below stays pinned at the bottom instead of scrolling away.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = AppDimens.screenPadding,
                            top = AppDimens.screenPadding,
                            end = AppDimens.screenPadding,
                            bottom = AppDimens.screenPadding
                        )
                        .verticalScroll(rememberScrollState())
                        .withTestTag("enter_message")
                ) {
                    // Only ALERT and INFO_MESSAGE entries render; any other type is skipped.
                    infoNotifications?.forEach { info ->
                        when (info.type) {
                            NotificationType.ALERT -> {
                                // A null color or text becomes an empty string before it reaches
                                // StatusText.
                                StatusText(
                                    textColor = TextColor.CustomColor(info.color.orEmpty()),
                                    text = info.text.orEmpty()
                                )
                                VerticalSpacer(AppPaddings.regular)
                            }
                            NotificationType.INFO_MESSAGE -> {
                                // This remember sits inside forEach, so its state is tied to the
                                // position in the list. The same state object goes to
                                // NotificationAnimatedContent, so anything that sets it to false
                                // hides the block with the animation.
                                val isVisible = remember { mutableStateOf(true) }
                                // The non-scoped overload, not the ColumnScope one
                                androidx.compose.animation.AnimatedVisibility(visible = isVisible.value) {
                                    with(NotificationAnimatedContent(info, onNavigate, 0, isVisible, onInfoNotificationClosed, 0)) {
                                        Content()
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The extra info block appears only when the selected category asks for an
                    // order number.
                    if (isOrderCategory) {
                        TitledInfo(
                            title = stringResource(R.string.feedback_msg_info),
                            color = AppTheme.colors.textSecondary
                        )
                    }
                    VerticalSpacer(AppPaddings.section)
                    Text(
                        text = stringResource(R.string.feedback_your_message_title),
                        modifier = Modifier
                            .padding(end = AppDimens.screenPadding)
                            .withTestTag("enter_message_title"),
                        maxLines = 1,
                        style = AppTheme.typography.title
                    )
                    VerticalSpacer(AppPaddings.regular)
                    if (isOrderCategory) {
                        // remember(orderNumber) resets the local value when the upstream text
                        // changes. onValueChange updates the local value first, so the field shows
                        // the keystroke right away, and then reports it upstream.
                        val orderNumberValue = remember(orderNumber) { mutableStateOf(orderNumber) }
                        val orderNumberError = remember { mutableStateOf<String?>(null) }
                        InputField(
                            modifier = Modifier.withTestTag("enter_order_number_input"),
                            value = orderNumberValue.value,
                            placeholder = stringResource(R.string.text_of_order),
                            supportingText = orderNumberError.value,
                            visualTransformation = VisualTransformation.None,
                            onFocusChanged = {},
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            isError = !orderNumberError.value.isNullOrBlank(),
                            onValueChange = {
                                orderNumberValue.value = it
                                onOrderNumberChanged(it)
                            }
                        )
                        VerticalSpacer(AppPaddings.regular)
                    }
                    // Same local-copy pattern as the order field. messageError is filled below
                    // from a PaymentError, which also turns on isError for this field.
                    val messageValue = remember(message) { mutableStateOf(message) }
                    val messageError = remember { mutableStateOf<String?>(null) }
                    InputField(
                        modifier = Modifier.withTestTag("enter_message_input"),
                        value = messageValue.value,
                        placeholder = stringResource(R.string.text_of_message),
                        supportingText = messageError.value,
                        visualTransformation = VisualTransformation.None,
                        keyboardOptions = KeyboardOptions.Default,
                        onFocusChanged = {},
                        isError = !messageError.value.isNullOrBlank(),
                        onValueChange = {
                            messageValue.value = it
                            onMessageChanged(it)
                        }
                    )
                    VerticalSpacer(AppPaddings.regular)
                    // A clickable text label acts as the add-photo button; it opens the source
                    // dialog through the fragment callback.
                    Text(
                        text = stringResource(R.string.add_photo),
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable { onAddPhotoClick() },
                        color = AppTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodyB2
                    )
                    VerticalSpacer(AppPaddings.small)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                    ) {
                        // The preview callback gives a nullable Uri; a null is ignored, and a real
                        // one is forwarded to onRemoveImage.
                        imageUris?.forEach { uri ->
                            PhotoPreview(uri) { it?.let(onRemoveImage) }
                        }
                    }
                    VerticalSpacer(AppPaddings.regular)
                    // The destructuring picks the text and colour together. For example,
                    // isMaxImagesError = true gives the error string in the error colour;
                    // otherwise the normal limit message shows in grey.
                    val (hintText, hintColor) = if (isMaxImagesError) {
                        stringResource(R.string.max_image_count_error) to AppTheme.colors.error
                    } else {
                        stringResource(R.string.photo_max_count_message) to AppTheme.colors.regularGrey
                    }
                    Text(
                        text = hintText,
                        modifier = Modifier
                            .padding(end = AppDimens.screenPadding)
                            .fillMaxWidth(),
                        color = hintColor,
                        style = AppTheme.typography.caption
                    )
                    VerticalSpacer(AppPaddings.small)
                    // The smart cast lets the error's message go straight into messageError, and
                    // the message field then shows it as supporting text.
                    if (validationError is AppError.MessageError.PaymentError) {
                        messageError.value = validationError.message
                    }
                }
                // Sits outside the weighted scroll column, so it stays visible whatever the form's
                // length.
                SimpleButton(
                    modifier = Modifier
                        .padding(AppDimens.screenPadding)
                        .withTestTag("enter_message_next_btn"),
                    text = stringResource(R.string.next),
                    type = ButtonType.Primary,
                    onClick = { onNextClick() }
                )
            }
        }
    }

    /**
     * Renders SubjectScreen with fixed sample data: the order field shown, one ALERT and one
     * INFO_MESSAGE notification, and two empty URIs as photo previews.
     */
    @Composable
    fun SubjectScreenPreview() {
        AppTheme(false) {
            SubjectScreen(
                isRefreshing = false,
                screenState = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                isOrderCategory = true,
                isMaxImagesError = false,
                message = "",
                orderNumber = "",
                onMessageChanged = {},
                onOrderNumberChanged = {},
                infoNotifications = listOf(
                    NotificationInfo(11, NotificationType.ALERT, "title", "text", "awfafw", "ED5757", "link", "url"),
                    NotificationInfo(
                        11,
                        NotificationType.INFO_MESSAGE,
                        "title",
                        "text \u0434\u0444\u0448\u0446\u043e \u0434\u0448\u0444\u0446 \u0430\u043e\u0434\u0444\u043e \u0430\u0444\u0434\u0446\u043e\u0430 \u0444\u0446\u0434\u0448\u043e\u0430  \u0444\u0434\u0446\u0430\u0440\u0434\u0444\u0446 \u0440\u0434\u0440\u0430 \u0434\u0444\u0448\u0446\u0440\u0430 \u0434\u0444\u0446\u0448\u0430\u0440 \u0434\u0444\u0446\u043e\u0430\u0434\u0448\u0444\u0446\u0430\u0440\u0434\u0444\u0448\u0446\u0430\u0440\u0434\u0444\u0446\u0448\u0440\u0434\u0448  \u0446\u0444\u0434\u0448\u0440\u0430 \u0444\u0440\u0446\u0434\u0448 \u0440\u0448\u0434\u0446\u0444 \u0440\u0444\u0434\u0446\u0440 ",
                        "awfafw",
                        "9ED672",
                        "link",
                        "url"
                    )
                ),
                imageUris = listOf(Uri.EMPTY, Uri.EMPTY),
                onAddPhotoClick = {},
                onRemoveImage = {},
                onInfoNotificationClosed = {},
                validationError = null,
                onNextClick = {}
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Before handing back to the flow fragment, this drops the last title hint and clears the
        // images, the base64 images and the message. postValue applies these on the main thread
        // later, not right away.
        addOnBackPressedCallback {
            with(flowViewModel) {
                titleHintList.removeAt(titleHintList.lastIndex)
                imageUris.postValue(emptyList())
                base64Images.postValue(emptyList())
                messageText.postValue("")
            }
            flowFragment.onBackPressed()
        }
        // Set here and not at construction, so the dialog callback captures a fragment whose view
        // exists.
        onSourceSelected = { onAddPhotoSourceSelected(it) }
    }

    /**
     * Activity result launchers must be registered before the fragment starts, which is why this
     * is a property initializer. EXTRA_LOCAL_ONLY asks the picker to offer only content already on
     * the device.
     */
    private val imagePickLauncher = registerForActivityResult(
        object : ActivityResultContracts.GetMultipleContents() {
            override fun createIntent(context: Context, input: String): Intent {
                // call super to create the intent
                return super.createIntent(context, input).also { intent ->
                    // then add any extras
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                }
            }
        }
    ) { uriList ->
        if (uriList.isEmpty()) return@registerForActivityResult
        // Example: if the cap were 5 and 3 images were attached, picking 4 gives remainingSlots 2.
        // The error flag turns on and only the first 2 picked URIs are pushed.
        val currentUris = flowViewModel.imageUris.value.orEmpty()
        // remainingSlots is never below zero, since take() throws IllegalArgumentException on a
        // negative count.
        val remainingSlots = (FeedbackFlowViewModelDS.MAX_IMAGE_COUNT - currentUris.size).coerceAtLeast(0)
        // Only the overflow case sets the flag; a pick that fits leaves it as it was.
        if (uriList.size > remainingSlots) {
            maxImagesErrorLiveData.value = true
        }
        flowViewModel.pushUris(uriList.take(remainingSlots))
    }

    /**
     * Once the camera permission is granted, capture starts; when the system will no longer
     * prompt, a settings dialog is shown instead.
     */
    private val cameraPermissionLauncher: PermissionsResultLauncherWrapper =
        registerForPermissionResult(
            Manifest.permission.CAMERA,
            onPermissionGranted = ::dispatchCaptureIntent,
            onNeverAskAgain = ::onCameraPermissionDoNotAsk
        )

    /**
     * TakePicture writes into the URI given at launch and reports only success. The saved photoUri
     * is what identifies the new image here.
     */
    private val photoLauncher =
        registerForActivityResult(
            contract = ActivityResultContracts.TakePicture()
        ) { isSuccess ->
            photoUri?.let {
                if (isSuccess) {
                    // The camera adds one image, so a full check is enough; when full, the photo
                    // is dropped and the error flag is set.
                    if (!flowViewModel.isMaxImagesAdded()) {
                        flowViewModel.pushUris(listOf(it))
                    } else {
                        maxImagesErrorLiveData.value = true
                    }
                    // Cleared only on success; after a failed capture the old value stays until
                    // the next dispatchCaptureIntent replaces it.
                    photoUri = null
                }
            }
        }

    /**
     * Holds the capture target between launching the camera and getting its result.
     */
    private var photoUri: Uri? = null

    /**
     * Builds the name from a timestamp, and createTempFile adds a unique part, so two captures in
     * the same second do not clash. getExternalFilesDir returns null when shared storage is
     * unavailable, and that case is turned into IOException.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: throw IOException()
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    internal var onSourceSelected: ((SourceType) -> Unit)? = null

    /**
     * If file creation fails, the error is logged and the capture is abandoned without any message
     * to the user.
     */
    private fun dispatchCaptureIntent() {
        var photoFile: File? = null
        try {
            photoFile = createImageFile()
        } catch (ex: IOException) {
            Timber.d(ex)
            return
        }
        // The authority must match a FileProvider declared in the manifest, otherwise
        // getUriForFile throws. The content URI lets the camera app write into the app-private
        // file.
        val uri = FileProvider.getUriForFile(requireContext(), "ru.sylavan.app.fileprovider", photoFile!!)
        photoUri = uri
        photoLauncher.launch(uri)
    }

    /**
     * The CAMERA source goes through the permission wrapper and STORAGE opens the multi-image
     * picker for any image type; any other source does nothing.
     */
    private fun onAddPhotoSourceSelected(type: SourceType) {
        when (type) {
            SourceType.CAMERA -> cameraPermissionLauncher.launch()
            SourceType.STORAGE -> imagePickLauncher.launch("image/*")
            else -> Unit
        }
    }

    /**
     * Since the system will not show the permission prompt again, the primary button opens this
     * app's details page in settings through a package URI, where the user can grant the camera
     * permission.
     */
    private fun onCameraPermissionDoNotAsk() {
        MessageDialog.show(
            fm = childFragmentManager,
            params = MessageDialog.Params(
                title = null,
                message = getString(R.string.camera_permission_rationale),
                primary = getString(R.string.settings),
                secondary = getString(R.string.btn_cancel),
                primaryButtonCallback = {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                    )
                },
                cancelable = true
            )
        )
    }
}
