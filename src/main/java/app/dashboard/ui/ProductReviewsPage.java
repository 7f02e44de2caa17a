/*
 * Immutable pairing of one page of reviews with a total count. Equality, hashing and text form are
 * all based on both fields.
 */
package app.dashboard.ui;

import app.text.StringBuilderSupport;

import java.util.ArrayList;

public final class ProductReviewsPage {
    public final ArrayList reviews;
    public final int total;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through this
     * object.
     */
    public ProductReviewsPage(ArrayList reviews, int i) {
        this.reviews = reviews;
        this.total = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductReviewsPage)) {
            return false;
        }
        ProductReviewsPage productReviewsPage = (ProductReviewsPage) other;
        // Both fields must match; the lists compare element by element, in order.
        if (this.reviews.equals(productReviewsPage.reviews) && this.total == productReviewsPage.total) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the list hash by 31 and adds the total, so equal pages always hash equally.
        return Integer.hashCode(this.total) + (this.reviews.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductReviewsPage(reviews=");
        sb.append(this.reviews);
        sb.append(", total=");
        return StringBuilderSupport.appendAndBuild(sb, this.total, ")");
    }
}
