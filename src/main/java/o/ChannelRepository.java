/*
 * Declares the channel data operations that callers rely on: member updates, removals and bans
 * keyed by a Container and a list of ids, event persistence, channel lookup and creation, snapshot
 * reads and clearing. Methods that take a Continuation and return Object follow the shape of
 * Kotlin suspend functions as seen from Java.
 */
package o;

import com.dream.sports.pluggermodule.db.Container;
import com.dream.sports.pluggermodule.network.NetworkResponse;
import com.dream.sports.pluggermodule.network.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ChannelRepository {
    Object updateMembers(Container channel, ArrayList<String> arrayList, String str, int i, Continuation<? super Integer> continuation);
    /**
     * Unlike updateMembers and banMember, removeMembers and fetchMembers take no Continuation
     * parameter.
     */
    Object removeMembers(Container channel, ArrayList<String> arrayList);
    Object updateEvents(Container channel, List<PersistedEvent> list, Continuation<? super UnitValue> continuation);
    Object findChannel(String str);
    ChannelSnapshot getSnapshot();
    Object banMember(Container channel, ArrayList<String> arrayList, String str, Continuation<? super Integer> continuation);

    Object clear();

    /**
     * The query is passed as a RequestBuilder, and the reply is delivered as a NetworkResponse
     * through the continuation.
     */
    Object fetchChannel(RequestBuilder query, Continuation<? super NetworkResponse<? extends Object>> continuation);

    Object fetchMembers(Container channel, ArrayList<String> arrayList);
    Object createChannel(Map<String, String> map, Continuation<? super NetworkResponse<? extends Object>> continuation);
}
