// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: turns
// loaded data into comments; subclasses read mDataSource in parse().
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
  protected IDataSource<?> mDataSource;
  private Danmakus danmakus;

  public BaseDanmakuParser load(IDataSource<?> source) {
    mDataSource = source;
    return this;
  }

  protected abstract Danmakus parse();

  /** The parsed comments, parsed once. Read by DanmakuView. */
  public Danmakus getDanmakus() {
    if (danmakus == null) {
      danmakus = parse();
      if (danmakus == null) {
        danmakus = new Danmakus();
      }
    }
    return danmakus;
  }
}
