/*
 * Inflates fr_feedback_message and binds its root LinearLayout plus nine children: the title, back
 * and proceed buttons, the message field with its TextInputLayout, and the photo controls
 * including the images RecyclerView. bind resolves eleven ids in a fixed order and casts each to
 * its declared type. It throws NullPointerException naming the first absent id, so every child
 * field of a returned instance is non-null.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fr_feedback_message; contentContainer and nestedScrollView are checked for presence
 * and type but not kept.
 */
public final class FrFeedbackMessageBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final AppCompatTextView addPhotoButton;

  public final AppCompatImageView backButton;

  public final AppCompatTextView imageCarouselButton;

  public final AppCompatTextView imagesHintText;

  public final RecyclerView imagesRecycler;

  public final AppCompatEditText message;

  public final TextInputLayout messageRoot;

  public final AppCompatButton proceedNextBtn;

  public final AppCompatTextView title;

  /**
   * Assigns the arguments as given with no checks; non-null views are guaranteed only when
   * construction goes through bind.
   */
  public FrFeedbackMessageBinding(LinearLayout rootView, AppCompatTextView addPhotoButton,
      AppCompatImageView backButton, AppCompatTextView imageCarouselButton,
      AppCompatTextView imagesHintText, RecyclerView imagesRecycler, AppCompatEditText message,
      TextInputLayout messageRoot, AppCompatButton proceedNextBtn, AppCompatTextView title) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.backButton = backButton;
    this.imageCarouselButton = imageCarouselButton;
    this.imagesHintText = imagesHintText;
    this.imagesRecycler = imagesRecycler;
    this.message = message;
    this.messageRoot = messageRoot;
    this.proceedNextBtn = proceedNextBtn;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FrFeedbackMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout params but leaves attaching to the explicit addView. A true
   * attachToParent therefore needs a non-null parent.
   */
  public static FrFeedbackMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_feedback_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrFeedbackMessageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      id = R.id.addPhotoButton;
      AppCompatTextView addPhotoButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException after contentContainer is found but before imageCarouselButton is
      // checked.
      LinearLayout mainContainerLayout = (LinearLayout) rootView;

      id = R.id.imageCarouselButton;
      AppCompatTextView imageCarouselButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselButton == null) {
        break missingId;
      }

      id = R.id.imagesHintText;
      AppCompatTextView imagesHintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (imagesHintText == null) {
        break missingId;
      }

      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      // With message and messageRoot both absent, the exception names message, since it is looked
      // up first.
      id = R.id.message;
      AppCompatEditText message = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageRoot;
      TextInputLayout messageRoot = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.proceedNextBtn;
      AppCompatButton proceedNextBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedNextBtn == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // mainContainerLayout is the same object as the view passed to bind, so the stored root is
      // the caller's view, not a child of it.
      return new FrFeedbackMessageBinding(mainContainerLayout, addPhotoButton, backButton,
          imageCarouselButton, imagesHintText, imagesRecycler, message, messageRoot, proceedNextBtn,
          title);
    }
    // id still holds the id assigned just before the failing lookup, so the reported name is that
    // of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
