package com.garmeza.androidhelpers.adapters;

import common.CompositeAdapter;

/** A header row over a block of child rows: position 0 is the header, the children follow. */
public class HeaderFooterWithChildrenAdapter extends CompositeAdapter {
    private final BaseAdapter childAdapter;

    public HeaderFooterWithChildrenAdapter(BaseAdapter headerAdapter, BaseAdapter childAdapter) {
        this.childAdapter = childAdapter;
        add(headerAdapter);
        add(childAdapter);
    }

    public BaseAdapter getChildAdapter() {
        return childAdapter;
    }
}
