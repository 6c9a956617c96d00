package ru.sylavan.app.presentation.main.general.home

/**
 * @suppress
 */
internal object LoadedCallbackDefault : Function0<Unit> {
    /**
     * Default setTransitionWithName callback that does nothing once the transition is set.
     */
    override fun invoke() {}
}
