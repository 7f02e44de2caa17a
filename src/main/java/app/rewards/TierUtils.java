/*
 * Helpers that turn tier and benefit data into screen values. findCurrentTier resolves the
 * member's tier by code, then name, then points. nextTier takes the entry after it in list order,
 * and computeProgress measures points between the two. All three assume tiers ordered by ascending
 * minPoints, as defaultTiers builds them; mapBenefits separately turns benefit DTOs into rows.
 */
package app.rewards;

import app.text.ObjectHelper;

import com.google.android.gms.internal.mlkit_vision_barcode.D5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.s5_2;
import com.valtanix.myrealme.data.model.response.TierBenefitDto;

import ixvifen.IxviFenBenefitRow;
import ixvifen.IxviFenTierItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public abstract class TierUtils {
    /**
     * Built once at class load from the default locale at that moment.
     */
    public static final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());

    /**
     * Arguments are the member's points, the current tier and the next tier. Example: 3000 points,
     * current Gold at 2000, next Platinum at 5000 gives 2000 points to go, a span of 3000 and 1000
     * earned, so (1000/3000)*100 = 33.3 is truncated to 33 before D5_2.b.
     */
    public static ProgressInfo computeProgress(int i, IxviFenTierItem ixviFenTierItem, IxviFenTierItem ixviFenTierItem2) {
        int i2;
        // No next tier means the member is at the top: nothing left to earn, percent 100 and the
        // bar hidden.
        if (ixviFenTierItem2 == null) {
            String name = ixviFenTierItem != null ? ixviFenTierItem.name : null;
            return new ProgressInfo(name == null ? "" : name, 0, 100, false);
        }
        if (ixviFenTierItem != null) {
            i2 = ixviFenTierItem.minPoints;
        } else {
            i2 = 0;
        }
        int i3 = ixviFenTierItem2.minPoints;
        int i4 = i3 - i;
        if (i4 < 0) {
            i4 = 0;
        }
        int i5 = i3 - i2;
        // A span of at least 1 avoids dividing by zero when both tiers share a minimum.
        if (i5 < 1) {
            i5 = 1;
        }
        int i6 = i - i2;
        // Points below the current tier's minimum count as no progress rather than negative
        // progress.
        if (i6 < 0) {
            i6 = 0;
        }
        return new ProgressInfo(ixviFenTierItem2.name, i4, D5_2.b((int) ((i6 / ((float) i5)) * 100.0f), 100), true);
    }

    public static List defaultTiers() {
        // Three contiguous ranges in ascending order; Platinum has no upper bound, passed as null.
        return kotlin.collections.CollectionsKt.listOf(new IxviFenTierItem[]{new IxviFenTierItem("Silver", "Silver", "0-1999 Points", 0, 1999, s5_2.a("Silver"), false), new IxviFenTierItem("Gold", "Gold", "2000-4999 Points", 2000, 4999, s5_2.a("Gold"), false), new IxviFenTierItem("Platinum", "Platinum", "5000+ Points", 5000, null, s5_2.a("Platinum"), false)});
    }

    public static IxviFenTierItem nextTier(ArrayList arrayList, IxviFenTierItem ixviFenTierItem) {
        if (ixviFenTierItem == null) {
            return (IxviFenTierItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        }
        // Matches the current tier by code, ignoring case. When it is found at index k, the result
        // comes from kotlin.collections.i.q for k + 1; a null or unmatched tier falls back to
        // kotlin.collections.i.p on the list.
        int i = 0;
        Iterator it = arrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                if (((IxviFenTierItem) it.next()).code.equalsIgnoreCase(ixviFenTierItem.code)) {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i >= 0) {
            return (IxviFenTierItem) kotlin.collections.CollectionsKt.getOrNull(arrayList, i + 1);
        }
        return (IxviFenTierItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
    }

    /**
     * Each DTO becomes a row keyed by its id, or by a key built from its position and the
     * "benefit_" prefix when the id is null; a null benefit text becomes empty. A second pass
     * drops rows whose benefit text satisfies kotlin.text.j_2.t.
     */
    public static ArrayList mapBenefits(List list) {
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        int i = 0;
        for (Object item : list) {
            int i2 = i + 1;
            String str = null;
            // index overflow guard
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TierBenefitDto tierBenefitDto = (TierBenefitDto) item;
            Integer id = tierBenefitDto.getId();
            String num;
            if (id == null || (num = id.toString()) == null) {
                num = ObjectHelper.withPrefix(i, "benefit_");
            }
            String benefit = tierBenefitDto.getBenefit();
            if (benefit != null) {
                str = kotlin.text.StringsKt.trim(benefit).toString();
            }
            arrayList.add(new IxviFenBenefitRow(num, str == null ? "" : str, tierBenefitDto.getSilver(), tierBenefitDto.getGold(), tierBenefitDto.getPlatinum()));
            i = i2;
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object row : arrayList) {
            if (!kotlin.text.StringsKt.isBlank(((IxviFenBenefitRow) row).getTitle())) {
                arrayList2.add(row);
            }
        }
        return arrayList2;
    }

    /**
     * Tries a code matching str, then a name matching str2, both ignoring case, then the last
     * listed tier whose minPoints is at most the points. Example with defaultTiers, no code or
     * name and 2500 points: the reverse scan skips Platinum at 5000 and stops at Gold at 2000. If
     * every tier needs more points, kotlin.collections.i.p on the list decides.
     */
    public static IxviFenTierItem findCurrentTier(List list, String str, String str2, int i) {
        String str3;
        String str4;
        // An input that is null, or for which j_2.t holds after j_2.H, counts as absent and never
        // matches.
        if (str == null || (str3 = kotlin.text.StringsKt.trim(str).toString()) == null || kotlin.text.StringsKt.isBlank(str3)) {
            str3 = null;
        }
        if (str2 == null || (str4 = kotlin.text.StringsKt.trim(str2).toString()) == null || kotlin.text.StringsKt.isBlank(str4)) {
            str4 = null;
        }
        IxviFenTierItem ixviFenTierItem = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            IxviFenTierItem next = (IxviFenTierItem) it.next();
            if (str3 != null && next.code.equalsIgnoreCase(str3)) {
                ixviFenTierItem = next;
                break;
            }
        }
        if (ixviFenTierItem != null) {
            return ixviFenTierItem;
        }
        IxviFenTierItem ixviFenTierItem2 = null;
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            IxviFenTierItem next2 = (IxviFenTierItem) it2.next();
            if (str4 != null && next2.name.equalsIgnoreCase(str4)) {
                ixviFenTierItem2 = next2;
                break;
            }
        }
        if (ixviFenTierItem2 != null) {
            return ixviFenTierItem2;
        }
        IxviFenTierItem ixviFenTierItem3 = null;
        ListIterator listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            Object previous = listIterator.previous();
            if (i >= ((IxviFenTierItem) previous).minPoints) {
                ixviFenTierItem3 = (IxviFenTierItem) previous;
                break;
            }
        }
        return ixviFenTierItem3 == null ? (IxviFenTierItem) kotlin.collections.CollectionsKt.firstOrNull(list) : ixviFenTierItem3;
    }
}
