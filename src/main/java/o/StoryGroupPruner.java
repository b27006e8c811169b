/*
 * Reorders and checks the grouped item lists held by story layers. prune first rebuilds the list
 * under each key of every GroupedContent layer from the knownKeys items sharing the key's groupId,
 * moving the item that matches the key's itemId to the front. A second walk refills seenKeys with
 * every key found and notes which clients own a layer with an empty list. A final loop sets each
 * client's onMessageChannelReady from that note. prune only reads knownKeys.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StoryGroupPruner {
    public StoryItemStore store = new StoryItemStore();
    public Set<StoryItem> knownKeys = StoryItemSets.create();
    /**
     * Insertion-ordered, so keys keep the order in which layers were walked; the second pass
     * clears it, so it holds only keys from the latest prune.
     */
    public Set<StoryGroupKey> seenKeys = new LinkedHashSet<>();

    public final void prune(List<ActivityChooserModel$ActivityChooserModelClient> activityChooserModelClientList) {
        Checks.checkNotNullParameter(activityChooserModelClientList, "storyGroups");
        for (ActivityChooserModel$ActivityChooserModelClient activityChooserModelClient : activityChooserModelClientList) {
            List<ActivityChooserModel$ActivityResolveInfo> storiesOuter = activityChooserModelClient.HaptikSDK$a;
            for (ActivityChooserModel$ActivityResolveInfo resolveInfo : storiesOuter) {
                Iterable<StoryLayer> iterable = resolveInfo.values_5.layers;
                if (iterable != null) {
                    for (StoryLayer layer : iterable) {
                        LayerContent callback = layer == null ? null : layer.content;
                        GroupedContent adapter = callback instanceof GroupedContent ? (GroupedContent) callback : null;
                        if (adapter != null) {
                            // A fresh snapshot of knownKeys for each layer, and its iteration
                            // order decides the order of the rebuilt lists.
                            Iterable<StoryItem> items = CollectionUtils.toList(this.knownKeys);
                            Checks.checkNotNullParameter(items, "items");
                            StoryItemGroups groups = adapter.getItemGroups();
                            if (groups != null) {
                                Map<StoryGroupKey, List<StoryItem>> valueList = groups.itemsByKey;
                                if (valueList != null) {
                                    Iterable keysIterable = valueList.keySet();
                                    if (keysIterable != null) {
                                        for (Object key : keysIterable) {
                                            StoryGroupKey keyPair = (StoryGroupKey) key;
                                            // Filters by groupId only, so a key with no matching
                                            // items gets an empty list, which the second pass then
                                            // reports.
                                            Collection<StoryItem> destination = new ArrayList<>();
                                            for (Object element : items) {
                                                StoryItem storyItem = (StoryItem) element;
                                                if (Checks.areEqual(storyItem.getGroupId(), keyPair.groupId)) {
                                                    destination.add(storyItem);
                                                }
                                            }
                                            List<StoryItem> sorted = ListUtils.toMutableList(destination);
                                            Iterator<StoryItem> iterator = sorted.iterator();
                                            boolean found = false;
                                            int index = 0;
                                            for (; iterator.hasNext(); index++) {
                                                if (Checks.areEqual(iterator.next().getItemId(), keyPair.itemId)) {
                                                    found = true;
                                                    break;
                                                }
                                            }
                                            // -1 means no item matched itemId, and the filtered
                                            // order is kept as it is.
                                            int seenIndex = found ? index : -1;
                                            if (seenIndex != -1) {
                                                // Example: key g1/i2 and items [g1/i1, g2/i9, g1/i2]
                                                // filter to [g1/i1, g1/i2]; i2 sits at index 1 and
                                                // moves to the front, giving [g1/i2, g1/i1].
                                                sorted.add(0, sorted.remove(seenIndex));
                                            }
                                            StoryItemGroups valueList1 = adapter.getItemGroups();
                                            if (valueList1 != null) {
                                                Map<StoryGroupKey, List<StoryItem>> listValueList = valueList1.itemsByKey;
                                                if (listValueList != null) {
                                                    // Replaces the value of a key already in the map, so
                                                    // the set of keys being iterated stays the same; the
                                                    // earlier list is dropped, not merged.
                                                    listValueList.put(keyPair, sorted);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cleared first so that keys from layers no longer present do not carry over from an
        // earlier call.
        this.seenKeys.clear();
        // Holds the valueOf of each client with at least one empty list in any of its grouped
        // layers; duplicate values collapse.
        Set<String> seenGroups = new LinkedHashSet<>();
        for (ActivityChooserModel$ActivityChooserModelClient activityChooserModelClient : activityChooserModelClientList) {
            List<ActivityChooserModel$ActivityResolveInfo> storiesOuter = activityChooserModelClient.HaptikSDK$a;
            for (ActivityChooserModel$ActivityResolveInfo resolveInfo : storiesOuter) {
                Iterable<StoryLayer> iterable = resolveInfo.values_5.layers;
                if (iterable == null) {
                    continue;
                }
                for (StoryLayer layer : iterable) {
                    LayerContent callback2 = layer == null ? null : layer.content;
                    GroupedContent adapter2 = callback2 instanceof GroupedContent ? (GroupedContent) callback2 : null;
                    if (adapter2 == null) {
                        continue;
                    }
                    Set<StoryGroupKey> set = this.seenKeys;
                    StoryItemGroups ken = adapter2.getItemGroups();
                    Map<StoryGroupKey, List<StoryItem>> valueList;
                    Collection<StoryGroupKey> keys;
                    if (ken != null && (valueList = ken.itemsByKey) != null) {
                        keys = valueList.keySet();
                    } else {
                        keys = null;
                    }
                    // A layer without groups adds no keys, and the check below finds no empty
                    // group for it.
                    if (keys == null) {
                        keys = CollectionUtils.emptyList();
                    }
                    set.addAll(keys);
                    StoryItemGroups valueList2 = adapter2.getItemGroups();
                    boolean hasEmptyGroup = false;
                    if (valueList2 != null) {
                        Map<StoryGroupKey, List<StoryItem>> valueList1 = valueList2.itemsByKey;
                        if (valueList1 != null) {
                            Collection<List<StoryItem>> allValues = valueList1.values();
                            if (allValues != null) {
                                for (List<StoryItem> group : allValues) {
                                    // This pass runs after the rebuild, so emptiness reflects the
                                    // filtered lists, not the lists the layer held before.
                                    if (group.isEmpty()) {
                                        hasEmptyGroup = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (hasEmptyGroup) {
                        seenGroups.add(activityChooserModelClient.valueOf);
                    }
                }
            }
        }
        for (ActivityChooserModel$ActivityChooserModelClient activityChooserModelClient : activityChooserModelClientList) {
            // Every client is assigned, so a true left by an earlier call is reset when no empty
            // group is found now. Clients sharing a valueOf all get true if any one of them has an
            // empty group.
            activityChooserModelClient.onMessageChannelReady = seenGroups.contains(activityChooserModelClient.valueOf);
        }
    }
}
