/*
 * Checks that the layout this binding inflates, fr_banner_detailed_text, contains eleven required
 * children, and wraps its LinearLayout root. inflate inflates the layout, attaches it only on
 * request, and calls bind. bind throws at the first missing id. None of the found children are
 * kept.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

public final class FrWelroRioTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds only the root; child views must be looked up again through getRoot.
   */
  public FrWelroRioTextBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FrWelroRioTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrWelroRioTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is fr_banner_detailed_text. Parent is used for layout
    // params only; attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.fr_banner_detailed_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so on a break id names the absent view. A view whose class differs
   * from its cast throws ClassCastException instead.
   */
  public static FrWelroRioTextBinding bind(View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerImageCard;
      CardView bannerImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImageCard == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageview_backButton;
      ImageView imageviewBackButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewBackButton == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LinearLayout toolbarView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all lookups have passed.
      return new FrWelroRioTextBinding((LinearLayout) rootView);
    }
    // The failing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
