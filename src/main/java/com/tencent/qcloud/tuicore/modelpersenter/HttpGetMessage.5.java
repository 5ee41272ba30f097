package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.AddTagBean;
import com.tencent.qcloud.tuicore.bean.CompanyBean;
import com.tencent.qcloud.tuicore.bean.FriendCardBean;
import com.tencent.qcloud.tuicore.bean.GetPhoneBean;
import com.tencent.qcloud.tuicore.bean.MsgAiBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MsgDoPub;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.PushAddFirmBean;
import com.tencent.qcloud.tuicore.bean.RemoveMmeberBean;
import com.tencent.qcloud.tuicore.bean.RequestPublishBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.bean.ShowINterBean;
import com.tencent.qcloud.tuicore.bean.ShowNumBean;
import com.tencent.qcloud.tuicore.bean.TicketValueBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpGetMessage {

    public void deleteCustomTag(String tagId, ModelCallback<AddTagBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.deleteCustomTag(tagId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AddTagBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(AddTagBean result) {
                if (result.getCode() == 200 || result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });

    }

    public void deleteGroupMember(String userId, HashSet<String> members, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RemoveMmeberBean addMember = new RemoveMmeberBean(userId,members);
        String json = new Gson().toJson(addMember);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.deleteGroupMember(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(MsgBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void deleteHead(String id, ModelCallback<PubBean<Object>> modelCallback) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.deleteHead(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PubBean<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, modelCallback);
            }


            @Override
            public void onNext(PubBean<Object> result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    modelCallback.onSuccess(result);
                }  else {
                    modelCallback.onFailure(result.getMsg());
                }

            }
        });
    }

    public void deleteShoppingCartById(String id, ModelCallback<PubBean<Object>> modelCallback) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.removeShoppingCart(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PubBean<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, modelCallback);
            }


            @Override
            public void onNext(PubBean<Object> result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    modelCallback.onSuccess(result);
                }  else {
                    modelCallback.onFailure(result.getMsg());
                }

            }
        });
    }

    public void deletefriends(String yourUserId, String userId, ModelCallback<FriendCardBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.deletefriends(yourUserId,userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FriendCardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(FriendCardBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void delvcard(String body, ModelCallback<MsgAiBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.delvcard(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgAiBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(MsgAiBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                }  else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void destroy(String userId, String reason, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.destroy(userId, ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID,""),reason).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(MsgBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void detail(String  type, String ali, ModelCallback<TicketValueBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.detail(type, ali).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TicketValueBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(TicketValueBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                }else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });

    }

    public void dictionary(ModelCallback<GetPhoneBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.dictionary().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetPhoneBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(GetPhoneBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void doConsultStatus(String id, ModelCallback<MsgBean> contraDetailsBeanModelCallback) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.doConsultStatus(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, contraDetailsBeanModelCallback);
            }


            @Override
            public void onNext(MsgBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    contraDetailsBeanModelCallback.onSuccess(result);
                } else {
                    contraDetailsBeanModelCallback.onFailure(result.getMsg());
                }

            }
        });
    }

    public void doPub(RequestPublishBean bean, ModelCallback<MsgDoPub> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        String json = new Gson().toJson(bean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        retrofit.doPub(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgDoPub>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(MsgDoPub result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void downFile(Activity context, String fileUrl, ModelCallback<File> modelCallback) {
        int endIndex = fileUrl.indexOf("?");
        final String filename = fileUrl.substring(0, endIndex);
        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(RetrofitUtil.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        RetrofitInterface retrofitInterface = adapter.create(RetrofitInterface.class);
        retrofitInterface.downlogeFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        modelCallback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            InputStream is = body.byteStream();
                            // the local file is named after the last 10 characters of the URL path
                            final File file = new File(context.getExternalFilesDir(null), filename.substring(filename.length() - 10, filename.length()));
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            FileOutputStream fos = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            int len;
                            while ((len = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                            is.close();
                            context.runOnUiThread(new Runnable() {
                                public void run() {
                                    modelCallback.onSuccess(file);
                                }
                            });
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    public void downlogeApk(String url, File file, final UpdataModelCallback<String> modelCallback) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            public void run() {
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    URL realUrl = new URL(url);
                    URLConnection conn = realUrl.openConnection();
                    InputStream is = conn.getInputStream();
                    long length = conn.getContentLength();
                    long total = 0;
                    int len = 0;
                    byte[] buffer = new byte[1024];
                    FileOutputStream fos = new FileOutputStream(file);
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                        total += len;
                        final int progress = (int) (100 * total / length);
                        handler.post(new Runnable() {
                            public void run() {
                                modelCallback.onProgess(progress);
                            }
                        });
                    }
                    is.close();
                    fos.close();
                    handler.post(new Runnable() {
                        public void run() {
                            modelCallback.onSuccess("success");
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    modelCallback.onError("网络请求失败");
                } catch (IOException e) {
                    modelCallback.onError("网络请求失败");
                    e.printStackTrace();
                }
            }
        });
    }

    public void dynamicinfo(ModelCallback<CompanyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.dynamicinfo(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_COMPANYID,"")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CompanyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(CompanyBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void dynamicmarkall(ShowINterBean bean, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(bean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.dynamicmarkall(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(MsgBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void dynamicnoread(ShowINterBean bean, ModelCallback<ShowNumBean> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(bean);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.dynamicnoread(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ShowNumBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(ShowNumBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void dynamictype(ModelCallback<ScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.dynamictype().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ScreenBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(ScreenBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void endpoint(ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID,"");

        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.endpoint(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(MsgBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

    public void enterGroup(HashSet<String> members, String id, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        PushAddFirmBean addMember = new PushAddFirmBean(members,id);
        String json = new Gson().toJson(addMember);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.enterGroup(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }


            @Override
            public void onNext(MsgBean result) {
                if (result.getCode() == 200|| result.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(result);
                } else if (result.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                }

            }
        });
    }

}
