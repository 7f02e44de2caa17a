/*
 * Click handler for the survey detail screen. Mode 0 navigates up, and any other mode submits
 * the survey. The submit path reads the view model's current UI state once. It stops
 * if the survey is inactive, already answered, being submitted or has submit disabled, or if
 * surveyId is blank. Otherwise it builds one answer request per question and launches
 * a SurveySubmitter only when every question has one.
 */
package app.polls.state;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.valtanix.myrealme.data.model.request.SurveyAnswerRequest;
import com.valtanix.myrealme.ui.dashboard.polls.SurveyDetailFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.polls.SurveyDetailUiState;
import app.polls.SurveyQuestionItem;

import java.util.ArrayList;
import java.util.List;

public final class SurveyDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final SurveyDetailFragment fragment;

    public SurveyDetailClickListener(SurveyDetailFragment fragment, int mode) {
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
                SurveyViewModel vm = fragment.getSurveyDetailViewModel();
                SurveyDetailUiState state = vm.getUiState().getValue();
                // Any one of these conditions ends the click silently; the isSubmitting check
                // keeps repeated taps from starting a second submission while one is running.
                if (!state.isActive() || state.getHasResponded() || state.isSubmitting() || !state.getSubmitEnabled() || kotlin.text.StringsKt.isBlank(state.getSurveyId())) {
                    return;
                }
                List<SurveyQuestionItem> questions = state.getQuestions();
                ArrayList<Object> answers = new ArrayList<>();
                for (SurveyQuestionItem question : questions) {
                    SurveyAnswerRequest answer = null;
                    // A null selectedOptionIndex leaves the question without a request; a present
                    // index is unboxed and paired with the question id.
                    Integer selectedIdx = question.getSelectedOptionIndex();
                    if (selectedIdx != null) {
                        int idx = selectedIdx;
                        answer = new SurveyAnswerRequest(question.getId(), idx);
                    }
                    if (answer == null) {
                        continue;
                    }
                    answers.add(answer);
                }
                // Submit only when every question has an answer.
                if (answers.size() != questions.size()) {
                    // Example: three questions with selections 0, null and 2 give two answers; 2
                    // differs from 3, so nothing is sent.
                    return;
                }
                // SurveySubmitter receives the same state snapshot that passed the checks, not a
                // fresh read, along with the answers in question order.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SurveySubmitter(vm, state, answers).submit(continuation));
        }
    }
}
