/*
 * Binds the w_html_page layout. A WebView and a title text sit under a ConstraintLayout root. bind
 * finds the WebView under R.id.content and the title under R.id.htmlTitle, then casts the root and
 * stores all three.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class WHtmlPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WebView content;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public WHtmlPageBinding(@NonNull ConstraintLayout rootView, @NonNull WebView content,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WHtmlPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WHtmlPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives parent-specific layout params; addView
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.w_html_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WHtmlPageBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.content;
      WebView content = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.htmlTitle;
      // The field is titleText although the id is htmlTitle; a view with this id that is not an
      // AppCompatTextView fails the cast.
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a missing child is reported before a
      // root of the wrong type.
      return new WHtmlPageBinding((ConstraintLayout) rootView, content, titleText);
    }
    // For example, if the WebView is absent, id is still R.id.content and the message names that
    // id, with no title lookup made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
