package o;

/**
 * One chunk of an AVI (RIFF) file, known by its four-character type read as a little-endian int
 * (ExoPlayer's AviChunk, which the library keeps package-private). Its only member is the type.
 */
interface RiffChunk {
   int getType();
}
