/*
 * Wraps a ParamsChangeHandler as a one-argument Params function for listener lists. Invoking it
 * ignores the Params and calls onParamsChanged() on the receiver.
 */
package com.yandex.varioqub.config.impl

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ParamsChangedFunction(handler: Any?) :
    FunctionReferenceImpl(
        1,
        handler,
        ParamsChangeHandler::class.java,
        "onParamsChanged",
        "onParamsChanged(Lcom/yandex/varioqub/config/impl/params/Params;)V",
        0,
    ),
    Function1<Params, Unit> {
    override fun invoke(p0: Params) {
        (this.receiver as ParamsChangeHandler).onParamsChanged()
    }
}
