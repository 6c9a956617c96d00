/*
 * Binds fr_feedback_flow, whose root ConstraintLayout holds an app bar, page indicator, hint text,
 * info and loading views, a close icon and a fragment container. bind checks eight child ids in
 * order and keeps six of them. It stores the root twice, as rootView and as mainContainer. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class FrFeedbackFlowBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final CircleIndicator circleIndicator;

  public final AppCompatTextView hintText;

  public final InfoView infoView;

  /**
   * Bound from id iv_close.
   */
  public final ImageView iconClose;

  public final StandardLoadingView loadingView;

  /**
   * Same object as rootView; bind passes the one cast root for both constructor parameters.
   */
  public final ConstraintLayout mainContainer;

  /**
   * Bound from id toolbarTitle, not from an id named title.
   */
  public final TextView title;

  public FrFeedbackFlowBinding(ConstraintLayout rootView,
      CircleIndicator circleIndicator, AppCompatTextView hintText,
      InfoView infoView, ImageView iconClose,
      StandardLoadingView loadingView, ConstraintLayout mainContainer,
      TextView title) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.hintText = hintText;
    this.infoView = infoView;
    this.iconClose = iconClose;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FrFeedbackFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only contributes layout params during inflation; the root is added to it afterwards,
   * and only when attachToParent is true, which then requires parent to be non-null.
   */
  public static FrFeedbackFlowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_feedback_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrFeedbackFlowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // appBarLayout and feedbackNavHostContainer are checked for presence and type but are not
      // stored.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.feedbackNavHostContainer;
      FragmentContainerView feedbackNavHostContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackNavHostContainer == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.infoView;
      InfoView infoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before toolbarTitle is checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.toolbarTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FrFeedbackFlowBinding(mainContainer, circleIndicator, hintText,
          infoView, iconClose, loadingView, mainContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
