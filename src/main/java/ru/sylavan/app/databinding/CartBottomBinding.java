/*
 * Binds the cart summary block, whose layout is inflated straight into a container supplied by the
 * caller rather than making a root of its own. inflate adds the layout's content to parent and
 * then calls bind on parent itself, so the binding's root is that container. bind looks up
 * twenty-five views in a fixed order and stops at the first one missing with a
 * NullPointerException naming its id. Twenty-three of them are kept as public fields covering the
 * weight, bonus, delivery, discount, courier, service-fee, notification and total rows.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class CartBottomBinding implements ViewBinding {
  /**
   * Holds the container given to inflate, or whatever view was passed to bind; it is never cast,
   * so it stays a plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView basketWeightTextView;

  @NonNull
  public final TextView basketWeightValueTextView;

  @NonNull
  public final TextView bonusReceiveTextView;

  /**
   * Found under R.id.bonusReceiveTextViewValue; field name and id differ in word order, which
   * matters when searching the layout.
   */
  @NonNull
  public final TextView bonusReceiveValueTextView;

  @NonNull
  public final TextView bonusRedeemTextView;

  /**
   * Found under R.id.bonusRedeemTextViewValue, the same reordering as the receive value.
   */
  @NonNull
  public final TextView bonusRedeemValueTextView;

  @NonNull
  public final TextView deliveryTextView;

  @NonNull
  public final TextView deliveryValueTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView discountValueTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView giveCourierTextView;

  @NonNull
  public final TextView giveCourierValueTextView;

  /**
   * Found under R.id.llNotification, not under a name matching this field.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  /**
   * Found under R.id.service_fee_icon_image_view, the only snake_case id this class looks up.
   */
  @NonNull
  public final ImageView serviceFeeIconImageView;

  @NonNull
  public final View serviceFeeLayout;

  @NonNull
  public final TextView serviceFeeTextView;

  @NonNull
  public final TextView serviceFeeValueTextView;

  @NonNull
  public final TextView takeFromCourierTextView;

  @NonNull
  public final TextView takeFromCourierValueTextView;

  /**
   * bind also requires R.id.totalTextView, but only this value view is stored.
   */
  @NonNull
  public final TextView totalValueTextView;

  @NonNull
  public final TextView tvNotification;

  /**
   * Stores each argument unchanged; bind passes them in exactly this order, so reordering
   * parameters means reordering that call too.
   */
  public CartBottomBinding(@NonNull View rootView, @NonNull TextView basketWeightTextView,
      @NonNull TextView basketWeightValueTextView, @NonNull TextView bonusReceiveTextView,
      @NonNull TextView bonusReceiveValueTextView, @NonNull TextView bonusRedeemTextView,
      @NonNull TextView bonusRedeemValueTextView, @NonNull TextView deliveryTextView,
      @NonNull TextView deliveryValueTextView, @NonNull TextView discountTextView,
      @NonNull TextView discountValueTextView, @NonNull View divider, @NonNull View dividerTop,
      @NonNull TextView giveCourierTextView, @NonNull TextView giveCourierValueTextView,
      @NonNull LinearLayout notificationLayout, @NonNull ImageView serviceFeeIconImageView,
      @NonNull View serviceFeeLayout, @NonNull TextView serviceFeeTextView,
      @NonNull TextView serviceFeeValueTextView, @NonNull TextView takeFromCourierTextView,
      @NonNull TextView takeFromCourierValueTextView, @NonNull TextView totalValueTextView,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.basketWeightTextView = basketWeightTextView;
    this.basketWeightValueTextView = basketWeightValueTextView;
    this.bonusReceiveTextView = bonusReceiveTextView;
    this.bonusReceiveValueTextView = bonusReceiveValueTextView;
    this.bonusRedeemTextView = bonusRedeemTextView;
    this.bonusRedeemValueTextView = bonusRedeemValueTextView;
    this.deliveryTextView = deliveryTextView;
    this.deliveryValueTextView = deliveryValueTextView;
    this.discountTextView = discountTextView;
    this.discountValueTextView = discountValueTextView;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.giveCourierTextView = giveCourierTextView;
    this.giveCourierValueTextView = giveCourierValueTextView;
    this.notificationLayout = notificationLayout;
    this.serviceFeeIconImageView = serviceFeeIconImageView;
    this.serviceFeeLayout = serviceFeeLayout;
    this.serviceFeeTextView = serviceFeeTextView;
    this.serviceFeeValueTextView = serviceFeeValueTextView;
    this.takeFromCourierTextView = takeFromCourierTextView;
    this.takeFromCourierValueTextView = takeFromCourierValueTextView;
    this.totalValueTextView = totalValueTextView;
    this.tvNotification = tvNotification;
  }

  /**
   * Returns the container given to inflate, so removing it from the hierarchy also removes
   * everything this layout added.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no attachToParent flag and no parentless overload: the content is always attached, so a
   * parent is required.
   */
  @NonNull
  public static CartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with a message naming
    // the argument, before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null; its
    // return value is ignored since bind searches parent directly.
    inflater.inflate(R.layout.cart_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static CartBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the first null breaks out with id on that view; a
    // layout without R.id.divider fails naming divider even if later views are also absent.
    missingId: {
      id = R.id.basketWeightTextView;
      TextView basketWeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (basketWeightTextView == null) {
        break missingId;
      }

      id = R.id.basketWeightValueTextView;
      TextView basketWeightValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (basketWeightValueTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceiveTextView;
      TextView bonusReceiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveTextView == null) {
        break missingId;
      }

      id = R.id.bonusReceiveTextViewValue;
      TextView bonusReceiveValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusReceiveValueTextView == null) {
        break missingId;
      }

      id = R.id.bonusRedeemTextView;
      TextView bonusRedeemTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusRedeemTextView == null) {
        break missingId;
      }

      id = R.id.bonusRedeemTextViewValue;
      TextView bonusRedeemValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusRedeemValueTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextView == null) {
        break missingId;
      }

      id = R.id.deliveryValueTextView;
      TextView deliveryValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryValueTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.discountValueTextView;
      TextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.giveCourierTextView;
      TextView giveCourierTextView = ViewBindings.findChildViewById(rootView, id);
      if (giveCourierTextView == null) {
        break missingId;
      }

      id = R.id.giveCourierValueTextView;
      TextView giveCourierValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (giveCourierValueTextView == null) {
        break missingId;
      }

      id = R.id.llNotification;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.service_fee_icon_image_view;
      ImageView serviceFeeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeIconImageView == null) {
        break missingId;
      }

      id = R.id.serviceFeeLayout;
      View serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLayout == null) {
        break missingId;
      }

      id = R.id.serviceFeeTextView;
      TextView serviceFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeTextView == null) {
        break missingId;
      }

      id = R.id.serviceFeeValueTextView;
      TextView serviceFeeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeValueTextView == null) {
        break missingId;
      }

      id = R.id.takeFromCourierTextView;
      TextView takeFromCourierTextView = ViewBindings.findChildViewById(rootView, id);
      if (takeFromCourierTextView == null) {
        break missingId;
      }

      id = R.id.takeFromCourierValueTextView;
      TextView takeFromCourierValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (takeFromCourierValueTextView == null) {
        break missingId;
      }

      // textView and totalTextView are looked up only so that bind fails when they are missing;
      // neither is passed on.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.totalValueTextView;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed; each found view goes in under its field
      // name, not its id.
      return new CartBottomBinding(rootView, basketWeightTextView, basketWeightValueTextView,
          bonusReceiveTextView, bonusReceiveValueTextView, bonusRedeemTextView,
          bonusRedeemValueTextView, deliveryTextView, deliveryValueTextView, discountTextView,
          discountValueTextView, divider, dividerTop, giveCourierTextView, giveCourierValueTextView,
          notificationLayout, serviceFeeIconImageView, serviceFeeLayout, serviceFeeTextView,
          serviceFeeValueTextView, takeFromCourierTextView, takeFromCourierValueTextView,
          totalValueTextView, tvNotification);
    }
    // id still holds the id of the lookup that failed, and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
