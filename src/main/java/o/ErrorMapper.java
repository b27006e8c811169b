package o;

import com.apollographql.apollo.exception.ApolloHttpException;
import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.model.ErrorMessage;
import com.app.dream11.model.ErrorModel;
import com.garmeza.infra.graphql.models.GraphQLError;

import java.io.IOException;

/**
 * Turns a failed call into the error a screen shows: the status code and operation where known, a
 * retry for network failures, and the message.
 */
public final class ErrorMapper {
    private static final ErrorMapper INSTANCE = new ErrorMapper();

    public static ErrorMapper getInstance() {
        return INSTANCE;
    }

    /**
     * The failure as the features' ErrorModel: one already is kept; otherwise its status code,
     * operation and message (and the failure as the cause).
     */
    public ErrorModel toErrorModel(Throwable throwable) {
        if (throwable instanceof ErrorModel) {
            return (ErrorModel) throwable;
        }
        ErrorResponse response = map(throwable);
        ErrorModel model = new ErrorModel(throwable.getMessage());
        model.getError().setHttpCode(response.getStatusCode());
        model.getError().setApiEndPoint(response.getEndpoint());
        model.getError().setMsgTitle(((ErrorMessage) response.getPayload()).getTitle());
        model.getError().setInnerException(throwable);
        return model;
    }

    public ErrorResponse map(Throwable throwable) {
        ErrorResponse response = new ErrorResponse();
        String title = "";
        if (throwable instanceof GraphQLError) {
            GraphQLError error = (GraphQLError) throwable;
            response.setHttpCode(error.getStatusCode());
            response.setApiEndPoint(error.getOperationName());
            title = error.getActionTitle();
        } else if (throwable instanceof ApolloHttpException) {
            response.setHttpCode(((ApolloHttpException) throwable).code());
        }
        Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;
        response.setAllowRetry(throwable instanceof IOException || cause instanceof IOException);
        response.setAction(ErrorActionEnum.SHOW_ERROR_MESSAGE);
        response.setErrorMessage(new ErrorMessage(title, throwable.getMessage()));
        return response;
    }
}
