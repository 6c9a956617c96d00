/*
 * Wraps the view model's camera binding as a callable object, passing the context and lifecycle
 * owner through unchanged.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import android.content.Context
import androidx.lifecycle.LifecycleOwner

internal class BindToCameraReference(private val viewModel: ScannerViewModelDS) {
    suspend operator fun invoke(context: Context, lifecycleOwner: LifecycleOwner) = viewModel.bindToCamera(context, lifecycleOwner)
}
