/*
 * Compares items by one of four rules picked by kind: topics by parsed creation time, aspect
 * ratios by closeness to a target, toggle-group buttons by two flags then position, and tiers by a
 * delegate comparator then minimum points.
 */
package app.community;

import android.util.Rational;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.valtanix.myrealme.data.model.response.CommunityTopicDto;
import com.valtanix.myrealme.data.model.response.TierDto;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Any kind other than 0, 1 or 2 takes the tier rule; context must match the kind or a cast
     * throws ClassCastException.
     */
    public final int kind;
    public final Object context;

    public SortComparator(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                String createdAt = ((CommunityTopicDto) o1).getCreatedAt();
                CommunityRepository repository = (CommunityRepository) this.context;
                // context is the repository here, and both parsed timestamps go to compareValues for
                // the result.
                return kotlin.comparisons.ComparisonsKt.compareValues(CommunityRepository.parseTimestamp(repository, createdAt),
                        CommunityRepository.parseTimestamp(repository, ((CommunityTopicDto) o2).getCreatedAt()));
            case 1:
                Rational size1 = (Rational) o1;
                Rational size2 = (Rational) o2;
                Rational target = (Rational) this.context;
                float ratio1 = size1.floatValue();
                float targetRatio = target.floatValue();
                // Dividing the smaller ratio by the larger gives 1 for an exact match and less
                // otherwise; with target 4/3, both 16/9 and 1/1 score 0.75 while 3/2 scores about
                // 0.89.
                float score1 = ratio1 > targetRatio ? targetRatio / ratio1 : ratio1 / targetRatio;
                float ratio = size2.floatValue();
                float targetRatio1 = target.floatValue();
                float score2 = ratio > targetRatio1 ? targetRatio1 / ratio : ratio / targetRatio1;
                // Arguments are swapped so the higher score, the closer ratio, sorts first.
                return Float.compare(score2, score1);
            case 2:
                int i;
                MaterialButton button1 = (MaterialButton) o1;
                MaterialButton button2 = (MaterialButton) o2;
                // Boolean order puts false before true, here and in the isPressed step.
                i = ((Boolean) button1.isChecked()).compareTo(button2.isChecked());
                if (i == 0) {
                    i = ((Boolean) button1.isPressed()).compareTo(button2.isPressed());
                    if (i == 0) {
                        MaterialButtonToggleGroup self3 = (MaterialButtonToggleGroup) this.context;
                        i = ((Integer) Integer.valueOf(self3.indexOfChild(button1))).compareTo(self3.indexOfChild(button2));
                    }
                }
                return i;
            default:
                int selfCompare = ((app.ui.sort.SortComparator) this.context).compare(o1, o2);
                if (selfCompare == 0) {
                    Integer tier1 = ((TierDto) o1).getMinPoints();
                    Integer points1 = tier1 == null ? 0 : tier1;
                    Integer tier2 = ((TierDto) o2).getMinPoints();
                    return kotlin.comparisons.ComparisonsKt.compareValues(points1, tier2 == null ? 0 : tier2);
                }
                return selfCompare;
        }
    }
}
