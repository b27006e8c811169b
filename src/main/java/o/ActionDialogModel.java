package o;

/**
 * What the send-or-skip action dialog (DialogActionBinding) shows and whom it tells: the send
 * button's text (also put into the message), the state the send action is handed, and the
 * listener of the two buttons.
 */
public interface ActionDialogModel {
    String getSendButtonText();

    Object getState();

    ActionListener getActionListener();

    interface ActionListener {
        void onSkipClick();

        void onSendClick(Object state);
    }
}
