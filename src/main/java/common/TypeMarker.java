package common;

/**
 * The type StringTypeMarker, UriTypeMarker names; it holds nothing of its own.
 */
public interface TypeMarker {
}
