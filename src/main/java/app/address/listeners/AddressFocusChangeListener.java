/*
 * Reacts to focus changes on an address field of the address details dialog by writing to LiveData
 * in the dialog's address view model and its delivery view model. Gaining focus opens the
 * suggestions list, unless the dialog args ask for the recycler only, and clears both the address
 * error and the outside-of-delivery flag. Losing focus marks the address not valid when the
 * current details have no street.
 */
package app.address.listeners;

import android.view.View;

import ru.sylavan.app.domain.model.order.AddressDetails;
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog;
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialogArgs;
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel;

public final class AddressFocusChangeListener implements View.OnFocusChangeListener {

    public final ContextAddressDetailsDialog dialog;

    public AddressFocusChangeListener(ContextAddressDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        final ContextAddressesViewModel vm = dialog.getAddressViewModel();

        // The suggestions list is switched on only when focus is gained and the args do not
        // request recycler-only mode.
        if (!dialog.getSafeArgs().getShowOnlyRecycler() && hasFocus) {
            vm.getShowSuggestionsRecycler().setValue(true);
        }

        if (hasFocus) {
            vm.getAddressError().setValue(ContextAddressesViewModel.AddressError.NONE);
            dialog.getPeldaLiaViewModel().isOutsideOfDelivery().setValue(Boolean.FALSE);
        } else {
            // An empty street marks the address as not valid
            String street = null;
            AddressDetails value = vm.getAddressDetailsLiveData().getValue();
            if (value != null) {
                street = value.getStreet();
            }

            // Missing details, a null street and an empty street all set the error; when a street
            // is present, the existing error is left unchanged.
            if (street == null || street.length() == 0) {
                vm.getAddressError().setValue(ContextAddressesViewModel.AddressError.NOT_VALID_ADDRESS);
            }
        }
    }
}
