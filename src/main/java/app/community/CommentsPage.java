/*
 * Holds one fetched list of comments with a total count, and compares by value on both.
 */
package app.community;

import java.util.ArrayList;

public final class CommentsPage {
    public final java.util.List<app.community.model.CommunityCommentItem> comments;
    /**
     * Nothing ties total to comments.size(); both are stored exactly as given.
     */
    public final int total;

    public CommentsPage(java.util.List<app.community.model.CommunityCommentItem> comments, int total) {
        this.comments = comments;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommentsPage)) return false;
        CommentsPage that = (CommentsPage) other;
        return this.comments.equals(that.comments) && this.total == that.total;
    }

    @Override
    public final int hashCode() {
        int h = comments.hashCode();
        // An empty list hashes to 1, so an empty page with total 5 hashes to 1 * 31 + 5 = 36.
        h = h * 31 + total;
        return h;
    }

    @Override
    public final String toString() {
        return "CommentsPage(comments=" + comments + ", total=" + total + ")";
    }
}
