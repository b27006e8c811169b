package o;

import com.alneren.livestream.type.SSAIProvider;

import java.io.IOException;
import java.util.List;

public final class SsaiProvidersInput implements InputType {
  private final OptionalFields<List<SSAIProvider>> providers;

  /**
   * Lazily cached hash. hash is written before hashComputed, so a thread that sees hashComputed as
   * true also sees the hash. A race only recomputes the same value, because providers is final.
   */
  private transient volatile int hash;

  private transient volatile boolean hashComputed;

  SsaiProvidersInput(OptionalFields<List<SSAIProvider>> providers) {
    this.providers = providers;
  }

  public InputMarshaller marshaller() {
    return new InputMarshaller() {
      public void marshal(InputWriter writer) throws IOException {
        // An absent field writes nothing. A defined field with a null value writes providers as
        // null, and null items are written as null strings.
        if (SsaiProvidersInput.this.providers.defined) {
          writer.writeList("providers", (SsaiProvidersInput.this.providers.value != null) ? new InputWriter.ListWriter() {
            public void write(InputWriter.ListItemWriter listItemWriter) throws IOException {
              for (SSAIProvider $item : (List<SSAIProvider>)SsaiProvidersInput.this.providers.value) {
                listItemWriter.writeString(($item != null) ? $item.rawValue() : null);
              } 
            }
          } : null);
        } 
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OptionalFields<List<SSAIProvider>> providers = OptionalFields.absent();

    Builder() {}

    public Builder setProviders(List<SSAIProvider> providers) {
      this.providers = OptionalFields.fromNullable(providers);
      return this;
    }

    public SsaiProvidersInput build() {
      return new SsaiProvidersInput(this.providers);
    }
  }

  public int hashCode() {
    if (!this.hashComputed) {
      int h = 1;
      // For example, a providers hash of 0 gives 1 * 1000003 ^ 0 = 1000003.
      h *= 1000003;
      h ^= this.providers.hashCode();
      this.hash = h;
      this.hashComputed = true;
    } 
    return this.hash;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof SsaiProvidersInput) {
      SsaiProvidersInput that = (SsaiProvidersInput)o;
      // Equality rests only on providers, which matches hashCode.
      return this.providers.equals(that.providers);
    } 
    return false;
  }
  static OptionalFields providersOf(SsaiProvidersInput val) {
      return val.providers;
  }
}
