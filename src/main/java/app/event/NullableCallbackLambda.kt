package app.event

/** Invokes an optional click callback. */
internal class NullableCallbackLambda(
    private val onClick: Function0<Unit>?,
) : Function0<Unit> {

    /**
     * A null callback makes this a no-op that still returns Unit.
     */
    override fun invoke() = onClick?.invoke() ?: Unit
}
