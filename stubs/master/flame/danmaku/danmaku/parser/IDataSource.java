// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: loaded
// comment data.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
  T data();
}
