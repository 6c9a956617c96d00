/*
 * Suspend callable shaped like the camera binding call that performs no work and returns Unit.
 */
package ru.sylavan.app.presentation.scanner.main.ds

import android.content.Context
import androidx.lifecycle.LifecycleOwner

private class ScannerScreenPreviewEffect {
    suspend operator fun invoke(context: Context, lifecycleOwner: LifecycleOwner) = Unit
}
