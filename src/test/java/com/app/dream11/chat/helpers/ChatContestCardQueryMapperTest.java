/*
 * Parses a canned GraphQL contest-share answer with ContestShareQuery, using a date adapter for
 * the DATE scalar, and maps it in two steps with ChatContestCardQueryMapper: first to a contest
 * model, then to a chat contest card for a cricket GameConfig. The first test checks what the
 * card's match, squads and meta info carry. The second test moves the JVM's default time zone and
 * locale before mapping, and tearDown puts back the defaults captured when the test instance was
 * made. card() rebuilds the whole chain on each call, so the tests share no parsed state.
 */
package com.app.dream11.chat.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.chat.models.ChatContestCardMatch;
import com.app.dream11.chat.models.ChatContestCardMetaInfo;
import com.app.dream11.core.service.graphql.api.ContestShareQuery;
import com.app.dream11.core.service.graphql.api.type.CustomType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.GameConfig;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import o.DateAdapter;
import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The backend's contest share answer becomes the contest card a chat message carries. */
@RunWith(RobolectricTestRunner.class)
public class ChatContestCardQueryMapperTest {

    /**
     * The backend's JSON body for the query. The asserted values come from here: contest c-7 with
     * invite INV7, size 100, multiple entry true, guaranteed false, behaviour DYNAMIC, entry fee
     * 49.0 and prize 1000.0. The tour is 3 and match 42 is NOT_STARTED. Of its two squads, the
     * second has an empty flag array, and null isPartnerContest and sharedBanners values are also
     * parsed.
     */
    private static final String ANSWER = "{\"data\":{\"contest\":{\"__typename\":\"Contest\",\"id\":\"c-7\","
            + "\"contestName\":\"Mega\",\"inviteCode\":\"INV7\",\"contestType\":\"public\","
            + "\"contestCategory\":\"PAID\",\"contestSize\":100,\"isMultipleEntry\":true,"
            + "\"isGuaranteed\":false,\"isPartnerContest\":null,\"behaviour\":\"DYNAMIC\","
            + "\"prizeDisplayText\":\"1 Lakh\",\"entryFee\":{\"__typename\":\"Currency\",\"amount\":49.0},"
            + "\"prizeAmount\":{\"__typename\":\"Currency\",\"amount\":1000.0},"
            + "\"tour\":{\"__typename\":\"Tour\",\"id\":3,\"name\":\"Premier League\",\"sharedBanners\":null},"
            + "\"match\":{\"__typename\":\"Match\",\"id\":42,\"name\":\"IND vs AUS\",\"status\":\"NOT_STARTED\","
            + "\"startTime\":\"2026-12-20T14:00:00.000Z\",\"squads\":["
            + "{\"__typename\":\"Squad\",\"id\":1,\"shortName\":\"IND\",\"flag\":[{\"__typename\":\"Artwork\",\"src\":\"ind.png\"}],\"flagWithName\":null},"
            + "{\"__typename\":\"Squad\",\"id\":2,\"shortName\":\"AUS\",\"flag\":[],\"flagWithName\":null}]}}}}";

    /**
     * JUnit 4 builds a new instance for each test method, so these hold the defaults in force when
     * that test began, before the second test overwrites them.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void tearDown() {
        // Without this restore, the Kolkata zone and mr-IN locale set by the second test would
        // stay in force for every later test in the same JVM.
        TimeZone.setDefault(deviceZone);
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void aContestShareAnswerBecomesTheChatCard() throws Exception {
        ChatContestCardMatch match = card().getMatch();
        assertEquals(42, match.getMatchId());
        assertEquals("Premier League", match.getTour().getTourName());
        // The query's first argument and the GameConfig both carry "cricket", so this shows the
        // value reaches the match but not which of the two the mapper reads.
        assertEquals("cricket", match.getWlsSlug());
        assertEquals(MatchStatus.NOT_STARTED, match.getStatus());
        // first squad, then last; a squad without a flag shows an empty one
        assertEquals("IND", match.getSquadList().get(0).getShortTeamName());
        assertEquals("ind.png", match.getSquadList().get(0).getFlag());
        assertEquals("AUS", match.getSquadList().get(1).getShortTeamName());
        // The squad's flag array in the answer is empty; the mapper gives an empty string, so the
        // card has no null flag.
        assertEquals("", match.getSquadList().get(1).getFlag());
        ChatContestCardMetaInfo info = match.getContestCardMetaInfo();
        assertEquals("c-7", info.getContestId());
        assertEquals("INV7", info.getInviteCode());
        // The 49.0 amount becomes the plain text "49.0", with no currency sign or fixed decimals.
        assertEquals("49.0", info.getEntryFeeDisplayText());
        assertEquals(100, info.getContestSize());
        assertTrue(info.isMultipleEntry());
        // a dynamic contest that is not guaranteed is flexible
        assertTrue(info.isFlexible());
        assertFalse(info.isGuaranteed());
        // A zero delta works because 1000.0 parses to an exact double.
        assertEquals(1000.0, info.getPrizeAmount(), 0.0);
    }

    @Test
    public void theCardsRoundStartIsTheMatchStartInUtcOnADeviceInAnotherZoneAndLocale() throws Exception {
        // Kolkata is offset from UTC, so a start time written in the default zone would not read
        // 14:00. A locale-driven formatter under mr-IN could also change the digits, and either
        // change would break the string match below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(Locale.forLanguageTag("mr-IN")); // a language written with its own digits

        // the chat card reads it back as UTC, as the match's start time came, in ASCII digits
        assertEquals("2026-12-20T14:00:00.000Z", card().getMatch().getRoundStartTime());
    }

    private static ChatContestCard card() throws Exception {
        // Registers the DateAdapter for CustomType.DATE so the match's startTime scalar can be
        // read. The raw Map cast lets the singleton map fit ScalarTypeAdapters' constructor type.
        Map<CustomType, CustomTypeAdapter<?>> adapters = Collections.singletonMap(CustomType.DATE, new DateAdapter());
        // parse only reads the given bytes. The constructor arguments (game slug, tour 3, match
        // 42, contest c-7) build the operation and match the ids in ANSWER.
        ContestShareQuery.Data data = new ContestShareQuery("cricket", 3, 42, "c-7")
                .parse(ByteString.encodeUtf8(ANSWER), new ScalarTypeAdapters((Map) adapters)).getData();
        // Gson fills only wlsId, wlsSlug and displayName; the other GameConfig fields keep their
        // defaults.
        GameConfig cricket = new Gson().fromJson(
                "{\"wlsId\":\"1\",\"wlsSlug\":\"cricket\",\"displayName\":\"Cricket\"}", GameConfig.class);
        // The contest from the parsed data goes through mapToContestModel first, and that model
        // plus the game config go into mapToContestCard.
        return ChatContestCardQueryMapper.INSTANCE.mapToContestCard(
                ChatContestCardQueryMapper.INSTANCE.mapToContestModel(data.getContest()), cricket);
    }
}
