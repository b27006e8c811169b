package o;

/** The value o.ValueSupplierImpl and o.DefaultValueSupplier hand out: a new instance per call. */
public class SuppliedValue {
}
