/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), which is not served here; the real
 * player also needs ijkplayer native libraries, which have no JVM build. It is a video renderer,
 * so this is a plain stand-in: it keeps what it is given and plays nothing. It has the members
 * SampleRVideo (component/video) and VideoActivity use, under their real names, and a few of the
 * library's getters to read the kept values back.
 * GSYVideoType: the global show type (aspect handling) every player uses. The library's values
 * are 0 default, 1 16:9, 2 4:3, 4 full (crop), -4 match full (stretch).
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int TYPE = 0;

    private GSYVideoType() {
    }

    /** Sets the show type for every player; not held per player. */
    public static void setShowType(int type) {
        TYPE = type;
    }
}
