/*
 * Adapts a ValueFactory to Supplier: each get call delegates to create, and get never reads
 * source.
 */
package app;

import java.util.function.Supplier;

public final class FactorySupplier implements Supplier {
 public final ValueFactory listener;
 public final FactorySource source;

 public FactorySupplier(ValueFactory listener, FactorySource source) {
  this.listener = listener;
  this.source = source;
 }

 @Override
 public final Object get() {
  return this.listener.create();
 }
}
