/*
 * Maps layout tags and binding-resource ids to values for data binding, from static tables that
 * hold only the id 0 entry. getLayoutId and convertBrIdToString read the nested LayoutIds and BrId
 * tables. The getDataBinder overloads check layoutTags before reading a view, and
 * collectDependencies returns the base adapters mapper.
 */
package com.alneren.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created with capacity 0 and never filled here, so get returns its default of 0 for every
     * layout id.
     */
    private static final SparseIntArray layoutTags = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                         int layoutId) {
        int tag = layoutTags.get(layoutId);
        // A tag of 0 marks a layout this mapper does not know, so null is returned before the
        // view's tag is read.
        if (tag <= 0) {
            return null;
        }
        Object tagObj = view.getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent,
                                         View[] views, int layoutId) {
        // Rejecting null or empty arrays first keeps views[0] below from failing.
        if (views == null || views.length == 0) {
            return null;
        }
        int tag = layoutTags.get(layoutId);
        if (tag <= 0) {
            return null;
        }
        Object tagObj = views[0].getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        // A missing key gives null, which is reported as 0 rather than unboxed; because ids is
        // empty, every tag yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered, mapping to "_all"; any other id returns null.
        String tmpVal = BrId.ids.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static class LayoutIds {
        static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }

    static class BrId {
        static final SparseArray<String> ids = new SparseArray<String>(1);
        static {
            ids.put(0, "_all");
        }
    }
}
