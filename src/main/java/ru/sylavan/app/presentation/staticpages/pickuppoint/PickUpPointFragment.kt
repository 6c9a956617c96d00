/*
 * Declares the pick-up point screen as a BaseFragment typed on the generic ViewBinding rather than
 * a generated binding class.
 */
package ru.sylavan.app.presentation.staticpages.pickuppoint

import androidx.viewbinding.ViewBinding

import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel

class PickUpPointFragment : BaseFragment<ViewBinding>() {
    override fun obtainViewModel(): BaseViewModel {
        TODO("Not yet implemented")
    }
}
