/*
 * Implements initFrom by forwarding each call to the EventsModuleProvider given at construction,
 * mostly to the object its valueOf returns. Event posts and client-config fetches are packed into
 * SplineSet requests tagged with a RequestType. The list, count and config-cache calls pass their
 * arguments straight through. Where a method returns onNewIntent.Instrument, it discards the
 * delegate's result.
 */
package o;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PluggerEventsRepository implements initFrom {
    private final EventsModuleProvider moduleProvider;

    @setHideReplaced
    public PluggerEventsRepository(EventsModuleProvider hascycledependency) {
        ExpressionChecks.InstrumentAction(hascycledependency, "moduleProvider");
        this.moduleProvider = hascycledependency;
    }

    @Override
    public Object $values(drawAll events, restoreAllState<? super ProxyInterface<? extends Object>> state) {
        RequestType requestType = RequestType.POST_EVENTS;
        // Packs the events as a POST_EVENTS SplineSet with no map, headers or string; the
        // provider's valueOf object sends it and its result is returned unchanged.
        SplineSet splineSet = new SplineSet(requestType, null, null, false, false, null, events, false, null, 438);
        return this.moduleProvider.valueOf().valueOf(splineSet, state);
    }

    @Override
    public Object Instrument(findFragmentIndexInContainer container, ArrayList<String> list, String str, int i,
            restoreAllState<? super Integer> state) {
        return this.moduleProvider.valueOf().valueOf(container, list, str, i, state);
    }

    @Override
    public Object InstrumentAction(findFragmentIndexInContainer container, ArrayList<String> list, String str,
            restoreAllState<? super Integer> state) {
        return this.moduleProvider.valueOf().$values(container, list, str, state);
    }

    @Override
    public getPathMotionArc values() {
        return this.moduleProvider.$values();
    }

    @Override
    public Object InstrumentAction(findFragmentIndexInContainer container, List<MotionScene$1> list,
            restoreAllState<? super onNewIntent> state) {
        Object result = this.moduleProvider.valueOf().InstrumentAction(container, list, state);
        // When the delegate returns the saveAllState.Instrument() object, it is passed back as is;
        // any other result is replaced by onNewIntent.Instrument.
        if (result == saveAllState.Instrument()) {
            return result;
        }
        return onNewIntent.Instrument;
    }

    @Override
    public Object $values(findFragmentIndexInContainer container, ArrayList<String> list) {
        // This call and the next differ only in the tag passed with the list: FILTERED here and
        // UNFILTERED there.
        return this.moduleProvider.valueOf().valueOf(container, "FILTERED", list);
    }

    @Override
    public Object InstrumentAction(findFragmentIndexInContainer container, ArrayList<String> list) {
        return this.moduleProvider.valueOf().valueOf(container, "UNFILTERED", list);
    }

    @Override
    public Object valueOf(Map<String, String> map, restoreAllState<? super ProxyInterface<? extends Object>> state) {
        // The cast to debugLayout throws ClassCastException if the provider returns another type.
        // The string read here goes into the request next to the headers.
        String a = ((debugLayout) this.moduleProvider.InstrumentAction()).Instrument().InstrumentAction();
        RequestType requestType = RequestType.EVENTS_CLIENT_CONFIG;
        Map<String, String> headers = this.moduleProvider.InstrumentAction().HaptikSDK$a().valueOf();
        // Unlike the events post, this request carries the caller's map, the provider's headers
        // and the string a, and no events.
        SplineSet splineSet = new SplineSet(requestType, map, headers, false, false, a, null, false, null, 472);
        return this.moduleProvider.valueOf().valueOf(splineSet, state);
    }

    @Override
    public Object $values() {
        // Reads and writes use the same key, Plugger_Events_Client_Config, so this method and
        // valueOf(String) address the same stored entry.
        return this.moduleProvider.valueOf().values("Plugger_Events_Client_Config");
    }

    @Override
    public Object valueOf(String str) {
        this.moduleProvider.valueOf().values("Plugger_Events_Client_Config", str);
        // The provider's result is dropped; callers always get onNewIntent.Instrument.
        return onNewIntent.Instrument;
    }
}
