package common;

/**
 * A verification code read from an SMS. It is an OtpMessageEvent, so subscribers of that event
 * receive it too.
 */
public class VerificationCode extends OtpMessageEvent {

    private final int source;

    public VerificationCode(String code, int source) {
        super(code);
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
