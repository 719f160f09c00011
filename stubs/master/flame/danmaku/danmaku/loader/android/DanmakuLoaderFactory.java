// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: the
// loader of Bilibili comment files, which hands the parser the file's text.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public final class DanmakuLoaderFactory {
  public static final String TAG_BILI = "bili";

  private DanmakuLoaderFactory() {
  }

  public static ILoader create(String tag) {
    if (!TAG_BILI.equalsIgnoreCase(tag)) {
      // An unknown tag throws here; DanmakuLoaderFactory itself returns null for it, and also has
      // an AcFun loader.
      throw new IllegalArgumentException("no loader for " + tag);
    }
    return new ILoader() {
      private String text = "";

      @Override
      public void load(InputStream in) throws IllegalDataException {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
          byte[] buffer = new byte[8192];
          for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
          }
          text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
          throw new IllegalDataException(e);
        }
      }

      @Override
      public IDataSource<String> getDataSource() {
        String data = text;
        return () -> data;
      }
    };
  }
}
