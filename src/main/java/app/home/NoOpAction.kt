/*
 * Zero-argument action whose invoke does nothing, shared through a single INSTANCE.
 */
package app.home

class NoOpAction(arity: Int) : kotlin.jvm.internal.Lambda<kotlin.Unit>(arity), kotlin.jvm.functions.Function0<kotlin.Unit> {
    public override fun invoke() { }

    companion object {
        /**
         * Built with arity 0 to match Function0.
         */
        @JvmField
        val INSTANCE = NoOpAction(0)
    }

}
