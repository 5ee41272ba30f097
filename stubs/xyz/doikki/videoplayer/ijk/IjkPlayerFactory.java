// Stand-in for DKPlayer's IjkPlayerFactory (player-ijk, native ijkplayer; not served): makes the MediaPlayer-based player of dkplayer-java.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory extends AndroidMediaPlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
