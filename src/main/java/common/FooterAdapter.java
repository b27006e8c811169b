package common;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/** An adapter of one row shown after a list (a loader, an end marker, ...). */
public abstract class FooterAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 1;
    }
}
