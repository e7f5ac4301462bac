/*
 * Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer), which is not served here; the real
 * player also needs ijkplayer native libraries, which have no JVM build. It is a video renderer,
 * so this is a plain stand-in: it keeps what it is given and plays nothing. It has the members
 * SampleRVideo (component/video) and VideoActivity use, under their real names, and a few of the
 * library's getters to read the kept values back.
 * VideoAllCallBack: the player's event callback. The app only passes null to
 * setVideoAllCallBack, so no callback method is declared.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
