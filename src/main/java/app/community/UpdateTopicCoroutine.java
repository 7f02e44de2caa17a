/*
 * Marks topicId as selected in the view model's CommunityUiState. Each pass reads the current
 * state, builds a marked topic list with markSelectedTopics, and offers the old state plus a copy
 * carrying that list, the id and the isOfficialTopic result to mutableStateFlow.d, repeating from
 * a fresh read until d returns true.
 */
package app.community;

import app.community.model.CommunityUiState;

import java.util.ArrayList;
import java.util.List;

public final class UpdateTopicCoroutine extends f5.i implements q5.p_2 {
    public final CommunityViewModel state;
    public final String topicId;

    public UpdateTopicCoroutine(CommunityViewModel state, String topicId, d5.e_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.topicId = topicId;
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        return new UpdateTopicCoroutine(this.state, this.topicId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTopicCoroutine) create((B5.F_2) obj, (d5.e_2) obj2)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        app.di2.W2_2.b(obj);
        CommunityViewModel communityViewModel = this.state;
        while (true) {
            // The flow is read inside the loop so each retry starts from its latest value.
            E5.X_2 mutableStateFlow = communityViewModel.mutableState;
            Object obj2 = mutableStateFlow.getValue();
            CommunityUiState communityUiState = (CommunityUiState) obj2;
            List topics = communityUiState.topics;
            String str = this.topicId;
            ArrayList markSelectedTopics = CommunityRepository.markSelectedTopics(str, topics);
            // The official-topic check runs on the freshly marked list, so the list and the flag
            // come from the same read.
            if (mutableStateFlow.d(obj2, CommunityUiState.copy(communityUiState, markSelectedTopics, str, null, false, false, false, false, CommunityRepository.isOfficialTopic(str, markSelectedTopics), null, false, 892))) {
                return Y4.L_2.a;
            }
        }
    }
}
