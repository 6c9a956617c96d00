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

/**
 * Binds the camera once per lifecycle owner and shows the viewfinder only after a surface request
 * exists.
 */
@Composable
fun CameraPreviewContent(
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    surfaceRequestFlow: StateFlow<SurfaceRequest?>,
    bindToCamera: suspend (appContext: Context, lifecycleOwner: LifecycleOwner) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED.
    val surfaceRequest =  surfaceRequestFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on lifecycleOwner so the camera is bound again when the owner changes; the application
    // context is passed.
    LaunchedEffect(lifecycleOwner) {
        bindToCamera(context.applicationContext, lifecycleOwner)
    }

    // Nothing is drawn until the first surface request is emitted.
    surfaceRequest.value?.let { request ->
        CameraXViewfinder(
            surfaceRequest = request,
            modifier = modifier
        )
    }
}
