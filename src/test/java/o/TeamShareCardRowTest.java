/*
 * Sends a message in a Sendbird group channel and wraps it in a team-share card message and a
 * ChatMessageVM. It then inflates the row layout that BaseChatWindowVM picks for that view model,
 * binds it and puts it on screen in an activity. The card's query function answers at once with a
 * fixed result: a completed match with its own tour and two squads, none of them matching the tour
 * and squads in the card's model. So seeing those texts shows the card was refreshed from the
 * answer. bindRow builds the row for both tests, and collectTexts gathers every TextView's text
 * from it.
 */
package o;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareMatch;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareRole;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareSquad;
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareTour;
import com.app.dream11.chat.models.ChatType;
import com.app.dream11.chat.models.ChatUser;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import common.ResourceProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Another member's team share in a group: once on screen, the card shows the match as the backend answers it. */
@RunWith(RobolectricTestRunner.class)
public class TeamShareCardRowTest {
    @Test
    public void sharedTeamCardShowsTheMatchFromTheAnswer() throws InterruptedException {
        // No special roles are given, so the texts of interest all come from the match.
        ViewDataBinding row = bindRow(Collections.emptyList());
        List<String> texts = new ArrayList<>();
        // Each pass runs the main looper's queued work and then rereads all texts from scratch,
        // for up to 60 s, since the answer may reach the views only after several turns.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !texts.contains("Champions Trophy"); ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            texts.clear();
            collectTexts(row.getRoot(), texts);
        }
        // The failure message is the list of texts found, so a failing run shows what the card
        // displayed instead.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Champions Trophy", "MI", "CSK")));
    }

    /** The card's players in special roles each get a player row (the layout the card inflates by number). */
    @Test
    public void sharedTeamCardShowsItsCaptain() {
        // One role with the label C for one player; both the label and the player's name must then
        // appear among the row's texts.
        ViewDataBinding row = bindRow(Collections.singletonList(new TeamShareRole(1, "C", "Virat", 1)));
        // A single idle, without the first test's polling loop, is expected to be enough for the
        // role row to be drawn.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(row.getRoot(), texts);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("C", "Virat")));
    }

    private static ViewDataBinding bindRow(List<TeamShareRole> roles) {
        // Sendbird is set up and connected as user 1001 before a channel is made; an error in the
        // connect callback fails the test.
        SendBird.init("team-share-test", null);
        SendBird.connect("1001", (user, e) -> assertNull(e));
        // A one-element array lets the callback hand the channel out; the next statement reads it,
        // so the callback must have run by then.
        GroupChannel[] created = new GroupChannel[1];
        GroupChannel.createChannelWithUserIds(Collections.singletonList("1002"), false, "Weekend League", "", "{}",
                ChatType.GROUP.name(), (channel, e) -> created[0] = channel);
        UserMessage sent = created[0].sendUserMessage("My team", "", "", (m, e) -> assertNull(e));
        // The card's own match is upcoming and names a tour and squads that the query answer
        // differs from.
        TeamShareCardModel card = new TeamShareCardModel("snap-7", "T7", "My team", null, roles,
                new TeamShareMatch(31, "cricket", "2030-01-01T10:00:00.000Z", "UP_COMING", new TeamShareTour("5", "Old Tour"),
                        Arrays.asList(new TeamShareSquad(1, "AAA", null, 6), new TeamShareSquad(2, "BBB", null, 5)), null, null));
        DynamicTeamShareChatCardQuery.Data answer = new DynamicTeamShareChatCardQuery.Data(new DynamicTeamShareChatCardQuery.Match(
                "Match", null, MatchStatus.COMPLETED, null,
                Arrays.asList(new DynamicTeamShareChatCardQuery.Squad("Squad", "MI"), new DynamicTeamShareChatCardQuery.Squad("Squad", "CSK")),
                new DynamicTeamShareChatCardQuery.Tour("Tour", "Champions Trophy")));
        // The last argument is the card's query function: whatever model it gets, it returns the
        // fixed answer.
        TeamShareCardMessage message = new TeamShareCardMessage(sent, new ChatUser(sent.getSender(), null, null, false), null, card, true,
                model -> Observable.just(answer));
        ChatMessageVM vm = new ChatMessageVM(message, new ResourceProvider(RuntimeEnvironment.getApplication()));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // getBindingPair gives the binding variable id first and the layout id second, as the next
        // two statements use them.
        Pair<Integer, Integer> pair = new BaseChatWindowVM(null, null).getBindingPair(vm);
        ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(screen), pair.getSecond(), new FrameLayout(screen), false);
        row.setVariable(pair.getFirst(), vm);
        row.executePendingBindings();
        // Making the row the activity's content attaches it to a window, which is the on-screen
        // state the card needs.
        screen.setContentView(row.getRoot());
        return row;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in order, so texts come out in depth-first layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
