/*
 * Binds the w_html_page_titleless layout, whose root is itself a WebView, so bind does no child
 * lookups and only checks and casts the view it is given.
 */
package ru.sylavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.sylavan.app.R;

public final class WHtmlPageTitlelessBinding implements ViewBinding {
    public final WebView rootView;

    public WHtmlPageTitlelessBinding(WebView webView, WebView webView2) {
        this.rootView = webView;
    }

    @Override // ViewBinding
    public WebView getRoot() {
        return this.rootView;
    }

    public static WHtmlPageTitlelessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WHtmlPageTitlelessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params; the WebView is added to it below only when
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.w_html_page_titleless, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static WHtmlPageTitlelessBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast is tried.
        Objects.requireNonNull(view, "rootView");
        // A root that is not a WebView throws ClassCastException; the same object is then passed
        // as both constructor arguments.
        WebView webView = (WebView) view;
        return new WHtmlPageTitlelessBinding(webView, webView);
    }
}
