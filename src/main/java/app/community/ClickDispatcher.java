/*
 * Routes clicks for the comments bottom sheet: kind 0 submits the comment, any other kind asks the
 * sheet's CommentsViewModel to load more if needed.
 */
package app.community;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final CommentsBottomSheetFragment owner;

    public ClickDispatcher(CommentsBottomSheetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.owner.submitComment();
                break;
            default:
                // The view model is fetched from the owner on every click, not cached in this
                // listener.
                CommentsViewModel vm = this.owner.getViewModel();
                vm.loadMoreIfNeeded();
                break;

        }
    }
}
