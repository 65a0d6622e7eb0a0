package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import v3.s0_2;

/** Stand-in for the player library's PlayerView: it only holds the player it shows. */
public class PlayerView extends FrameLayout {
    public s0_2 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(s0_2 player) {
        this.player = player;
    }
}
