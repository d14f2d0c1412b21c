/*
 * Debug screen whose buttons open feature screens or run test actions, and whose radio group picks
 * the API server. onCreate wires the buttons to one shared HiddenClickListener, then sets the
 * radios from ServerPrefs. The dialog field is written by that listener and read by the confirm
 * and cancel listeners to dismiss it.
 */
package com.example.csmall.hide;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RadioGroup;

import com.example.csmall.R;
import com.example.csmall.business.ServerPrefs;
import com.example.csmall.module.mall.Refreshable;

/**
 * 隐藏的测试入口页面
 */
public class HiddenActivity extends FragmentActivity implements Refreshable {

    /**
     * Holds only the most recently created custom dialog. It is package-private so the listeners
     * in this package can reach it.
     */
    AlertDialog dialog;

    private View.OnClickListener clickListener = new HiddenClickListener(this);

    /**
     * Fetched once when the class loads and shared by all instances.
     */
    private static final ServerPrefs settings = ServerPrefs.getInstance();

    private void initRadioGroup() {
        // A stored server value other than 0 or 1 leaves both radios unchecked.
        RadioGroup group = (RadioGroup) findViewById(R.id.radioGroup);
        // Server 0 (release, as ApiUrls stores it) checks the release radio and 1 the test radio.
        switch (settings.getServer()) {
            case 0:
                group.check(R.id.release_server);
                break;
            case 1:
                group.check(R.id.test_server);
                break;
        }
        // The listener is attached after the initial check, so restoring the stored choice does
        // not switch the host.
        group.setOnCheckedChangeListener(new EnvCheckListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hidden);
        // btn3, btn7 and btn8 also get this listener, but it has no case for them, so clicking
        // them does nothing.
        findViewById(R.id.btn1).setOnClickListener(clickListener);
        findViewById(R.id.btn7).setOnClickListener(clickListener);
        findViewById(R.id.btn3).setOnClickListener(clickListener);
        findViewById(R.id.btn2).setOnClickListener(clickListener);
        findViewById(R.id.btn9).setOnClickListener(clickListener);
        findViewById(R.id.btn6).setOnClickListener(clickListener);
        findViewById(R.id.btn10).setOnClickListener(clickListener);
        findViewById(R.id.btn4).setOnClickListener(clickListener);
        findViewById(R.id.btn11).setOnClickListener(clickListener);
        findViewById(R.id.btn12).setOnClickListener(clickListener);
        findViewById(R.id.btn13).setOnClickListener(clickListener);
        findViewById(R.id.btn14).setOnClickListener(clickListener);
        findViewById(R.id.btn15).setOnClickListener(clickListener);
        findViewById(R.id.btn16).setOnClickListener(clickListener);
        findViewById(R.id.btn8).setOnClickListener(clickListener);
        findViewById(R.id.btn17).setOnClickListener(clickListener);
        findViewById(R.id.btn21).setOnClickListener(clickListener);
        findViewById(R.id.btn18).setOnClickListener(clickListener);
        findViewById(R.id.btn23).setOnClickListener(clickListener);
        findViewById(R.id.btn22).setOnClickListener(clickListener);
        findViewById(R.id.btn24).setOnClickListener(clickListener);
        findViewById(R.id.btn25).setOnClickListener(clickListener);

        initRadioGroup();
    }

    @Override
    public void refresh() {

    }
}
