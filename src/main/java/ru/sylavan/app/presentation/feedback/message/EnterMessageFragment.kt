/*
 * Runs the message step of a feedback flow, where the user types a message and attaches up to
 * MAX_IMAGE_COUNT images from the gallery or camera. All state lives in the FeedbackFlowViewModel
 * scoped to the grandparent FeedbackFlowFragment: typed text goes through a KTextWatcher into
 * messageWatcher, and image URIs are pushed into imageUris, which is observed back into
 * ImagePreviewAdapter. A camera capture runs through the permission launcher, then
 * dispatchCaptureIntent and createImageFile; the resulting FileProvider URI is held in
 * currentPhotoUri until takePictureLauncher returns. The watcher is attached to the view in
 * onResume and detached in onPause.
 */
package ru.sylavan.app.presentation.feedback.message

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFeedbackMessageBinding
import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.extension.android.content.getColorKtx
import ru.sylavan.app.extension.android.widget.KTextWatcher
import ru.sylavan.app.extension.androidx.fragment.app.registerForPermissionResult
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.dialog.MessageDialog
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowFragment
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowViewModel
import ru.sylavan.app.presentation.feedback.flow.FeedbackFlowViewModel.Companion.MAX_IMAGE_COUNT
import ru.sylavan.app.presentation.feedback.message.dialog.ChooseSourceDialog
import ru.sylavan.app.presentation.feedback.message.adapter.ImagePreviewAdapter
import ru.sylavan.app.presentation.feedback.model.SourceType
import ru.sylavan.app.presentation.navigation.FeedbackNavigator

/**
 * Fragment for the message step; it keeps almost no state of its own and reads or writes the flow
 * view model for everything.
 */
class EnterMessageFragment : BaseFragment<FrFeedbackMessageBinding>(), ScrollStateHolder.ScrollStateKeyProvider {

    // The feedback flow fragment is the grandparent of this fragment
    private val flowFragment: FeedbackFlowFragment
        get() = requireParentFragment().requireParentFragment() as FeedbackFlowFragment

    /**
     * Lazy because the parent chain only exists once the fragment is attached; fetching it through
     * flowFragment gives the view model owned by that fragment rather than one of this fragment's
     * own.
     */
    private val flowViewModel: FeedbackFlowViewModel by lazy {
        flowFragment.getViewModel<FeedbackFlowViewModel>()
    }

    private val feedbackNavigator: FeedbackNavigator by inject()

    private lateinit var scrollStateHolder: ScrollStateHolder

    private lateinit var imagesAdapter: ImagePreviewAdapter

    /**
     * Holds the capture target between launching the camera and receiving its result.
     */
    private var currentPhotoUri: Uri? = null

    private val snapHelper = StartSnapHelper()

    /**
     * Removing an image always leaves room for another, so the hint returns to its normal text and
     * colour.
     */
    private val imageRemovedListener = { uri: Uri ->
        showImagesHint(false)
        flowViewModel.removeUri(uri)
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so ChooseSourceDialog is handed a
     * callback only while a view exists.
     */
    private var sourceSelectedListener: ((SourceType) -> Unit)? = null

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (currentPhotoUri != null && success) {
                // The limit is checked when the photo returns, not at launch, so images added in
                // the meantime still count.
                if (flowViewModel.imageUris.value.orEmpty().size < MAX_IMAGE_COUNT) {
                    flowViewModel.pushUris(listOf(currentPhotoUri!!))
                } else {
                    showImagesHint(true)
                }
                // Cleared only after a successful capture; after a failed one the old URI stays
                // until the next capture replaces it.
                currentPhotoUri = null
            }
        }


    /**
     * GetMultipleContents with EXTRA_LOCAL_ONLY, so the picker is asked to offer only content
     * already on the device.
     */
    private val imagePickLauncher = this@EnterMessageFragment
        .registerForActivityResult(object : androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents() {
            override fun createIntent(context: Context, input: String): Intent {
                return super.createIntent(context, input).apply {
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                }
            }
        }) { uris ->
            if (uris.isNullOrEmpty()) {
                return@registerForActivityResult
            }
            val currentUris = flowViewModel.imageUris.value.orEmpty()
            // Example: if MAX_IMAGE_COUNT were 5 with 3 images attached and 4 picked, 4 > 2 shows
            // the error hint, and take(2) below pushes only the first two picks.
            if (uris.size > MAX_IMAGE_COUNT - currentUris.size) {
                showImagesHint(true)
            }
            // The count passed to take() is never below zero, so a full set of images
            // receives nothing new here.
            flowViewModel.pushUris(uris.take((MAX_IMAGE_COUNT - currentUris.size).coerceAtLeast(0)))
        }

