package shared;

/**
 * The mock server's answer to the experiment-mocks request (com.app.dream11.react.MobitoApi). No
 * file reads its fields, so none is declared.
 */
public class ExperimentMocksResponse {
}
