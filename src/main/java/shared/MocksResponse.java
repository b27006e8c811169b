package shared;

/**
 * The mock server's answer to the feature-flag and Sendbird mock requests (com.app.dream11.react.MobitoApi).
 * No file reads its fields, so none is declared.
 */
public class MocksResponse {
}
