/*
 * Runs a camera barcode scanner screen. It opens the back camera through Fotoapparat, passes each
 * preview frame to the view model, and redraws the graphic overlay whenever the view model's
 * scanner state changes. The camera starts only after a runtime CAMERA permission request, which
 * onStart issues. If access is granted, resumeScanner starts the camera and recognition; if access
 * is refused or the camera fails, an info view with a follow-up action replaces the scanner
 * layout. Loading updates move the state to SEARCHING and then FREEZING, which stop the camera,
 * while onStop releases the animators and onDestroyView drops the controller so the next onStart
 * builds a new one.
 */
package ru.sylavan.app.presentation.scanner.main

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.pm.PackageManager.FEATURE_CAMERA_FLASH
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.highestSensorSensitivity
import io.fotoapparat.selector.off
import io.fotoapparat.selector.single

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrScannerBinding
import ru.sylavan.app.extension.android.content.openPermissionsSettings
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.fragment.app.registerForPermissionResult
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.scanner.model.ScannerState
import ru.sylavan.app.presentation.scanner.resultdialog.BarcodeScanResultDialog
import ru.sylavan.app.presentation.scanner.widget.BarcodeFreezingGraphic
import ru.sylavan.app.presentation.scanner.widget.BarcodeLoadingGraphic
import ru.sylavan.app.presentation.scanner.widget.BarcodeReticleGraphic
import ru.sylavan.app.presentation.scanner.widget.CameraReticleAnimator
import ru.sylavan.app.util.permissions.PermissionsResultLauncherWrapper

/**
 * In card number mode, a detected number is handed to the activity view model and the screen
 * removes itself from the back stack.
 */
class ScannerFragment : BaseFragment<FrScannerBinding>() {

    companion object {

        /**
         * Upper bound of the loading animator's float range; each cycle runs from 0 up to this
         * value.
         */
        const val LOADING_ANIMATION_END_PROGRESS = 1f

        /**
         * Milliseconds for one 0-to-1 sweep. The animator repeats without end, so this is the
         * period of the loading graphic.
         */
        const val LOADING_ANIMATION_DURATION = 1_500L
    }

    /**
     * The view model gets the navigation flag and the activity view model. Both delegates are
     * lazy, so args is read only when viewModel is first used.
     */
    private val viewModel by viewModel<ScannerViewModel>(
        parameters = { parametersOf(args.isCardNumberDetection, appViewModel) }
    )

    private val args by navArgs<ScannerFragmentArgs>()

    /**
     * Camera reticle animator
     */
    private var reticleAnimator: CameraReticleAnimator? = null

    /**
     * Loading progress animator
     */
    private var loadingAnimator: ValueAnimator? = null

    /**
     * Controls the camera
     */
    private var cameraController: Fotoapparat? = null

    // True if flash is available, false otherwise.
    private var flashAvailable = false

    /**
     * Kept so obtainSnackbarErrorView returns the same instance that createErrorObserver gave to
     * the ErrorHandler. It is null until createErrorObserver runs.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * Builds the error handler and, as a side effect, stores its snackbar view. It reads
     * binding.infoView, so the view binding must exist when this is called.
     */
    override fun createErrorObserver(): ErrorHandler {
        return ErrorHandler(
            appViewModel,
            SnackbarErrorView(childFragmentManager, binding.infoView, bottomNavViewModel = bottomNavViewModel).also { snackbarErrorView = it },
            navParams = snackLinkNavigationParams
        )
    }

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    override fun obtainViewModel(): BaseViewModel = viewModel

