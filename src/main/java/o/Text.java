/*
 * Closed set of text values: a shared Empty singleton, a Literal string and a Dynamic string.
 * Literal and Dynamic reject a null string when they are built.
 */
package o;

public abstract class Text {
  public static final class Empty extends Text {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
      super((byte) 0);
    }
  }

  public static final class Literal extends Text {
    private final String value;

    public Literal(String value) {
      super((byte) 0);
      NullChecks.checkNotNullParameter((Object) value, "text");
      this.value = value;
    }

    public final String getValue() {
      return this.value;
    }
  }

  /**
   * The private constructor, reached through the public byte constructor, funnels every subclass
   * through one path; the byte's value is never read.
   */
  private Text() {
  }

  public Text(byte b) {
    this();
  }

  public static final class Dynamic extends Text {
    private final String text;

    public Dynamic(String text) {
      super((byte) 0);
      NullChecks.checkNotNullParameter((Object) text, "text");
      this.text = text;
    }

    public final String getText() {
      return this.text;
    }
  }

}
