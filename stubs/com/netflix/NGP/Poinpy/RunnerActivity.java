package com.netflix.NGP.Poinpy;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the GameMaker runner's activity (the runner is the host program and is not rebuilt
 * here): the game's activity, which extensions reach through {@link #CurrentActivity}.
 */
public class RunnerActivity extends Activity {
    public static Activity CurrentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
    }
}
