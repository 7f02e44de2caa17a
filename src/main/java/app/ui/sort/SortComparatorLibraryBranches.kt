/*
 * The library-internal orderings of the shrinker-merged SortComparator: R8 merged CoordinatorLayout's
 * z-order comparator, ConstraintLayout's solver-variable order, RecyclerView's DiffUtil and
 * GapWorker task comparators and a ranking by score with the app's own sort orders. The real
 * libraries hold these (their classes are package-private there), so this file stays out of the
 * build (see build/left-out.txt); SortComparator keeps the app's orderings.
 */
package app.ui.sort

import android.view.View
import androidx.constraintlayout.core.i
import androidx.core.view.X_2
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.v_2
import app.ranking.RankedItem

class SortComparatorLibraryBranches(val strategyId: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any) = when (strategyId) {
        0 -> {
            val leftZ = X_2.g(a as View)
            val rightZ = X_2.g(b as View)
            // The higher X_2.g value goes first, because a larger left value returns -1.
            if (leftZ > rightZ) -1 else if (leftZ < rightZ) 1 else 0
        }
        6 -> {
            val lMgr = a as i
            val rMgr = b as i
            lMgr.T - rMgr.T
        }
        7 -> {
            val p1 = a as v_2
            val p2 = b as v_2
            val res = p1.a - p2.a
            // The a difference decides first, and b breaks ties, for example (1,5) before (1,7)
            // before (2,0).
            if (res != 0) res else p1.b - p2.b
        }
        8 -> {
            val s1 = a as A_2
            val s2 = b as A_2
            when {
                // An item with a null d goes after one with a non-null d, whatever its other
                // fields.
                s1.d == null != (s2.d == null) -> if (s1.d == null) 1 else -1
                // When the a flags match, the larger b goes first and the smaller c breaks ties;
                // when they differ, the item whose a is true goes first.
                s1.a == s2.a -> (s2.b - s1.b).let { if (it != 0) it else (s1.c - s2.c) }
                !s1.a -> 1
                else -> -1
            }
        }
        13 -> ComparatorUtils.compare((a as RankedItem).score, (b as RankedItem).score)
    }
}
