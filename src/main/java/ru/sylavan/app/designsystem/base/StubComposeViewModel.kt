/*
 * Singleton view model whose refresh is a no-op and whose fullscreen-error check always returns
 * false.
 */
package ru.sylavan.app.designsystem.base

object StubComposeViewModel : BaseComposeViewModelDS() {

    override fun onRefreshClick() = Unit

    override fun isFullscreenError(): () -> Boolean = { false }
}
