/*
 * Turns an inflated root view plus its layout resource id into the matching generated data binding
 * object, and answers the reverse lookups the data binding runtime asks for. getDataBinder maps
 * the resource id through LAYOUT_INDEXES to a dense index and checks that the root view has a tag.
 * It then routes by (index - 1) / 50 to one of three factory methods, and each compares the tag
 * with its expected string before constructing the binding. LayoutIds serves getLayoutId by
 * mapping those same tag strings back to resource ids, and BrIdNames serves convertBrIdToString;
 * all tables are static and filled once.
 */
package com.app.dream11;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.AdapterBottomSheetCreateGroupBinding;
import o.AdapterChatAdminAutomaticContestBinding;
import o.AdapterChatAdminMessageNegativeBinding;
import o.AdapterChatAdminMessageNeutralBinding;
import o.AdapterChatAdminMessagePositiveBinding;
import app.AdminMessageTemplateBindingImpl;
import app.ItemChatReactionBindingImpl;
import o.AdapterChatDateHeaderBinding;
import o.AdapterChatEmptyStateBinding;
import o.AdapterChatListEmptyStateBinding;
import o.ChatListItemBinding;
import o.AdapterChatMessageOtherBinding;
import o.AdapterChatMessageOtherGifMediaMessageBinding;
import binding.ChatOtherMessageBindingImpl;
import binding.ChatMessageItemBinding2Impl;
import o.AdapterChatMessageSelfBinding;
import o.AdapterChatMessageSelfGifMediaMessageBinding;
import o.AdapterChatMessageSelfStickerMediaMessageBinding;
import o.AdapterChatMessageSelfWithImageBinding;
import o.AdapterChatMessageSelfWithReplyMessageBinding;
import o.ChatMessageUrlSelfBindingImpl;
import o.AdapterChatOtherDynamicContestCardBinding;
import o.AdapterChatOtherDynamicTeamCardBinding;
import o.ChatReactionUserItemBinding;
import o.ChatContestCardMessageBindingImpl;
import o.AdapterChatSelfDynamicTeamCardBindingImpl;
import o.AdapterChatUnsupportedMessageBinding;
import o.AdapterGroupMemberExtraCountBinding;
import o.AdapterGroupPlayingWithChatCategoryBinding;
import o.AdapterGroupPreviewMemberListBindingImpl;
import o.AdapterItemOptionMenuBottomSheetBinding;
import o.AdapterItemOptionMenuBottomSheetV2Binding;
import o.AdapterItemOptionMenuBottomSheetWithnewBinding;
import o.AdapterItemStreamingQualityBinding;
import o.AdapterPendingRequestCarousalBinding;
import o.AdapterPendingRequestCarousalItemBinding;
import o.AdapterRecommendedProfileBinding;
import o.AdapterRecommendedProfileWithReasonBinding;
import o.AdapterShellLayoutContactSelectionBinding;
import o.AdapterShellLayoutContactSyncBinding;
import o.AdapterShimmerSavedCardsBinding;
import o.BottomSheetChatListEmptyStateBinding;
import o.BottomSheetExitBlockUserBinding;
import o.BottomsheetBlockUserBinding;
import o.BottomsheetChatGifBinding;
import o.BottomsheetMobileVerifyBinding;
import o.BottomsheetStreamingQualityBinding;
import o.BottomsheetUnblockUserBinding;
import o.VideoControlsBinding;
import o.ComponentChatListRecommendedFriendsBinding;
import o.AppCompatDelegate;
import o.ComponentChatRequestCarousalBinding;
import o.ComponentFollowButtonBinding;
import o.ComponentPendingRequestBarBinding;
import o.ComponentPendingRequestIconBinding;
import o.ComponentRecommendedProfileBinding;
import o.DateHeaderComponentBinding;
import o.FragmentBrightcovePipBinding;
import o.FragmentChatListBinding;
import o.FragmentChatReactionUserListingBinding;
import o.ImageEditBinding;
import o.FullScreenImageBindingImpl;
import o.GroupChatBinding;
import binding.OneToOneChatWindowBindingImpl;
import com.app.dream11.databinding.ChatReactionOverlayLayoutBinding;
import com.app.dream11.databinding.FragmentPdfViewerBinding;
import o.ItemRowPlayerInfoTopBinding;
import o.LayoutChatContestInviteEmptyStateBinding;
import o.LayoutChatContestInviteListErrorStateBinding;
import common.DynamicChatContestCardBindingImpl;
import common.TeamShareCardBindingImpl;
import o.LayoutChatExitAndBlockUserBinding;
import common.ChatInputBarBindingImpl;
import o.LayoutChatListContactSyncBandBinding;
import o.ChatListGLBandBinding;
import app.ChatListH2HBandBindingImpl;
import o.LayoutChatListShimmerBinding;
import o.ChatReactionsBindingImpl;
import o.LayoutChatNoInputBarBinding;
import o.LayoutChatReactionPopupBinding;
import o.LayoutChatToolbarHeaderBinding;
import o.LayoutChatUrlPreviewForInputBinding;
import o.ChatWindowBinding;
import o.LayoutChatWindowErrorStateBinding;
import o.LayoutDynamicContestCardShellLoaderBinding;
import o.LayoutGifPlayerBinding;
import o.GroupJoinBindingImpl;
import o.LayoutGroupLeaderboardBinding;
import o.LayoutGroupLeaderboardEmptyStateBinding;
import o.RankCardBindingImpl;
import o.LayoutGroupLeaderboardSingleRowBinding;
import o.LayoutGroupLeaderboardViewAllBinding;
import o.PaginationLoaderBindingImpl;
import common.ReactionViewAllBindingImpl;
import o.LayoutReplyParentMessageOtherMessageViewBinding;
import o.LayoutReplyParentMessageSelfMessageViewBinding;
import o.LayoutReplyToInputParentMessageBinding;
import o.LayoutShimmerAmountSelectionBinding;
import o.LayoutShimmerPaymentContestTimerBinding;
import o.LayoutSingleChoiceChipBinding;
import o.LayoutStatusBinding;
import o.LayoutUrlPreviewChatMessageOtherBinding;
import o.LayoutUrlPreviewChatMessageSelfBinding;
import o.LayoutWatchLiveErrorViewBinding;
import o.LoginselectionDeviceidFragmentLayoutBinding;
import o.OfferBannerBinding;
import o.PagerAnimationLayoutBinding;
import o.ToolbarFullScreenImageBinding;
import o.ToolbarGroupChatBinding;
import o.ViewPopupMenuBottomSheetBinding;
import o.ExitOrBlockUserBinding;
import o.PromotionViewBindingImpl;
import o.SuggestedPeopleBindingImpl;
import o.PendingRequestCarousalBinding;
import o.ProfileBindingImpl;
import o.ProfileCompactBindingImpl;
import o.ChatMessageItemBinding;
import o.ChatMessageItemBindingImpl;
import o.CommunityListBindingImpl;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings by
 * layout id, for layout ids by tag, and for variable names by id. It has no instance fields. Every
 * method reads only the static tables, so separate instances behave identically and share one copy
 * of the data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an Android layout resource id to a small local index from 1 to 121 so the factory
   * switches can use fixed case labels. The 115 passed in is only the starting capacity; the map
   * grows to the 121 entries added below.
   */
  private static final SparseIntArray LAYOUT_INDEXES = new SparseIntArray(115);

  static {
    // Each value here must equal a case label in the matching createBindings method. A value from
    // 1 to 50 must be in group one, 51 to 100 in group two, and 101 to 150 in group three. If a
    // value has no case, that method returns null. If the same value is given to two layouts, both
    // get the same binding class. The values run densely from 1 to 121 (the first commit's 115 in
    // the order the layouts are listed, then the exit-or-block sheet's, the reaction overlay's, the
    // chat tab's, its FAB menu's row, its empty state and its suggested people).
    LAYOUT_INDEXES.put(R.layout.adapter_bottom_sheet_create_group, 1);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. What matters is that each resource id appears once: a second
    // put for the same id would overwrite its earlier index, and the layout first given that index
    // would then no longer be found.
    LAYOUT_INDEXES.put(R.layout.adapter_chat_admin_automatic_contest, 2);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_admin_message_negative, 3);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_admin_message_neutral, 4);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_admin_message_positive, 5);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_admin_message_template, 6);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_bubble_reaction_item, 7);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_date_header, 8);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_empty_state, 9);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_list_banner, 10);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_list_empty_state, 11);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_list_item, 12);
    // Index 13 and index 121 both end up constructing SuggestedPeopleBindingImpl. Each index is
    // guarded by its own tag literal, so the two layouts stay separate keys here even though their
    // binding type is the same.
    LAYOUT_INDEXES.put(R.layout.adapter_chat_list_suggested_people, 13);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_list_suggested_people_with_reason, 14);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_list_suggested_people_without_reason, 15);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_other, 16);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_other_gif_media_message, 17);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_other_sticker_media_message, 18);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_other_with_image, 19);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_other_with_reply_message, 20);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_other_with_url_preview, 21);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_self, 22);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_self_gif_media_message, 23);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_self_sticker_media_message, 24);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_self_with_image, 25);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_self_with_reply_message, 26);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_message_self_with_url_preview, 27);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_other_dynamic_contest_card, 28);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_other_dynamic_team_card, 29);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_reaction_user_item, 30);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_self_dynamic_contest_card, 31);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_self_dynamic_team_card, 32);
    LAYOUT_INDEXES.put(R.layout.adapter_chat_unsupported_message, 33);
    LAYOUT_INDEXES.put(R.layout.adapter_group_member_extra_count, 34);
    LAYOUT_INDEXES.put(R.layout.adapter_group_playing_with_chat_category, 35);
    LAYOUT_INDEXES.put(R.layout.adapter_group_preview_member_list, 36);
    LAYOUT_INDEXES.put(R.layout.adapter_item_option_menu_bottom_sheet, 37);
    LAYOUT_INDEXES.put(R.layout.adapter_item_option_menu_bottom_sheet_v2, 38);
    LAYOUT_INDEXES.put(R.layout.adapter_item_option_menu_bottom_sheet_withnew, 39);
    LAYOUT_INDEXES.put(R.layout.adapter_item_streaming_quality, 40);
    LAYOUT_INDEXES.put(R.layout.adapter_pending_request_carousal, 41);
    LAYOUT_INDEXES.put(R.layout.adapter_pending_request_carousal_item, 42);
    LAYOUT_INDEXES.put(R.layout.adapter_recommended_profile, 43);
    LAYOUT_INDEXES.put(R.layout.adapter_recommended_profile_with_reason, 44);
    LAYOUT_INDEXES.put(R.layout.adapter_shell_layout_contact_selection, 45);
    LAYOUT_INDEXES.put(R.layout.adapter_shell_layout_contact_sync, 46);
    LAYOUT_INDEXES.put(R.layout.adapter_shimmer_saved_cards, 47);
    LAYOUT_INDEXES.put(R.layout.bottom_sheet_chat_list_empty_state, 48);
    LAYOUT_INDEXES.put(R.layout.bottom_sheet_exit_block_user, 49);
    // Index 50 closes group one, because (50 - 1) / 50 = 0. Giving this layout 51 instead would
    // send it to createBindingsGroupTwo, whose case 51 expects the bottomsheet_chat_gif tag, so
    // every view of this layout would throw IllegalArgumentException there.
    LAYOUT_INDEXES.put(R.layout.bottomsheet_block_user, 50);
    // Index 51 opens group two, because (51 - 1) / 50 = 1. A case for 51 exists only in
    // createBindingsGroupTwo, so this value can only be renumbered together with the case that
    // handles it.
    LAYOUT_INDEXES.put(R.layout.bottomsheet_chat_gif, 51);
    LAYOUT_INDEXES.put(R.layout.bottomsheet_mobile_verify, 52);
    LAYOUT_INDEXES.put(R.layout.bottomsheet_streaming_quality, 53);
    LAYOUT_INDEXES.put(R.layout.bottomsheet_unblock_user, 54);
    LAYOUT_INDEXES.put(R.layout.brightcove_landscape_custom_media_controller, 55);
    LAYOUT_INDEXES.put(R.layout.component_chat_list_recommended_friends, 56);
    LAYOUT_INDEXES.put(R.layout.component_chat_player_preview, 57);
    LAYOUT_INDEXES.put(R.layout.component_chat_request_carousal, 58);
    LAYOUT_INDEXES.put(R.layout.component_follow_button, 59);
    LAYOUT_INDEXES.put(R.layout.component_pending_request_bar, 60);
    LAYOUT_INDEXES.put(R.layout.component_pending_request_icon, 61);
    LAYOUT_INDEXES.put(R.layout.component_recommended_profile, 62);
    LAYOUT_INDEXES.put(R.layout.date_header_component, 63);
    LAYOUT_INDEXES.put(R.layout.fragment_brightcove_pip, 64);
    LAYOUT_INDEXES.put(R.layout.fragment_chat_list, 65);
    LAYOUT_INDEXES.put(R.layout.fragment_chat_reaction_user_listing, 66);
    LAYOUT_INDEXES.put(R.layout.fragment_edit_chat_image, 67);
    LAYOUT_INDEXES.put(R.layout.fragment_full_screen_image, 68);
    LAYOUT_INDEXES.put(R.layout.fragment_group_chat_window, 69);
    LAYOUT_INDEXES.put(R.layout.fragment_one_to_one_chat_window, 70);
    LAYOUT_INDEXES.put(R.layout.fragment_pdf_viewer, 71);
    LAYOUT_INDEXES.put(R.layout.item_row_player_info_top, 72);
    LAYOUT_INDEXES.put(R.layout.layout_chat_contest_invite_empty_state, 73);
    LAYOUT_INDEXES.put(R.layout.layout_chat_contest_invite_list_error_state, 74);
    LAYOUT_INDEXES.put(R.layout.layout_chat_dynamic_contest_card, 75);
    LAYOUT_INDEXES.put(R.layout.layout_chat_dynamic_team_card, 76);
    LAYOUT_INDEXES.put(R.layout.layout_chat_exit_and_block_user, 77);
    LAYOUT_INDEXES.put(R.layout.layout_chat_input_bar, 78);
    LAYOUT_INDEXES.put(R.layout.layout_chat_list_contact_sync_band, 79);
    LAYOUT_INDEXES.put(R.layout.layout_chat_list_item_gl_band, 80);
    LAYOUT_INDEXES.put(R.layout.layout_chat_list_item_h2h_band, 81);
    LAYOUT_INDEXES.put(R.layout.layout_chat_list_shimmer, 82);
    LAYOUT_INDEXES.put(R.layout.layout_chat_message_reactions, 83);
    LAYOUT_INDEXES.put(R.layout.layout_chat_no_input_bar, 84);
    LAYOUT_INDEXES.put(R.layout.layout_chat_reaction_popup, 85);
    LAYOUT_INDEXES.put(R.layout.layout_chat_toolbar_header, 86);
    LAYOUT_INDEXES.put(R.layout.layout_chat_url_preview_for_input, 87);
    LAYOUT_INDEXES.put(R.layout.layout_chat_window, 88);
    LAYOUT_INDEXES.put(R.layout.layout_chat_window_error_state, 89);
    LAYOUT_INDEXES.put(R.layout.layout_dynamic_contest_card_shell_loader, 90);
    LAYOUT_INDEXES.put(R.layout.layout_gif_player, 91);
    LAYOUT_INDEXES.put(R.layout.layout_group_join, 92);
    LAYOUT_INDEXES.put(R.layout.layout_group_leaderboard, 93);
    LAYOUT_INDEXES.put(R.layout.layout_group_leaderboard_empty_state, 94);
    LAYOUT_INDEXES.put(R.layout.layout_group_leaderboard_row, 95);
    LAYOUT_INDEXES.put(R.layout.layout_group_leaderboard_single_row, 96);
    LAYOUT_INDEXES.put(R.layout.layout_group_leaderboard_view_all, 97);
    LAYOUT_INDEXES.put(R.layout.layout_pagination_binding_view, 98);
    LAYOUT_INDEXES.put(R.layout.layout_reaction_view_all_bottomsheet, 99);
    // Index 100 is the last value routed to group two, since (100 - 1) / 50 = 1 while (101 - 1) /
    // 50 = 2.
    LAYOUT_INDEXES.put(R.layout.layout_reply_parent_message_other_message_view, 100);
    // Index 101 is the first value routed to group three, and its case lives in
    // createBindingsGroupThree.
    LAYOUT_INDEXES.put(R.layout.layout_reply_parent_message_self_message_view, 101);
    LAYOUT_INDEXES.put(R.layout.layout_reply_to_input_parent_message, 102);
    LAYOUT_INDEXES.put(R.layout.layout_shimmer_amount_selection, 103);
    LAYOUT_INDEXES.put(R.layout.layout_shimmer_payment_contest_timer, 104);
    LAYOUT_INDEXES.put(R.layout.layout_single_choice_chip, 105);
    LAYOUT_INDEXES.put(R.layout.layout_status, 106);
    LAYOUT_INDEXES.put(R.layout.layout_url_preview_chat_message_other, 107);
    LAYOUT_INDEXES.put(R.layout.layout_url_preview_chat_message_self, 108);
    LAYOUT_INDEXES.put(R.layout.layout_watch_live_error_view, 109);
    LAYOUT_INDEXES.put(R.layout.loginselection_deviceid_fragment_layout, 110);
    LAYOUT_INDEXES.put(R.layout.offer_card, 111);
    LAYOUT_INDEXES.put(R.layout.pager_animation_layout, 112);
    LAYOUT_INDEXES.put(R.layout.toolbar_full_screen_image, 113);
    LAYOUT_INDEXES.put(R.layout.toolbar_group_chat, 114);
    LAYOUT_INDEXES.put(R.layout.view_popup_menu_bottom_sheet, 115);
    // From this entry on, the indexes stop following the name order of the layouts above. Nothing
    // depends on that order. Each index only has to be unique and to have a case in the group its
    // value selects.
    LAYOUT_INDEXES.put(R.layout.bottom_sheet_exit_or_block_user, 116);
    LAYOUT_INDEXES.put(R.layout.chat_reaction_overlay_layout, 117);
    LAYOUT_INDEXES.put(R.layout.community_list, 118);
    LAYOUT_INDEXES.put(R.layout.layout_popup_menu_row_item, 119);
    LAYOUT_INDEXES.put(R.layout.layout_chat_empty_state, 120);
    // Index 121 reuses the binding class of index 13 for a different layout and tag. A change to
    // that class therefore reaches views inflated from both layouts.
    LAYOUT_INDEXES.put(R.layout.layout_chat_suggested_people, 121);
    // The table ends with 122 entries, past the starting capacity of 115, so the backing arrays
    // grow during this block and nothing else changes. Index 122 still routes to group three
    // because (122 - 1) / 50 = 2.
    LAYOUT_INDEXES.put(R.layout.layout_chat_pending_requests_carousal, 122);
  }

  /**
   * Builds the binding for indexes 1 to 50. For a matched index it either returns a new binding
   * over view or throws IllegalArgumentException naming the expected layout and echoing the
   * received tag. The null at the end is reached only for an index with no case. Every
   * construction passes the caller's component and view through unchanged.
   */
  private static ViewDataBinding createBindingsGroupOne(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId)   {
      // Worked path: getDataBinder called with R.layout.adapter_bottom_sheet_create_group reads
      // index 1, and (1 - 1) / 50 = 0 routes it here. A root view tagged
      // layout/adapter_bottom_sheet_create_group_0 then yields a new
      // AdapterBottomSheetCreateGroupBinding over that view.
      case  1: {
        // The literal sits on the left, so the comparison returns false instead of throwing for
        // any tag value. A tag that is not a String, such as an Integer, never equals the literal
        // and takes the throw path below. getDataBinder has already rejected a null tag before
        // this point.
        if ("layout/adapter_bottom_sheet_create_group_0".equals(tag)) {
          return new AdapterBottomSheetCreateGroupBinding(component, view);
        }
        // Reached when the index is right but the view's tag is any other value, for instance a
        // view inflated from another layout passed together with this layout's id. The message
        // names the layout this index belongs to and appends what was received, so the mismatch
        // shows directly in the stack trace.
        throw new IllegalArgumentException("The tag for adapter_bottom_sheet_create_group is invalid. Received: " + tag);
      }
      // Failure example: a view tagged layout/adapter_chat_admin_message_negative_0 passed with
      // R.layout.adapter_chat_admin_automatic_contest maps to index 2. It fails this equals check
      // and throws, rather than being built as the index 3 binding its tag points to.
      case  2: {
        if ("layout/adapter_chat_admin_automatic_contest_0".equals(tag)) {
          return new AdapterChatAdminAutomaticContestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_automatic_contest is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/adapter_chat_admin_message_negative_0".equals(tag)) {
          return new AdapterChatAdminMessageNegativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_negative is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/adapter_chat_admin_message_neutral_0".equals(tag)) {
          return new AdapterChatAdminMessageNeutralBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_neutral is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/adapter_chat_admin_message_positive_0".equals(tag)) {
          return new AdapterChatAdminMessagePositiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_positive is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/adapter_chat_admin_message_template_0".equals(tag)) {
          // The class built here need not carry the layout's name. The only link between layout
          // and binding class is this case, so renaming or moving the class means editing this
          // line and its import together.
          return new AdminMessageTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_admin_message_template is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/adapter_chat_bubble_reaction_item_0".equals(tag)) {
          return new ItemChatReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_bubble_reaction_item is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/adapter_chat_date_header_0".equals(tag)) {
          return new AdapterChatDateHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_date_header is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/adapter_chat_empty_state_0".equals(tag)) {
          return new AdapterChatEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_empty_state is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/adapter_chat_list_banner_0".equals(tag)) {
          return new PromotionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_banner is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/adapter_chat_list_empty_state_0".equals(tag)) {
          return new AdapterChatListEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_empty_state is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/adapter_chat_list_item_0".equals(tag)) {
          return new ChatListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_item is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/adapter_chat_list_suggested_people_0".equals(tag)) {
          return new SuggestedPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/adapter_chat_list_suggested_people_with_reason_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_with_reason is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/adapter_chat_list_suggested_people_without_reason_0".equals(tag)) {
          return new ProfileCompactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_list_suggested_people_without_reason is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/adapter_chat_message_other_0".equals(tag)) {
          return new AdapterChatMessageOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/adapter_chat_message_other_gif_media_message_0".equals(tag)) {
          return new AdapterChatMessageOtherGifMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_gif_media_message is invalid. Received: " + tag);
      }
      // Index 18 builds ChatMessageItemBindingImpl while index 19 builds ChatMessageItemBinding.
      // The two layouts get different classes, so exchanging the two return lines would hand each
      // view the other layout's binding.
      case  18: {
        if ("layout/adapter_chat_message_other_sticker_media_message_0".equals(tag)) {
          return new ChatMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_sticker_media_message is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/adapter_chat_message_other_with_image_0".equals(tag)) {
          return new ChatMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_image is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/adapter_chat_message_other_with_reply_message_0".equals(tag)) {
          return new ChatOtherMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_reply_message is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/adapter_chat_message_other_with_url_preview_0".equals(tag)) {
          return new ChatMessageItemBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_other_with_url_preview is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/adapter_chat_message_self_0".equals(tag)) {
          return new AdapterChatMessageSelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/adapter_chat_message_self_gif_media_message_0".equals(tag)) {
          return new AdapterChatMessageSelfGifMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_gif_media_message is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/adapter_chat_message_self_sticker_media_message_0".equals(tag)) {
          return new AdapterChatMessageSelfStickerMediaMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_sticker_media_message is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/adapter_chat_message_self_with_image_0".equals(tag)) {
          return new AdapterChatMessageSelfWithImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_image is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/adapter_chat_message_self_with_reply_message_0".equals(tag)) {
          return new AdapterChatMessageSelfWithReplyMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_reply_message is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/adapter_chat_message_self_with_url_preview_0".equals(tag)) {
          return new ChatMessageUrlSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_message_self_with_url_preview is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/adapter_chat_other_dynamic_contest_card_0".equals(tag)) {
          return new AdapterChatOtherDynamicContestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/adapter_chat_other_dynamic_team_card_0".equals(tag)) {
          return new AdapterChatOtherDynamicTeamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_other_dynamic_team_card is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/adapter_chat_reaction_user_item_0".equals(tag)) {
          return new ChatReactionUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_reaction_user_item is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/adapter_chat_self_dynamic_contest_card_0".equals(tag)) {
          return new ChatContestCardMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/adapter_chat_self_dynamic_team_card_0".equals(tag)) {
          return new AdapterChatSelfDynamicTeamCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_self_dynamic_team_card is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/adapter_chat_unsupported_message_0".equals(tag)) {
          return new AdapterChatUnsupportedMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chat_unsupported_message is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/adapter_group_member_extra_count_0".equals(tag)) {
          return new AdapterGroupMemberExtraCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_member_extra_count is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/adapter_group_playing_with_chat_category_0".equals(tag)) {
          return new AdapterGroupPlayingWithChatCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_playing_with_chat_category is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/adapter_group_preview_member_list_0".equals(tag)) {
          return new AdapterGroupPreviewMemberListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_preview_member_list is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/adapter_item_option_menu_bottom_sheet_0".equals(tag)) {
          return new AdapterItemOptionMenuBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/adapter_item_option_menu_bottom_sheet_v2_0".equals(tag)) {
          return new AdapterItemOptionMenuBottomSheetV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_v2 is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/adapter_item_option_menu_bottom_sheet_withnew_0".equals(tag)) {
          return new AdapterItemOptionMenuBottomSheetWithnewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_option_menu_bottom_sheet_withnew is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/adapter_item_streaming_quality_0".equals(tag)) {
          return new AdapterItemStreamingQualityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_streaming_quality is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/adapter_pending_request_carousal_0".equals(tag)) {
          return new AdapterPendingRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pending_request_carousal is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/adapter_pending_request_carousal_item_0".equals(tag)) {
          return new AdapterPendingRequestCarousalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pending_request_carousal_item is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/adapter_recommended_profile_0".equals(tag)) {
          return new AdapterRecommendedProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommended_profile is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/adapter_recommended_profile_with_reason_0".equals(tag)) {
          return new AdapterRecommendedProfileWithReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recommended_profile_with_reason is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/adapter_shell_layout_contact_selection_0".equals(tag)) {
          return new AdapterShellLayoutContactSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_selection is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/adapter_shell_layout_contact_sync_0".equals(tag)) {
          return new AdapterShellLayoutContactSyncBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shell_layout_contact_sync is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/adapter_shimmer_saved_cards_0".equals(tag)) {
          return new AdapterShimmerSavedCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shimmer_saved_cards is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/bottom_sheet_chat_list_empty_state_0".equals(tag)) {
          return new BottomSheetChatListEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_chat_list_empty_state is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/bottom_sheet_exit_block_user_0".equals(tag)) {
          return new BottomSheetExitBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_exit_block_user is invalid. Received: " + tag);
      }
      // The highest index this method serves, since (50 - 1) / 50 = 0. A case above 50 written
      // into this switch would never run, because getDataBinder sends such indexes to another
      // group.
      case  50: {
        if ("layout/bottomsheet_block_user_0".equals(tag)) {
          return new BottomsheetBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_block_user is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case. Indexes 1 to 50 all have cases above, so this
    // happens only if LAYOUT_INDEXES gains a value in that range without a matching case being
    // added here.
    return null;
  }

  /**
   * Builds bindings for indexes 51 to 100 with the same contract as group one. A matching tag
   * yields a new binding, any other tag throws IllegalArgumentException, and null comes back only
   * for an index with no case.
   */
  private static ViewDataBinding createBindingsGroupTwo(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId)   {
      // The first index routed here, because (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/bottomsheet_chat_gif_0".equals(tag)) {
          return new BottomsheetChatGifBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_chat_gif is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/bottomsheet_mobile_verify_0".equals(tag)) {
          return new BottomsheetMobileVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_mobile_verify is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/bottomsheet_streaming_quality_0".equals(tag)) {
          return new BottomsheetStreamingQualityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_streaming_quality is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/bottomsheet_unblock_user_0".equals(tag)) {
          return new BottomsheetUnblockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_unblock_user is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/brightcove_landscape_custom_media_controller_0".equals(tag)) {
          return new VideoControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brightcove_landscape_custom_media_controller is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/component_chat_list_recommended_friends_0".equals(tag)) {
          return new ComponentChatListRecommendedFriendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_list_recommended_friends is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/component_chat_player_preview_0".equals(tag)) {
          // Whatever this type does, the line compiles only because it is a ViewDataBinding with a
          // (DataBindingComponent, View) constructor. Every other case depends on the same two
          // facts.
          return new AppCompatDelegate(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_player_preview is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/component_chat_request_carousal_0".equals(tag)) {
          return new ComponentChatRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_chat_request_carousal is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/component_follow_button_0".equals(tag)) {
          return new ComponentFollowButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_follow_button is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/component_pending_request_bar_0".equals(tag)) {
          return new ComponentPendingRequestBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_pending_request_bar is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/component_pending_request_icon_0".equals(tag)) {
          return new ComponentPendingRequestIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_pending_request_icon is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/component_recommended_profile_0".equals(tag)) {
          return new ComponentRecommendedProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_recommended_profile is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/date_header_component_0".equals(tag)) {
          return new DateHeaderComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_header_component is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_brightcove_pip_0".equals(tag)) {
          return new FragmentBrightcovePipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brightcove_pip is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_chat_reaction_user_listing_0".equals(tag)) {
          return new FragmentChatReactionUserListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_reaction_user_listing is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_edit_chat_image_0".equals(tag)) {
          return new ImageEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_chat_image is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_full_screen_image_0".equals(tag)) {
          return new FullScreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_group_chat_window_0".equals(tag)) {
          return new GroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_window is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_one_to_one_chat_window_0".equals(tag)) {
          return new OneToOneChatWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_to_one_chat_window is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_pdf_viewer_0".equals(tag)) {
          return new FragmentPdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/item_row_player_info_top_0".equals(tag)) {
          return new ItemRowPlayerInfoTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_row_player_info_top is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/layout_chat_contest_invite_empty_state_0".equals(tag)) {
          return new LayoutChatContestInviteEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_contest_invite_empty_state is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/layout_chat_contest_invite_list_error_state_0".equals(tag)) {
          return new LayoutChatContestInviteListErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_contest_invite_list_error_state is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/layout_chat_dynamic_contest_card_0".equals(tag)) {
          return new DynamicChatContestCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_contest_card is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/layout_chat_dynamic_team_card_0".equals(tag)) {
          return new TeamShareCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_dynamic_team_card is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/layout_chat_exit_and_block_user_0".equals(tag)) {
          return new LayoutChatExitAndBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_exit_and_block_user is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/layout_chat_input_bar_0".equals(tag)) {
          return new ChatInputBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_input_bar is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/layout_chat_list_contact_sync_band_0".equals(tag)) {
          return new LayoutChatListContactSyncBandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_contact_sync_band is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/layout_chat_list_item_gl_band_0".equals(tag)) {
          return new ChatListGLBandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_item_gl_band is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/layout_chat_list_item_h2h_band_0".equals(tag)) {
          return new ChatListH2HBandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_item_h2h_band is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/layout_chat_list_shimmer_0".equals(tag)) {
          return new LayoutChatListShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_list_shimmer is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/layout_chat_message_reactions_0".equals(tag)) {
          return new ChatReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_message_reactions is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/layout_chat_no_input_bar_0".equals(tag)) {
          return new LayoutChatNoInputBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_no_input_bar is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/layout_chat_reaction_popup_0".equals(tag)) {
          return new LayoutChatReactionPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_reaction_popup is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/layout_chat_toolbar_header_0".equals(tag)) {
          return new LayoutChatToolbarHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_toolbar_header is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/layout_chat_url_preview_for_input_0".equals(tag)) {
          return new LayoutChatUrlPreviewForInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_url_preview_for_input is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/layout_chat_window_0".equals(tag)) {
          return new ChatWindowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/layout_chat_window_error_state_0".equals(tag)) {
          return new LayoutChatWindowErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_window_error_state is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/layout_dynamic_contest_card_shell_loader_0".equals(tag)) {
          return new LayoutDynamicContestCardShellLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_contest_card_shell_loader is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/layout_gif_player_0".equals(tag)) {
          return new LayoutGifPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gif_player is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/layout_group_join_0".equals(tag)) {
          return new GroupJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_join is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/layout_group_leaderboard_0".equals(tag)) {
          return new LayoutGroupLeaderboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/layout_group_leaderboard_empty_state_0".equals(tag)) {
          return new LayoutGroupLeaderboardEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_empty_state is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/layout_group_leaderboard_row_0".equals(tag)) {
          return new RankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_row is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/layout_group_leaderboard_single_row_0".equals(tag)) {
          return new LayoutGroupLeaderboardSingleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_single_row is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/layout_group_leaderboard_view_all_0".equals(tag)) {
          return new LayoutGroupLeaderboardViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_group_leaderboard_view_all is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/layout_pagination_binding_view_0".equals(tag)) {
          return new PaginationLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pagination_binding_view is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/layout_reaction_view_all_bottomsheet_0".equals(tag)) {
          return new ReactionViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reaction_view_all_bottomsheet is invalid. Received: " + tag);
      }
      // Last index of group two: (100 - 1) / 50 = 1, while 101 gives 2 and goes to
      // createBindingsGroupThree.
      case  100: {
        if ("layout/layout_reply_parent_message_other_message_view_0".equals(tag)) {
          return new LayoutReplyParentMessageOtherMessageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_other_message_view is invalid. Received: " + tag);
      }
    }
    // As in group one, indexes 51 to 100 all have cases, so null here means an index was added to
    // LAYOUT_INDEXES without a case.
    return null;
  }

  /**
   * Builds the binding for local indexes 101 to 121. This is the last group, so indexes 122 to 150
   * would also be routed here and fall through to null unless cases are added.
   */
  private static ViewDataBinding createBindingsGroupThree(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases run from 101 to 122. getDataBinder sends any index from 101 to 150 here, so 123 to 150
    // would reach the null below. Any index of 151 or more never arrives, because getDataBinder
    // has no case 3.
    switch(internalId)   {
      case  101: {
        if ("layout/layout_reply_parent_message_self_message_view_0".equals(tag)) {
          return new LayoutReplyParentMessageSelfMessageViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_parent_message_self_message_view is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/layout_reply_to_input_parent_message_0".equals(tag)) {
          return new LayoutReplyToInputParentMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_to_input_parent_message is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/layout_shimmer_amount_selection_0".equals(tag)) {
          return new LayoutShimmerAmountSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_amount_selection is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/layout_shimmer_payment_contest_timer_0".equals(tag)) {
          return new LayoutShimmerPaymentContestTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shimmer_payment_contest_timer is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/layout_single_choice_chip_0".equals(tag)) {
          return new LayoutSingleChoiceChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_choice_chip is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/layout_status_0".equals(tag)) {
          return new LayoutStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_status is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/layout_url_preview_chat_message_other_0".equals(tag)) {
          return new LayoutUrlPreviewChatMessageOtherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_other is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/layout_url_preview_chat_message_self_0".equals(tag)) {
          return new LayoutUrlPreviewChatMessageSelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_url_preview_chat_message_self is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/layout_watch_live_error_view_0".equals(tag)) {
          return new LayoutWatchLiveErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watch_live_error_view is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/loginselection_deviceid_fragment_layout_0".equals(tag)) {
          return new LoginselectionDeviceidFragmentLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loginselection_deviceid_fragment_layout is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/offer_card_0".equals(tag)) {
          return new OfferBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_card is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/pager_animation_layout_0".equals(tag)) {
          return new PagerAnimationLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_animation_layout is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/toolbar_full_screen_image_0".equals(tag)) {
          return new ToolbarFullScreenImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_full_screen_image is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/toolbar_group_chat_0".equals(tag)) {
          return new ToolbarGroupChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_group_chat is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/view_popup_menu_bottom_sheet_0".equals(tag)) {
          return new ViewPopupMenuBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_popup_menu_bottom_sheet is invalid. Received: " + tag);
      }
      // Indexes 116 to 122 are the entries placed after the name-ordered run in the static block.
      // Each still needs its own tag literal here and a matching key in LayoutIds for getLayoutId
      // to resolve it.
      case  116: {
        if ("layout/bottom_sheet_exit_or_block_user_0".equals(tag)) {
          return new ExitOrBlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_exit_or_block_user is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/chat_reaction_overlay_layout_0".equals(tag)) {
          return new ChatReactionOverlayLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_reaction_overlay_layout is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/community_list_0".equals(tag)) {
          return new CommunityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_list is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/layout_popup_menu_row_item_0".equals(tag)) {
          // Referenced by its package-qualified name because no import covers it. The binding
          // class name resolves the same way as an imported one.
          return new app.MenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_popup_menu_row_item is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/layout_chat_empty_state_0".equals(tag)) {
          // Also package-qualified in place of an import. It is a separate layout and class from
          // the adapter_chat_empty_state binding at index 9.
          return new o.LayoutChatEmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_empty_state is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/layout_chat_suggested_people_0".equals(tag)) {
          // Same class as index 13 but a different layout; the tag check keeps a view of one
          // layout from passing as the other.
          return new SuggestedPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_suggested_people is invalid. Received: " + tag);
      }
      // Highest index in the table; (122 - 1) / 50 = 2 keeps it in this group.
      case  122: {
        if ("layout/layout_chat_pending_requests_carousal_0".equals(tag)) {
          return new PendingRequestCarousalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_pending_requests_carousal is invalid. Received: " + tag);
      }
    }
    // Returned for 123 to 150, the part of this group's range that has no cases.
    return null;
  }

  /**
   * Resolves a layout with a single root view. An unknown id fails the > 0 test and returns null,
   * leaving the layout to other mappers. A known id requires a non-null root tag, then (index - 1)
   * / 50 picks the group: index 1 gives 0, 50 gives 0, 51 gives 1, 122 gives 2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no layout is given index 0, so 0 means
    // the id is not in this table.
    int localizedLayoutId = LAYOUT_INDEXES.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what identifies the layout file the view came from. It is read once
      // and passed down so the chosen case compares exactly this value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot match any case, so the lookup stops here. It throws
        // RuntimeException, not the IllegalArgumentException the groups throw, so callers see
        // different exception types for a missing tag and a wrong one. An unknown layout id never
        // reaches this check.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Indexes 1 to 50, since (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return createBindingsGroupOne(component, view, localizedLayoutId, tag);
        }
        // Indexes 51 to 100, since (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return createBindingsGroupTwo(component, view, localizedLayoutId, tag);
        }
        // Indexes 101 to 150. The highest index in the table, 122, gives (122 - 1) / 50 = 2.
        case 2: {
          return createBindingsGroupThree(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any index of 151 or more, since no case 3 exists.
    // Both give null rather than an exception.
    return null;
  }

  /**
   * Variant that takes several root views for one layout. It looks the layout up, and if the
   * layout is known it requires a tag on the first view. Every path that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from. Returning here prevents views[0]
    // from throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_INDEXES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether the layout id is known or not, this is where the method ends when no exception was
    // thrown, so no binding is built from a views array.
    return null;
  }

  /**
   * Reverse of the tag check: maps a root-view tag string to its layout resource id through
   * LayoutIds. For example, layout/offer_card_0 gives R.layout.offer_card. A null tag or one not
   * in the table gives 0, the same not-found value getDataBinder reads from LAYOUT_INDEXES.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Looked up as Integer so that a missing key comes back as null instead of a number.
    Integer tmpVal = LayoutIds.LAYOUT_IDS.get(tag);
    // Checked before unboxing, since unboxing a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name stored for a binding variable id in BrIdNames; for example, 12 gives data and
   * 118 gives viewModel. Ids not in the table, such as negatives or 121 and above, give null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.NAMES.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of nine mapper instances on every call, one for each library or module
   * whose layouts are resolved by their own tables instead of this one. The starting capacity of 9
   * matches the nine adds, so the list never resizes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garmeza.feature.downloader.DataBinderMapperImpl());
    result.add(new com.alneren.core.DataBinderMapperImpl());
    result.add(new com.alneren.core.ui.DataBinderMapperImpl());
    result.add(new com.alneren.livestream.DataBinderMapperImpl());
    result.add(new com.alneren.payment.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that its map is built only when LayoutIds is first touched, which is the first
   * getLayoutId call with a non-null tag. getDataBinder never uses this class, so binding by
   * layout id does not pay for building it.
   */
  static class LayoutIds {
    /**
     * The 115 passed in is a starting capacity; the map grows to the 121 entries below.
     */
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(115);

    static {
      // Keys must be exactly the tag strings the factory cases accept, and values the same
      // resource ids LAYOUT_INDEXES uses. Then getLayoutId followed by getDataBinder lands on the
      // case that checked that tag: layout/adapter_bottom_sheet_create_group_0 gives
      // R.layout.adapter_bottom_sheet_create_group, then index 1, then case 1 in group one.
      LAYOUT_IDS.put("layout/adapter_bottom_sheet_create_group_0", R.layout.adapter_bottom_sheet_create_group);
      LAYOUT_IDS.put("layout/adapter_chat_admin_automatic_contest_0", R.layout.adapter_chat_admin_automatic_contest);
      LAYOUT_IDS.put("layout/adapter_chat_admin_message_negative_0", R.layout.adapter_chat_admin_message_negative);
      LAYOUT_IDS.put("layout/adapter_chat_admin_message_neutral_0", R.layout.adapter_chat_admin_message_neutral);
      LAYOUT_IDS.put("layout/adapter_chat_admin_message_positive_0", R.layout.adapter_chat_admin_message_positive);
      LAYOUT_IDS.put("layout/adapter_chat_admin_message_template_0", R.layout.adapter_chat_admin_message_template);
      LAYOUT_IDS.put("layout/adapter_chat_bubble_reaction_item_0", R.layout.adapter_chat_bubble_reaction_item);
      LAYOUT_IDS.put("layout/adapter_chat_date_header_0", R.layout.adapter_chat_date_header);
      LAYOUT_IDS.put("layout/adapter_chat_empty_state_0", R.layout.adapter_chat_empty_state);
      LAYOUT_IDS.put("layout/adapter_chat_list_banner_0", R.layout.adapter_chat_list_banner);
      LAYOUT_IDS.put("layout/adapter_chat_list_empty_state_0", R.layout.adapter_chat_list_empty_state);
      LAYOUT_IDS.put("layout/adapter_chat_list_item_0", R.layout.adapter_chat_list_item);
      LAYOUT_IDS.put("layout/adapter_chat_list_suggested_people_0", R.layout.adapter_chat_list_suggested_people);
      LAYOUT_IDS.put("layout/adapter_chat_list_suggested_people_with_reason_0", R.layout.adapter_chat_list_suggested_people_with_reason);
      LAYOUT_IDS.put("layout/adapter_chat_list_suggested_people_without_reason_0", R.layout.adapter_chat_list_suggested_people_without_reason);
      LAYOUT_IDS.put("layout/adapter_chat_message_other_0", R.layout.adapter_chat_message_other);
      LAYOUT_IDS.put("layout/adapter_chat_message_other_gif_media_message_0", R.layout.adapter_chat_message_other_gif_media_message);
      LAYOUT_IDS.put("layout/adapter_chat_message_other_sticker_media_message_0", R.layout.adapter_chat_message_other_sticker_media_message);
      LAYOUT_IDS.put("layout/adapter_chat_message_other_with_image_0", R.layout.adapter_chat_message_other_with_image);
      LAYOUT_IDS.put("layout/adapter_chat_message_other_with_reply_message_0", R.layout.adapter_chat_message_other_with_reply_message);
      LAYOUT_IDS.put("layout/adapter_chat_message_other_with_url_preview_0", R.layout.adapter_chat_message_other_with_url_preview);
      LAYOUT_IDS.put("layout/adapter_chat_message_self_0", R.layout.adapter_chat_message_self);
      LAYOUT_IDS.put("layout/adapter_chat_message_self_gif_media_message_0", R.layout.adapter_chat_message_self_gif_media_message);
      LAYOUT_IDS.put("layout/adapter_chat_message_self_sticker_media_message_0", R.layout.adapter_chat_message_self_sticker_media_message);
      LAYOUT_IDS.put("layout/adapter_chat_message_self_with_image_0", R.layout.adapter_chat_message_self_with_image);
      LAYOUT_IDS.put("layout/adapter_chat_message_self_with_reply_message_0", R.layout.adapter_chat_message_self_with_reply_message);
      LAYOUT_IDS.put("layout/adapter_chat_message_self_with_url_preview_0", R.layout.adapter_chat_message_self_with_url_preview);
      LAYOUT_IDS.put("layout/adapter_chat_other_dynamic_contest_card_0", R.layout.adapter_chat_other_dynamic_contest_card);
      LAYOUT_IDS.put("layout/adapter_chat_other_dynamic_team_card_0", R.layout.adapter_chat_other_dynamic_team_card);
      LAYOUT_IDS.put("layout/adapter_chat_reaction_user_item_0", R.layout.adapter_chat_reaction_user_item);
      LAYOUT_IDS.put("layout/adapter_chat_self_dynamic_contest_card_0", R.layout.adapter_chat_self_dynamic_contest_card);
      LAYOUT_IDS.put("layout/adapter_chat_self_dynamic_team_card_0", R.layout.adapter_chat_self_dynamic_team_card);
      LAYOUT_IDS.put("layout/adapter_chat_unsupported_message_0", R.layout.adapter_chat_unsupported_message);
      LAYOUT_IDS.put("layout/adapter_group_member_extra_count_0", R.layout.adapter_group_member_extra_count);
      LAYOUT_IDS.put("layout/adapter_group_playing_with_chat_category_0", R.layout.adapter_group_playing_with_chat_category);
      LAYOUT_IDS.put("layout/adapter_group_preview_member_list_0", R.layout.adapter_group_preview_member_list);
      LAYOUT_IDS.put("layout/adapter_item_option_menu_bottom_sheet_0", R.layout.adapter_item_option_menu_bottom_sheet);
      LAYOUT_IDS.put("layout/adapter_item_option_menu_bottom_sheet_v2_0", R.layout.adapter_item_option_menu_bottom_sheet_v2);
      LAYOUT_IDS.put("layout/adapter_item_option_menu_bottom_sheet_withnew_0", R.layout.adapter_item_option_menu_bottom_sheet_withnew);
      LAYOUT_IDS.put("layout/adapter_item_streaming_quality_0", R.layout.adapter_item_streaming_quality);
      LAYOUT_IDS.put("layout/adapter_pending_request_carousal_0", R.layout.adapter_pending_request_carousal);
      LAYOUT_IDS.put("layout/adapter_pending_request_carousal_item_0", R.layout.adapter_pending_request_carousal_item);
      LAYOUT_IDS.put("layout/adapter_recommended_profile_0", R.layout.adapter_recommended_profile);
      LAYOUT_IDS.put("layout/adapter_recommended_profile_with_reason_0", R.layout.adapter_recommended_profile_with_reason);
      LAYOUT_IDS.put("layout/adapter_shell_layout_contact_selection_0", R.layout.adapter_shell_layout_contact_selection);
      LAYOUT_IDS.put("layout/adapter_shell_layout_contact_sync_0", R.layout.adapter_shell_layout_contact_sync);
      LAYOUT_IDS.put("layout/adapter_shimmer_saved_cards_0", R.layout.adapter_shimmer_saved_cards);
      LAYOUT_IDS.put("layout/bottom_sheet_chat_list_empty_state_0", R.layout.bottom_sheet_chat_list_empty_state);
      LAYOUT_IDS.put("layout/bottom_sheet_exit_block_user_0", R.layout.bottom_sheet_exit_block_user);
      LAYOUT_IDS.put("layout/bottomsheet_block_user_0", R.layout.bottomsheet_block_user);
      LAYOUT_IDS.put("layout/bottomsheet_chat_gif_0", R.layout.bottomsheet_chat_gif);
      LAYOUT_IDS.put("layout/bottomsheet_mobile_verify_0", R.layout.bottomsheet_mobile_verify);
      LAYOUT_IDS.put("layout/bottomsheet_streaming_quality_0", R.layout.bottomsheet_streaming_quality);
      LAYOUT_IDS.put("layout/bottomsheet_unblock_user_0", R.layout.bottomsheet_unblock_user);
      LAYOUT_IDS.put("layout/brightcove_landscape_custom_media_controller_0", R.layout.brightcove_landscape_custom_media_controller);
      LAYOUT_IDS.put("layout/component_chat_list_recommended_friends_0", R.layout.component_chat_list_recommended_friends);
      LAYOUT_IDS.put("layout/component_chat_player_preview_0", R.layout.component_chat_player_preview);
      LAYOUT_IDS.put("layout/component_chat_request_carousal_0", R.layout.component_chat_request_carousal);
      LAYOUT_IDS.put("layout/component_follow_button_0", R.layout.component_follow_button);
      LAYOUT_IDS.put("layout/component_pending_request_bar_0", R.layout.component_pending_request_bar);
      LAYOUT_IDS.put("layout/component_pending_request_icon_0", R.layout.component_pending_request_icon);
      LAYOUT_IDS.put("layout/component_recommended_profile_0", R.layout.component_recommended_profile);
      LAYOUT_IDS.put("layout/date_header_component_0", R.layout.date_header_component);
      LAYOUT_IDS.put("layout/fragment_brightcove_pip_0", R.layout.fragment_brightcove_pip);
      LAYOUT_IDS.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      LAYOUT_IDS.put("layout/fragment_chat_reaction_user_listing_0", R.layout.fragment_chat_reaction_user_listing);
      LAYOUT_IDS.put("layout/fragment_edit_chat_image_0", R.layout.fragment_edit_chat_image);
      LAYOUT_IDS.put("layout/fragment_full_screen_image_0", R.layout.fragment_full_screen_image);
      LAYOUT_IDS.put("layout/fragment_group_chat_window_0", R.layout.fragment_group_chat_window);
      LAYOUT_IDS.put("layout/fragment_one_to_one_chat_window_0", R.layout.fragment_one_to_one_chat_window);
      LAYOUT_IDS.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      LAYOUT_IDS.put("layout/item_row_player_info_top_0", R.layout.item_row_player_info_top);
      LAYOUT_IDS.put("layout/layout_chat_contest_invite_empty_state_0", R.layout.layout_chat_contest_invite_empty_state);
      LAYOUT_IDS.put("layout/layout_chat_contest_invite_list_error_state_0", R.layout.layout_chat_contest_invite_list_error_state);
      LAYOUT_IDS.put("layout/layout_chat_dynamic_contest_card_0", R.layout.layout_chat_dynamic_contest_card);
      LAYOUT_IDS.put("layout/layout_chat_dynamic_team_card_0", R.layout.layout_chat_dynamic_team_card);
      LAYOUT_IDS.put("layout/layout_chat_exit_and_block_user_0", R.layout.layout_chat_exit_and_block_user);
      LAYOUT_IDS.put("layout/layout_chat_input_bar_0", R.layout.layout_chat_input_bar);
      LAYOUT_IDS.put("layout/layout_chat_list_contact_sync_band_0", R.layout.layout_chat_list_contact_sync_band);
      LAYOUT_IDS.put("layout/layout_chat_list_item_gl_band_0", R.layout.layout_chat_list_item_gl_band);
      LAYOUT_IDS.put("layout/layout_chat_list_item_h2h_band_0", R.layout.layout_chat_list_item_h2h_band);
      LAYOUT_IDS.put("layout/layout_chat_list_shimmer_0", R.layout.layout_chat_list_shimmer);
      LAYOUT_IDS.put("layout/layout_chat_message_reactions_0", R.layout.layout_chat_message_reactions);
      LAYOUT_IDS.put("layout/layout_chat_no_input_bar_0", R.layout.layout_chat_no_input_bar);
      LAYOUT_IDS.put("layout/layout_chat_reaction_popup_0", R.layout.layout_chat_reaction_popup);
      LAYOUT_IDS.put("layout/layout_chat_toolbar_header_0", R.layout.layout_chat_toolbar_header);
      LAYOUT_IDS.put("layout/layout_chat_url_preview_for_input_0", R.layout.layout_chat_url_preview_for_input);
      LAYOUT_IDS.put("layout/layout_chat_window_0", R.layout.layout_chat_window);
      LAYOUT_IDS.put("layout/layout_chat_window_error_state_0", R.layout.layout_chat_window_error_state);
      LAYOUT_IDS.put("layout/layout_dynamic_contest_card_shell_loader_0", R.layout.layout_dynamic_contest_card_shell_loader);
      LAYOUT_IDS.put("layout/layout_gif_player_0", R.layout.layout_gif_player);
      LAYOUT_IDS.put("layout/layout_group_join_0", R.layout.layout_group_join);
      LAYOUT_IDS.put("layout/layout_group_leaderboard_0", R.layout.layout_group_leaderboard);
      LAYOUT_IDS.put("layout/layout_group_leaderboard_empty_state_0", R.layout.layout_group_leaderboard_empty_state);
      LAYOUT_IDS.put("layout/layout_group_leaderboard_row_0", R.layout.layout_group_leaderboard_row);
      LAYOUT_IDS.put("layout/layout_group_leaderboard_single_row_0", R.layout.layout_group_leaderboard_single_row);
      LAYOUT_IDS.put("layout/layout_group_leaderboard_view_all_0", R.layout.layout_group_leaderboard_view_all);
      LAYOUT_IDS.put("layout/layout_pagination_binding_view_0", R.layout.layout_pagination_binding_view);
      LAYOUT_IDS.put("layout/layout_reaction_view_all_bottomsheet_0", R.layout.layout_reaction_view_all_bottomsheet);
      LAYOUT_IDS.put("layout/layout_reply_parent_message_other_message_view_0", R.layout.layout_reply_parent_message_other_message_view);
      LAYOUT_IDS.put("layout/layout_reply_parent_message_self_message_view_0", R.layout.layout_reply_parent_message_self_message_view);
      LAYOUT_IDS.put("layout/layout_reply_to_input_parent_message_0", R.layout.layout_reply_to_input_parent_message);
      LAYOUT_IDS.put("layout/layout_shimmer_amount_selection_0", R.layout.layout_shimmer_amount_selection);
      LAYOUT_IDS.put("layout/layout_shimmer_payment_contest_timer_0", R.layout.layout_shimmer_payment_contest_timer);
      LAYOUT_IDS.put("layout/layout_single_choice_chip_0", R.layout.layout_single_choice_chip);
      LAYOUT_IDS.put("layout/layout_status_0", R.layout.layout_status);
      LAYOUT_IDS.put("layout/layout_url_preview_chat_message_other_0", R.layout.layout_url_preview_chat_message_other);
      LAYOUT_IDS.put("layout/layout_url_preview_chat_message_self_0", R.layout.layout_url_preview_chat_message_self);
      LAYOUT_IDS.put("layout/layout_watch_live_error_view_0", R.layout.layout_watch_live_error_view);
      LAYOUT_IDS.put("layout/loginselection_deviceid_fragment_layout_0", R.layout.loginselection_deviceid_fragment_layout);
      LAYOUT_IDS.put("layout/offer_card_0", R.layout.offer_card);
      LAYOUT_IDS.put("layout/pager_animation_layout_0", R.layout.pager_animation_layout);
      LAYOUT_IDS.put("layout/toolbar_full_screen_image_0", R.layout.toolbar_full_screen_image);
      LAYOUT_IDS.put("layout/toolbar_group_chat_0", R.layout.toolbar_group_chat);
      LAYOUT_IDS.put("layout/view_popup_menu_bottom_sheet_0", R.layout.view_popup_menu_bottom_sheet);
      // Out of name order like its counterpart in LAYOUT_INDEXES; HashMap lookups ignore insertion
      // order, so only the key text and value matter.
      LAYOUT_IDS.put("layout/bottom_sheet_exit_or_block_user_0", R.layout.bottom_sheet_exit_or_block_user);
      LAYOUT_IDS.put("layout/chat_reaction_overlay_layout_0", R.layout.chat_reaction_overlay_layout);
      LAYOUT_IDS.put("layout/community_list_0", R.layout.community_list);
      LAYOUT_IDS.put("layout/layout_popup_menu_row_item_0", R.layout.layout_popup_menu_row_item);
      LAYOUT_IDS.put("layout/layout_chat_empty_state_0", R.layout.layout_chat_empty_state);
      LAYOUT_IDS.put("layout/layout_chat_suggested_people_0", R.layout.layout_chat_suggested_people);
      // Last of the 122 entries, for index 122. The starting capacity of 115 is rounded up to a
      // 128-slot table with a resize threshold of 96 at the default 0.75 load factor. Adding the
      // 97th entry doubles the table to 256, which changes timing only and never the lookup
      // results.
      LAYOUT_IDS.put("layout/layout_chat_pending_requests_carousal_0", R.layout.layout_chat_pending_requests_carousal);
    }
  }

  /**
   * Nested so the name table is built only on the first convertBrIdToString call. It holds ids 0
   * to 120 with no gaps, 121 entries, so the starting capacity of 121 holds them without growing.
   */
  static class BrIdNames {
    static final SparseArray<String> NAMES = new SparseArray<String>(121);

    static {
      // Ids must stay unique: a second put with the same id replaces the first name, and
      // convertBrIdToString would then return only the later one.
      NAMES.put(0, "_all");
      NAMES.put(1, "adminMessage");
      NAMES.put(2, "authorisationStatus");
      NAMES.put(3, "background");
      NAMES.put(4, "bgTintColor");
      NAMES.put(5, "blockUserVm");
      NAMES.put(6, "chatListVM");
      NAMES.put(7, "chatMessageVM");
      NAMES.put(8, "chatToolbarVM");
      NAMES.put(9, "chatWindowVM");
      NAMES.put(10, "contactSyncBandVisibility");
      NAMES.put(11, "coverImage");
      NAMES.put(12, "data");
      NAMES.put(13, "dateHeader");
      NAMES.put(14, "deepLink");
      NAMES.put(15, "description");
      NAMES.put(16, "dynamicContestCard");
      NAMES.put(17, "emptyStateVM");
      NAMES.put(18, "errorMessage");
      NAMES.put(19, "exitOrContinueGroupVM");
      NAMES.put(20, "expanded");
      NAMES.put(21, "alneRenComponentVisibility");
      NAMES.put(22, "fileExits");
      NAMES.put(23, "fileSendingEnabled");
      NAMES.put(24, "gifBottomSheetVM");
      NAMES.put(25, "gifPlayerView");
      NAMES.put(26, "glRankVm");
      NAMES.put(27, "groupChatVM");
      NAMES.put(28, "groupJoin");
      NAMES.put(29, "groupLeaderboardVm");
      NAMES.put(30, "groupMemberCount");
      NAMES.put(31, "groupName");
      NAMES.put(32, "h2hBandVM");
      NAMES.put(33, "handler");
      NAMES.put(34, "imagePath");
      NAMES.put(35, "imageUrl");
      NAMES.put(36, "inputbarVM");
      NAMES.put(37, "isLoading");
      NAMES.put(38, "isOpponentWinning");
      NAMES.put(39, "isSelf");
      NAMES.put(40, "isSelfWinning");
      NAMES.put(41, "isStreaming");
      NAMES.put(42, "isToBeShown");
      NAMES.put(43, "isYearlyHeader");
      NAMES.put(44, "item1");
      NAMES.put(45, "item2");
      NAMES.put(46, "itemVm");
      NAMES.put(47, "lastMessageSenderName");
      NAMES.put(48, "lastMessageText");
      NAMES.put(49, "lastMessageTime");
      NAMES.put(50, "linkDisplayName");
      NAMES.put(51, "linkSectionModel");
      NAMES.put(52, "loading");
      NAMES.put(53, "match");
      NAMES.put(54, "matchTimeText");
      NAMES.put(55, "matchTitle");
      NAMES.put(56, "messageDrawable");
      NAMES.put(57, "messageHighLightNeeded");
      NAMES.put(58, "model");
      // model and model_new are separate ids with separate names, and each name comes back exactly
      // as stored, underscore included.
      NAMES.put(59, "model_new");
      NAMES.put(60, "muted");
      NAMES.put(61, "numberOfParticipants");
      NAMES.put(62, "obj");
      NAMES.put(63, "offer");
      NAMES.put(64, "offerData");
      NAMES.put(65, "onClick");
      NAMES.put(66, "onCloseClickListener");
      NAMES.put(67, "onReloadClick");
      NAMES.put(68, "onRetryClickListener");
      NAMES.put(69, "oneToOneChatVM");
      NAMES.put(70, "opponentScoreFontColor");
      NAMES.put(71, "pagerAnimationVM");
      NAMES.put(72, "pass");
      NAMES.put(73, "passChildViewModel");
      NAMES.put(74, "passIcon");
      NAMES.put(75, "passParentViewModel");
      NAMES.put(76, "passTitle");
      NAMES.put(77, "passViewModel");
      NAMES.put(78, "pdfViewerVM");
      NAMES.put(79, "position");
      NAMES.put(80, "productId");
      NAMES.put(81, "productViewModel");
      NAMES.put(82, "progressVisibilty");
      NAMES.put(83, "purchaseSectionViewModel");
      NAMES.put(84, "reactionData");
      NAMES.put(85, "replyToMessageVM");
      NAMES.put(86, "sectionSeparatorViewModel");
      NAMES.put(87, "selected");
      NAMES.put(88, "selfScoreFontColor");
      NAMES.put(89, "separatorHeight");
      NAMES.put(90, "shareImageUrl");
      NAMES.put(91, "shimmerViewVisibility");
      NAMES.put(92, "shimmerVisibility");
      NAMES.put(93, "showProfilePic");
      NAMES.put(94, "showTitle");
      NAMES.put(95, "showTypingIndicator");
      NAMES.put(96, "showUnreadCount");
      NAMES.put(97, "showUserTeamName");
      NAMES.put(98, "squad1Count");
      NAMES.put(99, "squad1Name");
      NAMES.put(100, "squad2Count");
      NAMES.put(101, "squad2Name");
      NAMES.put(102, "status");
      NAMES.put(103, "statusTextColor");
      NAMES.put(104, "subTitle");
      NAMES.put(105, "teamShareVm");
      NAMES.put(106, "text");
      NAMES.put(107, "title");
      NAMES.put(108, "totalPointsVisibility");
      NAMES.put(109, "tourTitle");
      NAMES.put(110, "typedMessage");
      NAMES.put(111, "typedText");
      NAMES.put(112, "typingIndicatorText");
      NAMES.put(113, "unblockUserVm");
      NAMES.put(114, "unreadCountString");
      NAMES.put(115, "unsupportedMessage");
      NAMES.put(116, "urlPreviewVM");
      NAMES.put(117, "user");
      NAMES.put(118, "viewModel");
      NAMES.put(119, "vm");
      // Highest id in the table; convertBrIdToString(121) finds nothing here and returns null.
      NAMES.put(120, "widthOfView");
    }
  }
}
