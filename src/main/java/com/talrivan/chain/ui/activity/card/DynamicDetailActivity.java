/*
 * Shows one record read-only: title, content, a source line, an original-source line, publish date
 * and an optional url row. The source line uses the web source for system records (isSys 1) and
 * the publisher for user records (isSys 2). Other types show only title, content and url, with the
 * source lines left as the layout defines them. Tapping the url opens it in WebViewActivity.
 */
package com.talrivan.chain.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talrivan.chain.base.BaseActivity;
import com.talrivan.chain.ui.activity.WebViewActivity;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;

import app.databinding.DynamicDetailBinding;

public class DynamicDetailActivity extends BaseActivity {
    public DynamicDetailBinding binding;
    public DynamicPageBean.DataBean.RecordsBean bean;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding =  DynamicDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    /**
     * @param intent intent中可以获取启动传入的数据
     */
    @Override
    public void handleIntent(Intent intent) {
        // Null when no record is passed, in which case initViews fills no fields.
        bean  = intent.getParcelableExtra("data");
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {

        if (bean != null){
            binding.content.setText(bean.getContent());
            binding.title.setText(bean.getTitle());

            // For system records an empty web source or original source hides that line instead of
            // showing an empty label.
            if (bean.getIsSys() == 1){
                if (!TextUtils.isEmpty(bean.getWebSource())){
                    binding.source.setText("来源：" + bean.getWebSource());
                }else {
                    binding.source.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getInitSource())){
                    binding.originalSource.setText("原始出处：" + bean.getInitSource());
                }else {
                    binding.originalSource.setVisibility(View.GONE);
                }
                binding.publishDate.setText(bean.getPublishDt());
            }
            // For user records the source line names the publisher, and is hidden when no
            // publisher is set.
            if (bean.getIsSys() == 2){
                if (!TextUtils.isEmpty(bean.getPublisher())){
                    binding.source.setText("发布人：" + bean.getPublisher());
                }else {
                    binding.source.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getInitSource())){
                    binding.originalSource.setText("原始出处：" + bean.getInitSource());
                }else {
                    binding.originalSource.setVisibility(View.GONE);
                }
                binding.publishDate.setText(bean.getPublishDt());
            }

            // The url row appears only when the record has a url.
            if (!TextUtils.isEmpty(bean.getUrl())){
                binding.urlLayout.setVisibility(View.VISIBLE);
                binding.urlText.setText(bean.getUrl());
            }

            // The back button gets its listener only when a record was passed.
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        binding.urlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DynamicDetailActivity.this,WebViewActivity.class);
                // The url is passed to WebViewActivity under the "url" key.
                intent.putExtra("url",bean.getUrl());
                startActivity(intent);
            }
        });
    }
}
