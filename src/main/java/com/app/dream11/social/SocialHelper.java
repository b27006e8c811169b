/*
 * Translates a user's social connection state into what the UI and analytics need.
 * toConnectionStatus maps the server's MyConnectionStatus onto the local ConnectionStatus, and
 * keyOf maps it straight to a string key. bindButton styles a follow button for a state and takes
 * its label from that state's getText. toggle gives the state that follows a tap on the button,
 * and clickEvent and clientEvent name the analytics events for such a tap. FOLLOW_FOLLOWER
 * describes the list tabs with their display names and positions.
 */
package com.app.dream11.social;

import android.content.res.Resources;
import android.view.View;

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;

import o.MessageResourceTable;

public class SocialHelper {

    public static String FOLLOW_KEY = "FOLLOW";


    private static String UNKNOWN_KEY = "UNKNOWN";

    private static String BLOCKED_BY_KEY = "BLOCKED_BY";



    public static String FOLLOWING_KEY = "FOLLOWING";

    private static String NOT_CONNECTED_KEY = "NOT_CONNECTED";

    private static String BLOCK_KEY = "BLOCK";

    private static String BOTH_KEY = "BOTH";



    /**
     * Gives the event name for a tap, chosen by the state before the tap. BLOCKED_BY and UNKNOWN
     * fall through to an empty string. A null status throws NullPointerException when switched on.
     */
    public static String clickEvent(SocialHelper.ConnectionStatus current) {
        switch (current) {

            case FOLLOW:
            case NOT_CONNECTED:
                return "FollowButtonClicked";


            case FOLLOWING:
            case BOTH:
                return "UnfollowButtonClicked";


            case BLOCK:
                return "UnblockClicked";


        }

        return "";
    }


    /**
     * Unlike clickEvent there is no BLOCK case here, so BLOCK, BLOCKED_BY and UNKNOWN all return
     * an empty string.
     */
    public static String clientEvent(SocialHelper.ConnectionStatus current) {
        switch (current) {

            case FOLLOW:
            case NOT_CONNECTED:
                return "FollowButtonClient";


            case FOLLOWING:
            case BOTH:
                return "UnfollowButtonClient";

        }

        return "";
    }

    /**
     * Any server value without a local counterpart ends up as UNKNOWN through the default branch.
     */
    public static SocialHelper.ConnectionStatus toConnectionStatus(MyConnectionStatus myConnectionStatus) {
        switch (myConnectionStatus) {


            case FOLLOW:
                return SocialHelper.ConnectionStatus.FOLLOW;

            case FOLLOWING:
                return SocialHelper.ConnectionStatus.FOLLOWING;

            case NOT_CONNECTED:
                return SocialHelper.ConnectionStatus.NOT_CONNECTED;
            case BOTH:
                return SocialHelper.ConnectionStatus.BOTH;

            case BLOCK:
                return SocialHelper.ConnectionStatus.BLOCK;

            case BLOCKED_BY:
                return SocialHelper.ConnectionStatus.BLOCKED_BY;

            default:
                return SocialHelper.ConnectionStatus.UNKNOWN;


        }

    }


    /**
     * Next state after a tap. NOT_CONNECTED goes to FOLLOWING, and FOLLOW goes to BOTH. Going the
     * other way, BOTH goes to FOLLOW, while FOLLOWING and BLOCK both go to NOT_CONNECTED.
     * BLOCKED_BY stays as it is, and UNKNOWN falls out of the switch as UNKNOWN.
     */
    public static SocialHelper.ConnectionStatus toggle(SocialHelper.ConnectionStatus current) {
        switch (current) {

            case FOLLOWING:
            case BLOCK:
                return SocialHelper.ConnectionStatus.NOT_CONNECTED;
            case BOTH:
                return SocialHelper.ConnectionStatus.FOLLOW;
            case FOLLOW:
                return SocialHelper.ConnectionStatus.BOTH;
            case NOT_CONNECTED:
                return SocialHelper.ConnectionStatus.FOLLOWING;

            case BLOCKED_BY:
                return SocialHelper.ConnectionStatus.BLOCKED_BY;
        }

        return SocialHelper.ConnectionStatus.UNKNOWN;
    }

