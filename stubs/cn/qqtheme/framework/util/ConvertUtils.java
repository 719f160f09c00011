// Stand-in for AndroidPicker's utilities (cn.qqtheme.framework.util): reads text.
package cn.qqtheme.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class ConvertUtils {
  private ConvertUtils() {
  }

  /** The whole stream as UTF-8 text; the stream is closed. */
  public static String toString(InputStream is) {
    try (InputStream in = is; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
      byte[] buffer = new byte[8192];
      for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
        out.write(buffer, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
