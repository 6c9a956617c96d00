/*
 * Inflates or wraps fr_profile and walks a fixed list of ids under the FrameLayout root, including
 * the profileToolbar include, before building the binding. Several checked views, such as
 * contentContainer, delete, iv_edit and tv_title, are required but not stored. appBarLayout, the
 * email confirmation row, the error and loading views, the name and phone texts and the toolbar
 * binding are kept. The first absent id aborts with a NullPointerException that names it, while a
 * view of the wrong class or a root that is not a FrameLayout gives a ClassCastException instead.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.ProfileItemWithButtonView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Profile screen binding: the FrameLayout root and the views the profile screen uses, while each
 * listed child must exist or bind() throws.
 */
public final class FrProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnAddEmail;

  @NonNull
  public final ProfileItemWithButtonView emailConfirmView;

  @NonNull
  public final InfoView fullscreenErrorView;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final StandardLoadingView loadingView;

  /**
   * A binding of the included toolbar, not a View; the toolbar's children are reached through it.
   */
  @NonNull
  public final WToolbarBinding profileToolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameter order differs from the order bind() looks views up: btnAddEmail is third here but is
   * the last id checked.
   */
  public FrProfileBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TextView btnAddEmail, @NonNull ProfileItemWithButtonView emailConfirmView, @NonNull InfoView fullscreenErrorView, @NonNull ImageView ivProfile, @NonNull LinearLayout linearLayout, @NonNull StandardLoadingView loadingView, @NonNull WToolbarBinding profileToolbar, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddEmail = btnAddEmail;
    this.emailConfirmView = emailConfirmView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.ivProfile = ivProfile;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.profileToolbar = profileToolbar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root that bind() casts; addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.fr_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // delete is fetched as a FrameLayout; a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.email_confirm_view;
      ProfileItemWithButtonView emailConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmView == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.profileToolbar;
      // Fetched as a plain View because the whole include is handed to WToolbarBinding.
      View profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }
      // A gap inside the included toolbar fails here as well.
      WToolbarBinding profileToolbarBinding = WToolbarBinding.bind(profileToolbar);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // btn_add_email is checked last, after tv_title, so a layout missing both reports tv_title.
      id = R.id.btn_add_email;
      TextView btnAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmail == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every lookup and the toolbar binding have
      // succeeded.
      return new FrProfileBinding((FrameLayout) rootView, appBarLayout, btnAddEmail, emailConfirmView, fullscreenErrorView, ivProfile, linearLayout, loadingView, profileToolbarBinding, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id set by the last attempted lookup, for
    // example one ending in id/tv_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
