// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: reads a
// stream of comment data for a parser.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public interface ILoader {
  void load(InputStream in) throws IllegalDataException;

  IDataSource<?> getDataSource();
}
