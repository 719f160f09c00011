// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: comment
// data that cannot be read.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
  public IllegalDataException(Throwable cause) {
    super(cause);
  }
}
