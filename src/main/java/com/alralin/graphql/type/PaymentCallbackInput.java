/*
 * Holds three optional callback strings (failure, success and webhook) for a GraphQL input object
 * and serializes them through a marshaller. Each field is an Input wrapper that is either defined
 * or absent. marshaller() returns a writer that emits only the defined fields, so absent ones are
 * left out entirely. equals, hashCode and toString all work on the three wrappers in failure,
 * success, webhook order.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import internal.Checks;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

public final class PaymentCallbackInput implements InputType {
  private final Input<String> failure;

  private final Input<String> success;

  private final Input<String> webhook;

  /**
   * Each wrapper must be non-null, and an unset field is passed as an absent Input rather than
   * null.
   */
  public PaymentCallbackInput(Input<String> failure, Input<String> success,
      Input<String> webhook) {
    Checks.checkNotNull(failure, "failure");
    Checks.checkNotNull(success, "success");
    Checks.checkNotNull(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  public final Input<String> getFailure() {
    return this.failure;
  }

  public final Input<String> getSuccess() {
    return this.success;
  }

  public final Input<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Checks.checkParameterNotNull(writer, "writer");
        // Only inputs that were explicitly set are written.
        if (failure.defined) {
          writer.writeString("failure", failure.value);
        }
        if (success.defined) {
          writer.writeString("success", success.value);
        }
        if (webhook.defined) {
          writer.writeString("webhook", webhook.value);
        }
      }
    };
  }

  /**
   * With all three fields absent, marshal writes no fields at all.
   */
  public PaymentCallbackInput() {
    this(Input.Companion.absent(), Input.Companion.absent(), Input.Companion.absent());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof PaymentCallbackInput) {
      PaymentCallbackInput that = (PaymentCallbackInput) obj;
      return (this.failure.equals(that.failure))
         && (this.success.equals(that.success))
         && (this.webhook.equals(that.webhook));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the three hashes with multiplier 31; for example, hashes 1, 2 and 3 give (1*31+2)*31+3
    // = 1026.
    return (failure.hashCode() * 31 + success.hashCode()) * 31 + webhook.hashCode();
  }

  @Override
  public String toString() {
    return "PaymentCallbackInput("
      + "failure=" + failure + ", "
      + "success=" + success + ", "
      + "webhook=" + webhook
      + ")";
  }
}
