/*
 * Binds the w_info layout, a NestedScrollView root that holds a CachedBonusCardView, an info
 * button, an icon, a ConstraintLayout and two text views. inflate builds the tree and optionally
 * attaches it. bind checks seven ids in a fixed order and stores six, leaving out the LinearLayout
 * text container, which is only verified. bonusCard comes from R.id.iBonusCardRoot and the info
 * fields from the infoView ids.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.CachedBonusCardView;

import androidx.viewbinding.ViewBinding;

public final class WInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CachedBonusCardView bonusCard;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * A ConstraintLayout child inside the scroll root, found by R.id.infoViewRoot, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout infoRoot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stores views exactly as given; bind is the path that checks all of them exist, including the
   * text container it does not pass here.
   */
  public WInfoBinding(@NonNull NestedScrollView rootView, @NonNull CachedBonusCardView bonusCard,
      @NonNull MaterialButton infoButton, @NonNull AppCompatImageView infoIcon,
      @NonNull ConstraintLayout infoRoot, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bonusCard = bonusCard;
    this.infoButton = infoButton;
    this.infoIcon = infoIcon;
    this.infoRoot = infoRoot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only sets layout params here; attaching happens on the next line on request and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.w_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WInfoBinding bind(@NonNull View rootView) {
    // Fails with the resource name of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iBonusCardRoot;
      // Checked first, so a layout lacking both the bonus card and another child reports
      // iBonusCardRoot.
      CachedBonusCardView bonusCard = (CachedBonusCardView) ViewBindings.findChildViewById(rootView, id);
      if (bonusCard == null) {
        break missingId;
      }

      id = R.id.infoViewButton;
      MaterialButton infoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoViewIcon;
      AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoViewRoot;
      // Looked up like any other child, so it must sit beneath the scroll root; the root itself is
      // cast separately at the end.
      ConstraintLayout infoRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoRoot == null) {
        break missingId;
      }

      id = R.id.infoViewSubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.infoViewTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textContainer;
      // Required though not stored: a layout without this container makes bind throw even when all
      // six kept views are present.
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all seven lookups succeed.
      return new WInfoBinding((NestedScrollView) rootView, bonusCard, infoButton, infoIcon,
          infoRoot, subtitle, title);
    }
    // For example, if only textContainer is absent, six lookups pass and id is R.id.textContainer,
    // so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
