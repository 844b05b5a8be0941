/*
 * Stand-in for the visualizer view of AndroidRecordingLibrary (com.skd.androidrecording), which
 * no registry serves; written from the app's callers.
 */
package com.skd.androidrecording.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the spectrum it is given as one bar a band.
 */
public class VisualizerView extends View {

    private final Paint paint = new Paint();
    private byte[] bands = new byte[0];

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(79, 195, 247));
    }

    /** Shows these bands, each a magnitude from 0 to 127. */
    public void updateVisualizerFFT(byte[] data) {
        bands = data == null ? new byte[0] : data.clone();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bands.length == 0) {
            return;
        }
        float width = (float) getWidth() / bands.length;
        for (int i = 0; i < bands.length; i++) {
            float height = getHeight() * Math.abs(bands[i]) / 128f;
            canvas.drawRect(i * width, getHeight() - height, (i + 1) * width - 1, getHeight(), paint);
        }
    }
}
