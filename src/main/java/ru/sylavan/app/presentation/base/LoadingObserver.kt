/*
 * Observer that shows the given loading view while the observed flag is true, and hides it when
 * the flag is false or null.
 */
package ru.sylavan.app.presentation.base

import android.view.View
import androidx.lifecycle.Observer
import ru.sylavan.app.extension.android.view.visibleOrGone

class LoadingObserver(private val loadingView: View?) : Observer<Boolean?> {

    override fun onChanged(isLoading: Boolean?) {

        loadingView.visibleOrGone(if (isLoading == true) true else false)
    }
}
