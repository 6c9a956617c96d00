/*
 * ViewModel that is itself a CoroutineScope backed by MainScope, so its coroutines run on the main
 * dispatcher and are cancelled in onCleared.
 */
package ru.sylavan.app.designsystem.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModelCoroutineScope : ViewModel(), CoroutineScope {

    private val coroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
