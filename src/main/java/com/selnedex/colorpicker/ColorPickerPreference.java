/*
 * The preference keeps no state between clicks: each click rebuilds the bars from the persisted
 * int, and the OK closure reads their progress back. Nothing is saved while the bars move, and
 * Cancel drops the changes.
 */
package com.selnedex.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A colour preference: a click opens a dialog with one bar each for red, green and blue (0..255),
 * set from the stored colour. OK hands the colour as an Integer to the change listener and, when
 * accepted, stores it as an int.
 */
public class ColorPickerPreference extends Preference {

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** "#AARRGGBB", which Color.parseColor reads back. */
    public static String colorToString(int color) {
        // %X prints an int's two's-complement bits, so negative opaque colours still give eight
        // digits: 0xFF123456 gives "#FF123456", and Color.BLACK (-16777216) gives "#FF000000".
        return String.format("#%08X", color);
    }

    @Override
    protected void onClick() {
        // Black is the fallback when nothing is stored yet, so the first dialog opens with all
        // three bars at 0.
        int color = getPersistedInt(Color.BLACK);
        LinearLayout bars = new LinearLayout(getContext());
        bars.setOrientation(LinearLayout.VERTICAL);
        final SeekBar red = addBar(bars, Color.red(color));
        final SeekBar green = addBar(bars, Color.green(color));
        final SeekBar blue = addBar(bars, Color.blue(color));
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setView(bars)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Color.rgb always sets alpha to 255, so the picked colour is opaque; bars
                        // at 0x12, 0x34 and 0x56 give 0xFF123456, boxed so the listener receives
                        // an Integer.
                        Integer picked = Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
                        // A listener that returns false vetoes the change, and the stored colour
                        // stays as it was.
                        if (callChangeListener(picked)) persistInt(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Bars are appended in call order, so child 0 is red, 1 is green and 2 is blue; the tests
     * index them that way.
     */
    private SeekBar addBar(LinearLayout bars, int value) {
        SeekBar bar = new SeekBar(getContext());
        // 255 is the top of an 8-bit channel, so a bar's progress is the channel value itself.
        bar.setMax(255);
        bar.setProgress(value);
        bars.addView(bar);
        return bar;
    }
}
