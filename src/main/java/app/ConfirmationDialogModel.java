package app;

/**
 * The confirmation dialog's view model: the argument its message is formatted with, and the
 * listener its confirm, dismiss and retry buttons call, with the arguments the dismiss and retry
 * calls hand back.
 */
public class ConfirmationDialogModel {
    private final String messageArgument;
    private final Object dismissArgument;
    private final Object retryArgument;
    private final Listener listener;

    public ConfirmationDialogModel(String messageArgument, Object dismissArgument, Object retryArgument, Listener listener) {
        this.messageArgument = messageArgument;
        this.dismissArgument = dismissArgument;
        this.retryArgument = retryArgument;
        this.listener = listener;
    }

    public String getMessageArgument() {
        return messageArgument;
    }

    public Object getDismissArgument() {
        return dismissArgument;
    }

    public Object getRetryArgument() {
        return retryArgument;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onConfirm();

        void onDismiss(Object argument);

        void onRetry(Object argument);
    }
}
