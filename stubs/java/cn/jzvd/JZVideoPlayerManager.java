// Stand-in for JiaoZiVideoPlayer's JZVideoPlayerManager (cn.jzvd): remembers the playing player view.
package cn.jzvd;

/**
 * Keeps the player view that is playing (or was last started and not released).
 */
public class JZVideoPlayerManager {

    private static JZVideoPlayer first;

    public static JZVideoPlayer getFirst() {
        return first;
    }

    static void setFirst(JZVideoPlayer player) {
        first = player;
    }
}
