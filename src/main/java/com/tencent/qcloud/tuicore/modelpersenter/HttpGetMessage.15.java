package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.AddFirmBean;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.CardListBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.CertPeopleBean;
import com.tencent.qcloud.tuicore.bean.CheckFirmBean;
import com.tencent.qcloud.tuicore.bean.GroupListBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PayNumBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.PublicUpFilesBean;
import com.tencent.qcloud.tuicore.bean.PulishDetailBean;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.bean.PushAddFirmBean;
import com.tencent.qcloud.tuicore.bean.ReceiveCardBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;

import j.c_2;
import j.j.b.a_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Request methods that send calls through Retrofit and route each result to a
 * callback, logging out when the server reports an expired session.
 */
public class HttpGetMessage {


    /**
     * Serializes the pay numbers to JSON and posts them for a price calculation. Codes 200 and
     * 666666 both count as success. Most methods here log out on 90001, but this one does not:
     * 90001 reaches onFailure with the server's message and no logout happens.
     */
    public void pricecalc(PayNumBean integerMap, final ModelCallback<MsgBean> MessageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String s = gson.toJson(integerMap);
        // Gson turns a null integerMap into the JSON literal null, so a null argument is still
        // sent as a request body and does not fail here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .pricecalc(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every method routes errors from onError through errorALL, so failures
                        // are reported the same way in each one.
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());

                        }
                    }

                    // Nothing happens on completion, because the callback has already been given
                    // the outcome in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Posts the selected payment as JSON. Most methods here share this result routing: 200 or
     * 666666 calls onSuccess, 90001 logs the user out, and any other code calls onFailure with the
     * server message.
     */
    public void pricing(SelectPayBean integerMap, final ModelCallback<PayBean> MessageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String s = gson.toJson(integerMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .pricing(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PayBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(PayBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            // When 90001 triggers logout, the callback is never invoked. A caller
                            // waiting for onSuccess or onFailure gets neither, so it cannot rely
                            // on a reply to end a loading state.
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The string is passed to the endpoint unchanged. Results use the shared routing, including
     * logout on 90001.
     */
    public void privatePage(String s, final ModelCallback<CardListBean> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .privatePage(s)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CardListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(CardListBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Takes no request parameters. Results use the shared routing, including logout on 90001.
     */
    public void productGroupList(final ModelCallback<GroupListBean> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .productGroupList()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GroupListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(GroupListBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Uploads every file in a single multipart request. An empty list still sends a request, with
     * no parts.
     */
    public void publicFiles(List<File> files, final ModelCallback<PublicUpFilesBean> MessageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each file becomes its own part under the same form name "files", so the server receives
        // a repeated field in list order. Duplicate file names are sent as they are.
        for (File file : files) {
            // The file contents are not read at this point. OkHttp streams the file when the
            // request is written, so a file deleted or changed before then changes what is sent.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part's filename comes from file.getName(), which is the last path segment only,
            // not the full path.
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            parts.add(body);
        }


        retrofitInterface.publicFiles(
                parts)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicUpFilesBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(PublicUpFilesBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Codes other than 200 and 666666, including 90001, go to onFailure. This method never logs
     * out.
     */
    public void publishDetail(String string, final ModelCallback<PulishDetailBean> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .publishDetail(
                        string)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PulishDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(PulishDetailBean messageCodeBean) {

                        // The code is logged before the check and again on success, so a
                        // successful response prints it twice under the same tag.
                        Log.d("getCode--", messageCodeBean.getCode() + "----");
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            Log.d("getCode--", messageCodeBean.getCode() + "----");
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else {

                            MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Both endpoints receive the eight strings in the same positions. Any change to their order or
     * count has to be made in both calls.
     */
    public void publishHall(int type, String string, String string2, String string3, String string4, String string5, String string6, String string7, String string8, final ModelCallback<PulishListBean> MessageCodeBeanHttpsInterface) {

        RetrofitInterface s = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // type 0 loads the public hall, any other value the user's own posts
        (type == 0
                ? s.publishHall(
                        string,
                        string2,
                        string3, string4, string5, string6, string7, string8
                )
                : s.myPublish(
                        string,
                        string2,
                        string3, string4, string5, string6, string7, string8
                ))
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PulishListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }
                    @Override
                    public void onNext(PulishListBean messageCodeBean) {
                        // getCode() returns an object here, since toString() is called on it. A
                        // response without a code throws NullPointerException in this log line,
                        // before the success check runs.
                        Log.i("dong", "code--" + messageCodeBean.getCode().toString() + "---" + messageCodeBean.getMsg());
                        // As in publishDetail, 90001 gets no special handling and goes to
                        // onFailure like any other code.
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)

                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {

                            MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The payload is an Integer. As with the other methods that skip the logout branch, 90001 goes
     * to onFailure.
     */
    public void queryCartCount(final ModelCallback<PubBean<Integer>> MessageCodeBeanHttpsInterface) {


        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .queryCartCount()
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<Integer> messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)

                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {

                            MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Looks up company info for memberId. Results use the shared routing, including logout on
     * 90001.
     */
    public void queryCompanyInfoByUserId(String memberId, final ModelCallback<CheckFirmBean> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).queryCompanyInfoByUserId(memberId).i(j.p.a_2.b()).c(a_2.b()).f(new c_2<CheckFirmBean>() {
            @Override
            public void onError(Throwable e) {
                errorALL(e, MessageCodeBeanHttpsInterface);

            }

            @Override
            public void onNext(CheckFirmBean CheckFirmBean) {
                // The parameter has the same name as the CheckFirmBean type. Java resolves the
                // simple name to the variable, so these calls read the response object, not static
                // members of the type.
                if (CheckFirmBean.getCode() == 200 || CheckFirmBean.getCode() == 666666)

                    MessageCodeBeanHttpsInterface.onSuccess(CheckFirmBean);
                else {
                    if (CheckFirmBean.getCode() == 90001) {
                        LogoutUtil.getInstance().logout();
                    } else
                        MessageCodeBeanHttpsInterface.onFailure(CheckFirmBean.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Fetches the person certification for userId. Results use the shared routing, including
     * logout on 90001.
     */
    public void queryPersonCert(String userId, final ModelCallback<CertPeopleBean> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .queryPersonCert(
                        userId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CertPeopleBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(CertPeopleBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * PushAddFirmBean takes chatId first and memberId second, the reverse of this method's
     * parameter order. Its third value is null, and whatever it maps to is serialized as Gson
     * handles nulls.
     */
    public void quitChat(String memberId, String chatId, final ModelCallback<MsgBean> MessageCodeBeanHttpsInterface) {
        PushAddFirmBean signUpBean = null;
        signUpBean = new PushAddFirmBean(chatId, memberId, null);
        Gson gson = new Gson();
        String s = gson.toJson(signUpBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .quitChat(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)

                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * The four card fields are posted as JSON in the order the ReceiveCardBean constructor takes
     * them. Swapping arguments of the same type here would not be caught by the compiler.
     */
    public void receiveCard(String cardId, String cardUserId, String cardName, String cardPhone, final ModelCallback<MsgBean> MessageCodeBeanHttpsInterface) {
        ReceiveCardBean beann = new ReceiveCardBean(cardId,cardUserId,cardName,cardPhone);
        Gson gson = new Gson();
        String s = gson.toJson(beann);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .receiveCard(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)

                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * The two ints are wrapped in AddFirmBean and posted as JSON. Their order matches the
     * AddFirmBean constructor, and swapping them would still compile.
     */
    public void recommendedEntList(int i, int i2, final ModelCallback<AddFirmClickBean> MessageCodeBeanHttpsInterface) {
        AddFirmBean addFirmBean = new AddFirmBean(i, i2);
        Gson gson = new Gson();
        String s = gson.toJson(addFirmBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .recommendedEntList(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AddFirmClickBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(AddFirmClickBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * This method differs from the rest: it uses a plain Retrofit Call instead of the chain used
     * elsewhere, and it reports failure through onError with a fixed message instead of onFailure.
     * Results are posted through activity, so activity must not be null.
     */
    public void refreshToken(final Activity activity, String appId, String refreshToken, final ModelCallback<WxTokenBean> messageCodeBeanHttpsInterface) {
        final Call<WxTokenBean> messageCodeBeanObservable = RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .refreshToken(appId, "refresh_token", refreshToken);
        messageCodeBeanObservable.enqueue(new Callback<WxTokenBean>() {
            @Override
            public void onResponse(Call<WxTokenBean> call, final Response<WxTokenBean> response) {
                // execute() blocks until the response arrives, so that work runs on the thread
                // pool and not on the thread that delivered onResponse.
                ThreadPoolUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int code = messageCodeBeanObservable.clone().execute().code();
                            if (code == 200 || code == 666666) {
                                final WxTokenBean body = response.body();
                                // Success and failure are posted to the activity's UI thread, so
                                // listeners can touch views. runOnUiThread does not check whether
                                // the activity is finishing, so the Runnable still runs after the
                                // screen has closed.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        messageCodeBeanHttpsInterface.onSuccess(body);
                                    }
                                });
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        messageCodeBeanHttpsInterface.onError("授权登录失败");
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // On IOException only the stack trace is printed and no callback
                            // fires, so the caller gets no reply at all.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WxTokenBean> call, Throwable t) {
                // This path calls onError directly on whatever thread Retrofit uses to deliver
                // onFailure, not through runOnUiThread as the onResponse path does.
                messageCodeBeanHttpsInterface.onError("授权登录失败");
            }
        });
    }

    /**
     * parentCode is passed to the endpoint unchanged. Results use the shared routing, including
     * logout on 90001.
     */
    public void regiobase(String parentCode, final ModelCallback<RegiobaseBean> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .regiobase(parentCode)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<RegiobaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(RegiobaseBean regiobaseBean) {
                        if (regiobaseBean.getCode() == 200 || regiobaseBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(regiobaseBean);
                        else {
                            if (regiobaseBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(regiobaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Removes the item identified by s. Results use the shared routing, including logout on 90001.
     */
    public void remove(String s, final ModelCallback<MsgBean> MessageCodeBeanHttpsInterface) {


        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .remove(s)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The payload is a String. Results use the shared routing, including logout on 90001.
     */
    public void removeAtlas(String productId, final ModelCallback<PubBean<String>> MessageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .removeAtlas(productId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(PubBean<String> messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Removes the card identified by s and returns a CardPrivacyBean. Results use the shared
     * routing, including logout on 90001.
     */
    public void removeCard(String s, final ModelCallback<CardPrivacyBean> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .removeCard(s)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }


                    @Override
                    public void onNext(CardPrivacyBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)
                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The payload is an untyped Object, so callers that read the data must cast it. Results use
     * the shared routing, including logout on 90001.
     */
    public void removeFollowCompany(String enterpriseId, final ModelCallback<PubBean<Object>> MessageCodeBeanHttpsInterface) {

        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .removeFollowCompany(enterpriseId)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PubBean<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, MessageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<Object> messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666)

                            MessageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        else {
                            if (messageCodeBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else
                                MessageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