    /**
     * Flash support is checked here. resumeScanner uses the flag to decide whether to show the
     * flash menu at all.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = requireActivity()
        flashAvailable = context.packageManager.hasSystemFeature(FEATURE_CAMERA_FLASH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pan mode is set while scanning; onStop switches it back to resize.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Created here and recreated on demand in the IDLE branch, because onStop releases it and
        // sets it to null.
        reticleAnimator = CameraReticleAnimator(binding.graphicOverlay)

        binding.toolbarLayout.toolbar.apply {
            setTitle(R.string.barcode_scanner)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            // onBackPressed stops recognition and the camera before handing back navigation to the
            // activity.
            setNavigationOnClickListener { onBackPressed() }
        }

        // The result sheet reads the found product or the error from this view model; closing it
        // scans again.
        viewModel.resultDialogEvent.observeSafe(viewLifecycleOwner) { isSuccess ->
            BarcodeScanResultDialog.show(childFragmentManager, isSuccess) { viewModel.resumeRecognition() }
        }

        // Each not-found error only sets the toolbar subtitle; nothing in this class clears it.
        viewModel.barcodeNotFoundError.observe(
            viewLifecycleOwner, { binding.toolbarLayout.toolbar.setSubtitle(R.string.product_not_found) }
        )

        // Loading changes are not drawn directly; showLoading turns them into scanner states,
        // which the observer below draws.
        viewModel.loading.observeSafe(viewLifecycleOwner, this@ScannerFragment::showLoading)

        /**
         * Show appropriate animations according to current [ScannerState]
         */
        viewModel.scannerState.observeSafe(viewLifecycleOwner) {
            // Every branch clears the overlay before adding anything, so graphics from the
            // previous state never stack up.
            when (it) {
                ScannerState.IDLE -> {
                    loadingAnimator?.cancel()
                    binding.graphicOverlay.clear()

                    // The field is null after onStop, so reaching IDLE after a restart builds a
                    // new reticle animator on the same overlay.
                    val reticleAnimator = this.reticleAnimator ?: run {
                        this.reticleAnimator = CameraReticleAnimator(binding.graphicOverlay)
                        this.reticleAnimator!!
                    }

                    reticleAnimator.start()
                    binding.graphicOverlay.add(BarcodeReticleGraphic(binding.graphicOverlay, reticleAnimator))
                }
                ScannerState.SEARCHING -> {
                    // SEARCHING stops recognition and the camera, so the frame being looked up
                    // stays on screen while the loading graphic runs.
                    stopScanning()

                    reticleAnimator?.cancel()

                    // An existing animator is reused. onStop cancels it, strips its listeners and
                    // nulls the field, so the next SEARCHING after a stop builds a new one with
                    // its listeners attached again.
                    val loadingAnimator = this.loadingAnimator ?: ValueAnimator.ofFloat(
                        0f,
                        LOADING_ANIMATION_END_PROGRESS
                    ).apply {
                        interpolator = LinearInterpolator()
                        duration = LOADING_ANIMATION_DURATION
                        repeatCount = ValueAnimator.INFINITE
                        // Each animation frame redraws the overlay so BarcodeLoadingGraphic can
                        // draw the animator's current value.
                        addUpdateListener { binding.graphicOverlay.invalidate() }
                        addListener(
                            object : AnimatorListenerAdapter() {

                                override fun onAnimationRepeat(animation: Animator) {
                                    binding.graphicOverlay.invalidate()
                                }
                            }
                        )
                    }
                    loadingAnimator.start()
                    // Stored so that IDLE, FREEZING, NOT_STARTED and onStop can cancel it.
                    this.loadingAnimator = loadingAnimator

                    binding.graphicOverlay.clear()
                    binding.graphicOverlay.add(BarcodeLoadingGraphic(binding.graphicOverlay, loadingAnimator))
                }
                ScannerState.FREEZING -> {
                    // FREEZING also stops the camera. showLoading sets this state only when
                    // loading ends while the state is SEARCHING.
                    stopScanning()

                    reticleAnimator?.cancel()
                    loadingAnimator?.cancel()

                    binding.graphicOverlay.clear()
                    binding.graphicOverlay.add(BarcodeFreezingGraphic(binding.graphicOverlay))
                }
                // NOT_STARTED only clears the drawing and leaves the camera as it is.
                ScannerState.NOT_STARTED -> {
                    reticleAnimator?.cancel()
                    loadingAnimator?.cancel()
                    binding.graphicOverlay.clear()
                }
            }
        }

