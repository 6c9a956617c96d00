package app.home

/**
 * Accepts a boolean and does nothing with it.
 */
class IgnoreBooleanAction(arity: Int) : kotlin.jvm.internal.Lambda<kotlin.Unit>(arity), kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit> {
    public override fun invoke(value: kotlin.Boolean) { }

    companion object {
        /**
         * One shared arity-1 instance; the boolean argument is always discarded.
         */
        @JvmField
        val INSTANCE = IgnoreBooleanAction(1)
    }

}
