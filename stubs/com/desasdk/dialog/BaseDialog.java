// Stand-in for DesaSDK's dialog base: a dialog fragment without title, as wide as the screen.
package com.desasdk.dialog;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
    }

    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
