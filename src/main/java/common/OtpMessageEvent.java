package common;

/** An OTP read from an incoming message, posted on the event bus for the screen awaiting it. */
public class OtpMessageEvent {

    private final String text;

    public OtpMessageEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
