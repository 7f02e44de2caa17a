/*
 * Tells the data binding framework which further mappers to consult; a() answers with only the
 * base adapters mapper.
 */
package com.valtanix.myrealme;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.h_2 {
    // Layout id table; the result is not kept.
    static {
        new SparseIntArray(1).put(2131558532, 1);
    }

    @Override
    public final List a() {
        // A new list is built on every call, so callers may modify what they receive without
        // affecting later calls.
        List result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