        viewModel.cardNumberDetectedEvent.observeSafe(viewLifecycleOwner) {
            // postValue hands the number to the activity-scoped view model, then popBackStack
            // returns to the screen that opened the scanner.
            appViewModel.detectedCardNumber.postValue(it)
            findNavController().popBackStack()
        }
    }

    /**
     * The camera controller is built lazily here rather than in onViewCreated, because
     * onDestroyView nulls it and a restart needs a new one.
     */
    override fun onStart() {
        super.onStart()

        // Ensure that camera has been initialized
        if (cameraController == null) cameraController = createCamera()

        // LiveData value is nullable
        val state = viewModel.scannerState.value
        // Skipping the permission request keeps resumeScanner from restarting the camera and
        // recognition while a lookup or a frozen result is on screen.
        if (state == ScannerState.SEARCHING ||
            state == ScannerState.FREEZING
        ) return // Already in action before fragment resume

        // Each start asks for CAMERA again; the wrapper's callbacks then choose between
        // resumeScanner and the two info-view screens.
        permissionLauncher.launch()
    }

    override fun onStop() {
        super.onStop()

        // Restores the resize mode that onViewCreated replaced with pan.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        stopScanning()

        loadingAnimator?.let { animator ->
            animator.cancel()
            // Removing the listeners detaches the callbacks that invalidate the overlay before the
            // field is dropped.
            animator.removeAllListeners()
        }
        loadingAnimator = null

        // Released and nulled, so the next IDLE state creates a new animator.
        reticleAnimator?.release()
        reticleAnimator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller was built around binding.cameraTexture, so it is dropped with the view,
        // and onStart builds one against the new view.
        cameraController = null
    }

    /**
     * Creates camera controller with regard to current application flow.
     */
    private fun createCamera(): Fotoapparat = Fotoapparat(
        requireActivity(),
        binding.cameraTexture,
        null,
        single(LensPosition.Back),
        ScaleType.CenterCrop,
        CameraConfiguration(
            flashMode = off(),
            focusMode = firstAvailable(single(FocusMode.ContinuousFocusPicture), single(FocusMode.Auto), single(FocusMode.Fixed)),
            frameProcessor = {
                viewModel.handleFrame(it, binding.graphicOverlay, binding.cameraTexture)
            },
            previewFpsRange = highestFps(),
            sensorSensitivity = highestSensorSensitivity(),
            previewResolution = highestResolution()
        ),
        {
            // It turned out that camera may be busy
            cameraController?.stop()

            // This error callback stops and replaces the controller, so a retry starts a new
            // camera. The screen changes only while the fragment is visible.
            if (isVisible) {
                cameraController = createCamera()

                binding.scannerLayout.visibleOrGone(false)
                // Clearing the menu hides the flash toggle while the camera is unavailable;
                // resumeScanner inflates it again.
                binding.toolbarLayout.toolbar.menu.clear()
                binding.infoView.apply {
                    visibleOrGone(true)
                    bindView(
                        R.string.camera_busy,
                        R.string.camera_busy_msg,
                        R.string.retry
                    )
                    // Retry calls resumeScanner directly instead of going through the permission
                    // request again.
                    setOnClickListener { resumeScanner() }
                }
            }
        }
    )

    /**
     * Created in a property initializer, so registration happens while the fragment is
     * constructed. The first callback is resumeScanner; the other two show info screens with
     * different follow-up actions.
     */
    private val permissionLauncher: PermissionsResultLauncherWrapper = registerForPermissionResult(
        Manifest.permission.CAMERA,
        this::resumeScanner,
        {
            // Tapping this screen sends the permission request again.
            binding.scannerLayout.visibleOrGone(false)
            binding.infoView.apply {
                visibleOrGone(true)
                bindView(
                    R.string.camera_permission_error_title,
                    if (args.isCardNumberDetection) R.string.camera_permission_denied_card_number_msg
                    else R.string.camera_permission_denied_msg,
                    R.string.allow_access
                )
                bindIcon(R.drawable.ic_search_barcode)
                setOnClickListener { permissionLauncher.launch() }
            }
        },
        {
            // Tapping this screen opens the app's permission settings instead of asking again; the
            // next onStart checks the permission anew.
            binding.scannerLayout.visibleOrGone(false)
            binding.infoView.apply {
                visibleOrGone(true)
                bindView(
                    R.string.camera_permission_error_title,
                    if (args.isCardNumberDetection) R.string.camera_permission_never_ask_card_number_msg
                    else R.string.camera_permission_never_ask_msg,
                    R.string.go_to_settings
                )
                setOnClickListener { requireContext().openPermissionsSettings() }
            }
        }
    )

    /**
     * Shared by the permission grant and the busy-camera retry. It starts the camera, swaps the
     * info view for the scanner layout, reapplies the saved flash choice and restarts recognition.
     */
    private fun resumeScanner() {
        cameraController?.start()

        binding.scannerLayout.visibleOrGone(true)
        binding.infoView.visibleOrGone(false)

        // Without a flash unit the menu is never inflated, so updateFlashMode finds no menu item
        // and only changes the camera configuration.
        if (flashAvailable)
            binding.toolbarLayout.toolbar.apply {
                menu.clear()
                inflateMenu(R.menu.scanner)
                setOnMenuItemClickListener(this@ScannerFragment::handleMenuItemClick)
            }

        updateFlashMode(viewModel.isFlashEnabled)
        viewModel.resumeRecognition()
    }

    /**
     * The view model's flag is flipped first, so updateFlashMode and the menu icon both read the
     * new value. resumeScanner reapplies the flag after each camera restart.
     */
    private fun handleMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.flash_control -> {
                viewModel.isFlashEnabled = !viewModel.isFlashEnabled
                updateFlashMode(viewModel.isFlashEnabled)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Applies flash mode to the camera, updates menu item.
     */
    private fun updateFlashMode(isEnabled: Boolean) {
        cameraController?.run {
            updateConfiguration(
                UpdateConfiguration(
                    when (isEnabled) {
                        // Torch is used when the camera supports it; otherwise firstAvailable
                        // falls back to off, so an unsupported torch leaves the flash off.
                        true -> firstAvailable(
                            single(Flash.Torch),
                            off()
                        )
                        else -> off()
                    }
                )
            )
        }

        // The icon and title come from viewModel.isFlashEnabled rather than the parameter; both
        // callers pass that same value.
        binding.toolbarLayout.toolbar.menu
            .findItem(R.id.flash_control)
            ?.apply {
                val (icon, title) = if (viewModel.isFlashEnabled) {
                    R.drawable.ic_flash_enabled to R.string.disable_flash
                } else {
                    R.drawable.ic_flash_disabled to R.string.enable_flash
                }

                setIcon(icon)
                setTitle(title)
            }
    }

    /**
     * A product lookup in progress shows the loading graphic; when it ends the frame stays frozen
     * for the result.
     */
    private fun showLoading(isLoading: Boolean) {
        // Worked cases: true always sets SEARCHING; false while SEARCHING sets FREEZING; false
        // while IDLE or NOT_STARTED changes nothing, so a late false never freezes a live scanner.
        if (isLoading) viewModel.scannerState.value = ScannerState.SEARCHING
        else if (viewModel.scannerState.value == ScannerState.SEARCHING) viewModel.scannerState.value = ScannerState.FREEZING
    }

    private fun stopScanning() {
        // Called for SEARCHING, FREEZING, onStop and back navigation. The camera and recognition
        // restart only through resumeScanner.
        viewModel.stopRecognition()

        cameraController?.stop()
    }

    private fun onBackPressed() {
        stopScanning()
        // Scanning has already stopped, so the activity's back handling runs with the camera idle.
        activity?.onBackPressed()
    }
}
