package app.replaceables

/** Пустой обработчик строки (no-op). */
object NoOpStringConsumer : (String) -> Unit {
    /**
     * Used where a link click in HTML text must be accepted but ignored.
     */
    override fun invoke(text: String) {
    }
}
