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

public final class UpdateTopicCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CommunityViewModel state;
    public final String topicId;

    public UpdateTopicCoroutine(CommunityViewModel state, String topicId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.topicId = topicId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateTopicCoroutine(this.state, this.topicId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTopicCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CommunityViewModel communityViewModel = this.state;
        while (true) {
            // The flow is read inside the loop so each retry starts from its latest value.
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = communityViewModel.mutableState;
            Object obj2 = mutableStateFlow.getValue();
            CommunityUiState communityUiState = (CommunityUiState) obj2;
            List topics = communityUiState.getTopics();
            String str = this.topicId;
            List markSelectedTopics = communityViewModel.communityRepository.selectTopic(str, topics);
            // The official-topic check runs on the freshly marked list, so the list and the flag
            // come from the same read.
            if (mutableStateFlow.compareAndSet(obj2, communityUiState.copy(markSelectedTopics, str, communityUiState.getPosts(), communityUiState.isLoadingTopics(), communityUiState.isLoadingPosts(), communityUiState.isLoadingMore(), communityUiState.getHasMore(), communityViewModel.communityRepository.canPostInTopic(str, markSelectedTopics), communityUiState.getErrorMessage(), communityUiState.isOfficialAccount()))) {
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
