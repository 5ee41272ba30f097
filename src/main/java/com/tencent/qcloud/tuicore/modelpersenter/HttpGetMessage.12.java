package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.AddressBookBean;
import com.tencent.qcloud.tuicore.bean.AiCardBean;
import com.tencent.qcloud.tuicore.bean.FPublicBean;
import com.tencent.qcloud.tuicore.bean.FriendNumBean;
import com.tencent.qcloud.tuicore.bean.GetdiestfBean;
import com.tencent.qcloud.tuicore.bean.GetentlistBean;
import com.tencent.qcloud.tuicore.bean.GovernmentsuggestBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.bean.ImDynamicBean;
import com.tencent.qcloud.tuicore.bean.ImDynamicstatusBean;
import com.tencent.qcloud.tuicore.bean.ImagePathBean;
import com.tencent.qcloud.tuicore.bean.InfoBean;
import com.tencent.qcloud.tuicore.bean.InfoWriteUserBean;
import com.tencent.qcloud.tuicore.bean.InfowriteBean;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;
import com.tencent.qcloud.tuicore.bean.SDKidBean;
import com.tencent.qcloud.tuicore.bean.SearchGovCodeBean;
import com.tencent.qcloud.tuicore.bean.ShowPageBean;
import com.tencent.qcloud.tuicore.bean.SouDataBean;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.util.LogoutUtil;

import j.c_2;
import j.j.b.a_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 封装netWork网络请求servce
 */

public class HttpGetMessage {

    /**
     * Requests the address-book data for dynmaicFlags and reports the result through the callback.
     */
    public void getaddresDynmaicFlags(String dynmaicFlags, final ModelCallback<AddressBookBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getaddresDynmaicFlags(dynmaicFlags).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<AddressBookBean>() {
            // onCompleted is empty in every request here. Results reach the caller only through
            // onNext and onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors from the request chain are passed to errorALL along with the caller's
                // callback.
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(AddressBookBean messageCodeBean) {
                // Codes 200 and 666666 both count as success. Code 90001 triggers a logout and
                // calls neither callback, so the caller gets no result. Any other code sends the
                // server's message to onFailure.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Downloads the resource named by dowbload and saves the response body as a file named fenu.
     * Unlike the other requests there is no code check, so whatever body reaches onNext is written
     * out unchanged. Errors from the request chain go to errorALL.
     */
    public void getdDowbload(final Activity context, String dowbload, String fenu, final ModelCallback<File> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getdDowbload(dowbload).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(ResponseBody messageCodeBean) {
                try {
                    InputStream is = messageCodeBean.byteStream();

                    // The file goes in the app's own external files directory, under the name the
                    // caller gives.
                    File file = new File(context.getExternalFilesDir(null), fenu);
                    if (!file.exists()) {
                        // createNewFile runs only when the file is missing. An existing file is
                        // truncated by the FileOutputStream below, so each download replaces the
                        // old content instead of appending to it.
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, and the > 0 test also stops on a
                    // zero-length read. Each pass copies at most 1024 bytes.
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    //关闭资源
                    fos.close();
                    is.close();
                    // The file is handed over only after both streams are closed, and
                    // runOnUiThread makes onSuccess run on the Activity's UI thread.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            messageCodeBeanHttpsInterface.onSuccess(file);
                        }
                    });
                } catch (FileNotFoundException fileNotFoundException) {
                    // On a file or I/O failure only the stack trace is printed. Neither onSuccess
                    // nor onFailure is called, so the caller gets no result for this download.
                    fileNotFoundException.printStackTrace();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the price configuration for packageid.
     */
    public void getdetailconfig(String packageid, final ModelCallback<NewPriceBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getdetailconfig(packageid).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<NewPriceBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(NewPriceBean messageCodeBean) {
                // This handler has no 90001 branch, so that code goes to onFailure here instead of
                // triggering a logout.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests a page of details. flag, packagePrice, the Authorization value and page are passed
     * through unchanged.
     */
    public void getdetails(int flag, String packagePrice, String Authorization, int page, final ModelCallback<GetdiestfBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .details(flag, packagePrice, Authorization, page).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<GetdiestfBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(GetdiestfBean messageCodeBean) {
                // No 90001 branch here, so that code is reported through onFailure.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }

            }
        });
    }

    /**
     * Requests the entry list. The caller's postJson is passed as the separate first argument, not
     * as the JSON body.
     */
    public void getentlist(String postJson, final ModelCallback<GetentlistBean> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        // The body is always built from ShowPageBean(null), so it never depends on the method's
        // arguments.
        ShowPageBean buidi = new ShowPageBean(null);
        String showJson = gson.toJson(buidi);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), showJson);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getentlist(postJson,requestBody).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<GetentlistBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(GetentlistBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if(messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }

            }
        });
    }

