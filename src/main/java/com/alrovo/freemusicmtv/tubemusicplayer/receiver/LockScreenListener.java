/*
 * Listener contract for three screen events: the user being present, the screen turning on and the
 * screen turning off.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.receiver;

/**
 * @ClassName: LockScreenListener
 * @Description: 锁屏事件监听接口
 */

public interface LockScreenListener {

    void onUserPresent();

    void onScreenOn();

    void onScreenOff();

}
