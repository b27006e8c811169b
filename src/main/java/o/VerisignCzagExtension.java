package o;

public class VerisignCzagExtension extends MediaSessionManagerImplBase {
    public VerisignCzagExtension(MediaBrowserServiceCompat$MediaBrowserServiceImplApi21 mediaBrowserServiceCompat$MediaBrowserServiceImplApi21) {
        // Stores the argument's T_() value; toString prints that value after the class name.
        super(mediaBrowserServiceCompat$MediaBrowserServiceImplApi21.T_());
    }

    public String toString() {
        return "VerisignCzagExtension: " + T_();
    }
}
