/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), which is not served here; the real
 * player also needs ijkplayer native libraries, which have no JVM build. It is a video renderer,
 * so this is a plain stand-in: it keeps what it is given and plays nothing. It has the members
 * SampleRVideo (component/video) and VideoActivity use, under their real names, and a few of the
 * library's getters to read the kept values back.
 * GSYVideoManager: the shared player. VideoActivity releases it when it closes.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    private GSYVideoManager() {
    }

    /** Releases the playing video. Nothing plays in this stand-in, so there is nothing to release. */
    public static void releaseAllVideos() {
    }
}
