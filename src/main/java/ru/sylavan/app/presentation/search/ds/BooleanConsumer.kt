package ru.sylavan.app.presentation.search.ds

/** Empty `(Boolean) -> Unit` lambda. */
internal object BooleanConsumer : (Boolean) -> Unit {
    /**
     * Ignores the value; one shared instance serves every caller needing a no-op Boolean callback.
     */
    override fun invoke(value: Boolean) {}
}
