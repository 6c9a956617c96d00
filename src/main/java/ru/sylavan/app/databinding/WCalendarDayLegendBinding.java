/*
 * Wraps the w_calendar_day_legend layout for typed access. inflate builds the view tree, attaches
 * it to a parent if asked, and hands the root to bind. bind checks that seven text children exist
 * before it builds the binding. The binding exposes the root LinearLayout twice, as rootView and
 * legendLayout, and keeps none of the seven text views as fields.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WCalendarDayLegendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child for it.
   */
  @NonNull
  public final LinearLayout legendLayout;

  public WCalendarDayLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WCalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WCalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. Attaching happens on the next line only when asked, and then parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.w_calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WCalendarDayLegendBinding bind(@NonNull View rootView) {
    LinearLayout legendLayout = (LinearLayout) rootView;

    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.legendText1;
      // A child found under this id but of another class fails the cast with ClassCastException
      // rather than producing the missing-view message below.
      AppCompatTextView legendText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.legendText2;
      AppCompatTextView legendText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.legendText3;
      AppCompatTextView legendText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendText3 == null) {
        break missingId;
      }

      id = R.id.legendText4;
      AppCompatTextView legendText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendText4 == null) {
        break missingId;
      }

      id = R.id.legendText5;
      AppCompatTextView legendText5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendText5 == null) {
        break missingId;
      }

      id = R.id.legendText6;
      AppCompatTextView legendText6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendText6 == null) {
        break missingId;
      }

      id = R.id.legendText7;
      AppCompatTextView legendText7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (legendText7 == null) {
        break missingId;
      }

      return new WCalendarDayLegendBinding((LinearLayout) rootView, legendLayout);
    }
    // For example, if legendText3 is absent, the label breaks with id still set to
    // R.id.legendText3. The message then ends in a resource name of the form
    // package:id/legendText3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
