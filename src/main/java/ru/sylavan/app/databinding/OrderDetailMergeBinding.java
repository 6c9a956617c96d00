/*
 * Holds typed references to the order detail views, so screen code can use them without repeated
 * lookups. inflate adds the layout's views straight into the caller's parent, and bind then treats
 * that parent as the root, so rootView is the parent and not a view of the layout itself. bind
 * looks up each required id in a fixed order and wraps four included sub-layouts in their own
 * bindings. It then either builds the object in one constructor call or throws, naming the first
 * id it could not find. Every field is final and is set once.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.BaseOrderEditText;
import ru.sylavan.app.presentation.widget.MaskedTextChangedListenerEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot,
 * whatever the root's concrete type.
 */
public final class OrderDetailMergeBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view passed to bind. It is typed as View because bind
   * never casts it to a container type.
   */
  public final View rootView;

  public final TextView addressDetailsTextView;

  public final BaseOrderEditText adressDetailsEditText;

  public final MaskedTextChangedListenerEditText backupPhone;

  public final TextInputLayout backupPhoneRoot;

  /**
   * A nested binding built from the view under R.id.deliveryAddressLayout rather than the raw
   * view. The same holds for notificationLayoutContent, orderRecipientContent and
   * replacementManagement, so reach their inner views through those bindings.
   */
  public final DeliveryAddressLayoutBinding deliveryAddressLayout;

  public final BaseOrderEditText deliveryDateTimeEditText;

  public final TextView deliveryDateTimeTextView;

  public final View divider;

  public final View divider2;

  public final View divier3;

  public final FrameLayout frameLayout;

  public final FrameLayout notificationLayout;

  public final NotificationLayoutBinding notificationLayoutContent;

  public final EditText orderCommentEditText;

  public final FrameLayout orderRecipient;

  public final OrderRecipientLayoutBinding orderRecipientContent;

  public final TextView orderRecipientTextView;

  public final BaseOrderEditText paymentMethodEditText;

  public final TextView paymentMethodTextView;

  public final ChangesManagementItemBinding replacementManagement;

  public final ComposeView replacementManagementCompose;

  public final FrameLayout selectContextLayout;

  /**
   * Stores the references exactly as given, with no null checks. Only bind guarantees that every
   * argument is non-null, so a caller that builds this object directly takes on that duty.
   */
  public OrderDetailMergeBinding(View rootView, TextView addressDetailsTextView,
      BaseOrderEditText adressDetailsEditText, MaskedTextChangedListenerEditText backupPhone,
      TextInputLayout backupPhoneRoot, DeliveryAddressLayoutBinding deliveryAddressLayout,
      BaseOrderEditText deliveryDateTimeEditText, TextView deliveryDateTimeTextView, View divider,
      View divider2, View divier3, FrameLayout frameLayout, FrameLayout notificationLayout,
      NotificationLayoutBinding notificationLayoutContent, EditText orderCommentEditText,
      FrameLayout orderRecipient, OrderRecipientLayoutBinding orderRecipientContent,
      TextView orderRecipientTextView, BaseOrderEditText paymentMethodEditText,
      TextView paymentMethodTextView, ChangesManagementItemBinding replacementManagement,
      ComposeView replacementManagementCompose, FrameLayout selectContextLayout) {
    this.rootView = rootView;
    this.addressDetailsTextView = addressDetailsTextView;
    this.adressDetailsEditText = adressDetailsEditText;
    this.backupPhone = backupPhone;
    this.backupPhoneRoot = backupPhoneRoot;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryDateTimeEditText = deliveryDateTimeEditText;
    this.deliveryDateTimeTextView = deliveryDateTimeTextView;
    this.divider = divider;
    this.divider2 = divider2;
    this.divier3 = divier3;
    this.frameLayout = frameLayout;
    this.notificationLayout = notificationLayout;
    this.notificationLayoutContent = notificationLayoutContent;
    this.orderCommentEditText = orderCommentEditText;
    this.orderRecipient = orderRecipient;
    this.orderRecipientContent = orderRecipientContent;
    this.orderRecipientTextView = orderRecipientTextView;
    this.paymentMethodEditText = paymentMethodEditText;
    this.paymentMethodTextView = paymentMethodTextView;
    this.replacementManagement = replacementManagement;
    this.replacementManagementCompose = replacementManagementCompose;
    this.selectContextLayout = selectContextLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the two-argument LayoutInflater call attaches the layout's views
   * directly to it. bind(parent) then searches the whole parent, so a view with a matching id that
   * was in the parent before inflation can be the one that gets bound.
   */
  public static OrderDetailMergeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails with the message "parent" before inflating, so nothing is added to any view tree on
    // this error.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_detail_merge, parent);
    return bind(parent);
  }

  /**
   * Throws NullPointerException when any required id is absent, and ClassCastException when a
   * found view is not of the expected type. On success every field is non-null.
   */
  public static OrderDetailMergeBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the shared error
    // path, with id still holding the id that failed. For example, if both backupPhone and divider
    // are missing, the break happens at backupPhone and the message names only that resource.
    missingId: {
      id = R.id.addressDetailsTextView;
      // findChildViewById searches the children of rootView, not rootView itself, so the root can
      // never satisfy one of these ids.
      TextView addressDetailsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressDetailsTextView == null) {
        break missingId;
      }

      id = R.id.adressDetailsEditText;
      BaseOrderEditText adressDetailsEditText = (BaseOrderEditText) ViewBindings.findChildViewById(rootView, id);
      if (adressDetailsEditText == null) {
        break missingId;
      }

      id = R.id.backupPhone;
      MaskedTextChangedListenerEditText backupPhone = (MaskedTextChangedListenerEditText) ViewBindings.findChildViewById(rootView, id);
      if (backupPhone == null) {
        break missingId;
      }

      id = R.id.backupPhoneRoot;
      TextInputLayout backupPhoneRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (backupPhoneRoot == null) {
        break missingId;
      }

      // constraintLayout2, constraintLayout3 and constraintLayout4 must all be present for bind to
      // succeed, even though the binding exposes no field for any of them.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      View deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }
      // The included view is handed to its own binding's bind here, in the middle of the sequence.
      // Whatever that bind checks therefore runs before the lookups below.
      DeliveryAddressLayoutBinding binding_deliveryAddressLayout = DeliveryAddressLayoutBinding.bind(deliveryAddressLayout);

      id = R.id.deliveryDateTimeEditText;
      BaseOrderEditText deliveryDateTimeEditText = (BaseOrderEditText) ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTimeEditText == null) {
        break missingId;
      }

      id = R.id.deliveryDateTimeTextView;
      TextView deliveryDateTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTimeTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View with no cast, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divier3;
      View divier3 = ViewBindings.findChildViewById(rootView, id);
      if (divier3 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      FrameLayout notificationLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayoutContent;
      View notificationLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayoutContent == null) {
        break missingId;
      }
      // Same pattern as the delivery address include: the found view is wrapped by its binding
      // before the lookups continue.
      NotificationLayoutBinding binding_notificationLayoutContent = NotificationLayoutBinding.bind(notificationLayoutContent);

      id = R.id.orderCommentEditText;
      EditText orderCommentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (orderCommentEditText == null) {
        break missingId;
      }

      id = R.id.orderRecipient;
      FrameLayout orderRecipient = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderRecipient == null) {
        break missingId;
      }

      id = R.id.orderRecipientContent;
      View orderRecipientContent = ViewBindings.findChildViewById(rootView, id);
      if (orderRecipientContent == null) {
        break missingId;
      }
      OrderRecipientLayoutBinding binding_orderRecipientContent = OrderRecipientLayoutBinding.bind(orderRecipientContent);

      id = R.id.orderRecipientTextView;
      TextView orderRecipientTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderRecipientTextView == null) {
        break missingId;
      }

      id = R.id.paymentMethodEditText;
      BaseOrderEditText paymentMethodEditText = (BaseOrderEditText) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodEditText == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextView;
      TextView paymentMethodTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.replacementManagement;
      View replacementManagement = ViewBindings.findChildViewById(rootView, id);
      if (replacementManagement == null) {
        break missingId;
      }
      ChangesManagementItemBinding binding_replacementManagement = ChangesManagementItemBinding.bind(replacementManagement);

      id = R.id.replacementManagementCompose;
      // The cast requires the view under this id to be a ComposeView or a subclass, or bind fails
      // with ClassCastException.
      ComposeView replacementManagementCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (replacementManagementCompose == null) {
        break missingId;
      }

      id = R.id.selectContextLayout;
      FrameLayout selectContextLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectContextLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The included layouts go in as their bindings, while
      // the three ConstraintLayouts found above are not passed on.
      return new OrderDetailMergeBinding(rootView, addressDetailsTextView, adressDetailsEditText,
          backupPhone, backupPhoneRoot, binding_deliveryAddressLayout, deliveryDateTimeEditText,
          deliveryDateTimeTextView, divider, divider2, divier3, frameLayout, notificationLayout,
          binding_notificationLayoutContent, orderCommentEditText, orderRecipient,
          binding_orderRecipientContent, orderRecipientTextView, paymentMethodEditText,
          paymentMethodTextView, binding_replacementManagement, replacementManagementCompose,
          selectContextLayout);
    }
    // Runs only after a break, turning the last id assigned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
