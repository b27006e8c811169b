/*
 * Holds typed references to the PDF viewer layout's views, found once at construction by
 * mapBindings. The layout has no variables or expressions, so the binding hooks do nothing and
 * report no pending work.
 */
package com.app.dream11.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.R;

/** The PDF viewer's layout: the scrolling view and the container its pages are added to. Nothing is bound. */
public class FragmentPdfViewerBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the bindings array, for views that have an id but no binding
     * expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // pdf_container goes into slot 2. mapBindings is asked for 3 slots, so that index is in
        // range.
        sViewsWithIds.put(R.id.pdf_container, 2);
    }

    public final ScrollView pdfScroll;
    public final LinearLayout pdfContainer;

    public FragmentPdfViewerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the root view, so the scroll view is the layout's root.
        this.pdfScroll = (ScrollView) bindings[0];
        this.pdfContainer = (LinearLayout) bindings[2];
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
