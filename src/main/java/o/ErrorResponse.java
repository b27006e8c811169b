package o;

import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.model.ErrorMessage;

/**
 * A failed API call as the screens handle it: the endpoint and status code, what to do about it,
 * whether a retry is offered, and the message to show.
 */
public class ErrorResponse {

    private String apiEndPoint;
    private int httpCode;
    private ErrorActionEnum action;
    private boolean allowRetry;
    private ErrorMessage errorMessage;

    public String getEndpoint() {
        return apiEndPoint;
    }

    public void setApiEndPoint(String apiEndPoint) {
        this.apiEndPoint = apiEndPoint;
    }

    public int getStatusCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public ErrorActionEnum getAction() {
        return action;
    }

    public void setAction(ErrorActionEnum action) {
        this.action = action;
    }

    public void setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
    }

    public Object getPayload() {
        return errorMessage;
    }

    public void setErrorMessage(ErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }
}
