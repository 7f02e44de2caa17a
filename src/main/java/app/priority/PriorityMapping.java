/*
 * Converts between Priority constants and small integers in both directions, using two lookup
 * tables built once when the class loads. valueByPriority is the single place where pairs are
 * declared, and the static block derives priorityByValue from it, so both tables hold the same
 * pairs while the values stay distinct. toValue and fromValue each read one table and throw
 * instead of returning null when a lookup misses.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import A0.ObjectHelper;
import com.google.android.datatransport.Priority;

/**
 * Two-way mapping between [Priority] and its integer value.
 */
public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue;
    public static final HashMap<Priority, Integer> valueByPriority;

    static {
        priorityByValue = new SparseArray<>();
        valueByPriority = new HashMap<>();

        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // HashMap iteration order is unspecified, but SparseArray.append falls back to a sorted
        // insert when a key is not above the last one, so any order works; a duplicate value would
        // overwrite the earlier Priority here and break the round trip.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Maps the given [Priority] to its corresponding integer value.
     *
     * @param priority the priority to map
     * @return the integer value corresponding to the given priority
     */
    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        // Reached for a null argument or any Priority not registered above;
        // toValue(Priority.HIGHEST) returns 2 without getting here.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Maps the given integer value to its corresponding [Priority].
     *
     * @param value the value to map
     * @return the priority corresponding to the given integer value
     */
    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        // SparseArray.get yields null for unmapped keys, so fromValue(3) or fromValue(-1) throws
        // here, while fromValue(1) returns VERY_LOW.
        if (priority == null) {
            throw new IllegalArgumentException(ObjectHelper.format(value, "Unknown Priority for value "));
        }
        return priority;
    }
}
