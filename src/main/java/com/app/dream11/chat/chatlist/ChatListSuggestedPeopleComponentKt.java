/*
 * Data Binding adapters that copy bound XML attribute values onto a
 * ChatListSuggestedPeopleComponent. Each nullable attribute is passed to its matching setter only
 * when both it and the component are non-null. An absent or null value therefore leaves the
 * component's earlier setting untouched.
 */
package com.app.dream11.chat.chatlist;

import androidx.databinding.BindingAdapter;

import o.Callback;
import o.ExpandableActionView;

public final class ChatListSuggestedPeopleComponentKt {
    /**
     * With requireAll = false, any subset of the four attributes may be bound; unbound ones arrive
     * as null and are skipped below.
     */
    @BindingAdapter(requireAll = false, value = {"profileRecommendationData", "shouldMakeNetworkCall", "source", "chatListSize"})
    public static final void setRecommenededProfile(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, ExpandableActionView expandableActionView, Boolean bool, String str, Integer num) {
        Callback presenter;
        if (!(str == null || chatListSuggestedPeopleComponent == null)) {
            chatListSuggestedPeopleComponent.setSource(str);
        }
        if (num != null) {
            int intValue = ((Number) num).intValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setChatListSize(intValue);
            }
        }
        if (bool != null) {
            boolean booleanValue = bool.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setShouldMakeNetworkCall(booleanValue);
            }
        }
        if (expandableActionView != null) {
            // Only the Callback held by the profileRecommendationData object reaches the
            // component, and a null callback keeps any earlier one.
            presenter = expandableActionView.getCallback();
            if (presenter != null && chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setCallback(presenter);
            }
        }
    }

    /**
     * A null binding is ignored rather than read as false, so visibility keeps its last state.
     */
    @BindingAdapter({"findContactVisibility"})
    public static final void setFindContactVisibility(ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent, Boolean shouldShowFindContacts) {
        if (shouldShowFindContacts != null) {
            boolean booleanValue = shouldShowFindContacts.booleanValue();
            if (chatListSuggestedPeopleComponent != null) {
                chatListSuggestedPeopleComponent.setFindContactVisibility(booleanValue);
            }
        }
    }
}
