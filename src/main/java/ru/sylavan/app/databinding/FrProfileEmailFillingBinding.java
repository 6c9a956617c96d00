/*
 * Inflates the email-filling layout, or wraps a tree of it that already exists, and exposes the
 * root plus six child views as final fields. Both inflate overloads end in bind. bind looks up
 * twelve children by id in a fixed order and throws as soon as one is absent. A returned instance
 * therefore always holds non-null views. The constructor only stores what bind passes it, so a
 * caller that already has a finished view tree can call bind directly instead of inflate.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the fr_profile_email_filling layout; it keeps the root and the views the email
 * screen uses, and every other child lookup in bind acts as a presence check.
 */
public final class FrProfileEmailFillingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to NestedScrollView; getRoot returns it unchanged, so the
   * layout's top-level element must be of that type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final InfoView fullscreenErrorView;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StandardLoadingView loadingView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, so
   * building an instance by hand skips every id check.
   */
  public FrProfileEmailFillingBinding(@NonNull NestedScrollView rootView, @NonNull EditText etEmail, @NonNull InfoView fullscreenErrorView, @NonNull TextInputLayout inputEmail, @NonNull ImageView ivClose, @NonNull StandardLoadingView loadingView, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.fullscreenErrorView = fullscreenErrorView;
    this.inputEmail = inputEmail;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProfileEmailFillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProfileEmailFillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, so the returned
    // view is the layout root rather than the parent; passing parent still lets the inflater build
    // layout params for it. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fr_profile_email_filling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProfileEmailFillingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this labelled block leaves it holding
    // the id that failed; if et_email and fullscreenErrorView are found but indicator_0 is not,
    // the exception names indicator_0 and later ids are never searched.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      // The three indicator views, like iv_profile and the two text views, are only checked for
      // presence; their references are dropped when bind returns.
      id = R.id.indicator_0;
      ImageView indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator_1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator_2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_email_description;
      TextView tvEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FrProfileEmailFillingBinding((NestedScrollView) rootView, etEmail, fullscreenErrorView, inputEmail, ivClose, loadingView, nextButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
