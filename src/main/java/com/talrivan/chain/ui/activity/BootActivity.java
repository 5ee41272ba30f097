/*
 * Launch router. Without the stored privacy flag it opens PrivacyActivity. With the flag it calls
 * Application.setBuglyPre and opens HomeActivity, adding extras only when a user id is stored and
 * the activity was started by an ACTION_VIEW link with data. Link query parameters choose among a
 * web URL, a type "3" item, a type "4" source list, or just the type. Each path finishes this
 * activity right after starting the next one.
 */
package com.talrivan.chain.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrivan.chain.app.Application;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;

import me.jessyan.autosize.internal.CancelAdapt;

public class BootActivity extends AppCompatActivity implements CancelAdapt {


    /**
     * Static reference set to this instance at creation, reachable from elsewhere without holding
     * an instance.
     */
    public static Activity topActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topActivity = this;
        // The flag defaults to false, so when none is stored the user is always sent to
        // PrivacyActivity.
        Boolean isPrivacy = ShareUtils.getBoolean(this, ConstantUtil.PRIVACY, false);
        if (isPrivacy) {
            Application.setBuglyPre();
            // With no stored user id, link parameters are ignored and HomeActivity opens without
            // extras.
            if (ShareUtils.getString(this, ConstantUtil.USER_ID, "").equals("")) {
                startActivity(new Intent(BootActivity.this, HomeActivity.class));
                finish();
            } else {

                Intent intent = getIntent();
                if (intent == null) {
                    startActivity(new Intent(BootActivity.this, HomeActivity.class));
                    finish();
                } else {
                    if (Intent.ACTION_VIEW.equals(intent.getAction())) {

                        Uri uri = intent.getData();
                        if (uri != null) {

                            // Parameters of the opening link
                            String openType = uri.getQueryParameter("openType");
                            // openUrl comes from the raw data string rather than
                            // getQueryParameter, so its percent-encoding is kept. For example,
                            // "?openType=webview&openUrl=https%3A%2F%2Fa" yields
                            // "https%3A%2F%2Fa". getUrlParameter returns an empty string when the
                            // parameter is absent, so the empty check below is what rejects a
                            // missing URL.
                            String openUrl = getUrlParameter(intent.getDataString(),"openUrl");

                            String companyId = uri.getQueryParameter("companyId");
                            String type = uri.getQueryParameter("type");

                            String id = uri.getQueryParameter("id");
                            String name = uri.getQueryParameter("name");

                            String srcTable = uri.getQueryParameter("srcTable");
                            String srcCodes = uri.getQueryParameter("srcCodes");

                            // Branches are tested in order, so a link matching the web view rule
                            // wins even if it also carries type 3 or 4.
                            if (openType != null && openUrl != null && openType.equals("webview") && !openUrl.equals("")) {
                                Intent myIntent = new Intent(BootActivity.this, HomeActivity.class);
                                myIntent.putExtra("url", openUrl);
                                myIntent.putExtra("companyId", companyId);
                                startActivity(myIntent);
                                finish();
                            } else if (type != null && type.equals("3") && id != null && srcTable != null && name != null) {
                                Intent myIntent = new Intent(BootActivity.this, HomeActivity.class);
                                myIntent.putExtra("dynamic", id);
                                myIntent.putExtra("dynamicTypeName",name);
                                myIntent.putExtra("srcTable",srcTable);
                                myIntent.putExtra("companyId",companyId);
                                myIntent.putExtra("type",type);
                                startActivity(myIntent);
                                finish();
                            } else if (type != null && type.equals("4") && srcTable != null && srcCodes != null) {
                                Intent myIntent = new Intent(BootActivity.this, HomeActivity.class);
                                myIntent.putExtra("srcTable",srcTable);
                                myIntent.putExtra("srcCodes",srcCodes);
                                myIntent.putExtra("type",type);
                                startActivity(myIntent);
                                finish();
                            }else {
                                // The fallback passes type as read, even when it is null or
                                // matched no rule.
                                Intent myIntent = new Intent(BootActivity.this, HomeActivity.class);
                                myIntent.putExtra("type",type);
                                startActivity(myIntent);
                                finish();
                            }

                        } else {
                            startActivity(new Intent(BootActivity.this, HomeActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(BootActivity.this, HomeActivity.class));
                        finish();
                    }
                }

            }

        } else {
            startActivity(new Intent(BootActivity.this, PrivacyActivity.class));
            finish();
        }
    }

    // Reads the raw (undecoded) value of a query parameter from the URL
    public String getUrlParameter(String url, String parameter) {
        // Everything after the first '?' is split on '&'; with no '?', indexOf gives -1 and the
        // whole string is scanned. Matching on the "name=" prefix means "openUrlX=1" does not
        // count as "openUrl". The first match wins, so "a=1&b=2&b=3" gives "2" for b. A value
        // holding its own unencoded '&' is cut at that character.
        String[] arrs = url.substring(url.indexOf("?") + 1).split("\\&");
        String value = "";
        for (String arr : arrs) {
            if (arr.startsWith(parameter + "=")) {
                value = arr.substring(parameter.length() + 1);
                break;
            }
        }
        return value;
    }


}
