package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.bean.AddFirmBean;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.AiCardJiaBean;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.GetFriendBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.RemoveFirmBean;
import com.tencent.qcloud.tuicore.bean.SendBean;
import com.tencent.qcloud.tuicore.bean.ShowPageBean;
import com.tencent.qcloud.tuicore.bean.SkipSaveCardBean;
import com.tencent.qcloud.tuicore.bean.UpFilesBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wraps the RetrofitInterface endpoints. Every JSON call follows one pattern: build the body with
 * Gson, send it, then sort the reply by its code. Codes 200 and 666666 go to onSuccess. In most
 * methods 90001 triggers LogoutUtil's logout and calls neither onSuccess nor onFailure. Any other
 * code goes to onFailure with the server message. Transport errors go to errorALL.
 */
public class HttpGetMessage {
    //智能卡包列表
    public  void getMyHolderVcardList(String dynamicCode, ModelCallback<AiCardJiaBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyHolderVcardList(dynamicCode)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AiCardJiaBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(AiCardJiaBean s) {
                        // This method does not special-case 90001. That code reaches onFailure
                        // like any other non-success code.
                        if (s.getCode() == 200||s.getCode()==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });

    }
    /**
     * 获取我的好友列表
     */
    public  void getfriends(String page, String pageSize, ModelCallback<GetFriendBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getfriends(page,pageSize)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GetFriendBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(GetFriendBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            // After logout the caller's callback is never invoked for this
                            // request. A caller waiting on onSuccess or onFailure, for example to
                            // hide a spinner, gets neither.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });
    }
    public  void myAttentionCompany(String companyId,String companyName, ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // companyId and companyName are sent as JSON strings. A null value for either is passed to
        // Gson unchanged.
        Map<String,Object> pageParams=new HashMap<>();
        pageParams.put("companyId",companyId);
        pageParams.put("companyName",companyName);
        String json=new Gson().toJson(pageParams);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        retrofitInterface.myAttentionCompany(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(PublicBean s) {
                        // As in getMyHolderVcardList, 90001 is not handled separately here and
                        // goes to onFailure.
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });

    }
    //获取城市信息
    public  void codetype(String code, String value, ModelCallback<GetInduClassBean> messageCodeBeanHttpsInterface) {
        // The search condition type is fixed to "AREA" and only code and value vary. The body is
        // just a ShowPageBean built with null.
        ShowPageBean qcontent = new ShowPageBean(null);
        String json = new Gson().toJson(qcontent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntSearchConditions(code,"AREA",value,body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GetInduClassBean>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(GetInduClassBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });
    }
    public  void sendbusinesscard(String name, String tel, String sex, String email, String dynamicCode, HashSet<String> isOverallSort, ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        // isOverallSort is a HashSet, so Gson writes it as a JSON array in the set's iteration
        // order, which has no defined order. Duplicates cannot occur.
        SendBean sendBean=new SendBean(name,tel,sex,email,dynamicCode,isOverallSort);
        String json=new Gson().toJson(sendBean);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .sendbusinesscard(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(CardPrivacyBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });
    }
    //数据上传
    public  void uploadImage(List<File> fileList, ModelCallback<UpFilesBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        List<MultipartBody.Part> arry=new ArrayList<>();
        // Every file becomes a part under the same form field "myFileArray", keeping its own file
        // name, in list order. An empty list still sends the request with no parts. okhttp reads
        // each file only when the body is written, so the files must still exist at send time.
        for (File file : fileList) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("myFileArray", file.getName(), requestBody);
            arry.add(part);
        }
        retrofitInterface.uploadMultipleFiles(arry)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<UpFilesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(UpFilesBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });

    }

    
    public  void recommendedEntList(int pageNum, int pageSize, String userId, ModelCallback<AddFirmClickBean> messageCodeBeanHttpsInterface) {
        // pageNum and pageSize go out as JSON numbers inside AddFirmBean, together with userId.
        AddFirmBean addFirmBean=new AddFirmBean(userId,pageNum,pageSize);
        String json=new Gson().toJson(addFirmBean);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .recommendedEntList(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AddFirmClickBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);

                    }
                    @Override
                    public void onNext(AddFirmClickBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });
    }

    public  void saveOrcancel(String companyId,int status, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // status is forwarded unchanged in RemoveFirmBean. The same endpoint handles both saving
        // and cancelling.
        RemoveFirmBean removeFirmBean=new RemoveFirmBean(companyId,status);
        String json=new Gson().toJson(removeFirmBean);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .saveOrcancel(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<MsgBean>() {
                    @Override
                    public void onCompleted() {  }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });

    }

    /**
     * Downloads url and writes the body under the app's external files directory at the relative
     * path given. This builds its own Retrofit on RetrofitUtil.BASE_URL rather than going through
     * RetrofitUtil.getInstance().creatShow(), so anything creatShow() adds to requests does not
     * apply here.
     */
    public void downFile(Activity context, String url, final String path, ModelCallback<File> messageCodeBeanHttpsInterface){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitUtil.BASE_URL)  // 设置基础 URL
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
       RetrofitInterface apiInterface = retrofit.create(RetrofitInterface.class);
        apiInterface.downlogeFile(url)
                .i(j.p.a_2.b()).f(new c_2<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
             // Request failures pass only the throwable's message to onError; unlike the other
             // calls in this class, errorALL is not used here.
             messageCodeBeanHttpsInterface.onError(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = responseBody.byteStream();
                    // 指定保存路径
                    File file = new File(context.getExternalFilesDir(null), path);///下载的文件路径
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    // InputStream.read returns -1 at end of stream. Each pass copies at most
                    // buf.length (1024) bytes.
                    while ((len = is.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                    }

                    fos.close();
                    is.close();
                    // onSuccess is posted through runOnUiThread, so the callback runs on the
                    // activity's UI thread whatever thread onNext runs on. The streams are closed
                    // before this, so the file is complete when the callback sees it.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            messageCodeBeanHttpsInterface.onSuccess(file);
                        }
                    });

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public  void saveVcard(String realName, int age, String username, int sex, String mobile, int isPublic, ModelCallback<AliLoginBean> messageCodeBeanHttpsInterface) {
        // The last two SkipSaveCardBean arguments are always null and 2 for this call. Only the
        // six parameters come from the caller.
        SkipSaveCardBean skipSaveCardBean=new SkipSaveCardBean(realName,age,username,sex,mobile,isPublic,null,2);
        String json=new Gson().toJson(skipSaveCardBean);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .updateVcards(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<AliLoginBean>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(AliLoginBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });

    }

    // 第三个参数不参与请求，条件值固定为 "2"
    public  void codetype(String email,String name, String code, ModelCallback<GetInduClassBean> messageCodeBeanHttpsInterface) {
        // Same empty body as the other codetype overload. Only the first two parameters and the
        // fixed "2" reach the request.
        ShowPageBean qcontent = new ShowPageBean(null);
        String json = new Gson().toJson(qcontent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntSearchConditions(email,name,"2",body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<GetInduClassBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GetInduClassBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(s.getMsg());
                        }
                    }
                });
    }
    /**
     * 群动态列表
     */

    public  void imdynamiclist(String page, String pageSize, String id, String dynamicCode, String userId,int y, ModelCallback<HomeGroupDynamicListBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // page and pageSize are Strings here, so they are sent as JSON strings. y is sent as the
        // number under isGroupMember, and the id parameter goes out as groupChatId.
        Map<String,Object> pageParams=new HashMap<>();
        pageParams.put("page",page);
        pageParams.put("pageSize",pageSize);
        pageParams.put("groupChatId",id);
        // dynamicCode is sent under the friendId key.
        pageParams.put("friendId",dynamicCode);
        pageParams.put("userId",userId);
        pageParams.put("isGroupMember",y);

        String json=new Gson().toJson(pageParams);

        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        retrofitInterface.imdynamiclist(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeGroupDynamicListBean>() {
                    @Override
                    public void onCompleted() { }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(HomeGroupDynamicListBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure( s.getMsg());
                        }
                    }
                });
    }

    /**
     * The JSON keys follow the server's fields, not the parameter names. entName is sent as
     * current, name as size, level as companyName, token as groupId, start as type, and title as
     * dynamicCode, which Gson writes as a JSON array.
     */
    public  void getCompanySearchLisPageList(String entName, String name, String level, String token, Integer start, ArrayList<String> title, ModelCallback<HomeGroupDynamicListBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String,Object> pageParams=new HashMap<>();
        // Reordering the arguments at a call site silently changes which server field gets each
        // value, because every value is a plain String or a list.
        pageParams.put("current",entName);
        pageParams.put("size",name);
        pageParams.put("companyName",level);
        pageParams.put("groupId",token);
        pageParams.put("type",start);
        pageParams.put("dynamicCode",title);
        String json=new Gson().toJson(pageParams);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);

        retrofitInterface.getGroupLisPageList(body)
                .i(j.p.a_2.b())
                .c(a_2.b())
                .f(new c_2<HomeGroupDynamicListBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HomeGroupDynamicListBean s) {
                        if (s.getCode() == 200 || s.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(s);
                        } else if (s.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure( s.getMsg());
                        }
                    }
                });
    }



}
