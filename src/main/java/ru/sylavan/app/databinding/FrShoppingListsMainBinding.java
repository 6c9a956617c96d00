/*
 * Turns the fr_shopping_lists_main layout into typed references for a screen with a
 * swipe-to-refresh recycler, empty and error info views, a last-updated text, a PinedBranchView
 * toolbar and several controls typed only as View. inflate inflates the layout detached,
 * optionally attaches it, and hands the root to bind. bind looks up twenty children in a fixed
 * order and reports the first missing one by resource name. Otherwise it builds the binding from
 * eleven of them.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.PinedBranchView;
import ru.sylavan.app.presentation.widget.InfoView;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the fr_shopping_lists_main layout; it keeps the root and the views the list screen reads.
 * Every view checked in bind is required to exist.
 */
public final class FrShoppingListsMainBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to FrameLayout when the binding is built.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * actionButton, clearFab, lastUpdatedInfoLayout, repeatListFab and unreadMessagesBlock are
   * looked up without a cast, so a view of any type with the right ID is accepted for them.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final View clearFab;

  @NonNull
  public final InfoView emptyListInfoView;

  @NonNull
  public final InfoView fullscreenErrorView;

  @NonNull
  public final View lastUpdatedInfoLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final View repeatListFab;

  @NonNull
  public final PinedBranchView toolbar;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final View unreadMessagesBlock;

  /**
   * Assigns the references as given with no checks; bind is the path that guarantees they were
   * found.
   */
  public FrShoppingListsMainBinding(@NonNull FrameLayout rootView, @NonNull View actionButton,
      @NonNull View clearFab, @NonNull InfoView emptyListInfoView, @NonNull InfoView fullscreenErrorView,
      @NonNull View lastUpdatedInfoLayout, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull View repeatListFab, @NonNull PinedBranchView toolbar, @NonNull TextView tvLastUpdated,
      @NonNull View unreadMessagesBlock) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.clearFab = clearFab;
    this.emptyListInfoView = emptyListInfoView;
    this.fullscreenErrorView = fullscreenErrorView;
    this.lastUpdatedInfoLayout = lastUpdatedInfoLayout;
    this.recycler = recycler;
    this.refresh = refresh;
    this.repeatListFab = repeatListFab;
    this.toolbar = toolbar;
    this.tvLastUpdated = tvLastUpdated;
    this.unreadMessagesBlock = unreadMessagesBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrShoppingListsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrShoppingListsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies only layout parameters; attaching, if asked
    // for, is a separate addView.
    View root = inflater.inflate(R.layout.fr_shopping_lists_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast of rootView happens only at the end, so every missing child is reported
   * before a root of another type causes a ClassCastException.
   */
  @NonNull
  public static FrShoppingListsMainBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // addProductButton, allListsButton, bottomLayout, contentFrame, contextToolbar,
      // loadingFrame, loadingView, motionLayout and settingsButton must exist for bind to succeed,
      // but none of them is passed to the constructor.
      id = R.id.addProductButton;
      AppCompatButton addProductButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addProductButton == null) {
        break missingId;
      }

      id = R.id.allListsButton;
      AppCompatImageView allListsButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (allListsButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clearFab;
      View clearFab = ViewBindings.findChildViewById(rootView, id);
      if (clearFab == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // This ID must resolve to a ComposeView or a subclass. A view of another type fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.contextToolbar;
      ComposeView contextToolbar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (contextToolbar == null) {
        break missingId;
      }

      id = R.id.emptyListInfoView;
      InfoView emptyListInfoView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (emptyListInfoView == null) {
        break missingId;
      }

      id = R.id.fullscreenErrorView;
      InfoView fullscreenErrorView = (InfoView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorView == null) {
        break missingId;
      }

      id = R.id.lastUpdatedInfoLayout;
      View lastUpdatedInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedInfoLayout == null) {
        break missingId;
      }

      id = R.id.loadingFrame;
      FrameLayout loadingFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.loadingView;
      StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.repeatListFab;
      View repeatListFab = ViewBindings.findChildViewById(rootView, id);
      if (repeatListFab == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      AppCompatImageView settingsButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The view with ID toolbar must be a PinedBranchView, since the field is typed as that
      // class.
      id = R.id.toolbar;
      PinedBranchView toolbar = (PinedBranchView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLastUpdated;
      TextView tvLastUpdated = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.unreadMessagesBlock;
      View unreadMessagesBlock = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessagesBlock == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The eleven arguments follow the
      // constructor's order, and several share the type View or InfoView, so swapped arguments
      // would still compile.
      return new FrShoppingListsMainBinding((FrameLayout) rootView, actionButton, clearFab, emptyListInfoView,
          fullscreenErrorView, lastUpdatedInfoLayout, recycler, refresh, repeatListFab, toolbar, tvLastUpdated,
          unreadMessagesBlock);
    }
    // For example, a layout without settingsButton breaks out with id equal to
    // R.id.settingsButton, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
