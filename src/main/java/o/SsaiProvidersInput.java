/*
 * Apollo GraphQL input object holding one optional list of SSAI providers. The Builder starts the
 * field as absent, and the marshaller writes the list only when the field is defined. Equality and
 * the cached hash both depend only on that field.
 */
package o;

import com.alneren.livestream.type.SSAIProvider;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;

import java.io.IOException;
import java.util.List;

public final class SsaiProvidersInput implements InputType {
  private final Input<List<SSAIProvider>> providers;

  private transient volatile int hash;

  private transient volatile boolean hashComputed;

  SsaiProvidersInput(Input<List<SSAIProvider>> providers) {
    this.providers = providers;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (SsaiProvidersInput.this.providers.defined) {
          // A defined field whose value is null, as setProviders(null) gives, is written as an
          // explicit null list rather than omitted; items are written by raw value, with null
          // items kept as null.
          writer.writeList("providers", (SsaiProvidersInput.this.providers.value != null) ? new InputFieldWriter.ListWriter() {
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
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
    private Input<List<SSAIProvider>> providers = Input.absent();

    Builder() {}

    public Builder setProviders(List<SSAIProvider> providers) {
      this.providers = Input.fromNullable(providers);
      return this;
    }

    public SsaiProvidersInput build() {
      return new SsaiProvidersInput(this.providers);
    }
  }

  public int hashCode() {
    // The hash is computed once and cached; hash is stored before hashComputed, so a thread seeing
    // the flag also sees the value, and concurrent first calls compute the same number. Example:
    // if providers.hashCode() is 0, the result is 1000003.
    if (!this.hashComputed) {
      int h = 1;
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
      return this.providers.equals(that.providers);
    } 
    return false;
  }
  static Input providersOf(SsaiProvidersInput val) {
      return val.providers;
  }
}