    /**
     * Requests the friend list using the given Authorization value. Code 90001 logs out, as in
     * getaddresDynmaicFlags.
     */
    public void getfriends(String Authorization, final ModelCallback<MyFriendBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getfriends(Authorization).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<MyFriendBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(MyFriendBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests the friend count using the given Authorization value.
     */
    public void getfriendscount(String Authorization, final ModelCallback<FriendNumBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getfriendscount(Authorization).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<FriendNumBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(FriendNumBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests the phone source data. It takes no arguments.
     */
    public void getphonesource(final ModelCallback<SouDataBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getphonesource().i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<SouDataBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(SouDataBean messageCodeBean) {
                // No 90001 branch here, so that code is reported through onFailure.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests the SDK app ID. Code 90001 logs out and calls neither callback.
     */
    public void getsdkAppID(final ModelCallback<SDKidBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getsdkAppID().i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<SDKidBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(SDKidBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }

            }
        });
    }

    /**
     * Requests the card list. It takes no arguments.
     */
    public void getvcardlist(final ModelCallback<AiCardBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getvcardlist().i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<AiCardBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(AiCardBean messageCodeBean) {
                // No 90001 branch here, so that code is reported through onFailure.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Searches by organisation name, one page at a time.
     */
    public void governmentsuggest(String orgName, int pageNo, int pageSize, final ModelCallback<GovernmentsuggestBean> messageCodeBeanHttpsInterface) {
        //请求体
        Gson gson = new Gson();
        // orgName, pageNo and pageSize are serialized together by Gson into a single JSON body.
        SearchGovCodeBean govBean = new SearchGovCodeBean(orgName, pageNo, pageSize);
        String postJson = gson.toJson(govBean);


        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .governmentsuggest(requestBody).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<GovernmentsuggestBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(GovernmentsuggestBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else  if(messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests a page of home dynamics. page and pageSize are passed as strings, unchanged.
     */
    public void homeDynamicList(String page, String pageSize, final ModelCallback<HomeGroupDynamicListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .homeDynamicList(page, pageSize).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<HomeGroupDynamicListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(HomeGroupDynamicListBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests the image path using the given Authorization value.
     */
    public void imagepath(String Authorization, final ModelCallback<ImagePathBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .imagepath(Authorization).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<ImagePathBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(ImagePathBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests a page of dynamics filtered by group chat, friend and user. All five values go into
     * one JSON body.
     */
    public void imdynamiclist(String page, String pageSize, String groupChatId, String friendId, String userId, final ModelCallback<HomeGroupDynamicListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // Every value is a String, so numbers arrive in the JSON as strings. For example, page "1"
        // is sent as "page":"1", not "page":1.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("groupChatId", groupChatId);
        map.put("friendId", friendId);
        map.put("userId", userId);
        retrofitInterface
                .imdynamiclist(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<HomeGroupDynamicListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(HomeGroupDynamicListBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                }else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }

            }
        });
    }

    /**
     * The given ImDynamicBean is serialized with Gson and sent unchanged as the request body.
     */
    public void imdynamicstatus(ImDynamicBean postJson, final ModelCallback<ImDynamicstatusBean> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
       String showJson = gson.toJson(postJson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), showJson);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .imdynamicstatus(requestBody).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<ImDynamicstatusBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(ImDynamicstatusBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * Requests a page of industry dynamics. page and pageSize are passed as strings, unchanged.
     */
    public void industryDynamicList(String page, String pageSize, final ModelCallback<HomeInduDynamicListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .industryDynamicList(page, pageSize).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<HomeInduDynamicListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(HomeInduDynamicListBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }


    /**
     * Requests the info data. Code 90001 logs out, and other failures go to onFailure with the
     * server's message.
     */
    public void info(final ModelCallback<InfoBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .info().i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<InfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(InfoBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }

            }
        });
    }


    /**
     * 获取公共的 企业信息投诉
     */

    public void infoWriteEnt(int type, String name, int status, final ModelCallback<InfowriteBean> messageCodeBeanHttpsInterface) {
        // The fourth argument is always 10. Callers can set type, name and status, but not this
        // value.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .infoWriteEnt(type, name, status,10).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<InfowriteBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(InfowriteBean messageCodeBean) {
                // No 90001 branch here, so that code is reported through onFailure.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }

            }
        });
    }


    /**
     * 获取公共的 公示信息投诉
     */

    public void infoWritePublic(String type, int name, int status, final ModelCallback<FPublicBean> messageCodeBeanHttpsInterface) {
        // type, name and status are passed through unchanged. Note that name is an int here,
        // unlike in infoWriteEnt.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .infoWritePublic(type, name, status).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<FPublicBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(FPublicBean messageCodeBean) {
                // No 90001 branch here, so that code is reported through onFailure.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取公共的 个人信息投诉
     */

    public void infoWriteUser(String type, String name, final ModelCallback<InfoWriteUserBean> messageCodeBeanHttpsInterface) {
        // Takes only type and name. There is no status or fixed extra argument.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .infoWriteUser(type, name).i(j.p.a_2.b())
                .c(a_2.b()).f(new c_2<InfoWriteUserBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorALL(e, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(InfoWriteUserBean messageCodeBean) {
                // No 90001 branch here, so that code is reported through onFailure.
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }


}