    /**
     * Each key is the state's name as a string, and unmatched values get the UNKNOWN key.
     */
    public static String keyOf(MyConnectionStatus current) {
        switch (current) {
            case FOLLOW:
                return FOLLOW_KEY;

            case FOLLOWING:
                return FOLLOWING_KEY;

            case NOT_CONNECTED:
                return NOT_CONNECTED_KEY;


            case BOTH:
                return BOTH_KEY;


            case BLOCK:
                return BLOCK_KEY;

            case BLOCKED_BY:
                return BLOCKED_BY_KEY;

            default:
                return UNKNOWN_KEY;
        }

    }

    /**
     * A null status leaves the button as it is. The label always comes from status.getText, so a
     * BLOCKED_BY user sees "FOLLOW". Only the colour and background depend on loggedInUser.
     */
    public static void bindButton(D11TextView followButton, SocialHelper.ConnectionStatus status, boolean loggedInUser) {

        if (status == null)
            return;


        switch (status) {

            case FOLLOW:
            case NOT_CONNECTED:
            case BLOCKED_BY:

                // With loggedInUser true, the not-yet-following states get the follow style. With
                // it false, they get the following style but keep their own label.
                if (loggedInUser)
                    applyFollowButton(followButton, status);
                else
                    applyFollowingButton(followButton, status);


                break;


            case FOLLOWING:
            case BLOCK:
            case BOTH:
                applyFollowingButton(followButton, status);


                break;


            case UNKNOWN:
                // Only this branch changes visibility. The other branches never set it back, so a
                // button hidden here stays hidden if it is later rebound with a known status.
                followButton.setVisibility(View.GONE);
                break;

            default:

        }

    }

    private static void applyFollowButton(D11TextView followButton, SocialHelper.ConnectionStatus status) {


        final Resources resources = followButton.getResources();

        followButton.setTextColor(resources.getColor(2131099882));
        followButton.setBackground(resources.getDrawable(R.drawable.social_follow_button));
        // The label is getText passed to MessageResourceTable.resolve together with the button's
        // context.
        followButton.setText(MessageResourceTable.resolve(followButton.getContext(), status.getText()));


    }

    /**
     * Matches applyFollowButton except for the text colour resource and the following background
     * drawable.
     */
    private static void applyFollowingButton(D11TextView followButton, SocialHelper.ConnectionStatus status) {

        final Resources resources = followButton.getResources();

        followButton.setTextColor(resources.getColor(2131099872));
        followButton.setBackground(resources.getDrawable(R.drawable.social_following_button));
        followButton.setText(MessageResourceTable.resolve(followButton.getContext(), status.getText()));

    }


    /**
     * Each constant supplies its button label through getText. FOLLOWING and BOTH share
     * "FOLLOWING", NOT_CONNECTED and BLOCKED_BY share "FOLLOW", and UNKNOWN's label is empty.
     */
    public enum ConnectionStatus {


        FOLLOW {
            @Override
            public String getText() {
                return "FOLLOW BACK";
            }
        },
        FOLLOWING {
            @Override
            public String getText() {
                return "FOLLOWING";
            }
        },
        BLOCK {
            @Override
            public String getText() {
                return "UNBLOCK";
            }
        },
        BOTH {
            @Override
            public String getText() {
                return "FOLLOWING";
            }
        },

        BLOCKED_BY {
            @Override
            public String getText() {
                return "FOLLOW";
            }
        },

        NOT_CONNECTED {
            @Override
            public String getText() {
                return "FOLLOW";
            }
        },


        UNKNOWN {
            @Override
            public String getText() {
                return "";
            }
        };


        public abstract String getText();
    }


    /**
     * Each tab has a display name in tabName and a position from getPos: 0, 1 and 3, with no tab
     * at 2.
     */
    public enum FOLLOW_FOLLOWER {

        FOLLOWERS("Followers") {
            @Override
            public int getPos() {
                return 0;
            }
        },
        FOLLOWING("Following") {
            @Override
            public int getPos() {
                return 1;
            }
        },
        FRIENDS("Friends") {
            @Override
            public int getPos() {
                return 3;
            }
        },


        ;

        public final String tabName;

        public abstract int getPos();

        FOLLOW_FOLLOWER(String tabname) {
            tabName = tabname;
        }


    }
}
