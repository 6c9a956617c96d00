/*
 * Function reference object that, when invoked, runs updateOnRegularError on its bound receiver.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class UpdateOnRegularErrorRefSecond(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<kotlin.Any?> {
    public final override fun invoke() {
        // The cast requires a HomeFragment receiver, and any other object makes invoke fail.
        return (this.receiver as HomeFragment).updateOnRegularError()
    }

}
