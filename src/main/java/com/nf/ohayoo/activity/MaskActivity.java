/*
 * Builds its whole screen from one TextView: the string resource's text, centred in white on black
 * at 18 sp, with no other views or input handling.
 */
package com.nf.ohayoo.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.nf.supertyper.R;

/**
 * Covers the game when the SDK could not start, and says so.
 */
public class MaskActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText(R.string.ohayoo_init_fail);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(Color.BLACK);
        tip.setGravity(Gravity.CENTER);
        // With one argument setTextSize takes scaled pixels, so the text follows the user's font
        // size setting.
        tip.setTextSize(18);
        setContentView(tip);
    }
}
