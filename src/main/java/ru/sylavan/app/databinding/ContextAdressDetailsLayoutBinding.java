/*
 * Binds the context_adress_details_layout screen: a back button, an address error text, a
 * suggestions text field with its result list, inputs for entrance, flat, floor, intercom and an
 * order comment, a save button and a loading view. bind walks twenty-three required ids in one
 * fixed order and stops at the first absent one. It stores thirteen of those children plus the
 * root; the other ten are only checked. inflate builds the tree from the layout and passes it
 * through bind, and getRoot returns the root ConstraintLayout.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.sylavan.app.R;
import ru.sylavan.app.presentation.custom.view.UnfocusingEditText;
import ru.sylavan.app.presentation.widget.StandardLoadingView;

import androidx.viewbinding.ViewBinding;

public final class ContextAdressDetailsLayoutBinding implements ViewBinding {
    /**
     * Bound from the id address_error, which is the first id bind checks, so a layout lacking it
     * fails before any other lookup.
     */
    public final TextView addressError;
    /**
     * The same ConstraintLayout as rootLayout, because bind passes the root view for both.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView backNavigationButton;
    /**
     * The UnfocusingEditText fields are bound from the edit text ids themselves, not from their
     * TextInputLayout wrappers such as entranceRoot, which bind checks but does not keep.
     */
    public final UnfocusingEditText entranceEditText;
    public final UnfocusingEditText flatEditText;
    public final UnfocusingEditText floorEditText;
    public final UnfocusingEditText intercomEditText;
    public final StandardLoadingView loadingView;
    /**
     * Filled from the id orderCommentTextView; its wrapper, orderCommentRoot, is checked but not
     * kept.
     */
    public final UnfocusingEditText orderCommentEditText;
    /**
     * saveButton is looked up only after the root cast, making it the fifteenth id checked.
     */
    public final MaterialButton saveButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView suggestionsRecyclerView;
    public final TextInputLayout suggestionsEditLayout;
    public final AppCompatEditText suggestionsEditText;
    /**
     * Held as a plain View because bind stores it without a cast.
     */
    public final View toolbarDelimiter;

    /**
     * The root appears twice in the parameters, first as rootLayout and again as contentLayout;
     * the constructor stores each argument without checks.
     */
    public ContextAdressDetailsLayoutBinding(ConstraintLayout rootLayout,
            TextView addressError, ImageView backNavigationButton,
            UnfocusingEditText entranceEditText, UnfocusingEditText flatEditText,
            UnfocusingEditText floorEditText, UnfocusingEditText intercomEditText,
            StandardLoadingView loadingView, UnfocusingEditText orderCommentEditText,
            ConstraintLayout contentLayout, MaterialButton saveButton,
            RecyclerView suggestionsRecyclerView, TextInputLayout suggestionsEditLayout,
            AppCompatEditText suggestionsEditText, View toolbarDelimiter) {
        this.rootLayout = rootLayout;
        this.addressError = addressError;
        this.backNavigationButton = backNavigationButton;
        this.entranceEditText = entranceEditText;
        this.flatEditText = flatEditText;
        this.floorEditText = floorEditText;
        this.intercomEditText = intercomEditText;
        this.loadingView = loadingView;
        this.orderCommentEditText = orderCommentEditText;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.suggestionsRecyclerView = suggestionsRecyclerView;
        this.suggestionsEditLayout = suggestionsEditLayout;
        this.suggestionsEditText = suggestionsEditText;
        this.toolbarDelimiter = toolbarDelimiter;
    }

    public static ContextAdressDetailsLayoutBinding bind(View view) {
        // i is set to each id before its lookup, so when a lookup returns null the exception text
        // names that id. If every child up to flatEditText exists but flatErrorTextView does not,
        // the message ends with flatErrorTextView's resource name.
        int i = R.id.address_error;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
        // each of these ids must sit below the root.
        TextView addressError = (TextView) ViewBindings.findChildViewById(view, R.id.address_error);
        if (addressError != null) {
            i = R.id.backNavigationButton;
            ImageView backNavigationButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backNavigationButton);
            if (backNavigationButton != null) {
                i = R.id.entranceEditText;
                UnfocusingEditText entranceEditText = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.entranceEditText);
                if (entranceEditText != null) {
                    i = R.id.entranceRoot;
                    // This is only a non-null check, and the TextInputLayout result is discarded,
                    // so the layout must contain this wrapper even though the binding does not
                    // expose it.
                    if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.entranceRoot)) != null) {
                        i = R.id.flatEditText;
                        UnfocusingEditText flatEditText = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.flatEditText);
                        if (flatEditText != null) {
                            i = R.id.flatErrorTextView;
                            // flatErrorTextView is required but not stored, so code that shows a
                            // flat error has to find it through getRoot.
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.flatErrorTextView)) != null) {
                                i = R.id.flatRoot;
                                if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.flatRoot)) != null) {
                                    i = R.id.floorEditText;
                                    UnfocusingEditText floorEditText = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.floorEditText);
                                    if (floorEditText != null) {
                                        i = R.id.floorRoot;
                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.floorRoot)) != null) {
                                            i = R.id.intercomEditText;
                                            UnfocusingEditText intercomEditText = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.intercomEditText);
                                            if (intercomEditText != null) {
                                                i = R.id.intercomRoot;
                                                if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.intercomRoot)) != null) {
                                                    i = R.id.loadingView;
                                                    // The loading view is fetched after all four address
                                                    // inputs and their wrappers, so a missing
                                                    // loadingView is reported only when those earlier
                                                    // ids resolve.
                                                    StandardLoadingView loadingView = (StandardLoadingView) ViewBindings.findChildViewById(view, R.id.loadingView);
                                                    if (loadingView != null) {
                                                        i = R.id.orderCommentRoot;
                                                        if (((TextInputLayout) ViewBindings.findChildViewById(view, R.id.orderCommentRoot)) != null) {
                                                            i = R.id.orderCommentTextView;
                                                            UnfocusingEditText orderCommentEditText = (UnfocusingEditText) ViewBindings.findChildViewById(view, R.id.orderCommentTextView);
                                                            if (orderCommentEditText != null) {
                                                                // The root is cast only here, after fourteen lookups
                                                                // have passed, so a root of the wrong type throws
                                                                // ClassCastException at this point rather than at
                                                                // the start.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                i = R.id.saveButton;
                                                                MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.saveButton);
                                                                if (saveButton != null) {
                                                                    i = R.id.suggestionsRecyclerView;
                                                                    RecyclerView suggestionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.suggestionsRecyclerView);
                                                                    if (suggestionsRecyclerView != null) {
                                                                        i = R.id.suggstionsEditText;
                                                                        // The id suggstionsEditText is cast to
                                                                        // TextInputLayout and stored as
                                                                        // suggestionsEditLayout; the next id,
                                                                        // suggstionsEditTextField, becomes
                                                                        // suggestionsEditText.
                                                                        TextInputLayout suggestionsEditLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.suggstionsEditText);
                                                                        if (suggestionsEditLayout != null) {
                                                                            i = R.id.suggstionsEditTextField;
                                                                            AppCompatEditText suggestionsEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.suggstionsEditTextField);
                                                                            if (suggestionsEditText != null) {
                                                                                i = R.id.textView20;
                                                                                // The four textView ids are checked in numeric order
                                                                                // and then discarded; each must still exist, or bind
                                                                                // throws.
                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.textView20)) != null) {
                                                                                    i = R.id.textView26;
                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textView26)) != null) {
                                                                                        i = R.id.textView27;
                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView27)) != null) {
                                                                                            i = R.id.textView28;
                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.textView28)) != null) {
                                                                                                i = R.id.toolbarDelimiter;
                                                                                                // Looked up as a plain View with no cast, so a view
                                                                                                // of any type with this id is accepted.
                                                                                                View toolbarDelimiter = ViewBindings.findChildViewById(view, R.id.toolbarDelimiter);
                                                                                                if (toolbarDelimiter != null) {
                                                                                                    // Every required id has resolved at this point; the
                                                                                                    // root is passed twice, as rootLayout and as
                                                                                                    // contentLayout, so both fields refer to one
                                                                                                    // ConstraintLayout.
                                                                                                    return new ContextAdressDetailsLayoutBinding(constraintLayout, addressError, backNavigationButton,
                                                                                                            entranceEditText, flatEditText, floorEditText, intercomEditText,
                                                                                                            loadingView, orderCommentEditText, constraintLayout,
                                                                                                            saveButton, suggestionsRecyclerView, suggestionsEditLayout, suggestionsEditText,
                                                                                                            toolbarDelimiter);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup; getResourceName turns i into the full resource name,
        // for example that of suggstionsEditTextField if that field alone is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ContextAdressDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Uses no parent, so the inflater has none from which to build root LayoutParams, and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    public static ContextAdressDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflated root is attached to viewGroup only when attachToParent is true, and viewGroup must be
        // non-null then.
        View inflate = layoutInflater.inflate(R.layout.context_adress_details_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the fresh tree whether or not it was added to the parent, so the same
        // checks apply on both paths.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same object as contentLayout.
        return this.rootLayout;
    }
}
