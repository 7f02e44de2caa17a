/*
 * Handles keyboard editor actions for three screens chosen by kind: 0 for
 * CommentsBottomSheetFragment, 1 for CommentsFragment, anything else for RatingFragment. Each
 * branch reacts only to the send action, calls that screen's submit method and returns true; for
 * any other action it returns false so the default handling goes on.
 */
package app.community;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.dashboard.ui.RatingFragment;

import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * target must be the fragment type matching kind, or the cast in onEditorAction throws
     * ClassCastException.
     */
    public final androidx.fragment.app.Fragment target;

    public EditorActionDispatcher(int kind, androidx.fragment.app.Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
            {
                boolean handled;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    ((CommentsBottomSheetFragment) this.target).submitComment();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1:
            {
                boolean handled;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    ((CommentsFragment) this.target).submitComment();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
            {
                boolean handled;
                // 4 is the value of EditorInfo.IME_ACTION_SEND, so this branch tests the same
                // action as the other two.
                if (actionId == 4) {
                    ((RatingFragment) this.target).submitReview();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
