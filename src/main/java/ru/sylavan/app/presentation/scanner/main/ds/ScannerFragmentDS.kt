/*
 * Hosts the barcode and card-number scanner screen in Compose. The view model supplies the screen
 * state, camera binding and scan results, and CameraPreviewContent binds the camera and shows the
 * viewfinder once a surface request arrives. Each lifecycle start launches the camera permission
 * request while the scanner is idle, and the view model receives the outcome. Scan results open a
 * result dialog, with restricted ones behind an age confirmation sheet, and recognition resumes
 * when those sheets close. ScannerScreen picks what to draw from the display value: the live
 * camera with reticle and frozen frame, or the permission and not-found stubs.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import android.content.Context
import androidx.camera.compose.CameraXViewfinder
import androidx.camera.core.SurfaceRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.ui.compose.bottomBarPadding
import app.deeplink.AppError
import app.event.UniversalEvent
import app.event.InfoItem
import androidx.compose.ui.res.stringResource
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.catalog.AdultPermissionProvider
import ru.sylavan.app.extension.androidx.fragment.app.registerForPermissionResult
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.agerestrictionpermission.AgeRestrictionPermissionBottomSheetDS
import ru.sylavan.app.presentation.scanner.ScannerFlowFragment
import ru.sylavan.app.presentation.scanner.main.ScanResult
import ru.sylavan.app.presentation.scanner.model.ScannerState
import ru.sylavan.app.presentation.scanner.resultdialog.ds.BarcodeScanResultDialogDS
import ru.sylavan.app.presentation.scanner.widget.BarcodeReticleOverlay
import scanner.BarcodeTopBarLambda
import ru.sylavan.app.util.permissions.PermissionsResultLauncherWrapper
import ru.sylavan.app.extension.addOnBackPressedCallback

/**
 * Binds the camera for the given lifecycle owner and draws a viewfinder for the latest surface
 * request, drawing nothing while that request is null.
 */
@Composable
fun CameraPreviewContent(
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    surfaceRequestFlow: StateFlow<SurfaceRequest?>,
    bindToCamera: suspend (appContext: Context, lifecycleOwner: LifecycleOwner) -> Unit,
) {
    // Collection follows the composition's lifecycle owner, so new surface requests are only
    // picked up while that owner is at least STARTED.
    val surfaceRequest =  surfaceRequestFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on the owner, binding runs once per owner and restarts if another owner is passed. Its
    // coroutine is cancelled when this composable leaves the composition. The application context
    // is passed rather than the composable's own context.
    LaunchedEffect(lifecycleOwner) {
        bindToCamera(context.applicationContext, lifecycleOwner)
    }

    // Nothing is drawn until the view model publishes a request; each new request is handed to the
    // viewfinder on recomposition.
    surfaceRequest.value?.let { request ->
        CameraXViewfinder(
            surfaceRequest = request,
            modifier = modifier
        )
    }
}

/**
 * The scanner screen fragment; it has to be hosted inside a ScannerFlowFragment, which receives
 * its back presses.
 */
class ScannerFragmentDS : BaseComposeFragmentDS() {

    /**
     * Read from the fragment arguments. The card detection flag sets the view model parameters and
     * the analytics screen id.
     */
    private val safeArgs by navArgs<ScannerFragmentDSArgs>()

    /**
     * Koin builds the view model with the card detection flag and the activity view model as
     * parameters.
     */
    override val viewModel: ScannerViewModelDS by viewModel {
        parametersOf(safeArgs.isCardNumberDetection, appActivityViewModel)
    }

    /**
     * Resolved on first use rather than at construction. The cast fails if the parent fragment is
     * not a ScannerFlowFragment.
     */
    private val flowFragment: ScannerFlowFragment by kotlin.lazy {
        parentFragment as ScannerFlowFragment
    }

