package ru.sylavan.app.presentation.scanner.main.ds

import android.Manifest
import android.content.Context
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.ui.compose.bottomBarPadding as bottomNavigationPadding
import app.error.WithError
import app.event.UniversalEvent
import app.event.UniversalEventView
import app.resources.stringResource
import app.theme.AppPaddings
import app.theme.AppThemeDS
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
import ru.sylavan.app.extension.androidx.fragment.app.registerForPermissionResult
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.agerestrictionpermission.AgeRestrictionPermissionBottomSheetDS
import ru.sylavan.app.presentation.scanner.ScannerFlowFragment
import ru.sylavan.app.presentation.scanner.main.ScanResult
import ru.sylavan.app.presentation.scanner.model.ScannerState
import ru.sylavan.app.presentation.scanner.resultdialog.ds.BarcodeScanResultDialogDS
import ru.sylavan.app.presentation.scanner.widget.BarcodeReticleOverlay
import ru.sylavan.app.util.permissions.PermissionsResultLauncherWrapper
import ru.sylavan.app.extension.addOnBackPressedCallback

/**
 * Compose screen for barcode or card-number scanning; the mode comes from the navigation argument
 * isCardNumberDetection and selects screen id, texts and view-model behaviour.
 */
class ScannerFragmentDS : BaseComposeFragmentDS() {

    private val safeArgs by navArgs<ScannerFragmentDSArgs>()

    /**
     * The view model gets the detection mode and the activity view model as Koin parameters, so
     * navArgs must be readable when it is first accessed.
     */
    override val viewModel: ScannerViewModelDS by viewModel {
        parametersOf(safeArgs.isCardNumberDetection, appActivityViewModel)
    }

    /**
     * Lazy cast: this fragment must be hosted as a child of ScannerFlowFragment, otherwise the
     * first back press or age approval throws ClassCastException.
     */
    private val flowFragment: ScannerFlowFragment by kotlin.lazy {
        parentFragment as ScannerFlowFragment
    }

    /**
     * Registered at construction because activity-result launchers must be registered before the
     * fragment reaches STARTED. Denial and never-ask-again both lead to the same never-ask state.
     */
    private val cameraPermissionLauncher: PermissionsResultLauncherWrapper =
        registerForPermissionResult(
            fragment = this,
            permission = Manifest.permission.CAMERA,
            onGranted = { viewModel.onCameraPermissionGranted() },
            onDenied = { viewModel.onCameraPermissionNeverAsk() },
            onNeverAskAgain = { viewModel.onCameraPermissionNeverAsk() },
        )

    /**
     * Exposes the same instance as viewModel to other classes in the module.
     */
    internal val scannerViewModel: ScannerViewModelDS
        get() = viewModel

