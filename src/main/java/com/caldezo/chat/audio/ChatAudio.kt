package com.caldezo.chat.audio

/**
 * The chat's audio playback is the UIKit's.
 */
typealias MessageAudioControl = com.netease.nim.uikit.business.session.audio.MessageAudioControl

typealias Playable = com.netease.nim.uikit.common.media.audioplayer.Playable
