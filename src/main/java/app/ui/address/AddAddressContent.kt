/*
 * Renders the add-address screen of AddAddressFragmentDS in NEW mode with fixed sample values and
 * no-op callbacks, so it can be drawn without any live data. Each callback slot gets a shared
 * stateless object from this package with the matching signature, so text typed into the screen is
 * dropped and the shown values never change.
 */
package app.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.AddAddressMode
import app.theme.AppPaddings
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.AddAddressFragmentDS

class AddAddressContent(
    private val addressScreenDs: AddAddressFragmentDS,
) {
    @Composable
    operator fun invoke() {
        val title = stringResource(R.string.new_address)

        // AddAddressScreen is called with the DS instance as receiver, so that instance must be
        // the one whose screen is shown.
        with(addressScreenDs) {
            // Only the title comes from resources; the other text values are literals or empty,
            // the coordinates are both 0.0, the address is null and loading is off.
            AddAddressScreen(
                onBackClick = NoOpActionOne,
                navigation = NavigationSink,
                addAddressMode = AddAddressMode.NEW,
                isAddressLoading = false,
                address = null,
                title = title,
                name = "",
                onNameChanged = StringSinkFive,
                homeNumber = "Ленина, 17",
                apartmentNumber = "с. Ромашково, Одинцовский гор. округ, МО",
                onNeedApartmentHintAction = NoOpActionTwo,
                latitude = 0.0,
                longitude = 0.0,
                addressMapMover = NoOpActionThree,
                screenHorizontalPadding = AppPaddings.horizontal,
                checkedAddress = false,
                changeAddress = BooleanSink,
                blockInfoAction = NoOpActionFour,
                myLocationClickListener = NoOpActionFive,
                addressToAccess = "",
                showPhoneHint = false,
                defaultPhoneNumber = "",
                customPhoneNumber = "",
                ownerName = "",
                floor = "",
                onBuildingChanges = StringSinkSix,
                onApartmentChanges = StringSinkOne,
                onEntranceChanges = StringSinkTwo,
                onFloorChanges = StringSinkThree,
                apartmentHint = "",
                onAddressToAccessChanges = StringSinkFour,
            )
        }
    }
}
