/*
 * One-shot global-layout listener that starts the dots animation on the first layout pass and then
 * unregisters itself from the anchor view's tree observer.
 */
package app.payment;

import android.view.ViewTreeObserver;

import spay.sdk.view.SpayDotsLoaderView;

public final class DotsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SpayDotsLoaderView anchorView;
    public final SpayDotsLoaderView dotsView;

    public DotsLayoutListener(SpayDotsLoaderView dotsView, SpayDotsLoaderView anchorView) {
        this.dotsView = dotsView;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        int dotCount = SpayDotsLoaderView.dotCount;
        dotsView.start();
        // Removal goes through anchorView, so this listener must have been added to that view's
        // observer for it to run only once.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
