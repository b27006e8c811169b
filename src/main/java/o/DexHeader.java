/*
 * Read-only view of a parsed DEX header, exposing its validity, located sections and related parse
 * results.
 */
package o;

public interface DexHeader
{
	boolean isValid();

	DexUInt getSize();

	DexUInt getOffset();

	DexSection getDexSection();

	DexSection getMap();

	DexSection getData();

	DexSection[] getSections();

	DexUInt getStringIds();

	DexAnnotations getAnnotations();

	DexParseResult getResult();

	HotMethodRegion getHotMethodRegion();
}
