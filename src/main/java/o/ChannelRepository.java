package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ChannelRepository {
    Object updateMembers(GrabbedChannel channel, ArrayList<String> arrayList, String str, int i, Resumable<? super Integer> continuation);
    Object removeMembers(GrabbedChannel channel, ArrayList<String> arrayList);
    Object updateEvents(GrabbedChannel channel, List<PersistedEvent> list, Resumable<? super UnitValue> continuation);
    Object findChannel(String str);
    ChannelSnapshot getSnapshot();
    Object banMember(GrabbedChannel channel, ArrayList<String> arrayList, String str, Resumable<? super Integer> continuation);

    Object clear();

    Object fetchChannel(ChannelQuery query, Resumable<? super Outcome<? extends Object>> continuation);

    Object fetchMembers(GrabbedChannel channel, ArrayList<String> arrayList);
    Object createChannel(Map<String, String> map, Resumable<? super Outcome<? extends Object>> continuation);
}
