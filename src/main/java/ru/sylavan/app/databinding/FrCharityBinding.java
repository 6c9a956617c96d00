/*
 * Inflates or wraps the fr_charity layout and checks that fourteen of its views exist, but keeps
 * only the ConstraintLayout root as a field. Both inflate overloads end in bind. bind walks the
 * required ids in a fixed order and throws a NullPointerException naming the first one that has no
 * view, so a returned binding means every listed view was found. The included charity toolbar also
 * goes through WToolbarBinding.bind, and that call's result is not kept.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrCharityBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind produces it by casting the passed view to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FrCharityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrCharityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the parent build layout params for
    // the root while the adding is left to the next step. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fr_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCharityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was absent.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below. Reaching the return
    // at its end means all fourteen views were found under rootView.
    missingId: {
      id = R.id.bonusBalanceSign;
      ImageView bonusBalanceSign = ViewBindings.findChildViewById(rootView, id);
      if (bonusBalanceSign == null) {
        break missingId;
      }

      id = R.id.bonusesContainer;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.bonusesHeader;
      AppCompatTextView bonusesHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusesHeader == null) {
        break missingId;
      }

      id = R.id.bonusesInput;
      AppCompatEditText bonusesInput = ViewBindings.findChildViewById(rootView, id);
      if (bonusesInput == null) {
        break missingId;
      }

      id = R.id.bonusesRoot;
      TextInputLayout bonusesRoot = ViewBindings.findChildViewById(rootView, id);
      if (bonusesRoot == null) {
        break missingId;
      }

      id = R.id.bonusesTitle;
      AppCompatTextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.charityBanner;
      AppCompatImageView charityBanner = ViewBindings.findChildViewById(rootView, id);
      if (charityBanner == null) {
        break missingId;
      }

      id = R.id.charityToolbar;
      View charityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (charityToolbar == null) {
        break missingId;
      }
      // The WToolbarBinding returned here is not stored. Any exception it throws for the included
      // toolbar propagates out of this bind before fullscreenErrorView is checked.
      WToolbarBinding.bind(charityToolbar);

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.placeholderImage;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      AppBarLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = R.id.transferButton;
      AppCompatButton transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so an absent view is reported before a wrong root
      // type would be.
      return new FrCharityBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into package:id/entry form. For example, a layout
    // lacking transferButton yields a message ending in id/transferButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
