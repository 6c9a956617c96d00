/*
 * Shows and edits the details of one delivery address, backed by AddAddressViewModelDS, which is
 * built from the navigation arguments. Text fields send their changes to the view model through
 * small action objects that get this fragment, and the save button works the same way with the
 * flat-error state. Tapping the address text or the map opens the pick-address screen for a
 * result. The picked address comes back through this screen's saved state and is handed to the
 * view model once.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.counter.ButtonType
import app.counter.LabeledButton
import app.deeplink.AppError
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import app.ui.input.InputTextClearable
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.extension.androidx.lifecycle.ObserveEvent
import ru.sylavan.app.presentation.navigation.ProfileNavigator
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.AddressImmutable.Companion.toImmutable
import theme.AppTheme

/**
 * Delivery address details: name, flat, entrance, floor, intercom and a courier comment for the
 * address picked on the map. Written from the classes that use it (the ds input lambdas, the save
 * and pick-address actions), its Args, its view model and DeliveryAddressFragmentDS.
 */
class AddAddressFragmentDS : BaseComposeFragmentDS() {

    /**
     * navArgs reads the fragment arguments lazily and throws if there are none, so args and
     * viewModel must not be touched before the arguments are set.
     */
    val args by navArgs<AddAddressFragmentDSArgs>()

    /**
     * Created on first access, with the passed address and the editing flag given as Koin
     * parameters.
     */
    override val viewModel: AddAddressViewModelDS by viewModel {
        parametersOf(args.address, args.isNavigateFromAddressEditing)
    }

    /**
     * Injected lazily from Koin and used only for the pick-address navigation.
     */
    private val navigator: ProfileNavigator by inject()

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_NEW_ADDRESS_DATA

    /** Keeps only the digits of a number field before it reaches the view model. */
    fun filterNumber(value: String, onChange: (String) -> Unit) {
        // Char.isDigit accepts Unicode digits: "12-a3" becomes "123", and an empty string stays
        // empty and is still passed on.
        onChange(value.filter { it.isDigit() })
    }

    /**
     * This runs on every recomposition, so the returned address is taken with remove(), which
     * reads it and deletes it from the saved state in one step, and it reaches onAddressReceived
     * only once.
     */
    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // A saved address closes the screen.
        viewModel.addressAddedEvent.ObserveEvent { findNavController().popBackStack() }
        // The address chosen on the pick-address screen comes back through this screen's own saved
        // state (once the screen is popped, the current entry is the list's, whose "address" is an array).
        findNavController().currentBackStackEntry?.takeIf { it.destination.id == R.id.add_address }
            ?.savedStateHandle?.remove<Address>("address")
            ?.let { viewModel.onAddressReceived(it.toImmutable()) }

        val address = viewModel.address
        // An empty value means there is no flat error. The flat field's lambda and the save action
        // share this state, and because it uses remember rather than rememberSaveable, it is lost
        // when the fragment's view is recreated.
        val flatError = remember { mutableStateOf("") }
        // Resolved here because stringResource only works during composition, while the save
        // action runs later from a click.
        val flatRequired = stringResource(R.string.required_field)
        // An edit opened from the list, or an address that has an id, gets the change title; a new
        // address with an empty id and the flag false gets new_address.
        val title = if (args.isNavigateFromAddressEditing || address.id.isNotEmpty()) {
            R.string.change_address
        } else {
            R.string.new_address
        }

        AppTheme(false) {
            // The back icon sends PopBackstack through onNavigation, and that is one of the two
            // destinations handleLocalNavigation handles.
            BasicScreenDS(
                topBar = {
                    IconButton(onClick = { onNavigation(AddAddressNavigation.PopBackstack) }) {
                        Image(painter = painterResource(R.drawable.ic_arrow_back_orange), contentDescription = null)
                    }
                },
                error = error,
                isLoading = isLoading,
                sideEffect = sideEffect,
                onRefreshClick = onRefresh,
                onNavigate = onNavigation,
            ) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .padding(horizontal = AppPaddings.horizontal)
                        .verticalScroll(rememberScrollState())
                ) {
                    Text(text = stringResource(title), style = AppTheme.typography.title)
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    // Clearing calls the view model directly with an empty name, not through the
                    // change object.
                    InputTextClearable(
                        value = address.name,
                        placeholder = stringResource(R.string.add_address_name),
                        onValueChange = AddressNameChangeRef(viewModel),
                        onClearClick = { viewModel.onAddressNameChange("") },
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    // The address text and the map both open the pick-address screen, through the
                    // editing action and the plain action respectively.
                    Text(
                        text = viewModel.addressString,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = NavigateToPickAddressEditAction(onNavigation, this@AddAddressFragmentDS)),
                        style = AppTheme.typography.body,
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    Map(
                        latitude = address.latitude,
                        longitude = address.longitude,
                        onClick = NavigateToPickAddressAction(onNavigation, this@AddAddressFragmentDS),
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    // The flat field is marked as an error whenever flatError is non-empty and
                    // shows that text as its message.
                    InputTextClearable(
                        value = address.apartment,
                        placeholder = stringResource(R.string.add_address_flat),
                        errorMessage = flatError.value,
                        isError = flatError.value.isNotEmpty(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = FlatInputLambda(this@AddAddressFragmentDS, flatError),
                        onClearClick = { viewModel.onFlatChange("") },
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    // KeyboardType.Number only asks the keyboard for digits; pasted text can still
                    // hold other characters.
                    InputTextClearable(
                        value = address.porch,
                        placeholder = stringResource(R.string.add_address_entrance),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = EntranceInputLambda(this@AddAddressFragmentDS),
                        onClearClick = { viewModel.onEntranceChange("") },
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    InputTextClearable(
                        value = address.floor,
                        placeholder = stringResource(R.string.add_address_floor),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = FloorInputLambda(this@AddAddressFragmentDS),
                        onClearClick = { viewModel.onFloorChange("") },
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    InputTextClearable(
                        value = address.intercom,
                        placeholder = stringResource(R.string.add_address_intercom),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = IntercomNumberFilter(this@AddAddressFragmentDS),
                        onClearClick = { viewModel.onIntercomChange("") },
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    // The comment accepts any text and goes straight to the view model.
                    InputTextClearable(
                        value = address.comment,
                        placeholder = stringResource(R.string.add_address_comment),
                        onValueChange = viewModel::onCommentChange,
                        onClearClick = { viewModel.onCommentChange("") },
                    )
                    VerticalSpacer(height = AppPaddings.contentPadding)
                    // The save action gets the fragment, the required-field text and flatError, so
                    // it can set the flat error itself.
                    LabeledButton(
                        labelRes = R.string.save,
                        btnType = ButtonType.Primary,
                        onClick = ApartmentSaveClickAction(this@AddAddressFragmentDS, flatRequired, flatError),
                    )
                }
            }
        }
    }

    /**
     * Returns true when the destination is handled here; any other destination gives false.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean =
        when (destination) {
            is AddAddressNavigation.PopBackstack -> {
                // Pops this screen without saving anything.
                findNavController().popBackStack()
                true
            }

            is AddAddressNavigation.ToPickAddress -> {
                // isForResult is always true here, so the pick screen is opened in result mode and
                // its address is read back in FragmentContent. The address and the editing flag
                // come from the destination, and this screen's id is passed as the previous
                // screen.
                navigator.navigateToPickAddress(
                    findNavController(),
                    isEditing = destination.isNavigateFromEditing,
                    isForResult = true,
                    address = destination.address,
                    previousScreen = screenId,
                )
                true
            }

            else -> false
        }
}
