/*
 * Exposes the StandardItemView rows of the about-us section to callers. inflate adds the layout's
 * views straight into the given parent and then binds against that parent, so the binding's root
 * is the host container rather than a separate view. bind walks eight required ids in a fixed
 * order, including a title that is verified but not kept, and throws a NullPointerException naming
 * the first one absent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.StandardItemView;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreAboutUsBinding implements ViewBinding {
  /**
   * Root passed to bind. When created by inflate, this is the parent ViewGroup that received the
   * layout's children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final StandardItemView companyItem;

  @NonNull
  public final StandardItemView deliveryItem;

  @NonNull
  public final StandardItemView guaranteesItem;

  @NonNull
  public final StandardItemView hypermarketsItem;

  @NonNull
  public final StandardItemView mobileItem;

  @NonNull
  public final StandardItemView pickupItem;

  @NonNull
  public final StandardItemView vacanciesItem;

  /**
   * Takes views that are already resolved. Building a binding directly through this constructor
   * skips bind's presence checks, and nulls are not rejected at run time despite the annotations.
   */
  public WMoreAboutUsBinding(@NonNull View rootView, @NonNull StandardItemView companyItem,
      @NonNull StandardItemView deliveryItem, @NonNull StandardItemView guaranteesItem,
      @NonNull StandardItemView hypermarketsItem, @NonNull StandardItemView mobileItem,
      @NonNull StandardItemView pickupItem, @NonNull StandardItemView vacanciesItem) {
    this.rootView = rootView;
    this.companyItem = companyItem;
    this.deliveryItem = deliveryItem;
    this.guaranteesItem = guaranteesItem;
    this.hypermarketsItem = hypermarketsItem;
    this.mobileItem = mobileItem;
    this.pickupItem = pickupItem;
    this.vacanciesItem = vacanciesItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreAboutUsBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in this order, and each failure stores the resource name and breaks to the
    // throw. For example, with the pickup and vacancies rows both absent, the message names
    // moreAboutUsPickupItem because it is checked first.
    missingId: {
      StandardItemView companyItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsCompanyItem);
      if (companyItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsCompanyItem);
        break missingId;
      }
      StandardItemView deliveryItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsDeliveryItem);
      if (deliveryItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsDeliveryItem);
        break missingId;
      }
      StandardItemView guaranteesItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsGuaranteesItem);
      if (guaranteesItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsGuaranteesItem);
        break missingId;
      }
      StandardItemView hypermarketsItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsHypermarketsItem);
      if (hypermarketsItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsHypermarketsItem);
        break missingId;
      }
      StandardItemView mobileItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsMobileItem);
      if (mobileItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsMobileItem);
        break missingId;
      }
      StandardItemView pickupItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsPickupItem);
      if (pickupItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsPickupItem);
        break missingId;
      }
      // The title must be present for bind to succeed, but the binding has no field for it, so
      // callers that need it must look it up through the root.
      AppCompatTextView moreAboutUsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsTitle);
      if (moreAboutUsTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsTitle);
        break missingId;
      }
      StandardItemView vacanciesItem = (StandardItemView) ViewBindings.findChildViewById(rootView, R.id.moreAboutUsVacanciesItem);
      if (vacanciesItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreAboutUsVacanciesItem);
        break missingId;
      }
      return new WMoreAboutUsBinding(rootView, companyItem, deliveryItem, guaranteesItem,
          hypermarketsItem, mobileItem, pickupItem, vacanciesItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent, which is why
    // bind searches parent rather than a returned view.
    inflater.inflate(R.layout.w_more_about_us, parent);
    return bind(parent);
  }
}
