/*
 * Immutable result of TierUtils.computeProgress describing progress toward the next tier, with
 * value equality over all four fields.
 */
package app.rewards;

import app.text.ObjectHelper;
import app.support.ObjectMethods;


public final class ProgressInfo {
    public final int pointsToNext;
    /**
     * Set to 100 by computeProgress when there is no next tier.
     */
    public final int progressPercent;
    /**
     * False only when computeProgress found no next tier.
     */
    public final boolean showProgress;

    /**
     * Takes the name first, unlike the field order used by equals, hashCode and toString.
     */
    public ProgressInfo(String str, int i, int i2, boolean z) {
        this.pointsToNext = i;
        this.nextTierName = str;
        this.progressPercent = i2;
        this.showProgress = z;
    }

    public final String nextTierName;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressInfo)) {
            return false;
        }
        ProgressInfo progressInfo = (ProgressInfo) obj;
        // nextTierName is compared with equals, so a null name throws here.
        if (this.pointsToNext != progressInfo.pointsToNext || !this.nextTierName.equals(progressInfo.nextTierName) || this.progressPercent != progressInfo.progressPercent || this.showProgress != progressInfo.showProgress) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines pointsToNext, nextTierName, progressPercent and showProgress in that order.
        return Boolean.hashCode(this.showProgress) + ObjectMethods.hashStep(this.progressPercent, ObjectMethods.hashStep(this.nextTierName, Integer.hashCode(this.pointsToNext) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressInfo(pointsToNext=");
        sb.append(this.pointsToNext);
        sb.append(", nextTierName=");
        sb.append(this.nextTierName);
        sb.append(", progressPercent=");
        sb.append(this.progressPercent);
        sb.append(", showProgress=");
        return ObjectHelper.appendAndClose(sb, this.showProgress, ")");
    }
}
