/*
 * Forwards the fragment's start and stop to its view model as events. Both hooks are final, so
 * subclasses cannot skip them.
 */
package app.payment

import androidx.viewbinding.ViewBinding

internal abstract class BaseEventFragment<VM : BasePresenter, B : ViewBinding> : ScreenHolder<VM, B>() {
    @Override
    final override fun onStart() {
        super.onStart()
        val viewModel = requireViewModel()
        viewModel.send(NoOpErrorHandler)
    }

    @Override
    final override fun onStop() {
        requireViewModel().send(StopEvent)
        super.onStop()
    }
}
