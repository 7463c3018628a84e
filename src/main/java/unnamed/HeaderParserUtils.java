/*
 * Runs a list of Glide ImageHeaderParsers in order against a single source (a file descriptor, a
 * stream or a byte buffer) to find either the orientation or the image type. It stops at the first
 * parser whose answer is not the unknown value: -1 for orientation, UNKNOWN for type. Each source
 * variant wraps its per-parser work in an action object. That action returns the source to its
 * starting point after every attempt, so the next parser and the caller read from the same place.
 * The shared loops are runParsers and runTypeParsers.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class HeaderParserUtils {

  /**
   * Each parser gets a fresh buffered stream over the descriptor. The finally block releases that
   * buffer and rewinds the descriptor even when a parser throws.
   */
  public static int parseFileDescriptor(
      final List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return runParsers(
        parsers,
        new StreamParserAction() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream bufferedStream = null;
            try {
              // rewindAndGet is called before the stream opens, so every parser starts reading
              // from the same file position.
              bufferedStream =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(bufferedStream, byteArrayPool);
            } finally {
              if (bufferedStream != null) {
                // Releasing returns the stream's buffer to byteArrayPool for reuse.
                bufferedStream.release();
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static int parseStream(
      List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream answers -1 (unknown orientation) without consulting any parser.
    if (is == null) {
      return -1;
    }

    final InputStream isToUse;
    // A stream without mark support is wrapped so that mark and reset work across parser attempts.
    if (!is.markSupported()) {
      isToUse = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      isToUse = is;
    }

    // The mark holds for 5242880 bytes. Under the InputStream contract, reset may fail if a parser
    // reads beyond this limit.
    isToUse.mark(5242880);

    return runParsers(
        parsers,
        new StreamParserAction() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(isToUse, byteArrayPool);
            } finally {
              // The reset is in finally, so the next parser starts at the mark even if this one
              // threw.
              isToUse.reset();
            }
          }
        });
  }

  /**
   * A null buffer answers -1. The parsers read the buffer directly, so no stream is created.
   */
  public static int parseByteBuffer( List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool)
      throws IOException {
    if (byteBuffer == null) {
      return -1;
    }

    return runParsers(
        parsers,
        new StreamParserAction() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(byteBuffer, byteArrayPool);
            } finally {
              // Placed in finally so it runs after each parser, whether that parser returns or
              // throws.
              ByteBufferHelper.rewind(byteBuffer);
            }
          }
        });
  }

  /**
   * Returns the first result other than -1. For example, with parser A returning -1 and parser B
   * returning 6, the result is 6. An empty list returns -1, and an IOException from any parser
   * propagates and skips the remaining ones.
   */
  public static int runParsers( List<ImageHeaderParser> parsers, StreamParserAction action)
      throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = action.parse(parser);
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  /**
   * This follows the same descriptor rewind-and-release pattern as parseFileDescriptor, but asks
   * each parser for its image type.
   */
  public static ImageHeaderParser.ImageType getTypeFromFileDescriptor( List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool)
      throws IOException {
    return runTypeParsers(
        parsers,
        new TypeParserAction() {
          @Override
          public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream bufferedStream = null;
            try {
              bufferedStream =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getType(bufferedStream);
            } finally {
              if (bufferedStream != null) {
                bufferedStream.release();
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType getTypeFromStream( List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream answers UNKNOWN without consulting any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream isToUse;
    if (!is.markSupported()) {
      isToUse = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      isToUse = is;
    }
    isToUse.mark(5242880);

    return runTypeParsers(
        parsers,
        new TypeParserAction() {
          @Override
          public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(isToUse);
            } finally {
              isToUse.reset();
            }
          }
        });
  }

  /**
   * No ArrayPool is taken here because getType reads the buffer itself.
   */
  public static ImageHeaderParser.ImageType getTypeFromByteBuffer( List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return runTypeParsers(
        parsers,
        new TypeParserAction() {
          @Override
          public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(byteBuffer);
            } finally {
              ByteBufferHelper.rewind(byteBuffer);
            }
          }
        });
  }

  /**
   * Returns the first type other than UNKNOWN. An empty list, or one where every parser answers
   * UNKNOWN, yields UNKNOWN.
   */
  public static ImageHeaderParser.ImageType runTypeParsers( List<ImageHeaderParser> parsers, TypeParserAction action)
      throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = action.parseType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * These two interfaces let the shared loops work the same way for descriptors, streams and
   * buffers.
   */
  public interface StreamParserAction {
    int parse(ImageHeaderParser parser) throws IOException;
  }

  public interface TypeParserAction {
    ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException;
  }
}
