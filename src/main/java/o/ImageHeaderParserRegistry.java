package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of image header parsers.
 */
public final class ImageHeaderParserRegistry {
  private final List<ImageHeaderParser> parsers = new ArrayList<>();

  /**
   * Returns the backing list itself, not a copy. Later adds show up through it.
   */
  public List<ImageHeaderParser> getParsers() {
    synchronized (this) {
      return parsers;
    }
  }

  /**
   * Adds a parser to the end of the list of parsers.
   *
   * @param parser The parser to add.
   */
  public void add(ImageHeaderParser parser) {
    // Locking on this instance keeps concurrent adds from corrupting the list.
    synchronized (this) {
      parsers.add(parser);
    }
  }
}