    /**
     * A plain denial and never-ask-again both call onCameraPermissionNeverAsk, so every refusal
     * takes the same path in the view model.
     */
    private val cameraPermissionLauncher: PermissionsResultLauncherWrapper =
        registerForPermissionResult(
            permission = Manifest.permission.CAMERA,
            onPermissionGranted = { viewModel.onCameraPermissionGranted() },
            onPermissionDenied = { viewModel.onCameraPermissionNeverAsk() },
            onNeverAskAgain = { viewModel.onCameraPermissionNeverAsk() },
        )

    /**
     * Exposes the same view model instance to other classes in this module.
     */
    internal val scannerViewModel: ScannerViewModelDS
        get() = viewModel

    // View models of this fragment are created without default extras
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Example: opened with isCardNumberDetection = true, the screen is reported as CARDS_SCANNER;
     * otherwise it is reported as SCANNER.
     */
    override val screenId: EcomScreen
        get() = if (safeArgs.isCardNumberDetection) {
            EcomScreen.CARDS_SCANNER
        } else {
            EcomScreen.SCANNER
        }

    /**
     * Tracks this screen's open again, e.g. when a sheet shown over it closes.
     */
    private fun trackScreenOpen(): () -> Unit = { manuallyTrackScreenOpen() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are forwarded to the parent flow fragment's onBackPressed, which relies on
        // flowFragment resolving by this point.
        addOnBackPressedCallback {
            flowFragment.onBackPressed()
        }
    }

    /**
     * Connects the view model to ScannerScreen. It requests permission on start, reacts to scan
     * results, tracks the not-found stub and renders in the light theme.
     */
    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The bottom padding depends on whether the bottom navigation bar is visible.
        val paddingBottom = bottomBarPadding(isBottomNavigationViewIsVisible.value)
        // This runs on every ON_START, so each return to the screen asks for camera permission
        // again while scannerState is IDLE; any other state skips the request.
        LifecycleStartEffect(Unit) {
            Log.d("scannerState", viewModel.state.scannerState.toString())
            if (viewModel.state.scannerState == ScannerState.IDLE) {
                cameraPermissionLauncher.launch()
            }
            // The effect block has to end in onStopOrDispose; nothing is undone on stop.
            onStopOrDispose { }
        }

        // Dialogs and sheets go into childFragmentManager, so they are attached to this fragment.
        // When the age sheet is approved, recognition resumes only after the result dialog closes.
        viewModel.scanResult.ObserveEvent { result ->
            when (result) {
                is ScanResult.RestrictedProduct -> {
                    // Restricted products need age confirmation first; only on approval is the
                    // result dialog shown.
                    AgeRestrictionPermissionBottomSheetDS.show(
                        fm = childFragmentManager,
                        screenName = screenId.screenName,
                        // Declined or closed unconfirmed, the scanner takes the next code.
                        onBSClosed = { manuallyTrackScreenOpen(); if (!AdultPermissionProvider.permission) viewModel.resumeRecognition() },
                        cancelEvent = { it.dismissAllowingStateLoss() },
                        submitEvent = {
                            BarcodeScanResultDialogDS.show(
                                fm = childFragmentManager,
                                onBSClosed = { manuallyTrackScreenOpen(); viewModel.resumeRecognition() },
                                resultId = result.resultId)
                        },
                    )
                }

                is ScanResult.ReadyToShowProduct -> {
                    // Unrestricted results open the dialog directly. Closing it tracks the screen
                    // again and resumes recognition, so the next code can be read.
                    BarcodeScanResultDialogDS.show(
                        fm = childFragmentManager,
                        onBSClosed = { manuallyTrackScreenOpen(); viewModel.resumeRecognition() },
                        resultId = result.resultId)
                }
                else -> {

                }
            }
        }

        // The state is read from the view model on each recomposition and feeds the flash flag,
        // the tracking effect and the screen.
        val state = viewModel.state
        // Example: with the flashlight on but scannerState not IDLE this is false, so the top bar
        // gets the disabled icon.
        val isFlashEnabled = state.isFlashLightEnabled && state.scannerState == ScannerState.IDLE

