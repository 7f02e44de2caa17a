/*
 * Tells the data binding framework which further mappers to consult; a() answers with only the
 * base adapters mapper.
 */
package com.valtanix.myrealme;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    // Layout id table; the result is not kept.
    static {
        new SparseIntArray(1).put(2131558532, 1);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // A new list is built on every call, so callers may modify what they receive without
        // affecting later calls.
        List<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // The app binds no layout through data binding, so it knows no binder, layout tag or id.
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
