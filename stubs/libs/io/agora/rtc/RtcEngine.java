// Stand-in for the Agora voice SDK (not served): a voice device that keeps its state (channel, role, mutes, speaker, music mixing, voice effects) and calls its handler on the calling thread; a song has no length here, so stopping the mix is also how it ends (state 713, as the SDK reports an ended song).
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;

public class RtcEngine {
    public static final int MIXING_PLAYING = 710, MIXING_PAUSED = 711, MIXING_STOPPED = 713;
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private long joinedAt;
    private int role = IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE;
    private boolean localMuted, remoteMuted, speakerphone = true;
    private int mixingState = MIXING_STOPPED, mixingVolume = 100, voiceChanger, reverbPreset;
    private boolean inEarMonitoring;
    private String mixingFile;
    private long mixedMs, mixingSince; // how long the song has played, counted up to mixingSince

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** One engine at a time, as in the SDK: a new one replaces the last. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        // The context and appId are ignored here, while the SDK checks the appId and throws when
        // it cannot start the engine.
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) instance.leaveChannel();
        instance = null;
    }

    /**
     * This, setAudioProfile, enableAudio, both signal volume setters and setInEarMonitoringVolume
     * return 0 and change nothing here, while the SDK applies them.
     */
    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        // Only a null or empty name fails here. The uid is passed back as given, even 0, for which
        // the SDK would assign one.
        if (channelName == null || channelName.isEmpty()) return -2;
        channel = channelName;
        joinedAt = System.currentTimeMillis();
        handler.onJoinChannelSuccess(channelName, optionalUid, 0);
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        stopAudioMixing();
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        channel = null;
        handler.onLeaveChannel(stats);
        return 0;
    }

    public int setClientRole(int newRole) {
        int old = role;
        role = newRole;
        if (channel != null && old != newRole) handler.onClientRoleChanged(old, newRole);
        return 0;
    }

    public int getClientRole() {
        return role;
    }

    public int muteLocalAudioStream(boolean muted) {
        localMuted = muted;
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localMuted;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteMuted = muted;
        return 0;
    }

    public boolean isRemoteAudioMuted() {
        return remoteMuted;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    /** Music is mixed in only while in a channel as a broadcaster. */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (channel == null || role != IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER) return -3;
        mixingFile = filePath;
        mixedMs = 0;
        mixingSince = SystemClock.uptimeMillis();
        return mixing(MIXING_PLAYING);
    }

    public int pauseAudioMixing() {
        return mixingState == MIXING_PLAYING ? mixing(MIXING_PAUSED) : 0;
    }

    public int resumeAudioMixing() {
        return mixingState == MIXING_PAUSED ? mixing(MIXING_PLAYING) : 0;
    }

    public int stopAudioMixing() {
        return mixingState == MIXING_STOPPED ? 0 : mixing(MIXING_STOPPED);
    }

    private int mixing(int state) {
        if (mixingState == MIXING_PLAYING) mixedMs += SystemClock.uptimeMillis() - mixingSince;
        mixingSince = SystemClock.uptimeMillis();
        mixingState = state;
        handler.onAudioMixingStateChanged(state, 0);
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        return 0;
    }

    public int getAudioMixingPlayoutVolume() {
        return mixingVolume;
    }

    public int getAudioMixingState() {
        return mixingState;
    }

    /** Milliseconds of the song played so far. */
    public int getAudioMixingCurrentPosition() {
        return (int) (mixedMs + (mixingState == MIXING_PLAYING ? SystemClock.uptimeMillis() - mixingSince : 0));
    }

    public String getAudioMixingFile() {
        return mixingFile;
    }

    public int setLocalVoiceChanger(int changer) {
        voiceChanger = changer;
        return 0;
    }

    public int getLocalVoiceChanger() {
        return voiceChanger;
    }

    public int setLocalVoiceReverbPreset(int preset) {
        reverbPreset = preset;
        return 0;
    }

    public int getLocalVoiceReverbPreset() {
        return reverbPreset;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    public boolean isInEarMonitoring() {
        return inEarMonitoring;
    }

    public int setInEarMonitoringVolume(int volume) {
        return 0;
    }
}
