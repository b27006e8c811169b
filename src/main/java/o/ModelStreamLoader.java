/*
 * Marker interface that fixes a Converter to the ConversionTarget output type and declares nothing
 * of its own.
 */
package o;

public interface ModelStreamLoader<T> extends Converter<T, ConversionTarget> {
}
