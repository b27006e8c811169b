package com.garmeza.androidhelpers.adapters;

import app.CompositeAdapter;

/** A header row over a block of child rows: position 0 is the header, the children follow. */
public class HeaderFooterWithChildrenAdapter extends CompositeAdapter {

    public HeaderFooterWithChildrenAdapter(BaseAdapter headerAdapter, BaseAdapter childAdapter) {
        super(childAdapter);
        addFirst(headerAdapter);
    }

    public BaseAdapter getChildAdapter() {
        return getAdapter();
    }
}