    // View models of this fragment are created without default extras
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Analytics screen id follows the scanning mode.
     */
    override fun getScreenId(): EcomScreen {
        return if (safeArgs.isCardNumberDetection) {
            EcomScreen.CARDS_SCANNER
        } else {
            EcomScreen.SCANNER
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are routed to the flow fragment so it decides how to leave the scanner
        // flow.
        addOnBackPressedCallback {
            flowFragment.onBackPressed()
        }
    }

    @Composable
    override fun FragmentContent(
        isBottomNavVisible: Boolean,
        error: WithError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Bottom padding follows bottom navigation visibility, so content is not drawn under the
        // navigation bar.
        val paddingBottom = bottomNavigationPadding(isBottomNavigationViewIsVisible().value)
        // On every start, including return from settings, permission is requested again while the
        // scanner is idle; in other scanner states the camera flow is left as it is.
        LifecycleStartEffect(Unit) {
            Log.d("scannerState", viewModel.state.scannerState.toString())
            if (viewModel.state.scannerState == ScannerState.IDLE) {
                cameraPermissionLauncher.launch()
            }
            onStopOrDispose { }
        }

        // Scan results are consumed as one-shot events, so a dialog is shown once per result and
        // not again on recomposition.
        ObserveEvent(viewModel.scanResult) { result ->
            when (result) {
                is ScanResult.RestrictedProduct -> {
                    // Restricted products need age confirmation first; only on approval does the
                    // flow fragment check the restriction and load the product at once.
                    AgeRestrictionPermissionBottomSheetDS.show(
                        childFragmentManager = childFragmentManager,
                        screenName = screenId.screenName,
                        onOpen = trackScreenOpen(),
                        onApprove = {
                            flowFragment.onCheckSklRestriction(
                                id = result.resultId,
                                featureRestrictionName = result.restrictionReasonName,
                                needGetProductImmediately = true
                            )
                        },
                        onDismiss = trackScreenOpen()
                    )
                }

                is ScanResult.ReadyToShowProduct -> {
                    // A product ready to show opens the result dialog as a child of this fragment.
                    BarcodeScanResultDialogDS.show(
                        fragmentManager = childFragmentManager,
                        trackScreenAction =  trackScreenOpen(),
                        resultId = result.resultId)
                }
                else -> {

                }
            }
        }

        val state = viewModel.state
        // The flash icon shows as enabled only while the scanner is idle, even if the flag stays
        // set during other states.
        val isFlashEnabled = state.isFlashLightEnabled && state.scannerState == ScannerState.IDLE

        // Keyed on display, so the empty-result screen is tracked once each time the display
        // switches to BarcodeNotFound, not on every recomposition.
        LaunchedEffect(state.display) {
            if (state.display == ScannerDisplay.BarcodeNotFound) {
                manuallyTrackScreenOpen(EcomScreen.STUB_EMPTY_BARCODE_NOTHING_FOUND)
            }
        }

        // The scanner is always drawn in the light theme.
        AppThemeDS(false) {
            ScannerScreen(
                isBottomNavVisible = isBottomNavVisible,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                paddingBottom = paddingBottom,
                state = state,
                bindToCamera = viewModel::bindToCamera,
                updateScanRegion = viewModel::updateScanRegion,
                isFlashEnabled = isFlashEnabled,
                onStartScan = startScanning(),
                onGoToSettings = openAppSettings(),
                toggleFlashlight = viewModel::toggleFlashlight,
                cardNumberDetection = viewModel.isCardNumberDetection
            )
        }
    }

    /**
     * Stateless body of the screen, fed only through parameters so previews can render it with
     * fake state and no-op callbacks.
     */
    @Composable
    private fun ScannerScreen(
        isBottomNavVisible: Boolean,
        error: WithError?,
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
            // Example: supported flash, Camera display, idle with flash on gives ic_flash_enabled;
            // any other display gives no icon.
            if (isFlashEnabled) R.drawable.ic_flash_enabled else R.drawable.ic_flash_disabled
        } else {
            null
        }
        BasicScreenDSNew(
            modifier = Modifier
                .padding(bottom = paddingBottom)
                .navigationBarsPadding()
                .statusBarsPadding(),
            isBottomNavVisible = isBottomNavVisible,
            error = error,
            sideEffect = sideEffect,
            onNavigate = onNavigate,
            onRefresh = onRefresh,
            topBarContent = {
                ScannerTopBar(
                    flashIcon = flashIcon,
                    onNavigate = onNavigate,
                    onFlashClick = toggleFlashlight,
                )
            }
        ) {
            // The camera stays composed under the not-found overlay, so the preview and its
            // binding survive while the message is shown.
            when (state.display) {
                ScannerDisplay.Camera, ScannerDisplay.BarcodeNotFound -> {
                    // The scan region is recomputed from the box size in pixels whenever the
                    // layout size changes.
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
                        // Draw order matters: preview, then reticle, then the frozen frame on top
                        // so a captured frame hides the live feed.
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

            // Second pass draws overlays above the camera box; Camera needs none.
            when (state.display) {
                // An opaque blank fills the screen until the permission result arrives.
                ScannerDisplay.PermissionPending -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AppThemeLocal.AppColorsKey.current.primaryLvl1),
                    )
                }

                ScannerDisplay.Camera -> Unit

                ScannerDisplay.PermissionNeverAsk -> {
                    // The never-ask message differs for card-number scanning.
                    val subtitleText = if (cardNumberDetection) stringResource(R.string.camera_permission_never_ask_card_number_msg) else stringResource(R.string.camera_permission_never_ask_msg)
                    UniversalEventView(
                        modifier = Modifier
                            .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
                            .fillMaxSize()
                            .padding(horizontal = AppPaddings.stubHorizontal)
                            .padding(top = AppPaddings.stubTop, bottom = AppPaddings.stubHorizontal),
                        event = UniversalEvent.FullscreenEvent(
                            iconResources = R.drawable.ic_error_ds,
                            isNeedBg = true,
                            titleText = stringResource(R.string.camera_permission_error_title),
                            subtitleText = subtitleText,
                            primaryBtnBtnText = stringResource(R.string.go_to_settings),
                            onClickPrimaryBtn = onGoToSettings,
                        )
                    )
                }

                // Drawn over the still-running camera box; the button restarts scanning.
                ScannerDisplay.BarcodeNotFound -> {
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
                    UniversalEventView(
                        modifier = Modifier
                            .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
                            .fillMaxSize()
                            .padding(horizontal = AppPaddings.stubHorizontal)
                            .padding(top = AppPaddings.stubTop, bottom = AppPaddings.stubHorizontal),
                        event = UniversalEvent.FullscreenEvent(
                            iconResources = R.drawable.ic_barcode_not_found,
                            isNeedBg = true,
                            titleText = stringResource(titleRes),
                            subtitleText = stringResource(subtitleRes),
                            primaryBtnBtnText = stringResource(R.string.start_scan),
                            onClickPrimaryBtn = onStartScan,
                        )
                    )
                }
            }

        }
    }

    /**
     * Preview of the not-found state.
     */
    @Preview(showBackground = true)
    @Composable
    fun ScannerErrorPreview() {
        AppThemeDS(isDarkTheme = false) {
            ScannerScreen(
                isBottomNavVisible = false,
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
     * Preview of the never-ask permission state.
     */
    @Preview(showBackground = true)
    @Composable
    fun ScannerPermissionErrorPreview() {
        AppThemeDS(isDarkTheme = false) {
            ScannerScreen(
                isBottomNavVisible = false,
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
     * Preview of the idle camera state with no surface, so the camera area stays empty.
     */
    @Preview(showBackground = true)
    @Composable
    fun ScannerScreenPreview() {
        AppThemeDS(isDarkTheme = false) {
            ScannerScreen(
                isBottomNavVisible = false,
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
