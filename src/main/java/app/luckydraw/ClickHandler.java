/*
 * One click listener class serving two controls of LuckyDrawDialogFragment, chosen by the action
 * code fixed at construction. Action 0 asks the view model to spin by launching a
 * SpinResultCollector in its viewModelScope; every other value (the close icon) dismisses the fragment.
 */
package app.luckydraw;

import android.view.View;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClickHandler implements View.OnClickListener
{
    public final int action;
    public final LuckyDrawDialogFragment owner;

    public ClickHandler(LuckyDrawDialogFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                LuckyDrawViewModel viewModel = this.owner.getViewModel();
                MutableStateFlow uiState = viewModel.getUiState();
                String campaignId = ((LuckyDrawUiState)uiState.getValue()).getCampaignId();
                // A spin is launched only with a campaign id, no spin in progress and at least one
                // segment; for example an id "c1" with isSpinning false but an empty list returns
                // without launching.
                if(campaignId == null) {
                    break;
                }
                // Each test calls uiState.getValue() again rather than reusing one snapshot.
                if(((LuckyDrawUiState)uiState.getValue()).isSpinning()) {
                    break;
                }
                if(((LuckyDrawUiState)uiState.getValue()).getSegments().isEmpty()) {
                    break;
                }
                // The collector gets the campaignId read above, not a value reread at launch time.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpinResultCollector(viewModel, campaignId));
                break;
            }
            default: {
                this.owner.dismiss();
            }
        }
    }
}
