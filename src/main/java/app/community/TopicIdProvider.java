/*
 * Supplies a value from the owning fragment by kind: 0 returns owner.S(), any other kind returns
 * the "topicId" string from owner.Q(), with a missing value becoming an empty string.
 */
package app.community;

public final class TopicIdProvider implements q5.a_2 {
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
                return this.owner.S();
            default:
                String topicId = this.owner.Q().getString("topicId");
                return topicId == null ? "" : topicId;
        }
    }
}
