// Stand-in for the one-key login SDK's ShanYanUIConfig (com.chuanglan.shanyan_sdk.tool): the look of its auth page, which never opens here.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    /**
     * Each setter ignores its arguments and returns the same builder, and build() gives a config
     * that holds nothing, unlike the SDK's builder, which keeps each value to style the auth page.
     */
    public static class Builder {

        public Builder setAuthBGImgPath(Drawable d) {
            return this;
        }

        public Builder setAuthNavHidden(boolean b) {
            return this;
        }

        public Builder setNavReturnImgPath(Drawable d) {
            return this;
        }

        public Builder setNumFieldOffsetY(int i) {
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int i) {
            return this;
        }

        public Builder setNavReturnBtnOffsetY(int i) {
            return this;
        }

        public Builder setNavText(String s) {
            return this;
        }

        public Builder setNavReturnImgHidden(boolean b) {
            return this;
        }

        public Builder setLogoWidth(int i) {
            return this;
        }

        public Builder setLogoHeight(int i) {
            return this;
        }

        public Builder setLogoOffsetY(int i) {
            return this;
        }

        public Builder setLogoHidden(boolean b) {
            return this;
        }

        public Builder setLogoImgPath(Drawable d) {
            return this;
        }

        public Builder setNumberColor(int i) {
            return this;
        }

        public Builder setNumberSize(int i) {
            return this;
        }

        public Builder setNumberBold(boolean b) {
            return this;
        }

        public Builder setSloganOffsetY(int i) {
            return this;
        }

        public Builder setSloganTextColor(int i) {
            return this;
        }

        public Builder setSloganTextSize(int i) {
            return this;
        }

        public Builder setLogBtnOffsetY(int i) {
            return this;
        }

        public Builder setLogBtnText(String s) {
            return this;
        }

        public Builder setLogBtnTextSize(int i) {
            return this;
        }

        public Builder setLogBtnTextColor(int i) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setPrivacyTextSize(int i) {
            return this;
        }

        public Builder setPrivacyState(boolean b) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable d) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable d) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int i) {
            return this;
        }

        public Builder setRelativeCustomView(View view, boolean finishAuthPage, int left, int top, int right, int bottom, ShanYanCustomInterface listener) {
            return this;
        }

        public Builder setDialogTheme(boolean isDialog, int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