    /**
     * A grant starts the capture, and a permanent refusal routes to the settings dialog.
     */
    private val permissionLauncher = this@EnterMessageFragment
        .registerForPermissionResult(
            Manifest.permission.CAMERA,
            onPermissionGranted = { dispatchCaptureIntent() },
            onNeverAskAgain = { onCameraPermissionDoNotAsk() },
        )

    /**
     * A bare BaseViewModel is enough, since the step's data sits in flowViewModel.
     */
    override fun obtainViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so the callback only handles back presses while the
        // fragment is at least started.
        this@EnterMessageFragment
            .requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                with(flowViewModel) {
                    titleHintList.removeAt(titleHintList.lastIndex) // Убираем заголовок
                    // Images and text are wiped before delegating back, so re-entering the step
                    // starts empty.
                    imageUris.postValue(emptyList())
                    base64Images.postValue(emptyList())
                    messageWatcher.setValueWithoutValidation("")
                    flowFragment.onBackPressed()
                }
            }

        // Restores saved scroll positions, which are keyed by getScrollStateKey.
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        // Created in onCreate, so the adapter outlives view recreation; onDestroyView detaches it
        // from the RecyclerView.
        imagesAdapter = ImagePreviewAdapter(imageRemovedListener)
        // Resets error display so a fresh fragment does not open already showing a validation
        // error.
        flowViewModel.messageWatcher.isErrorEnabled.postValue(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter lives longer than the view, so both references are dropped so the destroyed
        // RecyclerView is not kept alive.
        binding.imagesRecycler.run {
            adapter = null
            layoutManager = null
        }

        // Detaches the snap helper so the next onViewCreated can attach it to the new
        // RecyclerView.
        snapHelper.attachToRecyclerView(null)
        sourceSelectedListener = null
    }

    override fun onPause() {
        super.onPause()
        // Switches the window back to resize mode when leaving; onResume sets pan mode while this
        // step is shown.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        activity?.hideKeyboard()
        // Pairs with attachTo in onResume, so the watcher is bound to messageRoot only while the
        // fragment is resumed.
        flowViewModel.messageWatcher.detachFrom(this, binding.messageRoot)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        flowViewModel.messageWatcher.attachTo(this, binding.messageRoot)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.feedback_your_message_title)
        binding.run {
            message.apply {
                // When the focused message field is touched, parents are told not to intercept, so
                // the field scrolls its own text; returning false keeps default handling.
                setOnTouchListener { v, _ ->
                    if (v.hasFocus()) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    false
                }
            }
            imagesAdapter.let { imageAdapter ->
                imagesRecycler.setHasFixedSize(true)
                imagesRecycler.layoutManager =
                    LinearLayoutManager(imagesRecycler.context, RecyclerView.HORIZONTAL, false)
                imagesRecycler.adapter = imageAdapter
                imagesRecycler.addItemDecoration(
                    OffsetsDecorator(
                        imagesRecycler.resources.getDimensionPixelSize(R.dimen.margin_medium),
                        imagesRecycler.resources.getDimensionPixelSize(R.dimen.margin_medium),
                        true,
                    )
                )

                scrollStateHolder.setupRecyclerView(imagesRecycler, this@EnterMessageFragment)
                snapHelper.attachToRecyclerView(imagesRecycler)
            }
            showImagesHint(false)
        }

        sourceSelectedListener = { source ->
            onAddPhotoSourceSelected(source)
        }

        binding.run {
            addPhotoButton.setOnClickListener {
                // Without any camera the source dialog is skipped and the gallery opens directly.
                val hasCamera =
                    requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                binding.imagesHintText.run {
                    if (hasCamera) {
                        ChooseSourceDialog.show(childFragmentManager, sourceSelectedListener)
                    } else {
                        imagePickLauncher.launch("image/*")
                    }
                }
            }

            title.setOnClickListener {
                activity?.hideKeyboard()
            }
            imageCarouselButton.setOnClickListener {
                feedbackNavigator.openImageCarousel(flowViewModel, binding.imagesHintText.id)
            }
            proceedNextBtn.setOnClickListener {
                with(flowViewModel) {
                    // The text is copied before validation, so it is kept even when the step does
                    // not advance.
                    messageText.value = messageWatcher.valueLiveData.value.orEmpty()
                    // An empty message is rejected even when the watcher itself reports valid.
                    if (!messageWatcher.isValid() ||
                        messageWatcher.valueLiveData.value.isNullOrEmpty()
                    ) {
                        messageWatcher.isErrorEnabled.setValue(true)
                    } else {
                        flowFragment.onNextStage()
                    }
                }
            }
            backButton.setOnClickListener {
                flowFragment.onBackPressed()
            }
            val watcher = KTextWatcher()
            // A null Editable is ignored, so the watcher keeps its previous value.
            watcher.afterTextChanged { s ->
                s?.let { text ->
                    flowViewModel.messageWatcher.setValue(text.toString())
                }
            }
            message.addTextChangedListener(watcher)
        }
        flowViewModel.imageUris.observeSafe(viewLifecycleOwner) { uris ->
            uris?.let {
                // Each push or removal in the view model refreshes the previews here.
                imagesAdapter.submitList(it)
            }
        }

        flowViewModel.navigateToContactsDataEvent.observe(viewLifecycleOwner) {
            flowViewModel.onNextStage()
        }

        // Every text change notifies the view model and re-runs its validation.
        flowViewModel.messageWatcher.valueLiveData.observeSafe(viewLifecycleOwner) {
            flowViewModel.onLocalWatcherChange()
            flowViewModel.validatePoints()
        }

        flowViewModel.run {
            // Restores saved text on return to the step; posting defers the update to the main
            // thread, after the observers above are registered.
            messageWatcher.valueLiveData.postValue(messageText.value)
        }
    }

    private fun showImagesHint(isError: Boolean) {
        // Chooses the colour and text together, so the hint always pairs the error colour with the
        // error message.
        val (colorId, hintId) = if (isError) {
            R.color.errorColor to R.string.max_image_count_error
        } else {
            R.color.mainHintColor to R.string.photo_max_count_message
        }

        binding.imagesHintText.run {
            setTextColor(context.getColorKtx(colorId))
            setText(hintId)
        }
    }

    /**
     * Scroll state is stored per distinct image list; a null list gives the key "0", because the
     * hashCode of null is 0.
     */
    override fun getScrollStateKey(): String = flowViewModel.imageUris.value.hashCode().toString()

    private fun onAddPhotoSourceSelected(type: SourceType) {
        when (type) {
            // Camera use goes through the permission request, while the gallery needs none.
            SourceType.CAMERA -> permissionLauncher.launch()
            SourceType.STORAGE -> imagePickLauncher.launch("image/*")
        }
    }

    private fun onCameraPermissionDoNotAsk() {
        // Once the system stops showing the permission prompt, the only way forward is the app's
        // details screen in Settings.
        val params = MessageDialog.Params(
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

        MessageDialog.show(
            childFragmentManager,
            params
        )
    }

    /**
     * An IOException is logged and the capture is skipped; the URI is stored before launching so
     * the result callback can match it.
     */
    private fun dispatchCaptureIntent() {
        // Create the File where the photo should go
        val photoFile = try {
            createImageFile()
        } catch (ex: IOException) {
            // Error occurred while creating the File
            Timber.d(ex)
            null
        }
        // Continue only if the File was successfully created
        photoFile?.let {
            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(),
                "ru.sylavan.app.fileprovider",
                it
            )
            currentPhotoUri = photoURI
            takePictureLauncher.launch(photoURI)
        }
    }

    /**
     * createTempFile adds random characters between prefix and suffix, so two captures in the same
     * second get distinct files; a missing external pictures directory raises IOException, which
     * dispatchCaptureIntent catches.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val format = "yyyyMMdd_HHmmss"
        val timeStamp = SimpleDateFormat(format, Locale.US).format(Date())
        val storageDir: File = this@EnterMessageFragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: throw IOException()
        return File.createTempFile(
            "JPEG_${timeStamp}_",   /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
    }

    companion object {

        const val defaultIndex = 0

    }
}
