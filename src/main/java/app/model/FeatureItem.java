/*
 * Immutable value that holds a title, a description and an icon resource id. Its equality, hash
 * and text form are all built from those three fields.
 */
package app.model;

import app.support.ObjectMethods;

public final class FeatureItem {
    public final String title;
    public final String description;
    public final int iconRes;

    public FeatureItem(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    /**
     * Fields are compared in the order title, description, icon. This item's title and description
     * must be non-null, or equals throws NullPointerException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureItem)) {
            return false;
        }
        FeatureItem featureItem = (FeatureItem) obj;
        return this.title.equals(featureItem.title) && this.description.equals(featureItem.description) && this.iconRes == featureItem.iconRes;
    }

    /**
     * Seeds with title.hashCode() times 31, mixes in description through ObjectMethods.hashStep
     * with factor 31, then adds the icon id's hash.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.iconRes) + ObjectMethods.hashStep(this.description, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WhyRealmeFeature(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", iconRes=");
        return ObjectMethods.finishToString(sb, this.iconRes, ")");
    }
}
