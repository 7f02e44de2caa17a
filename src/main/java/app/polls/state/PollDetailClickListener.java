/*
 * Click handler for the poll detail screen. Mode 0 calls B5_2.a(fragment).o(), and any other mode
 * casts a vote. The vote path reads the view model's current state once. It launches a
 * PollVoteSubmitter only when an option is selected, the poll is active, no vote is recorded,
 * nothing is submitting and pollId passes the j_2.t check.
 */
package app.polls.state;

import android.view.View;

import androidx.lifecycle.a0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.B5_2;
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment;

import app.coroutine.BuildersKt;
import app.polls.PollDetailUiState;

public final class PollDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final PollDetailFragment fragment;

    public PollDetailClickListener(PollDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                B5_2.a(fragment).o();
                return;
            default:
                PollViewModel2 vm = fragment.getPollDetailViewModel();
                PollDetailUiState state = (PollDetailUiState) vm.mutableState.getValue();
                Integer selected = state.selectedOptionIndex;
                // A missing selection ends the click before any status flag is read.
                if (selected == null) {
                    return;
                }
                int optIdx = selected;
                // The isSubmitting check keeps a second tap from starting another vote while one
                // is in flight.
                if (!state.isActive || state.hasVoted || state.isSubmitting || kotlin.text.j_2.t(state.pollId)) {
                    return;
                }
                // The submitter gets the index unboxed above and the same state snapshot that
                // passed the checks.
                BuildersKt.launch(a0_2.h(vm), null, null, new PollVoteSubmitter(vm, state, optIdx, null), 3);
        }
    }
}
