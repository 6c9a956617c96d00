/*
 * Inflates or wraps the li_pickup_point layout, a ConstraintLayout showing a point's image, title,
 * address and schedule, and exposes four of its children as fields. bind checks eight ids in a
 * fixed order and throws a NullPointerException with the name of the first one absent. Four of
 * those ids, the two icons and the address and schedule LinearLayouts, must be present for bind to
 * succeed but are not kept.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiPickupPointBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pointAddressTitle;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final AppCompatTextView pointScheduleTitle;

  @NonNull
  public final AppCompatTextView pointTitle;

  /**
   * pointAddressTitle, pointScheduleTitle and pointTitle share a type, so their positions here
   * must match the bind call, or a field would point at the wrong view without any compile error.
   */
  public LiPickupPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView pointAddressTitle, @NonNull ImageView pointImage,
      @NonNull AppCompatTextView pointScheduleTitle, @NonNull AppCompatTextView pointTitle) {
    this.rootView = rootView;
    this.pointAddressTitle = pointAddressTitle;
    this.pointImage = pointImage;
    this.pointScheduleTitle = pointScheduleTitle;
    this.pointTitle = pointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPickupPointBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // The ids mix camel case and underscores; underscore ids such as point_address_title map to
      // camel-case names like pointAddressTitle.
      id = R.id.addresstIcon;
      AppCompatImageView addresstIcon = ViewBindings.findChildViewById(rootView, id);
      if (addresstIcon == null) {
        break missingId;
      }

      // The address container is required, but only its title text is stored; point_schedule below
      // is handled the same way.
      id = R.id.point_address;
      LinearLayout pointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pointAddress == null) {
        break missingId;
      }

      id = R.id.point_address_title;
      AppCompatTextView pointAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointAddressTitle == null) {
        break missingId;
      }

      id = R.id.point_image;
      ImageView pointImage = ViewBindings.findChildViewById(rootView, id);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.point_schedule;
      LinearLayout pointSchedule = ViewBindings.findChildViewById(rootView, id);
      if (pointSchedule == null) {
        break missingId;
      }

      id = R.id.point_schedule_title;
      AppCompatTextView pointScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointScheduleTitle == null) {
        break missingId;
      }

      id = R.id.point_title;
      AppCompatTextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.scheduleIcon;
      AppCompatImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all eight lookups, so a missing child
      // is always reported before a wrong root type.
      return new LiPickupPointBinding((ConstraintLayout) rootView, pointAddressTitle, pointImage,
          pointScheduleTitle, pointTitle);
    }
    // For example, with every view present except scheduleIcon, the last assignment left id at
    // R.id.scheduleIcon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
