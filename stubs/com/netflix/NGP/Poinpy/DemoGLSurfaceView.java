package com.netflix.NGP.Poinpy;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Stand-in for the GameMaker runner's surface view, which the runner's {@code main} layout holds
 * (the runner and its renderer are the host program and are not rebuilt here): a plain
 * GLSurfaceView.
 */
public class DemoGLSurfaceView extends GLSurfaceView {
    public DemoGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
