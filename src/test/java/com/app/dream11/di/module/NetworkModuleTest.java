package com.app.dream11.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.app.dream11.model.ErrorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Pair;

/** How the API client reads an error body: the GraphQL "errors" shape, the REST "error" shape, or neither. */
@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    @Test
    public void aGraphqlErrorGivesItsStatusMessageAndOperation() {
        String body = "{\"errors\":[{\"path\":[\"fetchMe\"],\"status\":401,"
                + "\"error\":{\"MsgCode\":\"AUTH\",\"MsgTitle\":\"Login\",\"MsgText\":\"Session expired\"}}]}";

        Pair<ErrorModel, Boolean> parsed = NetworkModule.parseErrorOrNull(200, body, "https://api/graphql");

        assertTrue(parsed.getSecond());
        ErrorModel.Error error = parsed.getFirst().getError();
        assertEquals(401, error.getHttpCode());
        assertEquals("AUTH", error.getMsgCode());
        assertEquals("Session expired", error.getMsgText());
        assertEquals("fetchMe", error.getApiEndPoint());
    }

    @Test
    public void aRestErrorWinsOverGraphqlErrors() {
        String body = "{\"error\":{\"msgCode\":\"E1\",\"msgText\":\"bad\"},\"errors\":[]}";

        assertFalse(NetworkModule.parseErrorOrNull(400, body, "https://api/games").getSecond());
    }

    @Test
    public void bodiesThatAreNoErrorAreNotUnderstood() {
        for (String body : new String[]{null, "not json", "{\"data\":{}}", "{\"errors\":[]}"}) {
            Pair<ErrorModel, Boolean> parsed = NetworkModule.parseErrorOrNull(500, body, "https://api/graphql");
            assertNull(parsed.getFirst());
            assertFalse(parsed.getSecond());
        }
    }
}
