package com.bravavel.module_imui.message.audio;

/**
 * 可播放的一段音频
 */
public interface Playable {

    /**
     * 时长(毫秒)
     */
    long getDuration();

    /**
     * 本地文件或网络地址
     */
    String getPath();
}
