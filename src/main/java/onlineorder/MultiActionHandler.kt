/*
 * Acts as one string callback shared by three screens, cast by kind at each call. On the order
 * detail screen the string is ignored and the detail is requested again; on favorites it goes to
 * updateQuantityAndRefreshSequentially; on PeldaLiaFragment the previous address details are
 * restored, the map is recentered there, that saved address is reselected and the string is
 * tracked as an event.
 */
package onlineorder

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import ru.sylavan.app.domain.model.order.copyModel
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.detail.online_order.OnlineOrderDetailFragment

// kind picks the screen: 0 online order detail, 1 favorites, otherwise choice purchase
internal class MultiActionHandler(private val kind: Int, private val fragment: BaseFragment<*>) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> (fragment as OnlineOrderDetailFragment).viewModel.requestOrderDetail()
            1 -> (fragment as FavoritesMainFragment)
                .viewModel.updateQuantityAndRefreshSequentially(value)
            else -> {
                val choiceFragment = fragment as PeldaLiaFragment
                val addressDetails = choiceFragment.viewModel.addressDetailsLiveData
                var previous = choiceFragment.viewModel.previousAddressDetailsLiveData.value
                // A null previous value sets the current address details to null as well.
                addressDetails.value = previous?.copyModel()
                // With no previous details the camera falls back to latitude and longitude 0.0;
                // zoom, azimuth and tilt are fixed values.
                choiceFragment.moveCamera(
                    CameraPosition(
                        Point(
                            choiceFragment.viewModel.previousAddressDetailsLiveData.value?.latitude ?: 0.0,
                            choiceFragment.viewModel.previousAddressDetailsLiveData.value?.longitude ?: 0.0
                        ),
                        15f,
                        0f,
                        0f
                    )
                )
                previous = choiceFragment.viewModel.previousAddressDetailsLiveData.value
                choiceFragment.selectSavedAddressInList(previous?.copyModel())
                choiceFragment.trackChangeMethodBSEvent(value)
            }
        }
    }
}
