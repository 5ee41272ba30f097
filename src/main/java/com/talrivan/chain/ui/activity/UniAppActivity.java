/*
 * Screen that inflates activity_uni_app and looks up its title bar, back button and five buttons
 * into fields, but this class attaches no click handlers and reads nothing from its intent.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;

public class UniAppActivity extends BaseActivity {

    public ViewGroup titleBar;
    public TextView titleView;
    public ImageView backButton;
    public Button openUniButton;
    public Button openUniParamButton;
    public Button openAppointButton;
    public Button callUniButton;
    public Button acceptUniButton;


    @Override
    public int getLayoutId() {
        return R.layout.activity_uni_app;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.top_tit);
        titleView = findViewById(R.id.top_title);
        backButton = findViewById(R.id.top_return);
        // Called from initViews so the button fields are set as soon as the layout is bound.
        initButtons();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * Only resolves the five button views; no listeners or state are attached here.
     */
    public final void initButtons() {
        openUniButton = findViewById(R.id.openUni);
        openUniParamButton = findViewById(R.id.openUniParameter);
        openAppointButton = findViewById(R.id.openAppoint);
        callUniButton = findViewById(R.id.callUni);
        acceptUniButton = findViewById(R.id.acceptUni);
    }

}
