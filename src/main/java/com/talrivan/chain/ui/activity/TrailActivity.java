/*
 * Shows a trial-granted screen built from the time and day intent extras and lets the user pick a
 * city to activate the trial. Tapping the city row opens AreaActivity for request code 202. Its
 * result fills the city text, and only then is the save button bound. Saving calls active with the
 * chosen city code. On success it fires a follow-up mediacust request whose callbacks do nothing,
 * logs a "__register" analytics event, posts an EXPERIENCE_SUCCESS event and closes the screen.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import app.event.ClickEvent;
import com.tencent.qcloud.tuicore.util.ScreenUtils;
import lib.event.core.EventCenter;

import java.util.HashMap;
import java.util.Map;

public class TrailActivity extends BaseActivity {

    /**
     * Kept as fields so onActivityResult can update the views bound in initViews.
     */
    public TextView cityValue;
    public Button saveButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trail;
    }


    @Override
    public void initViews() {

        String time=getIntent().getStringExtra("time");
        String day=getIntent().getStringExtra("day");
        TextView title=findViewById(R.id.trial_time);
        title.setText("有效期至"+time);
        TextView top_tit=findViewById(R.id.trial_top_title);
        // Highlights the day value. The fixed text before day is 8 characters long, so for day
        // "30" both spans cover indexes 8 to 10, exactly the two digits. The day extra must be
        // present, since its length sets the span end.
        SpannableString textSpanned =
                new SpannableString("恭喜您！ \n"+
                        "获得"+day+"天全功能体验权限！");
        // The colour span and the size span (28dp converted to pixels) are applied over the same
        // range.
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(getResources().getColor(R.color.city_30));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils.dp2px(TUILogin.getAppContext(), 28.0F));
        textSpanned.setSpan(colorSpan,"恭喜您！ \n获得".length(),"恭喜您！ \n获得".length()+day.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpanned.setSpan(absoluteSizeSpan,"恭喜您！ \n获得".length(),"恭喜您！ \n获得".length()+day.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // append adds to any text the view already holds from the layout rather than replacing it.
        top_tit.append(textSpanned);

        ConstraintLayout to_city=findViewById(R.id.to_city);
        cityValue=findViewById(R.id.city_value);
        saveButton=findViewById(R.id.save_city);
        RxViewUtil.RxViewOnclick(to_city,new RxViewUtil.RxViewInterface(){
            @Override
            public void onNext() {
                Intent intent =new Intent(TrailActivity.this,AreaActivity.class);
                // 202 is the request code matched in onActivityResult; changing one means changing
                // the other.
                startActivityForResult(intent,202);
            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or a null intent are ignored. The city stays unselected and the save
        // button gets no handler.
        if(requestCode==202&&resultCode== RESULT_OK&&data!=null){
            // Declared final because the click callback below captures it and sends it to active.
            final String code=data.getStringExtra("code");
            String name=data.getStringExtra("name");
            cityValue.setText(name);
            cityValue.setTextColor(getResources().getColor(R.color.black));
            saveButton.setBackground(getResources().getDrawable(R.drawable.trail_btn));


            // The button is bound again on every accepted result, each time capturing the latest
            // code.
            RxViewUtil.RxViewOnclick(saveButton,10,new RxViewUtil.RxViewInterface(){
                @Override
                public void onNext() {
                    HttpGetMessage.getInstance().active(code, new ModelCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean bean) {
                            // Its result is not used, and the screen finishes right after without
                            // waiting for it.
                            HttpGetMessage.getInstance().mediacust("4","","", new ModelCallback<AliLoginBean>() {
                                @Override
                                public void onSuccess(AliLoginBean bean) {

                                }

                                @Override
                                public void onError(String error) {

                                }

                                @Override
                                public void onFailure(String error) {

                                }
                            });
                            Map<String, String> pro = new HashMap<>();
                            // The stored user phone, or an empty string if none, is sent as the
                            // userid property.
                            pro.put("userid", ShareUtils.getString(TrailActivity.this.getApplicationContext(), ConstantUtil.USER_PHONE, ""));
                            MobclickAgent.onEvent(TrailActivity.this.getApplicationContext(), "__register", pro);
                            EventCenter.getDefault().post(new ClickEvent(ClickEvent.EventType.EXPERIENCE_SUCCESS,null,""));
                            // Closing happens only after a successful active call; errors just
                            // show a long toast and keep the screen open.
                            TrailActivity.this.finish();
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.toastLongMessage(msg);

                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtil.toastLongMessage(msg);
                        }
                    });
                }
            } );
        }
    }

    /**
     * Not calling super makes the back key do nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * All setup lives in initViews, so this hook and handleIntent are empty.
     */
    @Override
    public void initEvents() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }
}
