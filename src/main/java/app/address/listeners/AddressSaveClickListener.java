/*
 * When save is clicked, this listener builds an AddressDetails from the dialog's edit texts and
 * the address view model's current details, then hands it to the delivery view model if no address
 * error is set. On success it requests a camera move to the new coordinates and sends the dialog's
 * activity a back press.
 */
package app.address.listeners;

import android.text.TextUtils;
import android.view.View;

import com.yandex.mapkit.geometry.Point;

import androidx.fragment.app.FragmentActivity;

import ru.sylavan.app.domain.model.order.AddressDetails;
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel;
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressDetailsDialog;
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel;

public final class AddressSaveClickListener implements View.OnClickListener {
    public final ContextAddressDetailsDialog dialog;
    public AddressSaveClickListener(ContextAddressDetailsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        // This check runs before the error check further down, so an empty suggestions field sets
        // NOT_VALID_ADDRESS and blocks the save in the same click, because LiveData setValue
        // updates the value at once.
        if (TextUtils.isEmpty(
            dialog.getBinding().suggestionsEditText.getText())) {
            dialog.getAddressViewModel().getAddressError()
                .setValue(ContextAddressesViewModel.AddressError.NOT_VALID_ADDRESS);
        }
        // String.valueOf turns an empty field into an empty string, and a null Editable into the
        // text "null" rather than null.
        String apartment = String.valueOf(dialog.getBinding().flatEditText.getText());
        String floor = String.valueOf(dialog.getBinding().floorEditText.getText());
        String porch = String.valueOf(dialog.getBinding().entranceEditText.getText());
        String intercom = String.valueOf(dialog.getBinding().intercomEditText.getText());
        String orderComment = String.valueOf(dialog.getBinding().orderCommentEditText.getText());

        // Each value re-reads the LiveData. With no details loaded, the text parts fall back to
        // null and the coordinates to 0.0, giving a camera point of (0.0, 0.0) if the save goes
        // ahead.
        AddressDetails details = dialog.getAddressViewModel().getAddressDetailsLiveData().getValue();
        String fullAddress = details != null ? details.getFullAddress() : null;
        AddressDetails details2 = dialog.getAddressViewModel().getAddressDetailsLiveData().getValue();
        String house = details2 != null ? details2.getHouse() : null;
        AddressDetails details3 = dialog.getAddressViewModel().getAddressDetailsLiveData().getValue();
        String street = details3 != null ? details3.getStreet() : null;
        AddressDetails details4 = dialog.getAddressViewModel().getAddressDetailsLiveData().getValue();
        double latitude = details4 != null ? details4.getLatitude() : 0.0;
        AddressDetails details5 = dialog.getAddressViewModel().getAddressDetailsLiveData().getValue();
        double longitude = details5 != null ? details5.getLongitude() : 0.0;
        AddressDetails details6 = dialog.getAddressViewModel().getAddressDetailsLiveData().getValue();
        String building = details6 != null ? details6.getBuilding() : null;
        AddressDetails details7 = dialog.getAddressViewModel().getAddressDetailsLiveData().getValue();
        // Location is the only value from the details that defaults to an empty string instead of
        // null.
        String locationName = details7 != null && details7.getLocation() != null ? details7.getLocation() : "";
        // The arguments null, true, true, false, "" and true are fixed here. Only the user's
        // fields, the address parts, the coordinates, the building and the location name vary.
        AddressDetails addressDetails = new AddressDetails(apartment, floor, porch, intercom,
            fullAddress, orderComment, latitude, longitude, street, house,
            null, true, true, false, building,
            locationName, "", true);

        // A null error value also fails this comparison, so nothing is saved.
        if (dialog.getAddressViewModel().getAddressError().getValue() == ContextAddressesViewModel.AddressError.NONE) {
            final PeldaLiaViewModel vm = dialog.getPeldaLiaViewModel();
            vm.setDontSetAddress(false);
            vm.setRedSquareError(false);
            // The camera target is set before the address LiveData is set, so anything notified by
            // the next setValue can already read it.
            vm.setRequestCameraPosition(new Point(addressDetails.getLatitude(), addressDetails.getLongitude()));
            vm.getAddressDetailsLiveData().setValue(addressDetails);

            // getActivity returns null when the dialog is not attached; in that case the data is
            // saved but no back press is sent.
            FragmentActivity requireActivity = dialog.getActivity();
            if (requireActivity != null) {
                requireActivity.onBackPressed();
            }
        }
    }
}
