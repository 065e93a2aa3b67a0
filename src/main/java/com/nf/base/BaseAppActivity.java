package com.nf.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nf.ad.AdBase;
import com.nf.supertyper.R;

/**
 * The game's activity: shows the logo until the game calls hideLogo, and passes its pause, resume
 * and destroy on to the ad service. The game calls in from its own thread, so view work is posted
 * to the UI thread.
 */
public abstract class BaseAppActivity extends Activity {
    private ImageView mLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLogo = new ImageView(this);
        mLogo.setImageResource(R.drawable.logo);
        mLogo.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(mLogo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract void initSdk();

    public void hideLogo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLogo.getParent() != null) {
                    ((ViewGroup) mLogo.getParent()).removeView(mLogo);
                }
            }
        });
    }

    public void copyTextToClipboard(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AdBase.getDelegate() != null) AdBase.getDelegate().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AdBase.getDelegate() != null) AdBase.getDelegate().onResume();
    }

    @Override
    protected void onDestroy() {
        if (AdBase.getDelegate() != null) AdBase.getDelegate().onDestroy();
        super.onDestroy();
    }
}
