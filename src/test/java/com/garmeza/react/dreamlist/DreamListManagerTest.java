/*
 * Mounts RNDDreamList RecyclerViews through DreamListManager, with cells from DreamListCellManager
 * and conditional views from DreamListConditionalManager. Each view is created with a React tag
 * and initial props, as JS would create it. Cells are added to a list as its pool, the list is
 * attached to an activity, and the main looper is idled so layout binds rows. The JS side records
 * each event as its tag, name and payload map. Several tests mount more than one list through the
 * same manager to check that pool size, row height, data, conditions, visibility mode and refresh
 * indices stay with the list they were set on.
 */
package com.garmeza.react.dreamlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.garmeza.react.JsSide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * JS mounts RNDDreamList with a pool of two cells over three rows: each shown cell is told its row;
 * a cell's conditional views show only where they match their row's condition.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamListManagerTest {
    private JsSide js;
    private ThemedReactContext themed;
    private DreamListManager listManager;
    private DreamListCellManager cellManager;

    /**
     * A fresh JS side and fresh managers for each test, so recorded events and any state a manager
     * holds start empty.
     */
    @Before
    public void setUp() {
        js = new JsSide();
        themed = new ThemedReactContext(js.context, js.context);
        listManager = new DreamListManager(js.context);
        cellManager = new DreamListCellManager(js.context);
    }

    @Test
    public void eachVisibleCellOfThePoolIsBoundToItsRow() {
        // Three rows over a pool of two cells, each row 300 high.
        RecyclerView list = listManager.createView(10, themed, new ReactStylesDiffMap(JavaOnlyMap.of(
                "poolSize", 2, "itemHeight", 300, "data", JavaOnlyArray.of("a", "b", "c"))), null, null);
        // Cells are handed to the list in pool order, with tags 11 and 12.
        listManager.addView(list, cellManager.createView(11, themed, null, null, null), 0);
        listManager.addView(list, cellManager.createView(12, themed, null, null, null), 1);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        screen.setContentView(list);
        ShadowLooper.idleMainLooper();

        assertEquals(3, list.getAdapter().getItemCount());
        Map<Integer, Integer> rowOfCell = new HashMap<>();
        // Each onBindIndex record is a tag, the event name and a map whose index is the bound row;
        // a later binding of the same cell overwrites an earlier one in the map.
        for (Object[] call : js.args) {
            if ("onBindIndex".equals(call[1])) {
                rowOfCell.put((Integer) call[0], ((ReadableMap) call[2]).getInt("index"));
            }
        }
        Map<Integer, Integer> expected = new HashMap<>();
        expected.put(11, 0);
        expected.put(12, 1);
        // The last row each cell was told must be 0 for cell 11 and 1 for cell 12.
        assertEquals(expected, rowOfCell);
    }

    @Test
    public void aCellShowsItsConditionalViewOnlyWhereItMatchesTheRowsCondition() {
        DreamListConditionalManager conditionalManager = new DreamListConditionalManager(js.context);
        // The conditions array is read per row: true for row 0, false for row 1.
        RecyclerView list = listManager.createView(10, themed, new ReactStylesDiffMap(JavaOnlyMap.of("poolSize", 2,
                "itemHeight", 300, "data", JavaOnlyArray.of("a", "b"), "conditions", JavaOnlyArray.of(true, false))), null, null);
        View[] shownWhenTrue = new View[2];
        for (int i = 0; i < 2; i++) {
            DreamListCell cell = cellManager.createView(11 + i, themed, null, null, null);
            // Each cell holds one conditional view that asks to be shown where its row's condition
            // is true.
            shownWhenTrue[i] = conditionalManager.createView(21 + i, themed,
                    new ReactStylesDiffMap(JavaOnlyMap.of("conditional", true)), null, null);
            cellManager.addView(cell, shownWhenTrue[i], 0);
            // The cell gets its conditional view before it joins the list as pool cell i.
            listManager.addView(list, cell, i);
        }

        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        ShadowLooper.idleMainLooper();

        // Cell 11 shows row 0 (condition true), cell 12 row 1 (condition false).
        assertEquals(View.VISIBLE, shownWhenTrue[0].getVisibility());
        assertEquals(View.GONE, shownWhenTrue[1].getVisibility());
    }

    /** Two lists mounted at once (one manager): JS changes the first's rows, then its conditions; each keeps its own rows. */
    @Test
    public void aListKeepsItsOwnRowsWhileAnotherIsMounted() {
        RecyclerView[] lists = new RecyclerView[2];
        for (int i = 0; i < 2; i++) {
            lists[i] = listManager.createView(10 + 10 * i, themed, new ReactStylesDiffMap(JavaOnlyMap.of("poolSize", 2,
                    "itemHeight", 300, "data", i == 0 ? JavaOnlyArray.of("a", "b", "c") : JavaOnlyArray.of("x"))), null, null);
            // Tags follow 10 + 10 * i, so the first list owns cells 11 and 12 and the second owns
            // 21 and 22.
            listManager.addView(lists[i], cellManager.createView(11 + 10 * i, themed, null, null, null), 0);
            listManager.addView(lists[i], cellManager.createView(12 + 10 * i, themed, null, null, null), 1);
        }

        listManager.updateProperties(lists[0], new ReactStylesDiffMap(JavaOnlyMap.of("data", JavaOnlyArray.of("a", "b", "c", "d"))));
        // A conditions update with one entry must leave the four rows from the previous update in
        // place.
        listManager.updateProperties(lists[0], new ReactStylesDiffMap(JavaOnlyMap.of("conditions", JavaOnlyArray.of(true))));

        assertEquals(4, lists[0].getAdapter().getItemCount());
        // The second list keeps its single row through both updates to the first.
        assertEquals(1, lists[1].getAdapter().getItemCount());
    }

    /** JS mounts two lists in one batch, then the first's cells: that list keeps its own pool size and row height. */
    @Test
    public void listsMountedInOneBatchKeepTheirOwnPoolSizeAndRowHeight() {
        RecyclerView first = listManager.createView(10, themed, new ReactStylesDiffMap(JavaOnlyMap.of(
                "poolSize", 2, "itemHeight", 300, "data", JavaOnlyArray.of("a", "b", "c"))), null, null);
        // The second list is created before the first gets its cells, with a different pool size
        // and row height that must not carry over to the first.
        listManager.createView(20, themed, new ReactStylesDiffMap(JavaOnlyMap.of(
                "poolSize", 3, "itemHeight", 50, "data", JavaOnlyArray.of("x", "y", "z"))), null, null);
        DreamListCell cell = cellManager.createView(11, themed, null, null, null);
        listManager.addView(first, cell, 0);
        listManager.addView(first, cellManager.createView(12, themed, null, null, null), 1);

        assertNotNull(first.getAdapter());
        // The cell's height is the first list's itemHeight of 300 times the display density, not
        // the second list's 50.
        assertEquals((int) (300 * themed.getResources().getDisplayMetrics().density), cell.getLayoutParams().height);
    }

    /** JS collapses a list's header while a headerless list mounted after it is shown too. */
    @Test
    public void aListsHeaderCollapsesWhileAHeaderlessListIsMounted() {
        // With hasHeader true, the header is added at index 0 and the cell at index 1.
        RecyclerView list = listManager.createView(10, themed, new ReactStylesDiffMap(JavaOnlyMap.of("poolSize", 1,
                "itemHeight", 300, "hasHeader", true, "data", JavaOnlyArray.of("a"))), null, null);
        ReactViewGroup header = new ReactViewGroup(themed);
        header.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        listManager.addView(list, header, 0);
        listManager.addView(list, cellManager.createView(12, themed, null, null, null), 1);
        // The later headerless list is only created, never attached, yet it shares the manager
        // with the first.
        listManager.createView(20, themed, new ReactStylesDiffMap(JavaOnlyMap.of("hasHeader", false)), null, null);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        ShadowLooper.idleMainLooper();

        // Command 1 is the one this test expects to collapse the header; the later list's
        // hasHeader false must not stop it.
        listManager.receiveCommand(list, 1, null);
        // Runs delayed UI tasks too, so a collapse posted for later has finished before the check.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        assertEquals(View.GONE, header.getVisibility());
    }

    /**
     * Three lists JS mounts one after another (the same manager serves them) shown at once: two over the same rows
     * asking for partly visible rows, the last for wholly visible ones. Each tells JS its visible range, though the
     * first two's are equal, under the visibility it asked for.
     */
    @Test
    public void eachListSendsItsVisibleRangeUnderTheVisibilityItAskedFor() {
        FrameLayout screen = new FrameLayout(themed);
        String[] visibilities = {"partial", "partial", "complete"};
        for (int i = 0; i < 3; i++) {
            // Each list's tag is 10, 20 or 30, and its cells take the next two tags.
            int tag = 10 + 10 * i;
            RecyclerView list = listManager.createView(tag, themed, new ReactStylesDiffMap(JavaOnlyMap.of("poolSize", 2, "itemHeight",
                    300, "visibility", visibilities[i], "data", JavaOnlyArray.of("a", "b", "c"))), null, null);
            listManager.addView(list, cellManager.createView(tag + 1, themed, null, null, null), 0);
            listManager.addView(list, cellManager.createView(tag + 2, themed, null, null, null), 1);
            screen.addView(list);
        }
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
        ShadowLooper.idleMainLooper();

        // distinct keeps the first occurrence of each tag and mode in order, so repeated
        // visibilityRange events from one list count once. Equal ranges from lists 10 and 20 still
        // appear twice, because their tags differ.
        assertEquals(List.of("10 partial", "20 partial", "30 complete"), js.args.stream().filter(call -> "visibilityRange".equals(call[1]))
                .map(call -> call[0] + " " + ((ReadableMap) call[2]).getString("visibility")).distinct().collect(Collectors.toList()));
    }

    /**
     * Two lists shown at once; the second was mounted asking to refresh its row 2 on data changes. JS changes the
     * first's row 0, then the second's data only (its indices unchanged, so RN does not send them again).
     */
    @Test
    public void aListRefreshesTheRowsItAskedForWhileAnotherIsMounted() {
        FrameLayout screen = new FrameLayout(themed);
        RecyclerView[] lists = new RecyclerView[2];
        for (int i = 0; i < 2; i++) {
            lists[i] = listManager.createView(10 + 10 * i, themed, new ReactStylesDiffMap(JavaOnlyMap.of("poolSize", 4,
                    "itemHeight", 50, "data", JavaOnlyArray.of("a", "b", "c"), "notifyDataChangedIndices", JavaOnlyArray.of(2))), null, null);
            for (int c = 0; c < 4; c++) {
                listManager.addView(lists[i], cellManager.createView(11 + 10 * i + c, themed, null, null, null), c);
            }
            screen.addView(lists[i]);
        }
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
        ShadowLooper.idleMainLooper();
        // Bindings from the first layout are dropped, so only those caused by the updates below
        // are compared.
        js.args.clear();

        listManager.updateProperties(lists[0], new ReactStylesDiffMap(JavaOnlyMap.of(
                "data", JavaOnlyArray.of("a2", "b", "c"), "notifyDataChangedIndices", JavaOnlyArray.of(0))));
        // Only data is sent, so the second list must still use the row 2 it was given at mount,
        // not the first list's row 0.
        listManager.updateProperties(lists[1], new ReactStylesDiffMap(JavaOnlyMap.of("data", JavaOnlyArray.of("a", "b", "c2"))));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // Tags above 20 belong to the second list's cells, 21 to 24; they must be told row 2 only.
        assertEquals(List.of(2), js.args.stream().filter(call -> "onBindIndex".equals(call[1]) && (Integer) call[0] > 20)
                .map(call -> ((ReadableMap) call[2]).getInt("index")).distinct().collect(Collectors.toList()));
    }

    /**
     * JS's full refresh of a list showing more rows than the recycled-view pool keeps of a type by
     * default (5) leaves every shown row its cell.
     */
    @Test
    public void aFullRefreshLeavesEveryShownRowItsCell() {
        JavaOnlyArray rows = new JavaOnlyArray();
        // Forty rows and a pool of sixteen cells, so more rows can be shown at once than the
        // default pool keeps of one type.
        for (int i = 0; i < 40; i++) {
            rows.pushString("r" + i);
        }
        RecyclerView list = listManager.createView(10, themed, new ReactStylesDiffMap(JavaOnlyMap.of(
                "poolSize", 16, "itemHeight", 40, "data", rows)), null, null);
        for (int c = 0; c < 16; c++) {
            listManager.addView(list, cellManager.createView(11 + c, themed, null, null, null), c);
        }
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        ShadowLooper.idleMainLooper();

        listManager.updateProperties(list, new ReactStylesDiffMap(JavaOnlyMap.of(
                "data", JavaOnlyArray.from(rows.toArrayList()), "notifyDataChangedIndices", JavaOnlyArray.of(-1))));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // More than five rows are on screen, so the refresh outgrows the default recycled-view
        // pool.
        assertEquals(true, list.getChildCount() > 5);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each shown row's holder must still contain exactly one cell after the refresh.
            assertEquals("row " + i, 1, ((ViewGroup) list.getChildAt(i)).getChildCount());
        }
    }

    /** JS changes a shown row of a list whose pool holds just the shown rows' cells: the row keeps its cell, told its row again. */
    @Test
    public void aRowJsChangesKeepsItsCell() {
        RecyclerView list = listManager.createView(10, themed, new ReactStylesDiffMap(JavaOnlyMap.of(
                "poolSize", 2, "itemHeight", 300, "data", JavaOnlyArray.of("a", "b", "c"))), null, null);
        listManager.addView(list, cellManager.createView(11, themed, null, null, null), 0);
        listManager.addView(list, cellManager.createView(12, themed, null, null, null), 1);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        ShadowLooper.idleMainLooper();
        js.args.clear();

        listManager.updateProperties(list, new ReactStylesDiffMap(JavaOnlyMap.of(
                "data", JavaOnlyArray.of("a2", "b", "c"), "notifyDataChangedIndices", JavaOnlyArray.of(0))));
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // Row 0's holder still holds its cell after the change.
        assertEquals(1, ((ViewGroup) list.getChildAt(0)).getChildCount());
        // Without distinct, exactly one onBindIndex must follow the change, and it must be for row
        // 0.
        assertEquals(List.of(0), js.args.stream().filter(call -> "onBindIndex".equals(call[1]))
                .map(call -> ((ReadableMap) call[2]).getInt("index")).collect(Collectors.toList()));
    }

    /** JS hears a list JS scrolls to its end: the scroll's settling and idle states, and its end reached. */
    @Test
    public void aListScrolledToItsEndTellsJsItsScrollStatesAndItsEnd() {
        RecyclerView list = listManager.createView(10, themed, new ReactStylesDiffMap(JavaOnlyMap.of(
                "poolSize", 4, "itemHeight", 300, "data", JavaOnlyArray.of("a", "b", "c", "d", "e", "f"))), null, null);
        for (int c = 0; c < 4; c++) {
            listManager.addView(list, cellManager.createView(11 + c, themed, null, null, null), c);
        }
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(list);
        ShadowLooper.idleMainLooper();
        js.args.clear();

        // Six rows of 300 is the height of all the data as JS gave it, so the scroll is meant to
        // carry the list to its last row.
        list.smoothScrollBy(0, 6 * 300);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // Only events tagged with the list's own 10 are kept, so cell events are dropped, and each
        // name is kept once in first-seen order.
        List<Object> events = js.args.stream().filter(call -> Integer.valueOf(10).equals(call[0])).map(call -> call[1])
                .distinct().collect(Collectors.toList());
        // visibilityRange is left out, so only the order of the scroll states and the end event is
        // checked.
        assertEquals(List.of("onScrollStateSettling", "onEndReached", "onScrollStateIdle"),
                events.stream().filter(e -> !"visibilityRange".equals(e)).collect(Collectors.toList()));
    }
}
