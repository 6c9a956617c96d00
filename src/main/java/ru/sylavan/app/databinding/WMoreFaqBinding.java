/*
 * Binds the FAQ section. bind requires an "all" text, a FlexboxLayout list and a title under the
 * root, keeps the first two, and throws naming the first id not found. inflate adds the layout's
 * children into the parent and binds against that parent.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

/**
 * Keeps references to the layout's Views for quick and type-safe access.
 */
public final class WMoreFaqBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView allButton;

  /**
   * Resolved from moreFaqList; a view of another type under that id makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FlexboxLayout faqList;

  public WMoreFaqBinding(@NonNull View rootView, @NonNull AppCompatTextView allButton,
      @NonNull FlexboxLayout faqList) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.faqList = faqList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WMoreFaqBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      AppCompatTextView allButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.moreFaqAll);
      if (allButton == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreFaqAll);
        break missingId;
      }
      FlexboxLayout faqList = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.moreFaqList);
      if (faqList == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreFaqList);
        break missingId;
      }
      // The title is required only as a presence check. It is not passed to the constructor, so
      // the binding exposes no handle to it.
      AppCompatTextView moreFaqTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.moreFaqTitle);
      if (moreFaqTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.moreFaqTitle);
        break missingId;
      }
      return new WMoreFaqBinding(rootView, allButton, faqList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WMoreFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, LayoutInflater.inflate attaches the views to it, and bind then searches
    // that same parent.
    inflater.inflate(R.layout.w_more_faq, parent);
    return bind(parent);
  }
}
