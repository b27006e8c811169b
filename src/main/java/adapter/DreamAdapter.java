package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.garmeza.react.dreamlist.DreamListCell;
import com.garmeza.react.dreamlist.DreamListConditional;

import java.util.ArrayList;
import java.util.List;

/**
 * DreamList's adapter. JS renders a fixed pool of cells; the adapter recycles them over the rows of
 * the data, telling JS through each cell's onBindIndex which data row a cell now shows. A row's
 * condition (false when absent) shows the cell's DreamListConditional views whose conditional prop
 * matches it and hides the others. The header (position 0) and the footer (after the rows) are
 * views JS rendered once; the list's other React views are kept here, outside the rows.
 */
public class DreamAdapter extends RecyclerView.Adapter<DreamAdapter.Holder> {
    private static final int HEADER = 0;
    private static final int CELL = 1;
    private static final int FOOTER = 2;

    private final List<DreamListCell> cells = new ArrayList<>();
    private final List<ReactViewGroup> reactViews = new ArrayList<>();
    private int cellsInUse;
    private ReactViewGroup header;
    private ReactViewGroup footer;
    private boolean headerToggled;
    private ReadableArray data;
    private ReadableArray conditions;
    private ThemedReactContext context;

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    public void setContext(ThemedReactContext context) {
        this.context = context;
    }

    public void setData(ReadableArray data) {
        this.data = data;
    }

    public ReadableArray getData() {
        return data;
    }

    public void setConditions(ReadableArray conditions) {
        this.conditions = conditions;
    }

    public void addCell(DreamListCell cell) {
        cells.add(cell);
    }

    public int getCellCount() {
        return cells.size();
    }

    public void addReactView(ReactViewGroup view) {
        reactViews.add(view);
    }

    public void setHeader(ReactViewGroup header) {
        this.header = header;
    }

    public void setFooter(ReactViewGroup footer) {
        this.footer = footer;
    }

    public boolean hasFooter() {
        return footer != null;
    }

    public boolean isHeaderToggled() {
        return headerToggled;
    }

    public void setHeaderToggled(boolean headerToggled) {
        this.headerToggled = headerToggled;
    }

    private int headerCount() {
        return header != null ? 1 : 0;
    }

    private int rowCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + rowCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER;
        }
        return position - headerCount() < rowCount() ? CELL : FOOTER;
    }

    private boolean condition(int row) {
        return conditions != null && row < conditions.size() && !conditions.isNull(row) && conditions.getBoolean(row);
    }

    private static void showConditionals(View view, boolean condition) {
        if (view instanceof DreamListConditional) {
            view.setVisibility(((DreamListConditional) view).getConditional() == condition ? View.VISIBLE : View.GONE);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showConditionals(((ViewGroup) view).getChildAt(i), condition);
            }
        }
    }

    /**
     * Every row holding a cell is kept for reuse: a row the pool let go would take its cell with it.
     * A changed row is bound again in its own holder, as a new holder for it would find no cell left.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getRecycledViewPool().setMaxRecycledViews(CELL, cells.size());
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = null;
        if (viewType == HEADER) {
            content = header;
        } else if (viewType == FOOTER) {
            content = footer;
        } else if (viewType == CELL && cellsInUse < cells.size()) {
            content = cells.get(cellsInUse++);
        }
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            container.addView(content);
        }
        return new Holder(container);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ViewGroup container = (ViewGroup) holder.itemView;
        View content = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        if (content == header && header != null) {
            header.setVisibility(headerToggled ? View.GONE : View.VISIBLE);
        } else if (content instanceof DreamListCell) {
            int row = position - headerCount();
            showConditionals(content, condition(row));
            ((DreamListCell) content).sendBindIndexEvent(row);
        }
    }
}
