/*
 * Click handler that opens the poll it was built with through PollsFragment.navigateToTarget. Each
 * row can carry its own listener instance holding that row's poll.
 */
package app.polls.state;

import android.view.View;

import app.polls.PollItem;
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment;

public final class PollsClickListener implements View.OnClickListener {
    /**
     * Any int is accepted; mode 0 and every other value both lead to navigateToTarget with the
     * same poll.
     */
    public final int mode;
    public final PollsFragment fragment;
    public final PollItem poll;

    public PollsClickListener(PollsFragment fragment, PollItem poll, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.poll = poll;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                fragment.navigateToTarget(poll);
                return;
            default:
                fragment.navigateToTarget(poll);
                return;
        }
    }
}
