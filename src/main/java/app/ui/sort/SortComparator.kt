/*
 * Gives one Comparator<Any> many orderings, picked by strategyId when the comparator is built.
 * Each branch casts both arguments to the type that strategy expects, so it must only be used on
 * collections of that type, or the cast throws ClassCastException. Branches that pass b before a
 * into ComparatorUtils.compare give the reverse of that call's order. Null sort keys are replaced
 * with a sentinel so they group at one end.
 * SortComparatorLibraryBranches.kt now holds the library orderings (0, 6, 7, 8 and 13),
 * which stay out of the build.
 */
package app.ui.sort

import android.view.View
import app.di2.ComparatorUtils
import app.polls.PollItem
import app.store.model.StoreItem
import com.valtanix.myrealme.data.model.response.LuckyDrawConfigItem
import com.valtanix.myrealme.data.model.response.ProductImageDto
import com.valtanix.myrealme.data.model.response.SliderImage
import com.valtanix.myrealme.data.model.response.SurveyQuestionDto
import com.valtanix.myrealme.data.model.response.TierDto
import java.time.LocalDate
import java.util.Comparator

/**
 * Dynamic comparator for various sorting strategies.
 */
class SortComparator(val strategyId: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any) = when (strategyId) {
        1 -> ComparatorUtils.compare((a as SliderImage).display_order, (b as SliderImage).display_order)
        // A missing displayOrder counts as Int.MAX_VALUE, so such items compare as the largest.
        2 -> ComparatorUtils.compare((a as LuckyDrawConfigItem).displayOrder ?: Int.MAX_VALUE, 
            (b as LuckyDrawConfigItem).displayOrder ?: Int.MAX_VALUE)
        // The arguments are swapped, so dates come in the reverse of ComparatorUtils' order, for
        // example 2024-05-02 before 2024-05-01.
        3 -> ComparatorUtils.compare((b as Map.Entry<LocalDate, *>).key, (a as Map.Entry<LocalDate, *>).key)
        // The arguments are swapped and a null createdAt becomes the empty string, so the strings
        // are compared as text, not as dates.
        4 -> ComparatorUtils.compare((b as PollItem).createdAt ?: "", (a as PollItem).createdAt ?: "")
        5 -> ComparatorUtils.compare((a as SurveyQuestionDto).position ?: 0, (b as SurveyQuestionDto).position ?: 0)
        // The arguments are swapped, so the result is the reverse of comparing isPrimary in a
        // before b order; a null isPrimary counts as false.
        9 -> ComparatorUtils.compare((b as ProductImageDto).isPrimary == true, 
            (a as ProductImageDto).isPrimary == true)
        // Views are ordered by their top edge, so the smaller top coordinate goes first.
        10 -> (a as View).top - (b as View).top
        // Relies on the elements' natural ordering and fails if a is not Comparable.
        11 -> (a as Comparable<Any>).compareTo(b)
        12 -> ComparatorUtils.compare((a as TierDto).id ?: Int.MAX_VALUE, 
            (b as TierDto).id ?: Int.MAX_VALUE)
        else -> ComparatorUtils.compare((a as StoreItem).distanceMeters ?: Double.MAX_VALUE, 
            (b as StoreItem).distanceMeters ?: Double.MAX_VALUE)
    }
}
