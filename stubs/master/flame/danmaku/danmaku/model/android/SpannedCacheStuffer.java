// Stand-in for DanmakuFlameMaster (master.flame.danmaku), a player of scrolling comments: draws
// comment text with its spans (such as images).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
