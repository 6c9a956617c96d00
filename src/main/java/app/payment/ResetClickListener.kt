/*
 * Click listener that passes ResetAction straight to the view model's reducer, which must be an
 * SPaySdkReducerImpl.
 */
package app.payment

import android.view.View

class ResetClickListener(
    val fragment: ResetScreenFragment,
) : View.OnClickListener {
    override fun onClick(v: View) =
        ((fragment.requireViewModel() as ResetScreenHolder).reducer as SPaySdkReducerImpl)
            .reduce(ResetAction)
}
