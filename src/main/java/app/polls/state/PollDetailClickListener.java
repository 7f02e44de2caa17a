/*
 * Click handler for the poll detail screen. Mode 0 navigates up, and any other mode casts a vote.
 * The vote path reads the view model's current state once. It launches a PollVoteSubmitter only
 * when an option is selected, the poll is active, no vote is recorded, nothing is submitting and
 * pollId is not blank.
 */
package app.polls.state;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                PollViewModel2 vm = fragment.getPollDetailViewModel();
                PollDetailUiState state = vm.getUiState$myrealme().getValue();
                Integer selected = state.getSelectedOptionIndex();
                // A missing selection ends the click before any status flag is read.
                if (selected == null) {
                    return;
                }
                int optIdx = selected;
                // The isSubmitting check keeps a second tap from starting another vote while one
                // is in flight.
                if (!state.isActive() || state.getHasVoted() || state.isSubmitting() || kotlin.text.StringsKt.isBlank(state.getPollId())) {
                    return;
                }
                // The submitter gets the index unboxed above and the same state snapshot that
                // passed the checks.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PollVoteSubmitter(vm, state, optIdx).submit$myrealme(continuation));
        }
    }
}
