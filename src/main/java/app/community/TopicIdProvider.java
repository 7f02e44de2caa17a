/*
 * Supplies a value from the owning fragment by kind: 0 returns its parent fragment, any other kind
 * returns the "topicId" string from its arguments, with a missing value becoming an empty string.
 */
package app.community;

public final class TopicIdProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final ImportFragment owner;

    public TopicIdProvider(ImportFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireParentFragment();
            default:
                String topicId = this.owner.requireArguments().getString("topicId");
                return topicId == null ? "" : topicId;
        }
    }
}
