/*
 * Runs a first-launch introduction: a four-page image banner is stepped forward once per second by
 * a five-second countdown that also shows the remaining seconds. The countdown does nothing when
 * it ends, so the only way forward is the bottom button. That button records in shared preferences
 * that the intro was shown and then opens BootActivity. The timer is cancelled in onDestroy so its
 * ticks stop touching views after the page is gone.
 */
package com.talrivan.chain.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talrivan.chain.R;
import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.view.RectangleIndicator;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.RxViewUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends BaseActivity {
    private TextView countText;
    private CountDownTimer countDownTimer;
    private long duration = 5000;
    private Banner banner;
    private Button bottomButton;
    /**
     * Starts at -1 so that the first tick's increment moves the banner to page 0.
     */
    private int index=-1;

    //监听器内部改变
    public static TextView getCountText(IntroductionActivity outterInstance) {
        return outterInstance.countText;
    }

    public static int getIndex(IntroductionActivity outterInstance) {
        return outterInstance.index;
    }

    public static int getAndIncrementIndex(IntroductionActivity outterInstance) {
        return outterInstance.index++;
    }

    public static Banner getBanner(IntroductionActivity outterInstance) {
        return outterInstance.banner;
    }

    @Override
    public void initEvents() {
        startCountdown();
        List<Drawable> data = new ArrayList<>();
        data.add(getResources().getDrawable(R.drawable.group_bg));
        data.add(getResources().getDrawable(R.drawable.group_bg));
        data.add(getResources().getDrawable(R.drawable.group_bg));
        data.add(getResources().getDrawable(R.drawable.group_bg));
        // Four copies of the same drawable make up the pages, and the false argument to setAdapter
        // turns off the banner's infinite loop. Each image is drawn with corners rounded by 30
        // pixels.
        banner.setAdapter(new BannerImageAdapter<Drawable>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, Drawable drawable, int position, int size) {
                //可以通过holder进行更多操作，该holder就是创建的时候的对象
                //这里我们都是图片，就操作ImageView
                //使用Glide加载图片
                Glide.with(holder.itemView)
                        .load(drawable)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        },false)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(IntroductionActivity.this));

        RxViewUtil.RxViewOnclick(bottomButton, new RxViewUtil.RxViewInterface() {
            @Override
            public void onNext() {
                // Both preference values are stored before BootActivity starts, and finish removes
                // the intro from the back stack.
                ShareUtils.putBoolean(IntroductionActivity.this, ConstantUtil.FirstOpen,true);
                ShareUtils.putString(IntroductionActivity.this,ConstantUtil.VersionCode,"2.4.0");
                Intent intent = new Intent(IntroductionActivity.this, BootActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        countText = (TextView) findViewById(R.id.countText);
        banner=findViewById(R.id.banner);
        // The loop time and a RectangleIndicator are set here; initEvents later calls setIndicator
        // again with a CircleIndicator.
        banner.setLoopTime(1000);
        banner.setIndicator(new RectangleIndicator(this));
        bottomButton = (Button) findViewById(R.id.bottom);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    private void startCountdown() {

        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms remaining shows 4 and 3200 ms shows 3.
                long seconds = millisUntilFinished / 1000;
                getCountText(IntroductionActivity.this).setText("剩余" + seconds + "s");
                // The post-increment's return value is discarded, and setCurrentItem reads the
                // updated index, so successive ticks show pages 0, 1, 2 in turn.
                getAndIncrementIndex(IntroductionActivity.this);
                getBanner(IntroductionActivity.this).setCurrentItem(getIndex(IntroductionActivity.this));

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_introduction;
    }
}
