/*
 * Binds li_email_verification, a FrameLayout row with a button, chevron, progress bar, three text
 * views and a click area, and exposes seven of them as fields. bind checks nine ids in order; the
 * cvItemRoot card and the ivLogo image must exist but are not kept. Field names differ from ids,
 * so find a field in the layout by the id used in bind, not by its name. The constructor takes the
 * views by position, so argument order must match its parameter list.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

public final class LiEmailVerificationBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Found under the id contentFrame, not contentButton.
   */
  public final AppCompatButton contentButton;

  public final ImageView chevronImage;

  public final ProgressBar progressBar;

  public final TextView descriptionText;

  public final TextView emailText;

  public final TextView titleText;

  /**
   * Found under vClickArea and held as a plain View, so any widget type there is accepted.
   */
  public final View clickArea;

  public LiEmailVerificationBinding(FrameLayout rootView,
      AppCompatButton contentButton, ImageView chevronImage,
      ProgressBar progressBar, TextView descriptionText,
      TextView emailText, TextView titleText, View clickArea) {
    this.rootView = rootView;
    this.contentButton = contentButton;
    this.chevronImage = chevronImage;
    this.progressBar = progressBar;
    this.descriptionText = descriptionText;
    this.emailText = emailText;
    this.titleText = titleText;
    this.clickArea = clickArea;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LiEmailVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiEmailVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiEmailVerificationBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentFrame;
      AppCompatButton contentButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      // Required though not stored: a layout without cvItemRoot fails to bind even though no field
      // refers to it.
      id = R.id.cvItemRoot;
      CardView cvItemRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvItemRoot == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView chevronImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vClickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      // Argument order follows the constructor: button, chevron, progress, description, email,
      // title, click area; swapping two of the TextViews here would compile yet wire the wrong
      // views.
      return new LiEmailVerificationBinding((FrameLayout) rootView, contentButton, chevronImage,
          progressBar, descriptionText, emailText, titleText, clickArea);
    }
    // Example: with pbProgress absent, id still holds R.id.pbProgress when the block is left, so
    // the message ends in id/pbProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
