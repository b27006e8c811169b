package o;

// Marker interface.
public interface Clearable {
}