        // Keyed on display, so the not-found stub is tracked once per entry. Going from Camera to
        // BarcodeNotFound tracks it, while later recompositions on the same display do not.
        LaunchedEffect(state.display) {
            if (state.display == ScannerDisplay.BarcodeNotFound) {
                manuallyTrackScreenOpen(EcomScreen.STUB_EMPTY_BARCODE_NOTHING_FOUND)
            }
        }

        // The scanner always renders in the light theme, whatever the system setting.
        AppTheme(false) {
            // Everything ScannerScreen needs arrives as parameters, so it never reads the view
            // model itself and the previews can call it with plain values.
            ScannerScreen(
                isLoading = isLoading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                paddingBottom = paddingBottom,
                state = state,
                bindToCamera = viewModel::bindToCamera,
                updateScanRegion = viewModel::updateScanRegion,
                isFlashEnabled = isFlashEnabled,
                onStartScan = StartScanningAction(this),
                onGoToSettings = OpenAppSettingsAction(this),
                toggleFlashlight = viewModel::toggleFlashlight,
                cardNumberDetection = viewModel.isCardNumberDetection
            )
        }
    }

    /**
     * The stateless layout of the screen: a top bar with an optional flash icon, the camera stack
     * and, depending on display, a full-screen stub.
     */
    @Composable
    private fun ScannerScreen(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        paddingBottom: Dp,
        state: ScannerScreenState,
        bindToCamera: suspend (Context, LifecycleOwner) -> Unit,
        updateScanRegion: (Int, Int) -> Unit,
        isFlashEnabled: Boolean,
        onStartScan: () -> Unit,
        onGoToSettings: () -> Unit,
        toggleFlashlight: () -> Unit,
        cardNumberDetection: Boolean,
        ) {
        // Flash toggle is only offered while the camera is shown on a device with a flashlight
        val flashIcon = if (state.isFlashLightSupported && state.display == ScannerDisplay.Camera) {
            // Example: with the flashlight supported, the display on Camera and the flash enabled,
            // this is ic_flash_enabled. On any other display the icon is null.
            if (isFlashEnabled) R.drawable.ic_flash_enabled else R.drawable.ic_flash_disabled
        } else {
            null
        }
        // The bottom bar height is stacked with the navigation bar and status bar insets around
        // the content.
        BasicScreenDSNew(
            modifier = Modifier
                .padding(bottom = paddingBottom)
                .navigationBarsPadding()
                .statusBarsPadding(),
            isLoading = isLoading,
            error = error,
            sideEffect = sideEffect,
            onNavigate = onNavigate,
            onRefreshClick = onRefresh,
            topBar = { BarcodeTopBarLambda(onNavigate, flashIcon, toggleFlashlight)() },
        ) {
            // Camera and BarcodeNotFound share one branch, so the preview stays composed while the
            // stub is shown. Its binding effect is therefore not relaunched when the display
            // switches between the two.
            when (state.display) {
                ScannerDisplay.Camera, ScannerDisplay.BarcodeNotFound -> {
                    // The box reports its size in pixels to updateScanRegion on every change. Box
                    // draws its children in order, so the reticle sits over the preview and a
                    // frozen frame, when present, covers both.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .onSizeChanged { size -> updateScanRegion(size.width, size.height) }
                    ) {
                        CameraPreviewContent(
                            modifier = Modifier.fillMaxSize(),
                            surfaceRequestFlow = state.surfaceRequestFlow,
                            bindToCamera = bindToCamera,
                        )
                        BarcodeReticleOverlay(modifier = Modifier.fillMaxSize())
                        state.frozenFrame?.let { bitmap ->
                            Image(
                                bitmap = bitmap,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                }

                else -> Unit
            }

            // Drawn after the camera block, this picks the full-screen layer for the current
            // display; the Camera display adds nothing here.
            when (state.display) {
                // While permission is pending only a plain background is drawn; the camera block
                // is not composed for this display.
                ScannerDisplay.PermissionPending -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppThemeLocal.AppColorsKey.current.primaryLvl1),
                    )
                }

                ScannerDisplay.Camera -> Unit

                // Shown after permission is refused. The stub's button calls onGoToSettings.
                ScannerDisplay.PermissionNeverAsk -> {
                    // The message differs in card number mode.
                    val subtitleText = if (cardNumberDetection) stringResource(R.string.camera_permission_never_ask_card_number_msg) else stringResource(R.string.camera_permission_never_ask_msg)
                    InfoItem(
                        modifier = Modifier
                            .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
                            .fillMaxSize()
                            .padding(horizontal = AppPaddings.stubHorizontal)
                            .padding(top = AppPaddings.stubTop, bottom = AppPaddings.stubHorizontal),
                        event = UniversalEvent.FullscreenEvent(
                            icon = R.drawable.ic_error_ds,
                            needGreyRoundBg = true,
                            title = stringResource(R.string.camera_permission_error_title),
                            subtitle = subtitleText,
                            primaryBtnTitle = stringResource(R.string.go_to_settings),
                            onPrimaryBtnClick = onGoToSettings,
                        )
                    )
                }

                // The camera is still composed under this stub. The stub's button calls
                // onStartScan.
                ScannerDisplay.BarcodeNotFound -> {
                    // Example: in card number mode the stub reads as an invalid card number;
                    // otherwise it reads as an empty barcode search.
                    val titleRes = if (cardNumberDetection) {
                        R.string.invalid_card_number
                    } else {
                        R.string.empty_search_title_no_exclamation
                    }
                    val subtitleRes = if (cardNumberDetection) {
                        R.string.invalid_card_number_message
                    } else {
                        R.string.search_by_barcode_error_message
                    }
                    InfoItem(
                        modifier = Modifier
                            .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
                            .fillMaxSize()
                            .padding(horizontal = AppPaddings.stubHorizontal)
                            .padding(top = AppPaddings.stubTop, bottom = AppPaddings.stubHorizontal),
                        event = UniversalEvent.FullscreenEvent(
                            icon = R.drawable.ic_barcode_not_found,
                            needGreyRoundBg = true,
                            title = stringResource(titleRes),
                            subtitle = stringResource(subtitleRes),
                            primaryBtnTitle = stringResource(R.string.start_scan),
                            onPrimaryBtnClick = onStartScan,
                        )
                    )
                }
            }

        }
    }

    /**
     * Previews ScannerScreen with ScannerErrorPreviewState and empty callbacks, so no view model
     * or camera is needed.
     */
    @Preview(showBackground = true)
    @Composable
    fun ScannerErrorPreview() {
        AppTheme(darkTheme = false) {
            ScannerScreen(
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                paddingBottom = AppPaddings.screenBottom,
                state = ScannerErrorPreviewState(),
                bindToCamera = { _, _ -> },
                updateScanRegion = { _, _ -> },
                isFlashEnabled = false,
                onStartScan = {},
                onGoToSettings = {},
                toggleFlashlight = {},
                cardNumberDetection = false
            )
        }
    }

    /**
     * Previews ScannerScreen with ScannerPermissionErrorPreviewState and empty callbacks.
     */
    @Preview(showBackground = true)
    @Composable
    fun ScannerPermissionErrorPreview() {
        AppTheme(darkTheme = false) {
            ScannerScreen(
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                paddingBottom = AppPaddings.screenBottom,
                state = ScannerPermissionErrorPreviewState(),
                bindToCamera = { _, _ -> },
                updateScanRegion = { _, _ -> },
                isFlashEnabled = false,
                onStartScan = {},
                onGoToSettings = {},
                toggleFlashlight = {},
                cardNumberDetection = false
            )
        }
    }


    /**
     * Previews ScannerScreen with ScannerScreenPreviewState and empty callbacks.
     */
    @Preview(showBackground = true)
    @Composable
    fun ScannerScreenPreview() {
        AppTheme(darkTheme = false) {
            ScannerScreen(
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                paddingBottom = AppPaddings.screenBottom,
                state = ScannerScreenPreviewState(),
                bindToCamera = { _, _ -> },
                updateScanRegion = { _, _ -> },
                isFlashEnabled = false,
                onStartScan = {},
                onGoToSettings = {},
                toggleFlashlight = {},
                cardNumberDetection = false
            )
        }
    }

}
