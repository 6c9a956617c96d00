/*
 * Function reference object that calls navigateToCard on its bound receiver when invoked.
 */
package app.home

import ru.sylavan.app.presentation.main.general.home.HomeFragment

class NavigateToCardRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function0<kotlin.Any?> {
    public final override fun invoke() {
        // The receiver must be a HomeFragment, because any other bound object makes this cast
        // throw.
        return (this.receiver as HomeFragment).navigateToCard()
    }

}
