/*
 * Keeps a view's height in step with a bottom sheet's state: on expand or collapse it passes the
 * view and peekHeight to CommentsBottomSheetFragment.setViewHeight with true or false, and once
 * hidden it removes itself from the behavior.
 */
package app.community;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final View view;
    public final int peekHeight;
    
    public BottomSheetStateCallback(BottomSheetBehavior behavior, View view, int peekHeight) {
        this.behavior = behavior;
        this.view = view;
        this.peekHeight = peekHeight;
    }
    
    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
    
    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // Other states, such as dragging or settling, match no branch and change nothing.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            CommentsBottomSheetFragment.setViewHeight(view, peekHeight, true);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            CommentsBottomSheetFragment.setViewHeight(view, peekHeight, false);
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Once hidden, this callback stops listening
            behavior.removeBottomSheetCallback(this);
        }
    }
}
