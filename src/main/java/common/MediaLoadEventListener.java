/*
 * Defines callbacks for media load events and a dispatcher that delivers them. EventDispatcher
 * builds a MediaLoadData from raw track fields, converting times from microseconds to milliseconds
 * and adding its own offset. It then hands each event to every registered listener on that
 * listener's Handler. A dispatcher carries the window index and period id reported with each
 * event, and withParameters gives copies that report other values.
 */
package common;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaLoadEventListener
{
    /**
     * Called for a canceled load, with the window index and period id of the dispatcher that sent
     * it.
     */
    void onLoadCanceled(final int windowIndex, final MediaSource.MediaPeriodId periodId, final LoadEventInfo loadInfo, final MediaLoadData loadData);
    
    /**
     * Called when a load finishes; loadData is the same instance handed to every other listener
     * for that event.
     */
    void onLoadCompleted(final int windowIndex, final MediaSource.MediaPeriodId periodId, final LoadEventInfo loadInfo, final MediaLoadData loadData);
    
    /**
     * Called when a load fails; error and wasCanceled arrive exactly as the dispatcher received
     * them, beside the load info and data.
     */
    void onLoadError(final int windowIndex, final MediaSource.MediaPeriodId periodId, final LoadEventInfo loadInfo, final MediaLoadData loadData, final IOException error, final boolean wasCanceled);
    
    /**
     * Called when a load begins; when built from raw times, the times in loadData are in
     * milliseconds with the offset applied, or the unset marker.
     */
    void onLoadStarted(final int windowIndex, final MediaSource.MediaPeriodId periodId, final LoadEventInfo loadInfo, final MediaLoadData loadData);
    
    /**
     * Called when a media period is created; the period id has gone through Checks.checkNotNull in
     * the dispatcher first.
     */
    void onMediaPeriodCreated(final int windowIndex, final MediaSource.MediaPeriodId periodId, final MediaLoadData loadData);
    
    /**
     * Called when upstream data is discarded; when built from raw fields, the end time in loadData
     * is the unset marker.
     */
    void onUpstreamDiscarded(final int windowIndex, final MediaSource.MediaPeriodId periodId, final MediaLoadData loadData);
    
    /**
     * Sends each event to every registered listener through Util.postOrRun with that
     * listener's own handler. Copies made by withParameters share one listener list, so adding or
     * removing through any copy affects all of them.
     */
    public static class EventDispatcher
    {
        /**
         * Copy-on-write, so each dispatch loop iterates a snapshot while listeners are added or
         * removed.
         */
        private final CopyOnWriteArrayList<ListenerAndHandler> listeners;
        /**
         * Offset in microseconds, converted to milliseconds and added to every set media time by
         * adjustMediaTime.
         */
        private final long mediaTimeOffsetUs;
        /**
         * Reported with each event; null for a dispatcher made by the no-argument constructor.
         */
        public final MediaSource.MediaPeriodId mediaPeriodId;
        /**
         * Reported with each event; 0 for a dispatcher made by the no-argument constructor.
         */
        public final int windowIndex;
        
        /**
         * Starts a new, empty listener list with window 0, no period id and no time offset.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList<ListenerAndHandler>(), 0, null, 0L);
        }
        
        /**
         * Keeps the given list reference rather than a copy, which is how withParameters shares
         * listeners.
         */
        private EventDispatcher(final CopyOnWriteArrayList<ListenerAndHandler> listeners, final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final long mediaTimeOffsetUs) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.mediaTimeOffsetUs = mediaTimeOffsetUs;
        }
        
        // Converts the time and shifts it by the offset, keeping the unset marker as is
        private long adjustMediaTime(final long time) {
            final long converted = Util.usToMs(time);
            // This value is Long.MIN_VALUE + 1. It is passed through unchanged, because adding the
            // offset would turn it into an ordinary time. With an offset of 1000000 us and a
            // converted time of 5000, the result is 6000.
            long adjusted = -9223372036854775807L;
            if (converted != -9223372036854775807L) {
                adjusted = Util.usToMs(this.mediaTimeOffsetUs) + converted;
            }
            return adjusted;
        }
        
        /**
         * Each call adds a new entry, so adding the same listener twice makes it receive every
         * event twice.
         */
        public void addListener(final Handler handler, final MediaLoadEventListener eventListener) {
            this.listeners.add(new ListenerAndHandler(handler, eventListener));
        }
        
        /**
         * Matches by identity and removes every matching entry; the loop runs over a snapshot, so
         * removing inside it does not disturb the iteration.
         */
        public void removeListener(final MediaLoadEventListener eventListener) {
            for (final ListenerAndHandler listenerAndHandler : this.listeners) {
                if (listenerAndHandler.eventListener == eventListener) {
                    this.listeners.remove(listenerAndHandler);
                }
            }
        }
        
        /**
         * Example: withParameters(2, id, 2000000) reports window 2 and id and shifts set times by
         * 2000 ms, while this dispatcher keeps its own values.
         */
        public EventDispatcher withParameters(final int windowIndex, final MediaSource.MediaPeriodId mediaPeriodId, final long mediaTimeOffsetUs) {
            return new EventDispatcher(this.listeners, windowIndex, mediaPeriodId, mediaTimeOffsetUs);
        }
        
        /**
         * Short form: track type -1, no format, selection reason 0, no selection data, and the
         * unset marker for both times.
         */
        public void dispatchLoadCanceled(final LoadEventInfo loadInfo, final int dataType) {
            this.dispatchLoadCanceled(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        }
        
        /**
         * Passes both raw times through adjustMediaTime before packing them with the track fields
         * into one MediaLoadData.
         */
        public void dispatchLoadCanceled(final LoadEventInfo loadInfo, final int dataType, final int trackType, final Format trackFormat, final int selectionReason, final Object selectionData, final long startTime, final long endTime) {
            this.dispatchLoadCanceled(loadInfo, new MediaLoadData(dataType, trackType, trackFormat, selectionReason, selectionData, this.adjustMediaTime(startTime), this.adjustMediaTime(endTime)));
        }
        
        public void dispatchLoadCanceled(final LoadEventInfo loadInfo, final MediaLoadData loadData) {
            // Util.postOrRun runs the call at once when already on that handler's thread and
            // otherwise posts it, so delivery may happen now or later.
            for (final ListenerAndHandler listenerAndHandler : this.listeners) {
                final MediaLoadEventListener eventListener = listenerAndHandler.eventListener;
                // Each listener is reached through its own handler, and all listeners share the
                // same MediaLoadData instance.
                Util.postOrRun(listenerAndHandler.handler, () -> eventListener.onLoadCanceled(this.windowIndex, this.mediaPeriodId, loadInfo, loadData));
            }
        }
        
        /**
         * Same defaults as the short canceled form, then the full overload builds the
         * MediaLoadData.
         */
        public void dispatchLoadCompleted(final LoadEventInfo loadInfo, final int dataType) {
            this.dispatchLoadCompleted(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        }
        
        public void dispatchLoadCompleted(final LoadEventInfo loadInfo, final int dataType, final int trackType, final Format trackFormat, final int selectionReason, final Object selectionData, final long startTime, final long endTime) {
            this.dispatchLoadCompleted(loadInfo, new MediaLoadData(dataType, trackType, trackFormat, selectionReason, selectionData, this.adjustMediaTime(startTime), this.adjustMediaTime(endTime)));
        }
        
        /**
         * The lambda reads windowIndex and mediaPeriodId from this dispatcher; both are final, so
         * a posted call reports the values held when dispatching.
         */
        public void dispatchLoadCompleted(final LoadEventInfo loadInfo, final MediaLoadData loadData) {
            for (final ListenerAndHandler listenerAndHandler : this.listeners) {
                final MediaLoadEventListener eventListener = listenerAndHandler.eventListener;
                Util.postOrRun(listenerAndHandler.handler, () -> eventListener.onLoadCompleted(this.windowIndex, this.mediaPeriodId, loadInfo, loadData));
            }
        }
        
        /**
         * Same defaults as the other short forms, with error and wasCanceled carried through.
         */
        public void dispatchLoadError(final LoadEventInfo loadInfo, final int dataType, final IOException error, final boolean wasCanceled) {
            this.dispatchLoadError(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, error, wasCanceled);
        }
        
        public void dispatchLoadError(final LoadEventInfo loadInfo, final int dataType, final int trackType, final Format trackFormat, final int selectionReason, final Object selectionData, final long startTime, final long endTime, final IOException error, final boolean wasCanceled) {
            this.dispatchLoadError(loadInfo, new MediaLoadData(dataType, trackType, trackFormat, selectionReason, selectionData, this.adjustMediaTime(startTime), this.adjustMediaTime(endTime)), error, wasCanceled);
        }
        
        /**
         * error and wasCanceled reach every listener unchanged; nothing here rethrows or logs the
         * error.
         */
        public void dispatchLoadError(final LoadEventInfo loadInfo, final MediaLoadData loadData, final IOException error, final boolean wasCanceled) {
            for (final ListenerAndHandler listenerAndHandler : this.listeners) {
                final MediaLoadEventListener eventListener = listenerAndHandler.eventListener;
                Util.postOrRun(listenerAndHandler.handler, () -> eventListener.onLoadError(this.windowIndex, this.mediaPeriodId, loadInfo, loadData, error, wasCanceled));
            }
        }
        
        /**
         * Same defaults as the other short forms, then the full overload builds the MediaLoadData.
         */
        public void dispatchLoadStarted(final LoadEventInfo loadInfo, final int dataType) {
            this.dispatchLoadStarted(loadInfo, dataType, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        }
        
        public void dispatchLoadStarted(final LoadEventInfo loadInfo, final int dataType, final int trackType, final Format trackFormat, final int selectionReason, final Object selectionData, final long startTime, final long endTime) {
            this.dispatchLoadStarted(loadInfo, new MediaLoadData(dataType, trackType, trackFormat, selectionReason, selectionData, this.adjustMediaTime(startTime), this.adjustMediaTime(endTime)));
        }
        
        public void dispatchLoadStarted(final LoadEventInfo loadInfo, final MediaLoadData loadData) {
            for (final ListenerAndHandler listenerAndHandler : this.listeners) {
                final MediaLoadEventListener eventListener = listenerAndHandler.eventListener;
                Util.postOrRun(listenerAndHandler.handler, () -> eventListener.onLoadStarted(this.windowIndex, this.mediaPeriodId, loadInfo, loadData));
            }
        }
        
        /**
         * Builds MediaLoadData with the fixed values 1 and 3 for data type and selection reason,
         * the given track type, no format or selection data, and adjusted times.
         */
        public void dispatchMediaPeriodCreated(final int trackType, final long startTime, final long endTime) {
            this.dispatchMediaPeriodCreated(new MediaLoadData(1, trackType, null, 3, null, this.adjustMediaTime(startTime), this.adjustMediaTime(endTime)));
        }
        
        public void dispatchMediaPeriodCreated(final MediaLoadData loadData) {
            // The period id is read and checked once before the loop, and that value goes into
            // each callback; a dispatcher from the no-argument constructor hands null to this
            // check.
            final MediaSource.MediaPeriodId periodId = Checks.checkNotNull(this.mediaPeriodId);
            for (final ListenerAndHandler listenerAndHandler : this.listeners) {
                final MediaLoadEventListener eventListener = listenerAndHandler.eventListener;
                Util.postOrRun(listenerAndHandler.handler, () -> eventListener.onMediaPeriodCreated(this.windowIndex, periodId, loadData));
            }
        }
        
        /**
         * Takes one time, adjusted as the start; the end is set to the unset marker directly,
         * without adjustMediaTime.
         */
        public void dispatchUpstreamDiscarded(final int trackType, final Format trackFormat, final int selectionReason, final Object selectionData, final long time) {
            this.dispatchUpstreamDiscarded(new MediaLoadData(1, trackType, trackFormat, selectionReason, selectionData, this.adjustMediaTime(time), -9223372036854775807L));
        }
        
        /**
         * Passes this.mediaPeriodId without the check done in dispatchMediaPeriodCreated, so
         * listeners may receive null here.
         */
        public void dispatchUpstreamDiscarded(final MediaLoadData loadData) {
            for (final ListenerAndHandler listenerAndHandler : this.listeners) {
                final MediaLoadEventListener eventListener = listenerAndHandler.eventListener;
                Util.postOrRun(listenerAndHandler.handler, () -> eventListener.onUpstreamDiscarded(this.windowIndex, this.mediaPeriodId, loadData));
            }
        }
        
        /**
         * Pairs a listener with the Handler its callbacks run on; removeListener matches entries
         * by the eventListener field alone.
         */
        static final class ListenerAndHandler
        {
            public Handler handler;
            public MediaLoadEventListener eventListener;
            
            public ListenerAndHandler(final Handler handler, final MediaLoadEventListener eventListener) {
                this.handler = handler;
                this.eventListener = eventListener;
            }
        }
    }
}
