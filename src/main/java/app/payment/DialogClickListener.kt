/*
 * Dialog button handler that sets the flag on the view model's TvState and then dispatches
 * EmptyPaymentState2 through the view model's reducer.
 */
package app.payment

import android.content.DialogInterface

internal class DialogClickListener(private val owner: DialogOwner) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val delegate = owner.getViewModel() as ScreenDependencies
        val tds = delegate.tvState as TvState
        val dispatcher = delegate.reducer
        with(tds) {
            setFlag(true)
        }
        (dispatcher as SPaySdkReducerImpl).dispatch(EmptyPaymentState2)
    }
}
