package com.google.android.exoplayer2;

import v3.j0_2;
import v3.t0_2;
import v3.w_2;

/** Stand-in for the player library's Player: its playback states and event listener. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        void onSeekProcessed();

        void onTracksChanged(s4.e0_2 trackGroups, k5.k_2 trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onPlayerError(w_2 error);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(j0_2 playbackParameters);

        void onTimelineChanged(t0_2 timeline, Object manifest, int reason);
    }
}
