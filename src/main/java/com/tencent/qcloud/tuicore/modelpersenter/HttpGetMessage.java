package com.tencent.qcloud.tuicore.modelpersenter;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.bean.ActivtionBean;
import com.tencent.qcloud.tuicore.bean.AddFirmBean;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.AddGroupQRBean;
import com.tencent.qcloud.tuicore.bean.AddTagBean;
import com.tencent.qcloud.tuicore.bean.AddpeopleBean;
import com.tencent.qcloud.tuicore.bean.AddressBookBean;
import com.tencent.qcloud.tuicore.bean.AdminByTenantidBean;
import com.tencent.qcloud.tuicore.bean.AiCardBean;
import com.tencent.qcloud.tuicore.bean.AiCardJiaBean;
import com.tencent.qcloud.tuicore.bean.AliAppPayDTO;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.AliPayBean;
import com.tencent.qcloud.tuicore.bean.AliSignBean;
import com.tencent.qcloud.tuicore.bean.ApplyRefundDTO;
import com.tencent.qcloud.tuicore.bean.AssociatedKeyBean;
import com.tencent.qcloud.tuicore.bean.BannerBean;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.CardListBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.CertPeopleBean;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.ChangeGroupBean;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.CheckFirmBean;
import com.tencent.qcloud.tuicore.bean.CheckMsgBean;
import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.bean.ComanyKlineBean;
import com.tencent.qcloud.tuicore.bean.ComanyStockBean;
import com.tencent.qcloud.tuicore.bean.CompanyBean;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.CompanyRegisterBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.ConfirmListBean;
import com.tencent.qcloud.tuicore.bean.ContraDetailsBean;
import com.tencent.qcloud.tuicore.bean.ContractManageBean;
import com.tencent.qcloud.tuicore.bean.CorporatePaymentBean;
import com.tencent.qcloud.tuicore.bean.CreateGroupBean;
import com.tencent.qcloud.tuicore.bean.CreateImgroupBean;
import com.tencent.qcloud.tuicore.bean.CreateOrderBean;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
import com.tencent.qcloud.tuicore.bean.CreatePeopleHttpBean;
import com.tencent.qcloud.tuicore.bean.CreatePeoplesBean;
import com.tencent.qcloud.tuicore.bean.DefElecCardBasicByUserIdBean;
import com.tencent.qcloud.tuicore.bean.DynamicPageBean;
import com.tencent.qcloud.tuicore.bean.DynamicTypeListBean;
import com.tencent.qcloud.tuicore.bean.EntAssoListByKeywordBean;
import com.tencent.qcloud.tuicore.bean.FPublicBean;
import com.tencent.qcloud.tuicore.bean.FaceBean;
import com.tencent.qcloud.tuicore.bean.FirmImuserBean;
import com.tencent.qcloud.tuicore.bean.FirmListItemBean;
import com.tencent.qcloud.tuicore.bean.FirmTicketBean;
import com.tencent.qcloud.tuicore.bean.FirmValueBean;
import com.tencent.qcloud.tuicore.bean.FollowCompanyBean;
import com.tencent.qcloud.tuicore.bean.FollowIndividualBean;
import com.tencent.qcloud.tuicore.bean.FollowItemBean;
import com.tencent.qcloud.tuicore.bean.FollowListBean;
import com.tencent.qcloud.tuicore.bean.FollowTipBean;
import com.tencent.qcloud.tuicore.bean.ForwardFriendBean;
import com.tencent.qcloud.tuicore.bean.FriendAlphaOrder;
import com.tencent.qcloud.tuicore.bean.FriendApplyBean;
import com.tencent.qcloud.tuicore.bean.FriendCardBean;
import com.tencent.qcloud.tuicore.bean.FriendNumBean;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsBean;
import com.tencent.qcloud.tuicore.bean.FunctionDetailsByCodeBean;
import com.tencent.qcloud.tuicore.bean.GetAgreeBean;
import com.tencent.qcloud.tuicore.bean.GetChainBean;
import com.tencent.qcloud.tuicore.bean.GetFriendBean;
import com.tencent.qcloud.tuicore.bean.GetInduChainPageListBean;
import com.tencent.qcloud.tuicore.bean.GetInduClassBean;
import com.tencent.qcloud.tuicore.bean.GetPhoneBean;
import com.tencent.qcloud.tuicore.bean.GetdiestfBean;
import com.tencent.qcloud.tuicore.bean.GetentlistBean;
import com.tencent.qcloud.tuicore.bean.GmData;
import com.tencent.qcloud.tuicore.bean.GovernmentsuggestBean;
import com.tencent.qcloud.tuicore.bean.GroupListBean;
import com.tencent.qcloud.tuicore.bean.GroupMemberBean;
import com.tencent.qcloud.tuicore.bean.GroupMsgBean;
import com.tencent.qcloud.tuicore.bean.GroupNumBean;
import com.tencent.qcloud.tuicore.bean.GroupOrganizationBean;
import com.tencent.qcloud.tuicore.bean.GroupQRBean;
import com.tencent.qcloud.tuicore.bean.GroupScreenBean;
import com.tencent.qcloud.tuicore.bean.GroupTypeBean;
import com.tencent.qcloud.tuicore.bean.HaveHeaderBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmNotBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HomeTipBean;
import com.tencent.qcloud.tuicore.bean.HotCollectBean;
import com.tencent.qcloud.tuicore.bean.HotFirmBean;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
import com.tencent.qcloud.tuicore.bean.ImDynamicBean;
import com.tencent.qcloud.tuicore.bean.ImDynamicstatusBean;
import com.tencent.qcloud.tuicore.bean.ImGroupAddCollageueBean;
import com.tencent.qcloud.tuicore.bean.ImGroupColleagueBean;
import com.tencent.qcloud.tuicore.bean.ImUserinfoBean;
import com.tencent.qcloud.tuicore.bean.ImageCodeBean;
import com.tencent.qcloud.tuicore.bean.ImagePathBean;
import com.tencent.qcloud.tuicore.bean.InduChainPageBean;
import com.tencent.qcloud.tuicore.bean.InfoBean;
import com.tencent.qcloud.tuicore.bean.InfoWriteUserBean;
import com.tencent.qcloud.tuicore.bean.InfowriteBean;
import com.tencent.qcloud.tuicore.bean.InvoiceApplyDTO;
import com.tencent.qcloud.tuicore.bean.InvoiceBean;
import com.tencent.qcloud.tuicore.bean.InvoiceDetailsBean;
import com.tencent.qcloud.tuicore.bean.InvoiceHistoryBean;
import com.tencent.qcloud.tuicore.bean.InvoiceOrderBean;
import com.tencent.qcloud.tuicore.bean.IsCollectBean;
import com.tencent.qcloud.tuicore.bean.IsCompanyGovBean;
import com.tencent.qcloud.tuicore.bean.IsFriendBean;
import com.tencent.qcloud.tuicore.bean.IsPvipBean;
import com.tencent.qcloud.tuicore.bean.IscompanyBean;
import com.tencent.qcloud.tuicore.bean.LatestNewsForContactBean;
import com.tencent.qcloud.tuicore.bean.LevelBean;
import com.tencent.qcloud.tuicore.bean.LikeNumBean;
import com.tencent.qcloud.tuicore.bean.LinkEntrReq;
import com.tencent.qcloud.tuicore.bean.LinkEntrResp;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.bean.MemberTipBean;
import com.tencent.qcloud.tuicore.bean.MessageCodeBean;
import com.tencent.qcloud.tuicore.bean.MsgAgreeBean;
import com.tencent.qcloud.tuicore.bean.MsgAiBean;
import com.tencent.qcloud.tuicore.bean.MsgBean;
import com.tencent.qcloud.tuicore.bean.MsgDataBean;
import com.tencent.qcloud.tuicore.bean.MsgDoPub;
import com.tencent.qcloud.tuicore.bean.MyAtlasBean;
import com.tencent.qcloud.tuicore.bean.MyAttentionCompanyBean;
import com.tencent.qcloud.tuicore.bean.MyCollectPublishBean;
import com.tencent.qcloud.tuicore.bean.MyCollectionCancelReq;
import com.tencent.qcloud.tuicore.bean.MyCollectionReq;
import com.tencent.qcloud.tuicore.bean.MyColletionListBean;
import com.tencent.qcloud.tuicore.bean.MyFansBean;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.MyGroupNameBean;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListByUserIdBean;
import com.tencent.qcloud.tuicore.bean.MyRecordDownBean;
import com.tencent.qcloud.tuicore.bean.MyRecordDownReq;
import com.tencent.qcloud.tuicore.bean.MyShareBean;
import com.tencent.qcloud.tuicore.bean.MyUserInfoBean;
import com.tencent.qcloud.tuicore.bean.NewBuildGroupBean;
import com.tencent.qcloud.tuicore.bean.NewOrderBean;
import com.tencent.qcloud.tuicore.bean.NewPriceBean;
import com.tencent.qcloud.tuicore.bean.NewVipBean;
import com.tencent.qcloud.tuicore.bean.OneFriendCardBean;
import com.tencent.qcloud.tuicore.bean.OrderDetailsBean;
import com.tencent.qcloud.tuicore.bean.OrgInfoAndPersonListBean;
import com.tencent.qcloud.tuicore.bean.OrganizationBean;
import com.tencent.qcloud.tuicore.bean.PatentSearchPageBean;
import com.tencent.qcloud.tuicore.bean.PayBean;
import com.tencent.qcloud.tuicore.bean.PayNumBean;
import com.tencent.qcloud.tuicore.bean.PayStatusBean;
import com.tencent.qcloud.tuicore.bean.PhoneBean;
import com.tencent.qcloud.tuicore.bean.PhoneCodeSDBean;
import com.tencent.qcloud.tuicore.bean.PhoneCountBean;
import com.tencent.qcloud.tuicore.bean.PolicyDetailBean;
import com.tencent.qcloud.tuicore.bean.PolicySearchPageBean;
import com.tencent.qcloud.tuicore.bean.PopBean;
import com.tencent.qcloud.tuicore.bean.PubBean;
import com.tencent.qcloud.tuicore.bean.PublicBean;
import com.tencent.qcloud.tuicore.bean.PublicUpFilesBean;
import com.tencent.qcloud.tuicore.bean.PulishDetailBean;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.bean.PushAddFirmBean;
import com.tencent.qcloud.tuicore.bean.PushAddMemberBean;
import com.tencent.qcloud.tuicore.bean.PushOcrBean;
import com.tencent.qcloud.tuicore.bean.PushTicketBean;
import com.tencent.qcloud.tuicore.bean.RCheckBean;
import com.tencent.qcloud.tuicore.bean.ReadMarkBean;
import com.tencent.qcloud.tuicore.bean.ReceiveCardBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RegionListBean;
import com.tencent.qcloud.tuicore.bean.RemoveFirmBean;
import com.tencent.qcloud.tuicore.bean.RemoveMmeberBean;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;
import com.tencent.qcloud.tuicore.bean.RequestChangeTagBean;
import com.tencent.qcloud.tuicore.bean.RequestDynamicBean;
import com.tencent.qcloud.tuicore.bean.RequestGroupReportBean;
import com.tencent.qcloud.tuicore.bean.RequestPublishBean;
import com.tencent.qcloud.tuicore.bean.RequestRecentlyBean;
import com.tencent.qcloud.tuicore.bean.RequestSortBean;
import com.tencent.qcloud.tuicore.bean.RightsBean;
import com.tencent.qcloud.tuicore.bean.SDKidBean;
import com.tencent.qcloud.tuicore.bean.SalesBean;
import com.tencent.qcloud.tuicore.bean.SaveBatchBean;
import com.tencent.qcloud.tuicore.bean.SaveCardBean;
import com.tencent.qcloud.tuicore.bean.SaveCityBean;
import com.tencent.qcloud.tuicore.bean.SaveHeadDTO;
import com.tencent.qcloud.tuicore.bean.SaveScreenBean;
import com.tencent.qcloud.tuicore.bean.SaveindustryBean;
import com.tencent.qcloud.tuicore.bean.ScanBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.bean.SearchBean;
import com.tencent.qcloud.tuicore.bean.SearchContactsBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchGovCodeBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupListBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupNBean;
import com.tencent.qcloud.tuicore.bean.SearchHeaderBean;
import com.tencent.qcloud.tuicore.bean.SearchMemberBean;
import com.tencent.qcloud.tuicore.bean.SelectGroupBean;
import com.tencent.qcloud.tuicore.bean.SelectPayBean;
import com.tencent.qcloud.tuicore.bean.SellQRBean;
import com.tencent.qcloud.tuicore.bean.SendBean;
import com.tencent.qcloud.tuicore.bean.SendCardBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.bean.ShareidBean;
import com.tencent.qcloud.tuicore.bean.ShoppingCartBean;
import com.tencent.qcloud.tuicore.bean.ShoppingOrderBean;
import com.tencent.qcloud.tuicore.bean.ShowFirmBean;
import com.tencent.qcloud.tuicore.bean.ShowINterBean;
import com.tencent.qcloud.tuicore.bean.ShowListBean;
import com.tencent.qcloud.tuicore.bean.ShowNumBean;
import com.tencent.qcloud.tuicore.bean.ShowPageBean;
import com.tencent.qcloud.tuicore.bean.SkipSaveCardBean;
import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.bean.SouDataBean;
import com.tencent.qcloud.tuicore.bean.SubmitRequestBean;
import com.tencent.qcloud.tuicore.bean.SubmitRetuksBean;
import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.bean.TagListBean;
import com.tencent.qcloud.tuicore.bean.TemplateListBean;
import com.tencent.qcloud.tuicore.bean.ThinkBean;
import com.tencent.qcloud.tuicore.bean.ThinkGetBean;
import com.tencent.qcloud.tuicore.bean.TicKetBean;
import com.tencent.qcloud.tuicore.bean.TicketListBean;
import com.tencent.qcloud.tuicore.bean.TicketValueBean;
import com.tencent.qcloud.tuicore.bean.ToFormalBean;
import com.tencent.qcloud.tuicore.bean.TopicBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.bean.UpFilesBean;
import com.tencent.qcloud.tuicore.bean.UpdataBean;
import com.tencent.qcloud.tuicore.bean.UpdataPhoneBean;
import com.tencent.qcloud.tuicore.bean.UpdateCartBean;
import com.tencent.qcloud.tuicore.bean.UpdateDateBean;
import com.tencent.qcloud.tuicore.bean.UpdateUserDTOBean;
import com.tencent.qcloud.tuicore.bean.UserAllBean;
import com.tencent.qcloud.tuicore.bean.UserBean;
import com.tencent.qcloud.tuicore.bean.UserCardBean;
import com.tencent.qcloud.tuicore.bean.UserCollectBean;
import com.tencent.qcloud.tuicore.bean.UserFirmListBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgBean;
import com.tencent.qcloud.tuicore.bean.UserListByOrgIdBean;
import com.tencent.qcloud.tuicore.bean.UserinfoBean;
import com.tencent.qcloud.tuicore.bean.VcardBasicInfoByIdBean;
import com.tencent.qcloud.tuicore.bean.VipBean;
import com.tencent.qcloud.tuicore.bean.VipIndentBean;
import com.tencent.qcloud.tuicore.bean.VipSuccessBean;
import com.tencent.qcloud.tuicore.bean.WXPayBean;
import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.bean.WXuser;
import com.tencent.qcloud.tuicore.bean.WpayBean;
import com.tencent.qcloud.tuicore.bean.WxPaYsubBean;
import com.tencent.qcloud.tuicore.bean.WxPayOrdarBean;
import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.bean.getDefelBean;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuicore.retrofit.RetrofitInterface;
import com.tencent.qcloud.tuicore.retrofit.RetrofitUtil;
import com.tencent.qcloud.tuicore.slide.CaptchaCheckIt;
import com.tencent.qcloud.tuicore.slide.CaptchaGetIt;
import com.tencent.qcloud.tuicore.util.AddFriendUtil;
import com.tencent.qcloud.tuicore.util.ConstantUtil;
import com.tencent.qcloud.tuicore.util.JsonUtils;
import com.tencent.qcloud.tuicore.util.LogoutUtil;
import com.tencent.qcloud.tuicore.util.ShareUtils;
import com.tencent.qcloud.tuicore.util.ThreadPoolUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every method in this class follows one pattern. It sends one request and returns void. The
 * outcome reaches the caller only through the ModelCallback passed in. Both 200 and 666666 in the
 * response code count as success.
 */
/**
 * Each public method sends one request through a RetrofitInterface taken from RetrofitUtil and
 * reports the outcome to a ModelCallback. Unless a method's comment says otherwise, the rules are:
 * codes 200 and 666666 both count as success; 90001 logs the user out without calling the
 * callback; any other code passes the server message to onFailure; and Throwables are handed to
 * errorALL together with the callback.
 */
/**
 * Wraps each server call in this module and maps the result onto a ModelCallback. Almost every
 * call treats business codes 200 and 666666 as success. Code 90001 logs the user out and makes no
 * call on the callback, so a caller must not wait for a reply in that case.
 */
/**
 * Each method sends one request and delivers the result through a ModelCallback. The request runs
 * on the IO scheduler and the callbacks run on the Android main thread. Most handlers share the
 * same code rules: 200 or 666666 means success, 90001 means logout, and anything else goes to
 * onFailure with the server message. Transport and parsing errors go to errorALL. A few methods
 * skip the 90001 branch, so that code reaches onFailure there.
 */
/**
 * Each method here sends one request through the RetrofitInterface returned by
 * RetrofitUtil.creatShow and reports the response code to a ModelCallback. In most methods, codes
 * 200 and 666666 go to onSuccess, 90001 calls LogoutUtil.logout() without calling the callback,
 * and any other code goes to onFailure with the response message. The exceptions are noted on each
 * method. Transport-level errors are passed to errorALL together with the caller's callback.
 */
/**
 * Each method sends one request and reports the result through a ModelCallback. A body code of 200
 * or 666666 means success; most other codes go to onFailure with the server's msg. In the methods
 * that check for it, 90001 triggers a global logout and gives the callback no reply at all.
 */
/**
 * Each method starts one request through RetrofitInterface and reports the parsed reply to a
 * ModelCallback. A reply whose code is 200 or 666666 goes to onSuccess. Code 90001 usually calls
 * LogoutUtil.logout() and nothing else. Other codes go to onFailure with the reply's message.
 * Transport or parse errors go to errorALL.
 */
/**
 * Wraps the server calls used by the chat and card screens and turns each reply into one
 * ModelCallback call. In the reactive methods a reply code of 200 or 666666 goes to onSuccess with
 * the whole bean. Code 90001, where it is checked, only calls logout and leaves the callback
 * uncalled. Any other code goes to onFailure with the server's msg. Transport and parsing failures
 * are passed to errorALL together with the callback.
 */
/**
 * 封装netWork网络请求servce
 */
/**
 * HTTP message model: request methods that send group, company, member and
 * account calls and route each response to a callback.
 */
/**
 * Each method builds one request from RetrofitInterface, runs it through the same
 * subscribeOn/observeOn/subscribe chain, and maps the response code to the given ModelCallback.
 * Successful replies reach onSuccess.
 * Exceptions reach the callback only through errorALL.
 */
/**
 * Request methods that send calls through Retrofit and route each result to a
 * callback, logging out when the server reports an expired session.
 */
/**
 * Thin wrappers over RetrofitInterface. Each method builds one request, starts it with the same
 * chained calls, and maps the server's code field onto the ModelCallback. In most methods 200 and
 * 666666 both count as success. 90001 calls LogoutUtil logout, and the callback then hears neither
 * onSuccess nor onFailure. Any other code goes to onFailure with the server message. Methods that
 * depart from this are marked where they check the code.
 */
/**
 * Wraps each backend call in one method: it builds the request, subscribes, and reports the
 * outcome through the ModelCallback it was given. Every method routes the response code the same
 * way, apart from the extra codes in the two scan-code calls.
 */
/**
 * Each method sends one request through RetrofitInterface and maps the response code onto the
 * ModelCallback. Codes 200 and 666666 both count as success and go to onSuccess. Code 90001 only
 * triggers a logout. Any other code goes to onFailure with the server's message. Throwables go to
 * errorALL. selectdynamic, sendevent and setHeadDefault have no logout branch.
 */
/**
 * Thin wrappers over RetrofitInterface. Each method builds the request, runs it, and maps the
 * reply's code onto the ModelCallback. In most methods codes 200 and 666666 both count as success.
 * 90001 logs the user out and calls neither onSuccess nor onFailure. Any other code goes to
 * onFailure with the server message.
 */
/**
 * Each method here sends one request and reports the outcome to the given ModelCallback. A body
 * with code 200 or 666666 goes to onSuccess. Other codes go to onFailure with the server message,
 * or end the session when the method checks for 90001. Throwables from the request go to errorALL
 * with the same callback.
 */
/**
 * Wraps the RetrofitInterface endpoints. Every JSON call follows one pattern: build the body with
 * Gson, send it, then sort the reply by its code. Codes 200 and 666666 go to onSuccess. In most
 * methods 90001 triggers LogoutUtil's logout and calls neither onSuccess nor onFailure. Any other
 * code goes to onFailure with the server message. Transport errors go to errorALL.
 */
/**
 * Singleton that sends the app's HTTP calls and turns each response into one ModelCallback call
 * (onSuccess, onFailure or onError). Some outcomes produce no callback at all; each method notes
 * where.
 */
public class HttpGetMessage {
    /**
     * volatile, so a thread that reads a non-null reference outside the lock also sees a fully
     * built instance.
     */
    private static volatile HttpGetMessage sHttpGetMessage;

    public static HttpGetMessage getInstance() {

        // Double-checked locking. The outer check skips the lock once the instance is set, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (sHttpGetMessage == null) {
            synchronized (HttpGetMessage.class) {
                if (sHttpGetMessage == null) {
                    sHttpGetMessage = new HttpGetMessage();
                }
            }
        }
        return sHttpGetMessage;
    }

        /*同事*/
    public void Colleagues(String firstArg, String secondArg, final ModelCallback<ImGroupColleagueBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Colleagues(firstArg, secondArg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImGroupColleagueBean>() {
                    // Left empty. Every callback is driven from onNext or onError, so completion
                    // adds nothing.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ImGroupColleagueBean bean) {
                        // Server status 200 and 666666 both count as success.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            // Status 90001 logs the user out, and the callback is never invoked,
                            // so the caller gets no answer in this case.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*获取图片验证码*/

    public void ImageCode(final ModelCallback<ImageCodeBean> httpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.ImageCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, httpsInterface);
                    }

                    @Override
                    public void onNext(ImageCodeBean bean) {
                        // Every response goes to onSuccess without any check of its status or of
                        // the 90001 logout code.
                        httpsInterface.onSuccess(bean);

                    }

                });


    }


    /*是否有最新的联系人*/

    public void LatestNewsForContact(final ModelCallback<LatestNewsForContactBean> messageCodeBeanHttpsInterface) {
        // Reads the stored user id. When none is stored, the request still goes out with the ""
        // default.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");

        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LatestNewsForContact(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LatestNewsForContactBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(LatestNewsForContactBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*阿里登陆*/

    public void LoginAli(final String authCode,
                         final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginAli("alipay", "all", authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP errors are split by status. 401 and any status of 500 or more end
                        // with no callback. 404 reports a generic network failure. Every other
                        // status is read as a LoginCodeBean error body.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        // Decoded with the platform default charset, which is
                                        // UTF-8 on Android.
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        // Only a body with an error field becomes onFailure with
                                        // its description. Any other body is reported as a generic
                                        // network failure through onError.
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (Exception e1) {
                                // An unreadable error body is printed and reported as a network
                                // failure.
                                e1.printStackTrace();
                                messageCodeBeanHttpsInterface.onError("网络请求失败");
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        // A successful HTTP response can still carry an error field, so only a
                        // body without one counts as a successful login.
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }
                });

    }

        /*账号吗登陆*/

    public void LoginCode(Activity activity,final String account,
                          final String code,
                          final String deviceid,
                          final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginCode(account, code, "sms", "account", "all", deviceid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                // This int shadows the method's String code parameter inside the
                                // callback, so the SMS code is not reachable by that name here.
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        // Unlike the Alipay, phone and WeChat logins, a 401 here
                                        // logs the user out.
                                        LogoutUtil.getInstance().logout();
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        // Gson returns null for an empty body, so this check keeps
                                        // a blank error response from throwing. Both branches
                                        // report through onFailure, not onError.
                                        if (mBean != null && mBean.getError_description() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onFailure("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                messageCodeBeanHttpsInterface.onError("网络请求失败");
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

        /*手机登陆*/

    public void LoginPhone(final String credential,
                           final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginPhone("mobile", "all", "1", credential
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    // A 401 ends here with no callback to the caller.
                                    case 401:
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                messageCodeBeanHttpsInterface.onError("网络请求失败");
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

        /*密码登陆*/

    public void LoginPw(Activity activity,final String account,
                        final String password,
                        final String deviceid,
                        final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.LoginPw(account, password, "blockCaptcha", "account", "all", deviceid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        // A 401 is reported as wrong account or password, and it
                                        // goes through onError, not onFailure.
                                        messageCodeBeanHttpsInterface.onError("账号或密码错误");
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                messageCodeBeanHttpsInterface.onError("网络请求失败");
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

        /*微信登陆*/

    public void Loginwx(final String credential,
                        final String extra,
                        final String deviceid,
                        final ModelCallback<LoginCodeBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Loginwx("wechat", "all", credential, extra, deviceid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                switch (code) {
                                    case 401:
                                        // A 401 ends here with no callback to the caller.
                                        break;
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        break;
                                    default:
                                        if (code >= 500) {
                                            break;
                                        }
                                        byte[] bytes = null;
                                        bytes = exception.response().errorBody().bytes();
                                        result = new String(bytes);
                                        LoginCodeBean mBean = new Gson().fromJson(result, LoginCodeBean.class);
                                        if (mBean.getError() != null) {
                                            messageCodeBeanHttpsInterface.onFailure(mBean.getError_description());
                                        } else {
                                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                                        }
                                        break;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                messageCodeBeanHttpsInterface.onError("网络请求失败");
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(LoginCodeBean loginCodeBean) {
                        if (loginCodeBean.getError() == null) {
                            messageCodeBeanHttpsInterface.onSuccess(loginCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(loginCodeBean.getError_description());

                        }
                    }

                });


    }

    /*Vip充值档次*/

    public void NewVipBean(final ModelCallback<NewVipBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.newVip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewVipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewVipBean bean) {
                        // Same status rules as the other bean calls: 200 or 666666 succeed, 90001
                        // logs out without a callback, and anything else goes to onFailure with
                        // the server message.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });

    }

        /*一键权限设置*/

    public void OneClickSetting(ArrayList<String> list, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessType", "");
        map.put("dynamicIds", list);
        // The body is a JSON object with the keys businessType and dynamicIds, and the list goes
        // out as a JSON array of strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        retrofitInterface.OneClickSetting(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());

                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*组织名片*/

    public void Organization(String id, final ModelCallback<OrganizationBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Organization(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrganizationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(OrganizationBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }

                    }

                });


    }

        /*意见反馈提交咨询*/

    public void SubmitRetuks(SubmitRequestBean request, final ModelCallback<SubmitRetuksBean> messageCodeBeanHttpsInterface) {

        // The whole request bean is serialized by its field names, so renaming a field in
        // SubmitRequestBean changes the JSON the server receives.
        String s = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.SubmintRetu(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitRetuksBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SubmitRetuksBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*versionUpdate*/

    public void Update(final ModelCallback<UpdataBean> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.Update()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            HttpException exception = (HttpException) e;
                            try {
                                int code = exception.code();
                                String result;
                                // The error body is read before the status is checked, so it is
                                // consumed even for 404. A 404 then ends with no callback.
                                byte[] bytes = exception.response().errorBody().bytes();
                                result = new String(bytes);

                                switch (code) {
                                    case 404:

                                        break;
                                    default:
                                        // Every other status, including 401 and 5xx, is parsed as
                                        // MsgBean, and its msg goes to onFailure.
                                        MsgBean mBean = new Gson().fromJson(result, MsgBean.class);
                                        messageCodeBeanHttpsInterface.onFailure(mBean.getMsg());
                                        break;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                messageCodeBeanHttpsInterface.onError("网络请求失败");
                            }
                        } else {
                            // Non-HTTP errors reach this generic message. HTTP errors are handled
                            // above.
                            messageCodeBeanHttpsInterface.onError("网络请求失败");
                        }
                    }

                    @Override
                    public void onNext(UpdataBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

        /*微信绑定查询*/

    public void WXuser(String wx, final ModelCallback<WXuser> messageCodeBeanHttpsInterface) {


        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.WXuser(wx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXuser>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(WXuser bean) {
                        // Status 400 and 999999 also go to onSuccess, so the caller has to read
                        // the code itself to tell them from 200 and 666666.
                        if (bean.getCode() == 200 || bean.getCode() == 666666||bean.getCode()==400||bean.getCode()==999999) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });


    }

    /*同意添加好友*/

    public void acceptfriendapply(String first, String second, String third, final ModelCallback<BaseBean> messageCodeBeanHttpsInterface) {

        // The three arguments go to SendBean by position, so their order must match its
        // constructor.
        String s = new Gson().toJson(new SendBean(first, second, third));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.acceptfriendapply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }


                    }

                });

    }
    /**
     * The body is built from a raw HashMap, so the JSON keys are exactly the strings below. The
     * ints sort and type become JSON numbers, and the rest become JSON strings.
     */
    public void buildGroupOrType(int sort,String name,String parentId,int type,ModelCallback<NewBuildGroupBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("businessScene","");
        hashMap.put("sort",sort);
        hashMap.put("name",name);
        hashMap.put("parentId",parentId);
        hashMap.put("type",type);
        // A default Gson drops null-valued map entries. A null name or parentId is left out of the
        // body entirely rather than sent as null.
        String json = new Gson().toJson(hashMap);
        // OkHttp encodes the string as UTF-8, matching the charset named in the media type. The
        // same body setup is used by every JSON request in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.buildGroupOrType(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewBuildGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport or parsing failures never reach the code check below. They are
                        // handed to errorALL together with the callback.
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewBuildGroupBean messageCodeBeanHttpsBean) {
                        // Codes 200 and 666666 both go to onSuccess. On 90001 the user is logged
                        // out and the callback gets neither onSuccess nor onFailure, so a caller
                        // waiting on it never hears back. Any other code goes to onFailure with
                        // the server's message.
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });

    }
    /**
     * Unlike buildGroupOrType, name and sort go to the interface method as separate arguments, not
     * as a JSON body. The response is read as an AddTagBean.
     */
    public void addCustomTag(String name, int sort,ModelCallback<AddTagBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.addCustomTag( name,sort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddTagBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(AddTagBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }



    /**
     * Sends the scanned code in a JSON body. The response is read as a NewBuildGroupBean, the same
     * type buildGroupOrType uses.
     */
    public void activateQRCode(String code,ModelCallback<NewBuildGroupBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("code",code);
        // joinMode is always 1 for this call. The caller has no way to choose another value.
        hashMap.put("joinMode",1);
        String json = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.activateQRCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewBuildGroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewBuildGroupBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The token is wrapped in a SaveCityBean before serialising. The JSON field name therefore
     * comes from that class, not from this method.
     */
    public void active(String token, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        SaveCityBean saveCityBean = new SaveCityBean(token);
        String loadCityJson = new Gson().toJson(saveCityBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), loadCityJson);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .active(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * mobile and token go to the interface method as plain arguments, not in a JSON body. Success
     * and failure follow the same code rules as the rest of the class.
     */
    public void appfirst(String mobile,String token,ModelCallback<HomeTipBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .appfirst(mobile,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeTipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HomeTipBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||
                        messageCodeBeanHttpsBean.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same shape as appfirst, with the same two arguments, but the response is read as a
     * MemberTipBean.
     */
    public void appmember(String mobile,String token, ModelCallback<MemberTipBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .appmember(mobile,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberTipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MemberTipBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    public void appwxPay(String orderNo, ModelCallback<WxPaYsubBean> messageCodeBeanHttpsInterface) {
        // The order number is wrapped in a WpayBean, so its JSON key is whatever that class names
        // the field.
        String json = new Gson().toJson(new WpayBean(orderNo));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .appwxpay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPaYsubBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(WxPaYsubBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The user id is sent under the key "attentionUser", not "userId". The key must match what the
     * endpoint reads.
     */
    public void attentionUser(String userId, ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("attentionUser",userId);
        String json = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.attentionUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean publicBean) {
                        // This method has no 90001 branch. That code, like any code other than 200
                        // or 666666, reaches onFailure with the server's message, and no logout
                        // happens here.
                        if (publicBean.getCode() == 200||publicBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(publicBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(publicBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Here the same kind of id is sent under the key "userId", unlike attentionUser.
     */
    public void allRead(String userId, ModelCallback<ReadMarkBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap();
        hashMap.put("userId",userId);
        String json = new Gson().toJson(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.allRead(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadMarkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ReadMarkBean publicBean) {
                        // This log runs before the code check, so every response is written under
                        // the tag "dong", failures included. getCode() is dereferenced here, so a
                        // response without a code throws before any callback is reached.
                        Log.i("dong","code--"+publicBean.getCode().toString()+"---"+publicBean.getMsg());
                        // Like attentionUser, this has no 90001 branch, so that code ends in
                        // onFailure rather than a logout.
                        if (publicBean.getCode() == 200||publicBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(publicBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(publicBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Takes no input from the caller. The request carries nothing but what the interface method
     * itself adds.
     */
    public void baidutoken(ModelCallback<FaceBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .baiduface()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FaceBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                    errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FaceBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    public void bind(String userPhone,  String companyName, String name, String creditCode, ModelCallback<VipSuccessBean> messageCodeBeanHttpsInterface) {
        // SendBean takes four Strings by position: phone, company name, name, credit code.
        // Reordering the arguments compiles but puts values into the wrong fields.
        SendBean sendBean = new SendBean(userPhone, companyName, name, creditCode);
        String json = new Gson().toJson(sendBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .bind(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipSuccessBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(VipSuccessBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        } else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The img string is passed through unchanged. Any encoding it needs must be done by the
     * caller.
     */
    public void business(String img, ModelCallback<PushOcrBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .business(img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PushOcrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(PushOcrBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    public void businesscard(String userId, String name, String img, String idCard, ModelCallback<SearchContactsBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .businesscard(userId,name,img,idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchContactsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchContactsBean messageCodeBeanHttpsBean) {
                        if (messageCodeBeanHttpsBean.getCode() == 200||messageCodeBeanHttpsBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBeanHttpsBean);
                        }else if (messageCodeBeanHttpsBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBeanHttpsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The DTO is serialised as-is, so every non-null field of InvoiceApplyDTO becomes part of the
     * body.
     */
    public void applyInvoice(InvoiceApplyDTO invoiceApplyDTO, ModelCallback<PubBean<Object>> callback) {
        String json = new Gson().toJson(invoiceApplyDTO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .applyInvoice(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,callback);
                    }

                    @Override
                    public void onNext(PubBean<Object> bean) {
                        // No 90001 branch here. That code is passed to onFailure like any other
                        // non-success code.
                        if (bean.getCode() == 200||bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as applyInvoice, but with an ApplyRefundDTO and a different endpoint. The response
     * type is the same PubBean<Object>.
     */
    public void applyRefundInvoice(ApplyRefundDTO applyInvoiceDTO, ModelCallback<PubBean<Object>> pubBeanModelCallback) {
        String json = new Gson().toJson(applyInvoiceDTO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .applyRefundInvoice(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(PubBean bean) {
                        // No 90001 branch here either. Only 200 and 666666 reach onSuccess, and
                        // everything else, 90001 included, reaches onFailure.
                        if (bean.getCode() == 200||bean.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(bean);
                        } else {
                            pubBeanModelCallback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Only the mobile string is sent, as a plain argument. 90001 logs out here, unlike in the
     * invoice methods.
     */
    public void aliPayOradr(String mobile, ModelCallback<AliPayBean> messageCodeHttpListener) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).aliPayOrdar(mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AliPayBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable th) {
                errorALL(th,messageCodeHttpListener);
            }

            @Override
            public void onNext(AliPayBean orderBean) {
                if (orderBean.getCode() == 200||orderBean.getCode() == 666666) {
                    messageCodeHttpListener.onSuccess(orderBean);

                } else if (orderBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeHttpListener.onFailure(orderBean.getMsg());
                }
            }
        });


    }

    /**
     * The whole AliAppPayDTO is serialised as the body. The result is read as an AliSignBean.
     */
    public void aliPay(AliAppPayDTO aliAppPayDTO, ModelCallback<AliSignBean> messageCodeHttpListener) {
        String json = new Gson().toJson(aliAppPayDTO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).aliPay(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AliSignBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable th) {
                errorALL(th,messageCodeHttpListener);
            }

            @Override
            public void onNext(AliSignBean orderBean) {
                if (orderBean.getCode() == 200||orderBean.getCode() == 666666) {
                    messageCodeHttpListener.onSuccess(orderBean);

                } else if (orderBean.getCode() == 90001) {
                    LogoutUtil.getInstance().logout();
                } else {
                    messageCodeHttpListener.onFailure(orderBean.getMsg());
                }
            }
        });


    }

    /**
     * Shares SelectPayBean with buyNow but calls a different endpoint. The result here is a
     * PubBean<String>, not a PayBean.
     */
    public void addShoppingCart(SelectPayBean selectPayBean, ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(selectPayBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .addShoppingCart(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<String> bean) {
                        if (bean.getCode() == 200||bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same request body type as addShoppingCart. The response is read as a PayBean, and 90001
     * triggers a logout with no callback.
     */
    public void buyNow(SelectPayBean selectPayBean, ModelCallback<PayBean> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(selectPayBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .buyNow(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        errorALL(t,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayBean payBean) {
                        if (payBean.getCode() == 200||payBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(payBean);
                        } else if (payBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(payBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Starts a purchase with the given PayNumBean as a JSON body. This is the only method besides
     * checkUser that does not log out on 90001.
     */
    public void buynow(PayNumBean body , ModelCallback<PayBean> messageCodeBeanHttpsInterface) {

        // A service is requested from RetrofitUtil on every call. This class keeps no fields, so
        // nothing is reused between calls here.
        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // OkHttp encodes the JSON string with the charset named in the media type, here UTF-8.
        // Null fields of the PayNumBean are omitted under default Gson settings.
        retrofitService.buynow( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayBean loginInterfaceCallBack) {
                        // There is no 90001 branch in this method. That code reaches onFailure
                        // like any other, and no logout happens.
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelAttentionUser(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelAttentionUser(toBusinessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            // On 90001 the callback is never invoked. A caller waiting for
                            // onSuccess or onFailure to hide a progress state hears nothing back
                            // for this request.
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelCollectPublish(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelCollectPublish(toBusinessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelMyAttentionCompany(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelMyAttentionCompany(toBusinessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends toBusinessId as given. Response handling follows the class-level rules.
     */
    public void cancelMyCollectPolicy(String toBusinessId , ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelMyCollectPolicy(toBusinessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Takes no ids from the caller. Tenant and user come from stored preferences and are wrapped
     * in a RemoveMmeberBean.
     */
    public void cancelUser( ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // Both ids are read from stored preferences at call time, not taken from the caller. If
        // either was never stored, an empty string is sent in its place.
        RemoveMmeberBean re = new RemoveMmeberBean(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.TENANT_ID, ""),ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""));

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.cancelUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends the group id and the set of user ids as one JSON body. An empty set is still sent, as
     * an empty array.
     */
    public void changeGroup( String gid , HashSet<String> uids , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // Gson writes the HashSet as a JSON array. A set cannot hold duplicate ids, but its
        // iteration order is not defined, so the order of ids in the array is not either.
        RemoveFirmBean re = new RemoveFirmBean(gid,uids);

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changeGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Sends the group id and user id wrapped in a PushAddFirmBean as a JSON body.
     */
    public void changeOwner( String userId , String gid , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // The constructor gets gid first and userId second, which is the reverse of this method's
        // parameter order.
        PushAddFirmBean re = new PushAddFirmBean(gid,userId);

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changeOwner(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Packs id, tag and type into a RequestChangeTagBean and posts it to changeTagv2, not to any
     * other tag endpoint.
     */
    public void changeTag(String id,String tag,String type, ModelCallback<ChangeTagBean> modelCallback){

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        RequestChangeTagBean requestChangeTagBean = new RequestChangeTagBean(id,tag,type);

        retrofitService.changeTagv2(RequestBody.create(MediaType.parse
                        ("application/json; charset=utf-8"),
                        new Gson().toJson(requestChangeTagBean)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeTagBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,modelCallback);
                    }

                    @Override
                    public void onNext(ChangeTagBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            modelCallback.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            modelCallback.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });

    }

    /**
     * Passes tenantId and userId exactly as given. Unlike cancelUser, no stored preference values
     * are read.
     */
    public void changeTenant( String tenantId , String userId , ModelCallback<ChangeFirmBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changeTenant(tenantId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeFirmBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ChangeFirmBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * The new password is the first argument and the old one the second, in both this method and
     * the service call. Swapping them at a call site would not be caught by the compiler.
     */
    public void changepwd( String newPassword , String oldPassword , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.changepwd(newPassword,oldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        // Success here is decided by the success flag, not by the code, so 200 or
                        // 666666 alone does not count. A response with the flag set goes to
                        // onSuccess even if its code is 90001.
                        if(loginInterfaceCallBack.getSuccess()){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Passes the phone number as given. Response handling follows the class-level rules.
     */
    public void check( String phone , ModelCallback<CheckMsgBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.check(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckMsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CheckMsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }
    /**
     * The caller builds the body, so its content type and encoding are the caller's choice. This
     * method serializes nothing itself.
     */
    public void checkAsync(RequestBody re , ModelCallback<CaptchaCheckIt> messageCodeBeanHttpsInterface){

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkAsync(re).subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<CaptchaCheckIt>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CaptchaCheckIt loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Takes no arguments besides the callback. The user is identified only by the stored user id.
     */
    public void checkCancel(  ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // The user id is read from stored preferences. An empty string is sent if none was saved.
        retrofitService.checkCancel(ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Serializes the whole CompanyRegisterBean as the JSON body. Null fields are omitted under
     * default Gson settings.
     */
    public void checkCompanyRegister( CompanyRegisterBean body , ModelCallback<RCheckBean> messageCodeBeanHttpsInterface) {

        String json = new Gson().toJson(body);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkCompanyRegister(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RCheckBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(RCheckBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Passes the id card number as given. The result is delivered as a PushOcrBean.
     */
    public void checkIdCard( String idCard , ModelCallback<PushOcrBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkIdCard(idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PushOcrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PushOcrBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Builds the body with the four-argument PushAddFirmBean constructor, whose last argument is
     * always true here.
     */
    public void checkUser( String pho , String password , String verification , ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        PushAddFirmBean re = new PushAddFirmBean(pho,password,verification,true);

        String json = new Gson().toJson(re);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkUser(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean loginInterfaceCallBack) {
                        // Unlike the other methods, every response that arrives here goes to
                        // onSuccess whatever its code. The caller must read the code and message
                        // itself. No 90001 logout is applied here either.
                        messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                    }
                });
    }

    /**
     * Asks whether the stored user exists under the given group. It has three outcomes (onSuccess,
     * onError for 13011 and onFailure) plus the silent logout.
     */
    public void checkUserExistInEntUnderGroup( String gid , ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {

        // The current user id comes from stored preferences, with an empty string if none was
        // saved. It is sent alongside the caller's gid.
        String id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.checkUserExistInEntUnderGroup(gid,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 13011){
                            // Code 13011 goes to onError rather than onFailure, so callers can
                            // tell this outcome apart from other refusals. It is the only method
                            // in this class with a third callback outcome.
                            messageCodeBeanHttpsInterface.onError(loginInterfaceCallBack.getMsg());
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    /**
     * Takes no input from the caller. The body is always built from a ShowPageBean holding null.
     */
    public void codetype(  ModelCallback<CityCodeBean> messageCodeBeanHttpsInterface) {

        // ShowPageBean is built with null. Default Gson settings leave null fields out of the
        // JSON, so that value is not sent as an explicit null.
        String json = new Gson().toJson(new ShowPageBean(null));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitInterface retrofitService = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        retrofitService.codetype(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CityCodeBean loginInterfaceCallBack) {
                        if(loginInterfaceCallBack.getCode() == 200||loginInterfaceCallBack.getCode() == 666666){
                            messageCodeBeanHttpsInterface.onSuccess(loginInterfaceCallBack);
                        }else if(loginInterfaceCallBack.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else {

                            messageCodeBeanHttpsInterface.onFailure(loginInterfaceCallBack.getMsg());

                        }
                    }
                });
    }

    public void collectPublish(String lable,String publishId,String publishTime,
                               String publishUser,String titleName, ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, String> map = new HashMap<>();
        map.put("lable", lable);
        map.put("publishId", publishId);
        map.put("publishTime", publishTime);
        map.put("publishUser", publishUser);
        map.put("titleName", titleName);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
       retrofit.collectPublish(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean publicBean) {
                        if (publicBean.getCode() == 200 || publicBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(publicBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(publicBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void commitLoginQrCode(GmData gmData, ModelCallback<ScanBean> messageCodeBeanHttpsInterface) {
        String json = new Gson().toJson(gmData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitInterface creatShowRegisterPer = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        creatShowRegisterPer.commitLoginQrCode(requestBody)
                .subscribeOn(Schedulers.io())//请求在新的子线程执行
                .observeOn(AndroidSchedulers.mainThread())//请求结果回调到主线程执行
                .subscribe(new Observer<ScanBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(ScanBean scanQrCodeBean) {
                        if (scanQrCodeBean.getCode() == 200 || scanQrCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(scanQrCodeBean);
                        } else if (scanQrCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(scanQrCodeBean.getMsg());
                        }
                    }
                });
    }

    public void companyContactPhone(String jid, String type, boolean isAnonymous, ModelCallback<PhoneBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.companyContactPhone(jid,type,isAnonymous)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PhoneBean phoneBean) {
                        if (phoneBean.getCode() == 200 || phoneBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(phoneBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(phoneBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void companyRegister(CompanyRegisterBean register, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        String register2 = new Gson().toJson(register);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), register2);
        RetrofitInterface creatShowRegisterPer = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        creatShowRegisterPer.companyRegister(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean registerBean) {
                        if (registerBean.getCode() == 200 || registerBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(registerBean);
                        } else if (registerBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(registerBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    public void companytelmore(String jid, ModelCallback<CompanyCallBean> contactPersonBeanModelCallback) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.companytelmore(jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyCallBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, contactPersonBeanModelCallback);
                    }

                    @Override
                    public void onNext(CompanyCallBean mingxi1Bean) {
                        if (mingxi1Bean.getCode() == 200 || mingxi1Bean.getCode() == 666666) {
                            contactPersonBeanModelCallback.onSuccess(mingxi1Bean);
                        } else if (mingxi1Bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            contactPersonBeanModelCallback.onFailure(mingxi1Bean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void complaintUserGroup(RequestGroupReportBean groupReportBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        String json = new Gson().toJson(groupReportBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofit.complaintUserGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 confirmBean) {
                        if (confirmBean.getCode() == 200 || confirmBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(confirmBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(confirmBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    public void confirm(String confirmProjectListId, ModelCallback<ConfirmListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.confirm(confirmProjectListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConfirmListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ConfirmListBean confirmBean) {
                        if (confirmBean.getCode() == 200 || confirmBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(confirmBean);
                        } else if (confirmBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(confirmBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void confirmJoinGroupChat(String jid, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.confirmJoinGroupChat(jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean hotPhoneBean) {
                        if (hotPhoneBean.getCode() == 200 || hotPhoneBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotPhoneBean);
                        } else if (hotPhoneBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotPhoneBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void confirmLoginQrCode(String qrCode, ModelCallback<ScanBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.confirmLoginQrCode(qrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScanBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ScanBean scanQrCodeBean) {
                        if (scanQrCodeBean.getCode() == 200 || scanQrCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(scanQrCodeBean);
                        } else if (scanQrCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(scanQrCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

     public void consultNow(String jid,String orderId,ModelCallback<MsgBean> contraDetailsBeanModelCallback) {
         RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
         retrofitInterface.consultNow(jid,orderId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer< MsgBean>() {
                   @Override
                   public void onCompleted() {
 
                   }
                   @Override
                   public void onError(Throwable e) {
                       errorALL(e, contraDetailsBeanModelCallback);
                   }
                   @Override
                   public void onNext(MsgBean contraDetailsBean) {
                       if (contraDetailsBean.getCode() == 200 || contraDetailsBean.getCode() == 666666) {
                           contraDetailsBeanModelCallback.onSuccess(contraDetailsBean);
                       } else {
                           contraDetailsBeanModelCallback.onFailure(contraDetailsBean.getMsg());
                       }
                   }
               });
     }


     public void contractOrder(ModelCallback<CreateOreBean> messageCodeBeanHttpsInterface) {
                 RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
                 retrofit.contractOrder()
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Observer<CreateOreBean>() {
                           @Override
                           public void onError(Throwable e) {
                               errorALL(e, messageCodeBeanHttpsInterface);
                           }
         
                           @Override
                           public void onNext(CreateOreBean createOreBean) {
                               if (createOreBean.getCode() == 200 || createOreBean.getCode() == 666666) {
                                   messageCodeBeanHttpsInterface.onSuccess(createOreBean);
                               } else {
                                   messageCodeBeanHttpsInterface.onFailure(createOreBean.getMsg());
                               }
                           }
         
                           @Override
                           public void onCompleted() {
         
                           }
                         });
     }
 
     public void corporatePayment(ModelCallback<CorporatePaymentBean> messageCodeBeanHttpsInterface) {
                 RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
                 retrofit.corporatePayment()
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Observer<CorporatePaymentBean>() {
                           @Override
                           public void onError(Throwable e) {
                               errorALL(e, messageCodeBeanHttpsInterface);
                           }
         
                           @Override
                           public void onNext(CorporatePaymentBean corporatePaymentBe) {
                               if (corporatePaymentBe.getCode() == 200 || corporatePaymentBe.getCode() == 666666) {
                                   messageCodeBeanHttpsInterface.onSuccess(corporatePaymentBe);
                               } else if (corporatePaymentBe.getCode() == 90001) {
                                   LogoutUtil.getInstance().logout();
                               } else {
                                   messageCodeBeanHttpsInterface.onFailure(corporatePaymentBe.getMsg());
                               }
                           }
         
                           @Override
                           public void onCompleted() {
         
                           }
                         });
     }
 
 
     public void createOrder(VipIndentBean mingxi, ModelCallback<CreateOrderBean> orderBeanModelCallback) {
         Gson gson = new Gson();
         String json = gson.toJson(mingxi);
         RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
         RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
         retrofitInterface.createOrder(requestBody)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<CreateOrderBean>() {
                     @Override
                     public void onError(Throwable e) {
                         errorALL(e, orderBeanModelCallback);
                     }
 
                     @Override
                     public void onNext(CreateOrderBean orderBean) {
                         if (orderBean.getCode() == 200 || orderBean.getCode() == 666666) {
                             orderBeanModelCallback.onSuccess(orderBean);
                         } else if (orderBean.getCode() == 90001) {
                             LogoutUtil.getInstance().logout();
                         } else {
                             orderBeanModelCallback.onFailure(orderBean.getMsg());
                         }
                     }
 
                     @Override
                     public void onCompleted() {
 
                     }
                 });
 
     }

    public void creategeneralgroupChat(HashSet<String> jids, String notice, ModelCallback<CreatePeoplesBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        CreatePeopleHttpBean id = new CreatePeopleHttpBean(jids, notice);
        String json = new Gson().toJson(id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.creategeneralgroupChat(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreatePeoplesBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CreatePeoplesBean createPeoplesBean) {
                        if (createPeoplesBean.getCode() == 200 || createPeoplesBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(createPeoplesBean);
                        } else if (createPeoplesBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(createPeoplesBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void creategroupchatrecord(String jid, String memberId, String messIds, ModelCallback<GroupMsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.creategroupchatrecord(jid, memberId, messIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupMsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupMsgBean groupMsgBean) {
                        if (groupMsgBean.getCode() == 200 || groupMsgBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(groupMsgBean);
                        } else if (groupMsgBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(groupMsgBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void currentTenantList(String jid, ModelCallback<UserFirmListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofit = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofit.currentTenantList(jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserFirmListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(UserFirmListBean firmListBean) {
                        if (firmListBean.getCode() == 200 || firmListBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(firmListBean);
                        } else if (firmListBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(firmListBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    public void delCollect(List<MyCollectionCancelReq> req, ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, List<MyCollectionCancelReq>> mapList = new HashMap<>();
        mapList.put("list", req);
        Gson gson = new Gson();
        String json = gson.toJson(mapList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        retrofitInterface.delCollect(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<String> bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void delcardinholder(String jid, String id, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.delcardinholder(jid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean identityBean) {
                        if (identityBean.getCode() == 200 || identityBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(identityBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(identityBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void delete(String jid, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        String currentUserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.delete(currentUserId, jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean createOrderBean) {
                        if (createOrderBean.getCode() == 200 || createOrderBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(createOrderBean);
                        } else if (createOrderBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(createOrderBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    public void deleteByIds(String jid, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.deleteByIds(jid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean addFriendBean) {
                        if (addFriendBean.getCode() == 200 || addFriendBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(addFriendBean);
                        } else if (addFriendBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(addFriendBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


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
        final String filename = endIndex == -1 ? fileUrl : fileUrl.substring(0, endIndex);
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
                            // the local file is named after the last 10 characters of the URL path (all of it when shorter)
                            final File file = new File(context.getExternalFilesDir(null), filename.substring(Math.max(0, filename.length() - 10), filename.length()));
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

    //企业信息
    public void enterprise(String name, String id, final ModelCallback<FollowTipBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                enterprise(name,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowTipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP-status and transport failures are all passed to errorALL, so every
                        // method reports them the same way.
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(FollowTipBean bean) {
                        // Any other body code goes to onFailure with the server's message.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //展牌
    public void entsignboardlist(ShowINterBean showINterBean, final ModelCallback<ShowListBean> callback) {
        // Gson writes the bean as the JSON body. Null fields are left out, since a plain Gson
        // instance does not write nulls.
        String json = new Gson().toJson(showINterBean);
        RequestBody picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                entsignboardlist(picBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShowListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(ShowListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }


    /**
     * Maps a failed call onto the callback. Only HttpException is inspected. Any other Throwable,
     * such as an IOException from the connection, ends in onError with the generic network
     * message.
     */
    public void errorALL(final Throwable e, ModelCallback callback) {
        if (e instanceof HttpException) {
            HttpException httpException=(HttpException)e;
            try {
                int code=httpException.code();
                // A 401 logs out and makes no call on the callback, the same as business code
                // 90001.
                if (code==401){
                    LogoutUtil.getInstance().logout();
                } else if (code==404){
                    callback.onError("网络请求失败");
                }else if (code>=500){
                    callback.onError("服务器异常");
                }else {
                        byte[] bytes = ((HttpException) e).response().errorBody().bytes();
                        // new String without a charset uses the platform default, which is UTF-8
                        // on Android.
                        String json = new String(bytes);
                        MsgBean bean = new Gson().fromJson(json, MsgBean.class);
                        callback.onFailure(bean.getMsg());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                callback.onError("网络请求失败");
            }
        } else {
            callback.onError("网络请求失败");
        }
    }
    //文件链接
    public void filelink(String attachId,final ModelCallback<MsgBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .filelink(attachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        // This endpoint is judged by its success flag, not by code. The 90001
                        // logout check runs only when success is false.
                        if (bean.getSuccess()) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /*
    加好友
     */
    public void follow(HashSet<String> inviterIdList, HashSet<String> targetIdList,final ModelCallback<MsgBean> callback) {
        // Inviter ids are sent as one comma-joined string, while the targets stay a set that Gson
        // writes as a JSON array. HashSet order is unspecified, so {"a","b"} may join to "a,b" or
        // "b,a". An empty set joins to "".
        AddFirmBean addFirmBean=new AddFirmBean(String.join(",",inviterIdList),targetIdList);
        String json = new Gson().toJson(addFirmBean);
        // The body is JSON in UTF-8, the same media type used by every body this class builds.
        RequestBody picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .follow(picBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(MsgBean bean) {
                        // Here 111111 also counts as success, unlike most other calls in this
                        // class.
                        if (bean.getCode() == 200 || bean.getCode() == 666666||bean.getCode() == 111111) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /*
   banner
    */
    public void getBannerPath(String clientPlatform, Integer bannerType,final ModelCallback<BannerBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getBannerPath(clientPlatform,bannerType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(BannerBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /*
   活动列表
    */
    public void getActivtion(int page, int pageSize, final ModelCallback<ActivtionBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getActivtion(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivtionBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(ActivtionBean bean) {
                        // This call has no 90001 branch, so that code reaches onFailure and no
                        // logout happens.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else{
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /*
        获取阿里云登录凭证
         */
    public void getAliSign(final ModelCallback<AliLoginBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getAliSign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliLoginBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(AliLoginBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /*
   同事名片信息
    */
    public void getColleagueVcardInfo(String userId, final ModelCallback<UserCardBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getColleagueVcardInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserCardBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }
                    @Override
                    public void onNext(UserCardBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //滑动验证
    public void getAsync(RequestBody picBody, final ModelCallback<CaptchaGetIt> callback) {
        // The caller builds and passes in the request body, and it is sent unchanged.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getAsync(picBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CaptchaGetIt>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CaptchaGetIt captchaGetIt) {
                        if (captchaGetIt.getCode() == 200 || captchaGetIt.getCode() == 666666) {
                            callback.onSuccess(captchaGetIt);
                        } else if (captchaGetIt.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(captchaGetIt.getMsg());
                        }
                    }
                });
    }
    //企业搜索分页列表
    public void getCompanySearcPageList(String keyWord, String page, String pageSize,String platform, String system, String sort, final ModelCallback<CompanySearchListBean> callback) {
        RequestBody picBody ;
        // The interface is built first and the call is made only after the body is ready.
        RetrofitInterface build = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> clientMap = new HashMap<>();
        clientMap.put("platform", platform);
        clientMap.put("system", system);

        // Client fields are nested under clientInfoDTO. For example, keyWord "abc", page "1" and
        // pageSize "10" give
        // {"clientInfoDTO":{"platform":…,"system":…},"code":"CL0015","keyWord":"abc","page":"1","pageSize":"10","sort":…}.
        // Key order follows the HashMap and may vary.
        map.put("clientInfoDTO", clientMap);
        // The same fixed code value goes with every search request.
        map.put("code", "CL0015");
        map.put("keyWord", keyWord);
        // page and pageSize are Strings, so they are sent as JSON strings, not numbers.
        map.put("page", page);
        map.put("pageSize", pageSize);
        // A null sort, platform or system drops that key, because Gson skips null map values by
        // default.
        map.put("sort", sort);
        String resoult = new Gson().toJson(map);
        picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resoult);
        build.getCompanySearchLisPageList(picBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanySearchListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CompanySearchListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 111111) {
                            callback.onError(bean.getMsg());
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取点赞数
    public void getCompanyNumber(final ModelCallback<LikeNumBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCompanyNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(LikeNumBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取企业热线
    public void getCompanyPhone(String companyId, final ModelCallback<CompanyCallBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCompanyPhone(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyCallBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CompanyCallBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //群列表
    public void getBusinessTree(String groupId, String companyId, final ModelCallback<MyGroupListBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getBusinessTree(groupId,companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyGroupListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(MyGroupListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    //根据企业id批量获取公司
    public void getCompanyInfoByCompanyIds(String companyIds, final ModelCallback<CompanyInfoByCompanyIdsBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCompanyInfoByCompanyIds(companyIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanyInfoByCompanyIdsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(CompanyInfoByCompanyIdsBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    //获取消息未读数
    public void getC2cUnreadMsgNum(String fromRole, final ModelCallback<MsgDataBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getC2cUnreadMsgNum(fromRole)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(MsgDataBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取应用动态
    public void getAllDynamicList(String current, String size, ArrayList<String> permissionIds, Integer isRead, final ModelCallback<HomeGroupDynamicListBean> callback) {
        RequestBody picBody ;
        RetrofitInterface build = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        // current and size are Strings and go out as JSON strings. For example, "1" and "20" give
        // {"current":"1","size":"20",…}.
        map.put("current", current);
        map.put("size", size);
        // The permission ids are sent under the key groupIds. A null list drops the key, and an
        // empty list is sent as [].
        map.put("groupIds",permissionIds);
        // isRead is sent under the key type. A null isRead drops the key.
        map.put("type", isRead);
        String resoult = new Gson().toJson(map);
        picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resoult);
        build.getAllDynamicList(picBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeGroupDynamicListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(HomeGroupDynamicListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    //获取企业动态
    public void getCompanyDynamicList(String current, String size, ArrayList<String> companyIds, final ModelCallback<HomeGroupDynamicListBean> callback) {
        RequestBody picBody ;
        RetrofitInterface build = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        // A null companyIds drops the key from the body, and an empty list is sent as [].
        map.put("companyIds",companyIds);
        String resoult = new Gson().toJson(map);
        picBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), resoult);
        build.getCompanyDynamicList(picBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeGroupDynamicListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(HomeGroupDynamicListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            callback.onFailure(bean.getMsg());
                        }

                    }
                });
    }

    //获取可开具发票列表
    public void getCanInvoiceList(final ModelCallback<PubBean<List<InvoiceBean>>> collect) {
        // The result is a generic PubBean holding a list, and the anonymous handler's type
        // parameter must match it for Gson to build the list elements.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).
                getCanInvoiceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<List<InvoiceBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, collect);
                    }

                    @Override
                    public void onNext(PubBean<List<InvoiceBean>> bean) {
                        // As in getActivtion, 90001 gets no special handling here and ends in
                        // onFailure.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            collect.onSuccess(bean);
                        } else {
                            collect.onFailure(bean.getMsg());
                        }
                    }
                });
    }


    // 公司搜索列表数据
    public void getCompanySearchLisPageList(String keyWord, String page, String pageSize, String platform, String system, String sort, ArrayList<String> regionCode, ArrayList<String> regTimeSection, ArrayList<String> regCapitalSection, ArrayList<String> entScaleCode, ArrayList<String> entTypeCode, ArrayList<String> listedType, ArrayList<String> financingStage, ArrayList<String> leadCodes,ArrayList<String> qualityCodes,ArrayList<String> qualification,ArrayList<String> keyAwardCodes,ModelCallback<CompanySearchListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        // Client info comes from the caller here, while getEntListByKeywordsV2 always sends APP
        // and Android.
        map1.put("platform", platform);
        map1.put("system", system);
        map.put("clientInfoDTO", map1);
        // Every call from this method carries the same fixed code value, whatever filters are
        // passed.
        map.put("code", "CL0015");
        map.put("keyWord", keyWord);
        // page and pageSize arrive as strings and are sent as JSON strings. For example, page "2"
        // becomes "page":"2", not the number 2. In getEntListByKeywordsV2 these fields are sent as
        // numbers.
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("sort", sort);
        // With a default Gson, a null value in this map is left out of the JSON entirely, while an
        // empty list is sent as []. Passing null and passing an empty list can therefore reach the
        // server differently.
        map.put("regionCode", regionCode);
        map.put("regTimeSection", regTimeSection);
        map.put("regCapitalSection", regCapitalSection);
        map.put("entScaleCode", entScaleCode);
        map.put("entTypeCode", entTypeCode);
        map.put("listedType", listedType);
        map.put("financingStage", financingStage);
        map.put("leadCodes", leadCodes);
        map.put("qualityCodes", qualityCodes);
        map.put("qualification", qualification);
        map.put("keyAwardCodes", keyAwardCodes);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // The JSON body is sent with an explicit UTF-8 content type, so non-ASCII keywords and
        // filter values are encoded as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // subscribeOn moves the network call off the caller's thread. observeOn returns results to
        // the main thread so callbacks can touch views directly.
        retrofitInterface.getCompanySearchLisPageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanySearchListBean>() {
                    // Nothing happens here; results are delivered in onNext, and onCompleted
                    // follows a single response.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1, subscribing with an Observer wraps it in a safe subscriber.
                        // So an exception thrown inside onNext, including one from the caller's
                        // onSuccess, also ends up here after the response was received.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CompanySearchListBean httpResult) {
                        // Both 200 and 666666 count as success. Only this method routes 111111 to
                        // onError, so callers get the message through a different callback than
                        // every other non-success code. 90001 calls logout and invokes no callback
                        // at all, so a caller waiting on this callback to clear a loading state
                        // gets no call on that path. Every other code goes to onFailure.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else if (httpResult.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(httpResult.getMsg());
                        } else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    /**
     * This request carries no body or parameters.
     */
    public void getDefault(ModelCallback<getDefelBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // The response is read from getDefelBean's code and msg; only success and failure are
        // distinguished.
        retrofitInterface.getDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<getDefelBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(getDefelBean httpResult) {
                        // This method has no 90001 branch, so that code reaches onFailure with its
                        // message instead of triggering logout.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }


    // 搜索列表查询
    public void getEntPageList(ThinkBean thinkBean, ModelCallback<ThinkGetBean> messageCodeBeanHttpsInterface) {
        // The whole ThinkBean is serialized as-is, so renaming one of its fields changes the JSON
        // key the server receives.
        Gson gson = new Gson();
        String s = gson.toJson(thinkBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntPageList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThinkGetBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ThinkGetBean thinkGetBean) {
                        if (thinkGetBean.getCode() == 200 || thinkGetBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(thinkGetBean);
                        } else if (thinkGetBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(thinkGetBean.getMsg());
                        }
                    }
                });
    }


    // 获取热门公司
    public void getEntForHotSearch(ModelCallback<HotFirmBean> messageCodeBeanHttpsInterface) {
        // The body is a ShowPageBean built with null. Only what Gson writes for that object is
        // sent.
        ShowPageBean bean = new ShowPageBean(null);
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntForHotSearch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotFirmBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotFirmBean firmValueBean) {
                        if (firmValueBean.getCode() == 200 || firmValueBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(firmValueBean);
                        } else if (firmValueBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(firmValueBean.getMsg());
                        }
                    }
                });
    }
// 根据关键字获取企业
    public void getEntListByKeywordsV2(String key, ModelCallback<AssociatedKeyBean> messageCodeBeanHttpsInterface) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", key);
        // The request is fixed to the first page of 10 results, so callers cannot reach later
        // results through this method.
        map.put("page", 1);
        map.put("pageSize", 10);

        Map<String, Object> map1 = new HashMap<>();
        // Platform and system are hard-coded here rather than taken from the caller.
        map1.put("platform", "APP");
        map1.put("system", "Android");
        map.put("clientInfoDTO", map1);

        // The body is serialized with JsonUtils rather than a local Gson like the other methods,
        // so its output rules apply to this map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getEntListByKeywordsV2(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserverImpl<>(messageCodeBeanHttpsInterface));
    }
// 获取关联企业
    public void getEntAssoListByKeywords(String keyWords, ModelCallback<EntAssoListByKeywordBean> messageCodeBeanHttpsInterface) {
        // The body is a SaveCityBean built with null. The keyword travels as a separate argument
        // to the interface, not inside this body.
        SaveCityBean bean = new SaveCityBean(null);
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getEntAssoListByKeywords(keyWords,requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntAssoListByKeywordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(EntAssoListByKeywordBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 获取动态类型
    public void getDynamicTypeList(ModelCallback<DynamicTypeListBean> messageCodeBeanHttpsInterface) {
        // The body holds just parentCode, serialized with Gson as {"parentCode":""}.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Map<String, Object> map = new HashMap<>();
        map.put("parentCode", "");

        Gson gson = new Gson();
        String s = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        retrofitInterface.dynamicTypeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DynamicTypeListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(DynamicTypeListBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 分页获取默认头部数据
    public void getDefaultHeadData(int current, ModelCallback<PubBean<HaveHeaderBean.DataDTO.RecordsDTO>> messageCodeBeanHttpsInterface) {
        // current is passed straight to the interface as the page to load.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDefaultHeadData(current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<HaveHeaderBean.DataDTO.RecordsDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<HaveHeaderBean.DataDTO.RecordsDTO> httpResult) {
                        // This method has no 90001 branch, so a 90001 response is reported through
                        // onFailure.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }


    // 获取证券信息
    public void getCompanyStockDay(String code, ModelCallback<ComanyStockBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getCompanyStockDay(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComanyStockBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ComanyStockBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 获取k线信息
    public void getCompanyStockKline(String code, ModelCallback<ComanyKlineBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getCompanyStockKline(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ComanyKlineBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ComanyKlineBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                         else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 查合同管理
    public void getContractManage(Integer page, Integer pageSize, ModelCallback<ContractManageBean> pubBeanModelCallback) {
        // page and pageSize are boxed, so null can be passed through unchanged to the interface.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getContractManage(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContractManageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(ContractManageBean httpResult) {
                        // This method has no 90001 branch, so a 90001 response reaches onFailure
                        // rather than logout.
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(httpResult);
                        } else {
                            pubBeanModelCallback.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    // 根据用户ID获取默认电子名片基本信息
    public void getDefElecCardBasicByUserId(String userId, ModelCallback<DefElecCardBasicByUserIdBean> messageCodeBeanHttpsInterface) {
        // userId is passed unchanged, and the server result is checked by code only.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDefElecCardBasicByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefElecCardBasicByUserIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(DefElecCardBasicByUserIdBean httpResult) {
                        if (httpResult.getCode() == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                         else {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }
//查询列表的分组筛选
    public void getDictTree(String codePidEqual, Integer level, ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        // codePidEqual and level are forwarded as given, with no checks on null or range here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictTree(codePidEqual,level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    //查询企业注册机构的分组筛选
    public void getDictOrgTree( ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictOrgTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    //查询设置查询企业注册机构的分组筛选
    public void getDictOrgTreeSetting( ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictOrgTreeSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }

    //查询设置分组筛选
    public void getDictTreeSetting(String codePidEqual, ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDictTreeSetting(codePidEqual)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }
// 获取当前用户的隐私设置
    public void getDynamicIsRead(ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getDynamicIsRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean httpResult) {
                        if (httpResult.getCode()  == 200 || httpResult.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }else if (httpResult.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        }
                        else{
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        }
                    }
                });
    }


    /**
     * The result is local device time in 24-hour form. For example, 3:05:09 PM becomes a string
     * ending in 15:05:09, always 19 characters for four-digit years. A new SimpleDateFormat is
     * built per call because one instance is not safe to share across threads.
     */
    public String getCurrentTime() {
        String time = "";
        // The device's default time zone and locale apply, so two devices in different zones give
        // different strings for the same instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        time = simpleDateFormat.format(new Date(currentTime));
        return time;
    }

    /**
     * 获取实体企业和实体机构列表
     */
    public void getEntPageLists(String keyWord, String userId, Integer page, Integer
            pageSize, String ofdcn, String ofdbs, String ofdfd, String ofdhy, String ofdts, String ofdst, String ofdsb, String ofdlx, String ofdmy, HashSet<String> intentionCurrent, ModelCallback<ShowFirmBean> messageCodeBeanHttpsInterface) {
        // The intention values are joined into one comma-plus-space string; for example {"a", "b"}
        // gives "a, b", but a HashSet has no fixed order, so "b, a" is equally possible. An empty
        // set gives an empty string. A null set makes String.join throw before any request is
        // sent.
        String operateWord1 = String.join(", ", intentionCurrent);
        // Every filter argument is copied into ShowPageBean positionally. Reordering the
        // parameters, or the ShowPageBean constructor, silently moves values into the wrong JSON
        // fields.
        String json = new Gson().toJson(new ShowPageBean(userId, page, pageSize, keyWord, ofdcn, ofdbs, ofdfd, ofdhy, ofdts, ofdst, ofdsb, ofdlx, ofdmy, operateWord1));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil
                .getInstance()
                .creatShow(RetrofitInterface.class)
                .getEntPageLists(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShowFirmBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ShowFirmBean bean) {
                        // This method alone also treats 111111 as success. In getEntrustPageList
                        // the same code is routed to onError instead.
                        if (bean.getCode() == 200 || bean.getCode() == 666666 || bean.getCode() == 111111) {
                            try {
                                Gson gson = new Gson();
                                // Round-tripping through Gson converts whatever object
                                // getOperateWord() holds into an OperateWordBean. This works even
                                // when it was deserialized as a generic structure rather than the
                                // typed bean.
                                ShowFirmBean.DataBean.OperateWordBean operateWordBean = gson.fromJson(gson.toJson(bean.getData().getOperateWord()), new TypeToken<ShowFirmBean.DataBean.OperateWordBean>() {
                                }.getType());
                                // The response stays on the success path even for these states;
                                // only its code is rewritten to 204 or 205. Callers must check
                                // getCode() inside onSuccess to tell these states from a normal
                                // result.
                                if (operateWordBean.getType().equals("stop")) {
                                    //您的企业正在接受审核
                                    bean.setCode(204);
                                }
                                // "stop" and "forbid" are compared against the same string, so at
                                // most one of the two rewrites applies.
                                if (operateWordBean.getType().equals("forbid")) {
                                    //您的企业已被禁用
                                    bean.setCode(205);
                                }
                            } catch (Exception e) {
                            }
                            // Any exception in the block above is swallowed, such as a null data
                            // object, a null operate word or a null type. In that case the bean
                            // reaches onSuccess with its original code.
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 委托搜索
     */
    public void getEntrustPageList(String keyWord, String page, String pageSize, String sort, HashMap<String, Object> hashMap, ModelCallback<CompanySearchListBean> messageCodeBeanHttpsInterface) {
        // The caller's map is filled in place and sent as the body. Any existing entries under
        // clientInfoDTO, code, keyWord, page, pageSize or sort are overwritten, and the caller
        // keeps seeing the added keys afterwards.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap clientInfoDTO = new HashMap<>();
        // The client info here is fixed, whereas getHomeEntForHotSearch takes platform and system
        // from its caller.
        clientInfoDTO.put("platform", "APP");
        clientInfoDTO.put("system", "Android");
        hashMap.put("clientInfoDTO", clientInfoDTO);
        hashMap.put("code", "CL0015");
        hashMap.put("keyWord", keyWord);
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        hashMap.put("sort", sort);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        retrofitInterface.getEntrustPageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CompanySearchListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CompanySearchListBean companySearchListBean) {
                        // Only 200 and 666666 count as success here; 111111 goes to onError, a
                        // separate callback from onFailure.
                        if (companySearchListBean.getCode() == 200 || companySearchListBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(companySearchListBean);
                        } else if (companySearchListBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(companySearchListBean.getMsg());
                        } else if (companySearchListBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(companySearchListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的粉丝数据
     *
     * @param paramsMap
     * @param modelCallback
     */
    public void getFansData(Map<String, Object> paramsMap, ModelCallback<MyFansBean> modelCallback) {
        // The parameter map is handed to the interface as-is, so its keys must match what
        // getFansData expects.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .getFansData(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyFansBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, modelCallback);
                    }

                    @Override
                    public void onNext(MyFansBean myFansBean) {
                        if (myFansBean.getCode() == 200 || myFansBean.getCode() == 666666) {
                            modelCallback.onSuccess(myFansBean);
                        } else if (myFansBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            modelCallback.onFailure(myFansBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取意见反馈类型
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void getFeedbackTypeList(ModelCallback<GetAgreeBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getFeedbackTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetAgreeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GetAgreeBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的关注和已关注企业和机构
     *
     * @param paramsMap
     * @param modelCallback
     */
    public void getFollowCompanyData(Map<String, Object> paramsMap, ModelCallback<FollowCompanyBean> modelCallback) {
        // The map is passed through unchanged, as in getFansData.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .getFollowCompanyData(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowCompanyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, modelCallback);
                    }

                    @Override
                    public void onNext(FollowCompanyBean followCompanyBean) {
                        if (followCompanyBean.getCode() == 200 || followCompanyBean.getCode() == 666666) {
                            modelCallback.onSuccess(followCompanyBean);
                        } else if (followCompanyBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            modelCallback.onFailure(followCompanyBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 我的关注和已关注个人
     *
     * @param paramsMap
     * @param modelCallback
     */
    public void getFollowIndividualData(Map<String, Object> paramsMap, ModelCallback<FollowIndividualBean> modelCallback) {
        // The map is passed through unchanged, as in getFansData.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .getFollowIndividualData(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowIndividualBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, modelCallback);
                    }

                    @Override
                    public void onNext(FollowIndividualBean followIndividualBean) {
                        if (followIndividualBean.getCode() == 200 || followIndividualBean.getCode() == 666666) {
                            modelCallback.onSuccess(followIndividualBean);
                        } else if (followIndividualBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            modelCallback.onFailure(followIndividualBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取转发群组好友
     */
    public void getFriendsListToBeForwarded(Integer page, Integer pageSize, String keyword, String userId, ModelCallback<ForwardFriendBean> pubBeanModelCallback) {
        // This method has no 90001 branch, so that code reaches onFailure and no logout happens.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getFriendsListToBeForwarded(page, pageSize, keyword, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForwardFriendBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(ForwardFriendBean forwardFriendBean) {
                        if (forwardFriendBean.getCode() == 200 || forwardFriendBean.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(forwardFriendBean);
                        } else {
                            pubBeanModelCallback.onFailure(forwardFriendBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取 这个 不以key 开头按照首字母排序好友
     */
    public void getFriendsNonAlphaOrder(String keyword, ModelCallback<FriendAlphaOrder> pubBeanModelCallback) {
        // The user id is read from ShareUtils under ConstantUtil.USER_ID and falls back to an
        // empty string when none is stored. The request is sent either way.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getFriendsNonAlphaOrder(userId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendAlphaOrder>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(FriendAlphaOrder forwardFriendBean) {
                        // As in getFriendsListToBeForwarded, there is no 90001 branch; every
                        // non-success code goes to onFailure.
                        if (forwardFriendBean.getCode() == 200 || forwardFriendBean.getCode() == 666666) {
                            pubBeanModelCallback.onSuccess(forwardFriendBean);
                        } else {
                            pubBeanModelCallback.onFailure(forwardFriendBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取群聊群类型
     *
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void getGroupChatType(String type, ModelCallback<GroupTypeBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getGroupChatType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupTypeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupTypeBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取群组列表树
     *
     * @param userName
     * @param messageCodeBeanHttpsInterface
     */
    public void getGroupTree(String userName, ModelCallback<MyGroupListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getGroupTree(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyGroupListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyGroupListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取群组头像
     */
    public void getHaveHeaderData(int groupId, ModelCallback<HaveHeaderBean> callback) {
        // There is no 90001 branch here either; any code other than 200 or 666666 goes to
        // onFailure.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getHaveHeaderData(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HaveHeaderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(HaveHeaderBean haveHeaderBean) {
                        if (haveHeaderBean.getCode() == 200 || haveHeaderBean.getCode() == 666666) {
                            callback.onSuccess(haveHeaderBean);
                        } else {
                            callback.onFailure(haveHeaderBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 热门搜索企业和机构和产业链
     *
     * @param type                          0-企业和机构 1-产业链
     * @param messageCodeBeanHttpsInterface
     */
    public void getHomeEntForHotSearch(int type, String platform, String system, ModelCallback<HotSearchBean> messageCodeBeanHttpsInterface) {
        // The body carries only clientInfoDTO. The type argument chooses the endpoint instead of
        // being sent.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap<>();
        HashMap clientInfoDTO = new HashMap<>();

        clientInfoDTO.put("platform", platform);
        clientInfoDTO.put("system", system);

        hashMap.put("clientInfoDTO", clientInfoDTO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        (type == 0 ? retrofitInterface.getHomeEntForHotSearch(body)
                : type == 1 ? retrofitInterface.getHomeInduChainForHotSearch(body) : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotSearchBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotSearchBean hotSearchBean) {
                        if (hotSearchBean.getCode() == 200 || hotSearchBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotSearchBean);
                        } else if (hotSearchBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotSearchBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 首页弹窗
     *
     * @param page
     * @param pageSize
     * @param messageCodeBeanHttpsInterface
     */
    public void getHotBusiness(String page, String pageSize, ModelCallback<HomeFirmNotBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        // 请求体已构建，但接口调用不带参数
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        // Only the endpoint with no arguments is called, so page and pageSize do not reach the
        // server from this method.
        retrofitInterface.getHotBusiness()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeFirmNotBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HomeFirmNotBean turnBean) {
                        // On 90001 this method neither logs out nor calls the callback.
                        if (turnBean.getCode() == 200 || turnBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(turnBean);
                        } else if (turnBean.getCode() == 90001) {
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(turnBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 首页推荐企业
     *
     * @param page
     * @param pageSize
     * @param messageCodeBeanHttpsInterface
     */
    public void getHotMoreBusiness(String page, String pageSize, ModelCallback<HomeFirmBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap hashMap = new HashMap<>();
        hashMap.put("page", page);
        hashMap.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(hashMap));
        // Unlike getHotBusiness, this sends page and pageSize as a JSON body.
        retrofitInterface.getHotMoreBusiness(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeFirmBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HomeFirmBean homeFirmBean) {
                        // On 90001 this method neither logs out nor calls the callback.
                        if (homeFirmBean.getCode() == 200 || homeFirmBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(homeFirmBean);
                        } else if (homeFirmBean.getCode() == 90001) {
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(homeFirmBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 热门搜索
     *
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void getHotSearch(int type, ModelCallback<HotSearchBean> messageCodeBeanHttpsInterface) {
        // type is passed to the endpoint unchanged and is not checked here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getHotSearch(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotSearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotSearchBean hotSearchBean) {
                        if (hotSearchBean.getCode() == 200 || hotSearchBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotSearchBean);
                        } else if (hotSearchBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotSearchBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取 产业链按关键字查询
     *
     * @param keyWord
     * @param userId
     * @param page
     * @param pageSize
     * @param uuid
     * @param messageCodeBeanHttpsInterface
     */
    public void getInduChainByKeywords(String keyWord, String userId, Integer page, Integer
            pageSize, String uuid, ModelCallback<GetInduChainPageListBean> messageCodeBeanHttpsInterface) {
        // This uses the five-argument ShowPageBean constructor, with uuid in the last position. It
        // posts to the interface's getInduChainPageList endpoint, while the method below named
        // getInduChainPageList calls getInduChainByKeywords.
        String json = new Gson().toJson(new ShowPageBean(userId, page, pageSize, keyWord, uuid));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().
                creatShow(RetrofitInterface.class)
                .getInduChainPageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetInduChainPageListBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GetInduChainPageListBean getInduChainPageListBean) {
                        // Code 0 is also accepted as success here, in addition to 200 and 666666.
                        if (getInduChainPageListBean.getCode() == 200 || getInduChainPageListBean.getCode() == 666666 || getInduChainPageListBean.getCode() == 0) {
                            messageCodeBeanHttpsInterface.onSuccess(getInduChainPageListBean);
                        } else if (getInduChainPageListBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(getInduChainPageListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 搜索 产业链按关键字热门搜索
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void getInduChainForHotSearch(ModelCallback<HotCollectBean> messageCodeBeanHttpsInterface) {
        // The body is built from ShowPageBean(null) alone; this method sends no keyword.
        String json = new Gson().toJson(new ShowPageBean(null));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().
                creatShow(RetrofitInterface.class)
                .getInduChainForHotSearch(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HotCollectBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(HotCollectBean hotCollectBean) {
                        if (hotCollectBean.getCode() == 200 || hotCollectBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(hotCollectBean);
                        } else if (hotCollectBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(hotCollectBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取 产业链列表 按关键字查
     *
     * @param keyWord
     * @param messageCodeBeanHttpsInterface
     */
    public void getInduChainPageList(String keyWord, ModelCallback<GetChainBean> messageCodeBeanHttpsInterface) {
        // The keyword goes to the endpoint as its own argument, separate from the body. The body
        // itself is built from ShowPageBean(null) and carries no keyword.
        String json = new Gson().toJson(new ShowPageBean(null));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        RetrofitUtil.getInstance().
                creatShow(RetrofitInterface.class)
                .getInduChainByKeywords(keyWord, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetChainBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GetChainBean chainBean) {
                        if (chainBean.getCode() == 200 || chainBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(chainBean);
                        } else if (chainBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(chainBean.getMsg());
                        }
                    }
                });
    }

    //产业链搜索字段
    public void getInduChainSearchPageList(String key, String page, String size, String id,ModelCallback<InduChainPageBean> messageCodeBeanHttpsInterface) {
        // A fresh interface proxy is created on every call, so nothing is shared between
        // concurrent requests from this class.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        // industryClass is always sent as an empty string, so this search never filters by class.
        params.put("industryClass", "");
        params.put("keyWord", key);
        params.put("page", page);
        params.put("pageSize", size);
        // The id argument travels as the "sort" field, not as an identifier field. Page and size
        // are sent as JSON strings, not numbers.
        params.put("sort", id);
        Gson gson = new Gson();
        // Gson leaves out null values by default. A null key, page, size or id drops that field
        // from the JSON instead of sending null.
        String strEntity = gson.toJson(params);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getInduChainSearchPageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InduChainPageBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    // Completion carries no extra information; every outcome is reported from
                    // onNext or onError.
                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(InduChainPageBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(inviteBean.getMsg());
                        } else if (inviteBean.getCode() == 90001) {
                            // On 90001 the callback is skipped entirely. A screen waiting on this
                            // request receives neither onSuccess nor onFailure.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //产业链
    public void getInduClass(String key, String id, ModelCallback<GetInduClassBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInduClass(key, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetInduClassBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(GetInduClassBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //查询产业首页 推荐动态
    public void getIndustryLisPageList(int isAll, String page, String size,
                                       String id, String type, String key,
                                       ModelCallback<HomeInduDynamicListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("size", size);
        params.put("industryChainId", id);
        params.put("dynamicType", type);
        params.put("title", key);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        // isAll equal to 1 selects the "my" list endpoint. Any other value, including 0 or 2,
        // selects the general list. The same body is sent to both.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        (isAll == 1 ? retrofitInterface.getMyIndustryLisPageList(body) : retrofitInterface.getIndustryLisPageList(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeInduDynamicListBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(HomeInduDynamicListBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    public void getInvoiceDetails(String insNuber, ModelCallback<InvoiceDetailsBean> invoiceDetailsBeanModelCallback) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoiceDetails(insNuber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceDetailsBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, invoiceDetailsBeanModelCallback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(InvoiceDetailsBean inviteBean) {
                        // The invoice, like, atlas, collection and card-holder requests do not
                        // check for 90001. That code reaches onFailure like any other non-success
                        // code, and no logout happens.
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            invoiceDetailsBeanModelCallback.onSuccess(inviteBean);
                        } else {
                            invoiceDetailsBeanModelCallback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    /**
     * The map and the integer list are handed to the interface unchanged. How they are encoded
     * depends on the annotations of getInvoiceHistoryList.
     */
    public void getInvoiceHistoryList(Map<String, Object> map, List<Integer> list, ModelCallback<InvoiceHistoryBean> invoiceHistoryBeanModelCallback) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoiceHistoryList(map, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoiceHistoryBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, invoiceHistoryBeanModelCallback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(InvoiceHistoryBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            invoiceHistoryBeanModelCallback.onSuccess(inviteBean);
                        } else {
                            invoiceHistoryBeanModelCallback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //查询发票可用的订单列表
    public void getInvoiceOrder(String id, ModelCallback<PubBean<List<InvoiceOrderBean>>> callback) {
        // The response wraps a list of orders. The same success codes apply, and there is no 90001
        // handling here.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoiceOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<List<InvoiceOrderBean>>>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, callback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(PubBean<List<InvoiceOrderBean>> pageBean) {
                        if (pageBean.getCode() == 200 || pageBean.getCode() == 666666) {
                            callback.onSuccess(pageBean);
                        } else {
                            callback.onFailure(pageBean.getMsg());
                        }
                    }
                });
    }

    //查询pdf发票
    public void getInvoicePdf(String id, ModelCallback<PubBean> messageCodeBeanHttpsInterface) {
        // The raw PubBean type is used, so the callback receives the wrapper without a typed
        // payload.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getInvoicePdf(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(PubBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The ids are serialized as a JSON array under "groupIds". An empty list sends [], and a null
     * list drops the field entirely.
     */
    public void getIsRead(ArrayList<String> ids, ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        params.put("groupIds", ids);
        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getIsRead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(CardPrivacyBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The three fields are posted as a JSON body. A null argument is omitted from it rather than
     * sent as null.
     */
    public void getLike(String publishId, String publishUser, String titleName, ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> params = new HashMap<>();
        params.put("publishId", publishId);
        params.put("publishUser", publishUser);
        params.put("titleName", titleName);

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getLike(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeNumBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onNext(LikeNumBean inviteBean) {
                        // getCode() is called with toString() and compared by unboxing. A response
                        // without a code makes onNext throw before any callback runs.
                        Log.i("dong", "code--" + inviteBean.getCode().toString() + "---" + inviteBean.getMsg());
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Paging is fixed at page 1 with 10 entries, so only the first ten matches for the keyword are
     * ever returned.
     */
    public void getLinkEntr(String key, ModelCallback<LinkEntrResp> messageCodeBeanHttpsInterface) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 10);
        params.put("keyWord", key);
        // The nested LinkEntrReq is serialized by Gson as a JSON object under
        // "systemClientInfoDTO".
        params.put("systemClientInfoDTO", new LinkEntrReq("mobile", "android", 1, 10));

        Gson gson = new Gson();
        String strEntity = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getLinkEntr(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LinkEntrResp>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(LinkEntrResp inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    public void getMaxMonitorNumber(String monitorType, ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMaxMonitorNumber("10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeNumBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(LikeNumBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Success codes and the 90001 logout follow the same rule as the other requests. Network
     * errors go through errorALL rather than the custom mapping used by getMessageCodeR.
     */
    public void getMessageCode(Activity activity, String phone, ModelCallback<MessageCodeBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.MessageCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageCodeBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MessageCodeBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    /**
     * This request handles the same body codes as getMessageCode, but uses its own error mapping
     * in onError below.
     */
    public void getMessageCodeR(String phone, ModelCallback<PhoneCodeSDBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.MessageCodeR(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneCodeSDBean>() {
                    // Unlike the other requests, this one does not delegate to errorALL. It maps
                    // HTTP failures itself, so the caller gets onFailure with the server's own
                    // error text when there is one. Every other outcome gets the fixed message
                    // passed to onError.
                    @Override
                    public void onError(Throwable err) {
                        if (err instanceof HttpException) {
                            HttpException httpException = (HttpException) err;
                            try {
                                switch (httpException.code()) {
                                    case 404:
                                        messageCodeBeanHttpsInterface.onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                        break;
                                    // A 401 reaches neither onError nor onFailure on the callback.
                                    // Callers must not wait on a reply for this status.
                                    case 401:
                                        break;
                                    default:
                                        // Statuses of 500 and above also fall through without any
                                        // callback. Only 4xx bodies other than 401 and 404 are
                                        // read and parsed.
                                        if (httpException.code() < 500) {
                                            // The error body can be read only once, so it is
                                            // consumed here and decoded with the platform charset
                                            // (UTF-8 on Android) before parsing.
                                            byte[] errorBodyBytes = httpException.response().errorBody().bytes();
                                            String errorBodyStr = new String(errorBodyBytes);
                                            LoginCodeBean loginBean = new Gson().fromJson(errorBodyStr, LoginCodeBean.class);
                                            // The body is treated as a LoginCodeBean rather than a
                                            // PhoneCodeSDBean. A non-null "error" field decides
                                            // whether its description goes to onFailure; otherwise
                                            // the generic message goes to onError.
                                            if (loginBean.getError() != null) {
                                                messageCodeBeanHttpsInterface.onFailure(loginBean.getError_description());

                                            } else {
                                                messageCodeBeanHttpsInterface.onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                                            }
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // If reading or parsing the body throws, the exception is printed
                                // and the fixed message goes to onError.
                                e.printStackTrace();
                                messageCodeBeanHttpsInterface.onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                            }
                        } else {
                            // Any non-HTTP throwable gets the same fixed message as a 404.
                            messageCodeBeanHttpsInterface.onError("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onNext(PhoneCodeSDBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    //查询监听列表
    public void getMonitorList(String monitorKey, ModelCallback<MyIndustryListBean> messageCodeBeanHttpsInterface) {
        // monitorKey is passed straight to the interface. A null key is handled by however that
        // parameter is declared.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMonitorList(monitorKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyIndustryListBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyIndustryListBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //查询图谱
    public void getMyAtlasData(int current, int size, String sortField, String sortMode,
                               String industryId, String regionalId, ModelCallback<MyAtlasBean> callback) {
        // All six query values are forwarded unchanged. current and size are ints here, while most
        // other list requests in this class pass them as strings.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMyAtlasData(current, size, sortField, sortMode, industryId, regionalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyAtlasBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, callback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyAtlasBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            callback.onSuccess(inviteBean);
                        } else {
                            callback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    //我的收藏
    public void getMyCollectionsList(MyCollectionReq req, ModelCallback<MyColletionListBean> callback) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Gson gson = new Gson();
        // The request object is serialized as it stands, so its field names become the JSON keys.
        // Renaming a field in MyCollectionReq changes the request.
        String strEntity = gson.toJson(req);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.getMyColletions(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyColletionListBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, callback);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyColletionListBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            callback.onSuccess(inviteBean);
                        } else {
                            callback.onFailure(inviteBean.getMsg());
                        }

                    }
                });
    }

    /**
     * No parameters are sent; the list is scoped by whatever the shared client attaches to each
     * request.
     */
    public void getMyHolderVcardList(ModelCallback<AiCardJiaBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMyHolderVcardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AiCardJiaBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(AiCardJiaBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    public void getMyOrgListAndCollByUserId(ModelCallback<MyOrgListAndCollByUserIdBean> messageCodeBeanHttpsInterface) {
        // The user id is read from shared preferences on every call. If none is stored, an empty
        // string is sent as the id.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getMyOrgListAndCollByUserId(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyOrgListAndCollByUserIdBean>() {
                    @Override
                    public void onError(Throwable err) {
                        errorALL(err, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onCompleted() {


                    }


                    @Override
                    public void onNext(MyOrgListAndCollByUserIdBean inviteBean) {
                        if (inviteBean.getCode() == 200 || inviteBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(inviteBean);
                        } else if (inviteBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(inviteBean.getMsg());
                        }
                    }
                });
    }

    public void getMyOrgListByUserId(final ModelCallback<MyOrgListByUserIdBean> messageCodeBeanHttpsInterface) {
        // If no user id has been stored, the fallback is an empty string and the request is still
        // sent with it. Nothing here stops an unset user from calling.
        String UserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyOrgListByUserId(UserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyOrgListByUserIdBean>() {
                    // Left empty on purpose: a reply is handled completely in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyOrgListByUserIdBean bean) {
                        // Both 200 and 666666 count as success. A change to the success rule must
                        // be made in every method, because each one repeats this check.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            // On 90001 the callback is never called. A caller waiting on
                            // onSuccess, onFailure or onError gets no answer in this case, so
                            // loading state must not rely on one arriving.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    public void getMyRecordDownLoad(MyRecordDownReq t, final ModelCallback<MyRecordDownBean> callback) {
        Gson gson = new Gson();
        // The request object is serialized with a default Gson, so its null fields are left out
        // and field names follow the Java names unless the bean says otherwise.
        String json = gson.toJson(t);
        // The body is sent as UTF-8 JSON. The server has to accept this content type for every
        // JSON-body method in this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyRecordDownLoad(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyRecordDownBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, callback);
                    }

                    @Override
                    public void onNext(MyRecordDownBean bean) {
                        // This method has no 90001 branch, so that code reaches onFailure like any
                        // other error and no logout happens. getMyRecordDownLoadUrl and
                        // getMyShareData behave the same.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * path is passed through unchanged. The reply's data is a String inside PubBean, and the whole
     * PubBean reaches onSuccess, not just the String.
     */
    public void getMyRecordDownLoadUrl(String path, final ModelCallback<PubBean<String>> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyRecordDownLoadUrl(path)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, callback);
                    }

                    @Override
                    public void onNext(PubBean<String> bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }

                });
    }

    public void getMySalesCode(final ModelCallback<SalesBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMySalesCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SalesBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SalesBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 10001) {
                            // Only this method and the two search methods route a code to onError
                            // instead of onFailure. Here that code is 10001, so callers of
                            // getMySalesCode may see three outcomes.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * All six filters are passed through as given; no paging bounds or date checks are applied, so
     * empty or null filters reach the server as they are.
     */
    public void getMyShareData(int page, int pageSize, String searchWord,
                               String startTime, String endTime,
                               String shareType, final ModelCallback<MyShareBean> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyShareData(page, pageSize, searchWord, startTime, endTime, shareType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyShareBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, callback);
                    }

                    @Override
                    public void onNext(MyShareBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * groupId is passed through unchanged. Only the 90001 code is handled apart from success.
     */
    public void getMyValidCardBasicInfoList(String groupId, final ModelCallback<BussinessCardBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyValidCardBasicInfoList(groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BussinessCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BussinessCardBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    public void getOneDictTree(final ModelCallback<GroupScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOneDictTree().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupScreenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupScreenBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The reply is a PubBean wrapping OrderDetailsBean, and onSuccess receives the wrapper, so
     * callers unwrap it themselves.
     */
    public void getOrderDetails(String orderId, final ModelCallback<PubBean<OrderDetailsBean>> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrderDetails(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<OrderDetailsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<OrderDetailsBean> bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * The map is passed to requestOderListBean exactly as given; no client info or user id is
     * added here, so the caller must fill every key the server needs.
     */
    public void getOrderList(Map<String,Object> map, final ModelCallback<PayStatusBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .requestOderListBean( map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayStatusBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    public void getOrgAndPersonListByGroupId(String groupId,String isLeaf,final ModelCallback<MyOrgListAndCollByUserIdBean> messageCodeBeanHttpsInterface) {
        // Same stored user id as in getMyOrgListByUserId, sent before groupId and isLeaf, so the
        // order must match the RetrofitInterface method.
        String UserId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrgAndPersonListByGroupId(UserId, groupId,isLeaf).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyOrgListAndCollByUserIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyOrgListAndCollByUserIdBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });

    }

    /**
     * organizationId comes before groupId in the call; swapping them still compiles, since both
     * are Strings.
     */
    public void getOrgById(String organizationId,String groupId, final ModelCallback<GroupOrganizationBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrgById(organizationId,groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupOrganizationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupOrganizationBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    public void getOrgInfoAndPersonList(String organizationId, final ModelCallback<OrgInfoAndPersonListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getOrgInfoAndPersonList(organizationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrgInfoAndPersonListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(OrgInfoAndPersonListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Patent search, paged. The arguments travel in a JSON body, not as query parameters. Unlike
     * the policy search it also sends appDate as "appDt".
     */
    public void getPatentSearchPageList(String keyWord, String page,String pageSize, String oneCode,String twoCode,
                                        String appDate, String pubDate, final ModelCallback<PatentSearchPageBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Gson gson = new Gson();
        Map<String,Object> client = new HashMap<>();
        // Every search body carries this nested clientInfoDTO object with the same two fixed
        // entries.
        client.put("platform", "APP");
        client.put("system", "Android");
        Map<String,Object> map = new HashMap<>();
        map.put("clientInfoDTO", client);
        // The fixed code value differs per search: this method sends "CL0016",
        // getPolicySearchPageList sends "CL0018". A copied method must change it.
        map.put("code", "CL0016");
        map.put("keyWord", keyWord);
        // page and pageSize are Strings here, so the JSON carries them as strings, e.g.
        // "page":"1", not "page":1. getMyShareData and getRecentUsed take ints instead.
        map.put("page", page);
        map.put("pageSize", pageSize);
        // oneCode is sent under the key "endDate" and twoCode under "industryChainId". Renaming
        // the parameters changes nothing on the wire; only these keys do.
        map.put("endDate", oneCode);
        map.put("pubDt", pubDate);
        map.put("appDt", appDate);
        // getPolicySearchPageList uses the same key mapping for oneCode and twoCode, so a change
        // to one should be mirrored there.
        map.put("industryChainId", twoCode);
        // A default Gson drops map entries whose value is null, so a null keyWord or date leaves
        // that key out of the body instead of sending null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        retrofitInterface.getPatentSearchPageList(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PatentSearchPageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PatentSearchPageBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 111111) {
                            // Here the code is 111111, not the 10001 used in getMySalesCode. The
                            // same code reaching getMySalesCode would go to onFailure.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Policy search, paged. Its body is built the same way as the patent search but has no appDt
     * entry, and it uses its own code value.
     */
    public void getPolicySearchPageList(String keyWord, String page, String pageSize, String oneCode, String twoCode,
                                        String pubDate, final ModelCallback<PolicySearchPageBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Gson gson = new Gson();
        Map<String,Object> client = new HashMap<>();
        client.put("platform", "APP");
        client.put("system", "Android");
        Map<String,Object> map = new HashMap<>();
        map.put("clientInfoDTO", client);
        map.put("code", "CL0018");
        map.put("keyWord", keyWord);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("endDate", oneCode);
        map.put("pubDt", pubDate);
        map.put("industryChainId", twoCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        retrofitInterface.getPolicySearchPageList( body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PolicySearchPageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PolicySearchPageBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    public void getProductsList(final ModelCallback<TopicBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getProductsList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TopicBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * page and pageSize are sent as ints without checks; zero or negative values go to the server
     * unchanged.
     */
    public void getRecentUsed(int page, int pageSize, final ModelCallback<MyColletionListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getRecentUsed( page, pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyColletionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyColletionListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });

    }

    public void getRegionListByLevel(final ModelCallback<RegionListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getRegionListByLevel().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(RegionListBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /**
     * Same JSON-body pattern as getMyRecordDownLoad, but unlike that method this one logs out on
     * 90001.
     */
    public void getRelatedDynamicPage( RequestDynamicBean t, final ModelCallback<DynamicPageBean> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String json = gson.toJson(t);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getRelatedDynamicPage(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DynamicPageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorCall) {
                        errorALL(errorCall, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(DynamicPageBean bean) {

                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }

                    }
                });
    }

    /**
     * 查询研报list
     *
     * @param keyword           关键字
     * @param page              当前页
     * @param pageSize              页大小
     * @param endDate endDate
     * @param industryChainId   产业链 id
     * @param pubDt             发行时间
     */
    public void getReportSearchPageList(String keyword, String page, String pageSize,String endDate, String industryChainId, String pubDt, final ModelCallback<ReportSearchPageBean> messageCodeBeanHttpsInterface) {
        // A fresh interface proxy is built from the RetrofitUtil singleton on every call; nothing
        // is cached in this class.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // Gson's default settings drop map entries whose value is null, so a null argument means
        // the key is left out of the body rather than sent as null.
        Map<String, Object> postParams = new HashMap<>();
        // Serialized as a nested JSON object, e.g.
        // "clientInfoDTO":{"platform":"APP","system":"Android"}. Key order is not fixed because
        // HashMap is used.
        Map<String, String> clientInfoDTO = new HashMap<>();
        clientInfoDTO.put("platform","APP");
        clientInfoDTO.put("system","Android");
        postParams.put("clientInfoDTO",clientInfoDTO);
        postParams.put("code","CL0017");
        postParams.put("keyWord",keyword);
        // page and pageSize are Strings, so they go out as JSON strings, e.g. "page":"1" rather
        // than "page":1.
        postParams.put("page",page);
        postParams.put("pageSize",pageSize);
        postParams.put("endDate",endDate);
        postParams.put("industryChainId", industryChainId);
        postParams.put("pubDt",pubDt);
        Gson data = new Gson();
        String jsonData = data.toJson(postParams);
        // The JSON string is sent as the raw request body with a UTF-8 JSON content type.
        retrofitInterface.getReportSearchPageList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportSearchPageBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable th) {
                        // Reached for network or conversion failures, not for replies carrying an
                        // error code.
                        errorALL(th, messageCodeBeanHttpsInterface);
                    }
                    @Override
                    public void onNext(ReportSearchPageBean messageCodeBean) {
                        // Only this method maps 111111 to onError with the server msg; every other
                        // method sends such a code to onFailure.
                        if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(messageCodeBean.getMsg());
                        } else if (messageCodeBean.getCode() == 90001) {
                            //重新登录
                            LogoutUtil.getInstance().logout();
                        } else {
                            //请求msg错误信息
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 首页头部数据接口及词云接口
     */
    public void getSearchHeaderData(String username, final ModelCallback<PubBean<List<SearchHeaderBean>>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getSearchHeaderData(username).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PubBean<List<SearchHeaderBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(PubBean<List<SearchHeaderBean>> messageCodeBean) {
                // There is no 90001 branch here, so a login-expired code reaches the caller
                // through onFailure and logout is not called.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure((messageCodeBean.getMsg()));
                }
            }
        });
    }

    /**
     * 扫码名片信息
     */
    public void getSellersInfoBySellCode(String userId, final ModelCallback<SellQRBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getSellersInfoBySellCode(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SellQRBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(SellQRBean messageCodeBean) {
                // Besides the usual branches, 10102 is reported through onError rather than
                // onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else if (messageCodeBean.getCode() == 10102) {
                    // The server's msg is passed through unchanged, so it may be null if the reply
                    // carries none.
                    messageCodeBeanHttpsInterface.onError(messageCodeBean.getMsg());
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取购物车数据
     *
     */
    public void getShoppingCartList(final ModelCallback<PubBean<List<ShoppingCartBean>>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getShoppingCartList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PubBean<List<ShoppingCartBean>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(PubBean<List<ShoppingCartBean>> messageCodeBean) {
                // As in getSearchHeaderData, 90001 is not singled out and ends up in onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure((messageCodeBean.getMsg()));
                }
            }
        });
    }

    /**
     * 聊天主页我的信息接口
     */
    public void getSmallVcardInfoByUserId(String userId,String vcardId, String reportId, final ModelCallback<SmallVcardBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getSmallVcardInfoByUserId(userId,vcardId, reportId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SmallVcardBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(SmallVcardBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 标签列表
     */
    public void getTagList(int tagFilter, final ModelCallback<TagListBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getTagList(tagFilter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TagListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(TagListBean messageCodeBean) {
                // There is no 90001 branch, so every code other than 200 and 666666 goes to
                // onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 获取集团诸葛ID
     */
    public void getUserAdminByTenantId(String tenantId, final ModelCallback<AdminByTenantidBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserAdminByTenantId(tenantId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AdminByTenantidBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(AdminByTenantidBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 好友状态接口
     */
    public void getUserColleagueOrFriendStatus(String tarId,  final ModelCallback<IsFriendBean> messageCodeBeanHttpsInterface) {
        // Falls back to "" when no user id has been stored; the request is still sent with that
        // empty id.
        String loginId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserColleagueOrFriendStatus(loginId, tarId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IsFriendBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(IsFriendBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 组织机构内成员列表
     */
    public void getUserListByOrg(String org_id,final ModelCallback<UserListByOrgBean> messageCodeBeanHttpsInterface) {
        // The stored login id is sent alongside org_id; with no stored id it is "".
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserListByOrg(org_id, my_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserListByOrgBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserListByOrgBean messageCodeBean) {
                // A 90001 reply is not turned into a logout here, unlike getUserListByOrgId.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 组织机构内成员列表
     */
    public void getUserListByOrgId(String orgFilter,final ModelCallback<UserListByOrgIdBean> messageCodeBeanHttpsInterface) {
        // The caller supplies only the filter; the current user's id always comes from stored
        // preferences.
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getUserListByOrgId(orgFilter, my_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserListByOrgIdBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserListByOrgIdBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 发起聊天搜索
     */
    public void getUserListInContactByOrgId(String orgFilter, String keyWord, final ModelCallback<UserListByOrgIdBean> messageCodeBeanHttpsInterface) {
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // Argument order is filter, keyword, then the stored user id.
        retrofitInterface.getUserListInContactByOrgId(orgFilter,keyWord, my_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserListByOrgIdBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserListByOrgIdBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                } else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 我的名片页面接口全请求
     */
    public void getVcardBasicInfoById(String myId, final ModelCallback<VcardBasicInfoByIdBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVcardBasicInfoById(myId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VcardBasicInfoByIdBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(VcardBasicInfoByIdBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 名片详情列表
     */
    public void getVcardDetailById(String myId, final ModelCallback<CardHaveBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVcardDetailById(myId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CardHaveBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(CardHaveBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * 通讯录列表
     */
    public void getVcardListInMyHolder(String keyWord, final ModelCallback<CardHolderBean> messageCodeBeanHttpsInterface) {
        // The holder list is scoped to the stored user id, which is "" before anything is stored.
        String my_id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // the filter argument is always "-1"
        retrofitInterface.getVcardListInMyHolder("-1", keyWord, my_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CardHolderBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(CardHolderBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });

    }

    /**
     * 获取分享id
     */
    public void getVcardShareId(String myId, final ModelCallback<ShareidBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVcardShareId(myId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareidBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(ShareidBean messageCodeBean) {
                // 90001 is not handled separately here and goes to onFailure.
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });

    }

    /**
     * 我的名片页面接口全请求
     */
    public void getVisibleCardBasicInfoList(String userId, final ModelCallback<UserCardBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getVisibleCardBasicInfoList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserCardBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                errorALL(th, messageCodeBeanHttpsInterface);
            }

            @Override
            public void onNext(UserCardBean messageCodeBean) {
                if (messageCodeBean.getCode() == 200|| messageCodeBean.getCode() == 666666) {
                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                }  else if (messageCodeBean.getCode() == 90001) {
                    //重新登录
                    LogoutUtil.getInstance().logout();
                } else {
                    //请求msg错误信息
                    messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                }
            }
        });

    }

    // 微信请求token
    public void getWxToken(String appId, String secret, String code,String grant_type, final ModelCallback<WxTokenBean> messageCodeBeanHttpsInterface) {
        // This is a plain retrofit2 Call, not a reactive stream, so the result comes back through
        // enqueue callbacks.
        Call<WxTokenBean> messageCodeBeanObservable = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getWxToken(appId, secret, code,grant_type);
        messageCodeBeanObservable.enqueue(new Callback<WxTokenBean>() {
            @Override
            public void onResponse(Call<WxTokenBean> call, Response<WxTokenBean> response) {
                // The status check below runs a blocking request, so it is moved onto the thread
                // pool instead of running inside the Retrofit callback.
                ThreadPoolUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A Call can be executed only once, so clone() sends the same request
                            // again synchronously. The status tested is the HTTP status of that
                            // new request, while the body handed on is the one from the first
                            // response. With ||, a second clone is only executed when the first
                            // status is not 200.
                            if (messageCodeBeanObservable.clone().execute().code() == 200 || messageCodeBeanObservable.clone().execute().code() == 666666) {
                                WxTokenBean messageCodeBean = response.body();
                                // This onSuccess call runs on the pool thread; unlike
                                // getWxUserInfo, it is not posted to the UI thread.
                                messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                            }else {
                                // Every non-matching status gets the same fixed message; the
                                // server's reason is not passed on.
                                messageCodeBeanHttpsInterface.onError("授权登录失败");
                            }
                        } catch (IOException e) {
                            // An IOException from the repeated request is only printed, and the
                            // callback receives neither onSuccess nor onError.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WxTokenBean> call, Throwable throwable) {
                // The Throwable is discarded; callers only ever see the fixed message.
                messageCodeBeanHttpsInterface.onError("授权登录失败");
            }
        });
    }

    /**
     * 获取微信个人基本信息
     */
    public void getWxUserInfo(final Activity activity, String access_token, String openid, final ModelCallback<WXUserInfo> httpsInterface) {
        // The activity is captured so that the results below can be posted back to its UI thread.
        Call<WXUserInfo> messageCodeBeanObservable = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getWxUserInfo(access_token,openid);
        messageCodeBeanObservable.enqueue(new Callback<WXUserInfo>() {
            @Override
            public void onResponse(Call<WXUserInfo> call, Response<WXUserInfo> response) {
                ThreadPoolUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // As in getWxToken, the request is cloned and executed again on the
                            // pool thread. A second execution only happens when the first status
                            // is not 200, and the body comes from the original response.
                            if (messageCodeBeanObservable.clone().execute().code() == 200 || messageCodeBeanObservable.clone().execute().code() == 666666) {
                                WXUserInfo body = response.body();
                                // The callback is posted to the activity's UI thread, so callers
                                // may touch views in onSuccess.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        httpsInterface.onSuccess(body);
                                    }
                                });
                            }else {
                                // The failure path is also posted to the UI thread, so both
                                // outcomes reach the caller on the same thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        httpsInterface.onError("授权登录失败");
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // If the repeated request throws, nothing is posted and the callback
                            // never fires.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<WXUserInfo> call, Throwable throwable) {
                // This failure path calls the callback directly instead of going through
                // activity.runOnUiThread like the branches above.
                httpsInterface.onError("授权登录失败");
            }
        });
    }

    /**
     * Requests the address-book data for dynmaicFlags and reports the result through the callback.
     */
    public void getaddresDynmaicFlags(String dynmaicFlags, final ModelCallback<AddressBookBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getaddresDynmaicFlags(dynmaicFlags).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddressBookBean>() {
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
                .getdDowbload(dowbload).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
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
                .getdetailconfig(packageid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewPriceBean>() {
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
                .details(flag, packagePrice, Authorization, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetdiestfBean>() {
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
                .getentlist(postJson,requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetentlistBean>() {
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
                .getfriends(Authorization).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyFriendBean>() {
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
                .getfriendscount(Authorization).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FriendNumBean>() {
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
                .getphonesource().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SouDataBean>() {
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
                .getsdkAppID().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SDKidBean>() {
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
                .getvcardlist().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AiCardBean>() {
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
                .governmentsuggest(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GovernmentsuggestBean>() {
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
                .homeDynamicList(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeGroupDynamicListBean>() {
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
                .imagepath(Authorization).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ImagePathBean>() {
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
                .imdynamiclist(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeGroupDynamicListBean>() {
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
                .imdynamicstatus(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ImDynamicstatusBean>() {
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
                .industryDynamicList(page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HomeInduDynamicListBean>() {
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
                .info().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InfoBean>() {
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
                .infoWriteEnt(type, name, status,10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InfowriteBean>() {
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
                .infoWritePublic(type, name, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FPublicBean>() {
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
                .infoWriteUser(type, name).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InfoWriteUserBean>() {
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


    /**
     * 初始化群 初始化客户群 根据群类型初始化群
     *
     * @param groupType
     * @param messageCodeBeanHttpsInterface
     */
    public void initGroupByCategory(String groupType, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).initGroupByCategory(groupType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    // Nothing is done on completion; the callback is driven only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures never reach the code checks in onNext;
                        // they are handed to errorALL together with the same callback.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean mMsgBean) {
                        // Both 200 and 666666 count as success. 90001 logs the whole session out
                        // and returns without touching the callback, so for that code the caller
                        // gets neither onSuccess nor onFailure. Any other code ends in onFailure
                        // with the server message. The same three-way split repeats in the methods
                        // below unless a comment says otherwise.
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 创建公司群
     *
     * @param createGroupBean
     * @param messageCodeBeanHttpsInterface
     */
    public void inviteCompanies(CreateGroupBean createGroupBean, final ModelCallback<CreateImgroupBean> messageCodeBeanHttpsInterface) {
        // The bean is serialized with Gson into the raw JSON body, so its field names become the
        // JSON keys the server reads.
        String Json = new Gson().toJson(createGroupBean);
        // The concatenated media type is "application/json; charset=utf-8". RequestBody.create
        // uses that charset to encode the JSON string into bytes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).inviteCompanies(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateImgroupBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(CreateImgroupBean createGroupBean) {
                        if (createGroupBean.getCode() != 200 && createGroupBean.getCode() != 666666) {
                            if (createGroupBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(createGroupBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(createGroupBean);
                    }
                });
    }

    /**
     * 直接拉人入群
     *
     * @param groupId
     * @param list
     * @param messageCodeBeanHttpsInterface
     */
    public void inviteFriendsAndColleague(String groupId, HashSet<String> list, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The member ids come in as a HashSet, so duplicates are already collapsed before sending.
        // Gson writes the set as a JSON array whose order follows the set's iteration order, not
        // the order the ids were added.
        AddpeopleBean addpeople = new AddpeopleBean(groupId,list);
        String Json = new Gson().toJson(addpeople);
        RequestBody mMsgAgree = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).inviteFriendsAndColleague(mMsgAgree)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 同事群添加
     *
     * @param groupId
     * @param groupName
     * @param list
     * @param messageCodeBeanHttpsInterface
     */
    public void inviteMyColleagues(String groupId, String groupName, HashSet<String> list, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Same body shape as above plus the group name. The ids are a HashSet, so each one is sent
        // at most once.
        PushAddMemberBean createGroupBean = new PushAddMemberBean(groupId,groupName,list);
        String Json = new Gson().toJson(createGroupBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).inviteMyColleagues(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean createGroupBean) {
                        if (createGroupBean.getCode() != 200 && createGroupBean.getCode() != 666666) {
                            if (createGroupBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(createGroupBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(createGroupBean);
                    }
                });
    }

    /**
     * 判断用户是否购买6度人脉
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void isBuySixDegreeNetworkInfo(final ModelCallback<MsgAgreeBean> messageCodeBeanHttpsInterface) {
        // Takes no user id; the request carries only what RetrofitInterface adds to
        // isBuySixDegreeNetworkInfo.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).isBuySixDegreeNetworkInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgAgreeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgAgreeBean mMsgBean) {
                        // There is no 90001 branch here. That code goes to onFailure like any
                        // other non-success code, and no logout happens.
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 是否是企业
     *
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void isCompany(String userId, final ModelCallback<IscompanyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).isCompany(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IscompanyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(IscompanyBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 判断是否是会员
     *
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void isPVIP(String userId, final ModelCallback<IsPvipBean> messageCodeBeanHttpsInterface) {
        // Same success rule as the others: a member check that returns 90001 logs out and leaves
        // the callback uncalled.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).isPVIP(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsPvipBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(IsPvipBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 是否是企业认证
     *
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void iscompanygov(String userId, final ModelCallback<IsCompanyGovBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).iscompanygov(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsCompanyGovBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(IsCompanyGovBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * Requests to join the sales team led by leaderId. Unlike the other calls, three outcomes
     * reach the callback: onSuccess, onFailure, and onError for code 10001.
     */
    public void joiningTheSalesTeam(String leaderId, final ModelCallback<SalesBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).joiningTheSalesTeam(leaderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SalesBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SalesBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            // 10001 is singled out and sent to onError rather than onFailure, so
                            // callers of this method need to handle that path as well. It is
                            // tested before 90001; one code cannot match both, so the order does
                            // not change the outcome.
                            if (mMsgBean.getCode() == 10001) {
                                messageCodeBeanHttpsInterface.onError(mMsgBean.getMsg());
                                return;
                            } else if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 判断短信验证码准确性
     *
     * @param phone
     * @param code
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void judgeCode(String phone, String code, String type, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        // The phone, the code and the type are sent as given; a wrong code comes back as a
        // non-success code and reaches onFailure with the server's message.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).judgeCode(phone, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMegBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(SendMegBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 判断验证码是否正确
     *
     * @param phone
     * @param code
     * @param userId
     * @param messageCodeBeanHttpsInterface
     */
    public void judgeCodeuserid(String phone, String code, String userId, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        // Same as judgeCode, but the third value sent is the user id rather than a type.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).judgeCodeuserid(phone, code, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMegBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(SendMegBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 最新动态
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void lastentdynamic(final ModelCallback<ShowListBean> messageCodeBeanHttpsInterface) {
        // Takes no arguments; paging or filtering, if any, happens outside this method.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).lastentdynamic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShowListBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(ShowListBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 添加企业门店
     *
     * @param name
     * @param idenType
     * @param type
     * @param messageCodeBeanHttpsInterface
     */
    public void legalPerson(String name, int idenType, int type, final ModelCallback<AddFirmClickBean> messageCodeBeanHttpsInterface) {
        // The store name and the two int codes are sent in one JSON body. Both ints are passed
        // through as given, with no range check here.
        AddFirmBean firmBean = new AddFirmBean(name,idenType,type);
        String Json = new Gson().toJson(firmBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset" + "=utf-8"), Json);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).legalPerson(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddFirmClickBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(AddFirmClickBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 用户等级
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void level(final ModelCallback<LevelBean> messageCodeBeanHttpsInterface) {
        // The user level is fetched without an id argument.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).level()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LevelBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(LevelBean mMsgBean) {
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void likeCancel(String easemobid,final ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        // The id is passed straight into the request path or query, so a null or empty id is sent
        // as is.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).likeCancel(easemobid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeNumBean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(LikeNumBean mLikeNumBean) {
                        // No logout branch here either: 90001 is reported through onFailure, and
                        // the session stays as it is.
                        if (mLikeNumBean.getCode() != 200 && mLikeNumBean.getCode() != 666666) {
                            messageCodeBeanHttpsInterface.onFailure(mLikeNumBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mLikeNumBean);
                    }
                });
    }

    public void loadGroup() {
        // The stored IM admin id defaults to an empty string, so the request is still sent when
        // nothing has been saved.
        String userImadmin = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_IMADMIN, "");
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).loadGroup(userImadmin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    // Errors are not passed to errorALL here; a failed request leaves no trace.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MsgBean mMsgBean) {

                    }
                });
    }

    /**
     * @param messageCodeBeanHttpsInterface
     */
    public void loginsave(final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Takes no arguments; the result goes to the callback through the shared code rules above.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).loginsave()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        if (msgBean.getCode() != 200 && msgBean.getCode() != 666666) {
                            if (msgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(msgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(msgBean);
                    }
                });
    }

    /**
     * 退出账号
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void logout(Activity activity, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The activity parameter is not read anywhere in this method. Routing depends only on the
        // response's success flag and code.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean mMsgBean) {
                        // Unlike every other call here, this one branches on the success flag
                        // rather than on the code. A 200 or 666666 that arrives with success false
                        // still ends in onFailure, and 90001 is only checked when success is
                        // false.
                        if (mMsgBean.getSuccess()) {
                            messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                        } else {
                            if (mMsgBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取商品展示
     *
     * @param messageCodeBeanHttpsInterface
     */
    public void mealShow(final ModelCallback<MemberPayBean> messageCodeBeanHttpsInterface) {
        // A 90001 while loading the product list logs the user out instead of showing a failure
        // message.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).mealShow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MemberPayBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MemberPayBean msgPayBean) {
                        if (msgPayBean.getCode() != 200 && msgPayBean.getCode() != 666666) {
                            if (msgPayBean.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                                return;
                            }
                            messageCodeBeanHttpsInterface.onFailure(msgPayBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(msgPayBean);
                    }
                });
    }

    /**
     * @param eventName
     * @param success
     * @param failedMsi
     */
    public void mediacust(String eventName, String success, String failedMsi, final ModelCallback<AliLoginBean> messageCodeBeanHttpsInterface) {
        // This request does not use the shared RetrofitUtil instance. It builds its own Retrofit
        // on ConstantUtil.maidian() with a Gson converter and an RxJava call adapter, but reuses
        // RetrofitUtil.okHttpClient, so it shares that client's configuration. A fresh Retrofit
        // and interface proxy are built on every call.
        RetrofitInterface creat = new Retrofit.Builder()
                .baseUrl(ConstantUtil.maidian())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(RetrofitUtil.okHttpClient)
                .build()
                .create(RetrofitInterface.class);
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        String user_phone = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_PHONE, "");
        // When nothing is stored, userId and phone fall back to an empty string, but this value
        // falls back to "0". An unset value is therefore sent as "0", never as an empty field.
        String id = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.LXX, "0");
        // The arguments are positional and must match the parameter order declared in
        // RetrofitInterface.mediacust. Swapping two String arguments still compiles but sends the
        // wrong fields. The tablet check sends "3", otherwise "0". The OS field is joined without
        // a space, so release "13" is sent as "Android13".
        creat.mediacust(ConstantUtil.getMediaType(),
                eventName,
                getCurrentTime(),
                userId,
                ConstantUtil.IMSI,
                ConstantUtil.isTablet(TUILogin.getAppContext()) ? "3" : "0",
                "5",
                user_phone,
                id,
                success,
                Build.BRAND,
                Build.MODEL,
                "Android" + Build.VERSION.RELEASE,
                failedMsi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliLoginBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(AliLoginBean mMsgBean) {
                        // No 90001 branch; a 90001 from this endpoint reaches onFailure and does
                        // not log the user out.
                        if (mMsgBean.getCode() != 200 && mMsgBean.getCode() != 666666) {
                            messageCodeBeanHttpsInterface.onFailure(mMsgBean.getMsg());
                            return;
                        }
                        messageCodeBeanHttpsInterface.onSuccess(mMsgBean);
                    }
                });
    }
    public void memberinfo(String token, String userId,final ModelCallback<VipBean> messageCodeBeanHttpsInterface ){


        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .memberinfo(token,userId)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipBean>() {
                    // This is left empty on purpose. Every result reaches the callback from onNext
                    // or onError, never on completion.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the request never pass through the code checks in
                        // onNext. They are handed to errorALL together with the same callback.
                        errorALL(e,messageCodeBeanHttpsInterface);



                    }

                    @Override
                    public void onNext(VipBean bean) {
                        // Both 200 and 666666 count as success and hand the whole bean to
                        // onSuccess. 90001 only triggers logout and calls neither onSuccess nor
                        // onFailure, so a caller waiting on this callback gets no reply for that
                        // code. Every other code goes to onFailure with the bean's message.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }
                    }
                })



        ;
    }

    /**
     * 修改群聊
     * changeGroupBean 群
     * @param messageCodeBeanHttpsInterface
     */
    public void modifyGroupBase(ChangeGroupBean changeGroupBean, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface){
        // The JSON keys come from ChangeGroupBean's field names, and under Gson's default settings
        // fields that are null are not written at all.
        Gson gson = new Gson();
        String json = gson.toJson(changeGroupBean);
        // Because the media type names utf-8, OkHttp encodes the JSON string as UTF-8 bytes.
        // Non-ASCII text such as Chinese group names is sent in that encoding.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .modifyGroupBase(body)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }
                    }
                });




    }

    /**
     * 修改群昵称
     * @param messageCodeBeanHttpsInterface
     */
    public void modifyGroupNickname(String groupId, String userId, String nickname, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface){
        // Gson writes the bean's field names as the JSON keys, so renaming a field in
        // MyGroupNameBean changes the request body the server receives.
        MyGroupNameBean myGroupNameBean = new MyGroupNameBean(groupId, userId, nickname);
        Gson gson = new Gson();
        String json = gson.toJson(myGroupNameBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .modifyGroupNickname(body)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        // This method has no 90001 branch, so unlike most methods in this class
                        // that code reaches onFailure and no logout happens.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }
                    }
                });

    }

    /**
     *
     * @param modifyVcardSynctime 保存名片显隐
     * @param modelCallback
     */
    public void modifyVcardSynctime(String modifyVcardSynctime,final ModelCallback<BaseBean> modelCallback){
        // The string is sent exactly as the caller gives it; this method neither parses nor checks
        // it.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .modifyVcardSynctime(modifyVcardSynctime)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e,modelCallback);
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            modelCallback.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            modelCallback.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     *
     * @param pageNum
     * @param pageSize
     * @param messageCodeBeanHttpsInterface
     * 用户关注的公司
     */
    public void myAttentionCompany(int pageNum,int pageSize,final ModelCallback<MyAttentionCompanyBean> messageCodeBeanHttpsInterface){
        // pageNum and pageSize are passed through with no range check in this class.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .myAttentionCompany(pageNum,pageSize)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyAttentionCompanyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyAttentionCompanyBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 查询用户权益信息
     * @param messageCodeBeanHttpsInterface
     */
    public void myAuthStats(final ModelCallback<RightsBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .myAuthStats()
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RightsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(RightsBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 收藏政策
     * @param messageCodeBeanHttpsInterface
     */
    public void myCollectPolicy(String area , String fileType , String issNo , String issuingUnit , String policyCode ,
                                String publishDate , String title , String year , final ModelCallback<PublicBean> messageCodeBeanHttpsInterface){
        // The interface is kept in a local variable because the JSON body must be built before the
        // call can be made.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class);
        // Under Gson's default settings, map entries with a null value are left out, so a null
        // argument is omitted from the JSON rather than sent as null. Key order in the output
        // follows HashMap iteration, not the order of the put calls.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> clientInfo = new HashMap<>();
        clientInfo.put("platform","APP");
        clientInfo.put("system","Android");
        // The client info is nested as an object, giving a body such as
        // {"clientInfoDTO":{"platform":"APP","system":"Android"},"area":"...","title":"...",...}.
        // Both values are fixed for every call.
        map.put("clientInfoDTO",clientInfo);
        map.put("area",area);
        map.put("fileType",fileType);
        map.put("issNo",issNo);
        map.put("issuingUnit",issuingUnit);
        map.put("policyCode",policyCode);
        map.put("publishDate",publishDate);
        map.put("title",title);
        map.put("year",year);

        Gson gson = new Gson();
        // A new Gson instance is created on every call, so no serializer settings carry over
        // between calls.
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);

        retrofitInterface.myCollectPolicy(body)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean bean) {
                        // Here 111111 is split off and reaches onError with the message instead of
                        // onFailure. The codes are distinct values, so checking it before 90001
                        // does not change the outcome.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==111111){
                            // onError gets only the server message; the bean itself is not passed
                            // on for this code.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 查询用户收藏的
     * @param messageCodeBeanHttpsInterface
     */
    public void myCollectPublish(int pageNum, int pageSize, final ModelCallback<MyCollectPublishBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .myCollectPublish(pageNum,pageSize)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCollectPublishBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MyCollectPublishBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**     通过本地数据库的id 查询名片
     * myOrgSetting
     * @param messageCodeBeanHttpsInterface
     */
    public void myOrgSetting(ArrayList<String> dynamicIds, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface){
        // As in myCollectPolicy, the body is built first and then passed to the interface call.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class);
        HashMap<String, Object> map = new HashMap<>();

        // The list becomes a JSON array, e.g. ["a","b"] gives {"dynamicIds":["a","b"]}. An empty
        // list gives {"dynamicIds":[]}, and a null list is dropped by Gson, giving {}.
        map.put("dynamicIds",dynamicIds);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);

        retrofitInterface.myOrgSetting(body)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean bean) {
                        // As in myCollectPolicy, 111111 goes to onError rather than onFailure. Any
                        // caller must handle both paths to see every non-success reply.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==111111){
                            // As at the matching branch in myCollectPolicy, only the message
                            // reaches onError, not the bean.
                            messageCodeBeanHttpsInterface.onError(bean.getMsg());
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }



    public void oneCard(String pid, String token,final ModelCallback<OneFriendCardBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .oneCard(pid,token)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OneFriendCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(OneFriendCardBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }


    public void otheruserInfo(String pid, String token, final ModelCallback<UserinfoBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .otheruserInfo(pid,token,"app")
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserinfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(UserinfoBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**

     * 包名 查询 产品功能详情
     * @param packageCode
     * packageFunctionDetailsByCode
     * @param messageCodeBeanHttpsInterface
     */
    public void packageFunctionDetailsByCode(String packageCode, final ModelCallback<FunctionDetailsByCodeBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .packageFunctionDetailsByCode(packageCode)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FunctionDetailsByCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FunctionDetailsByCodeBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * 查询 产品功能详情
     * @param phoneCallCount
     * packageFunctionDetailsByProId
     * @param messageCodeBeanHttpsInterface
     */
    public void packageFunctionDetailsByProId(String phoneCallCount, final ModelCallback<FunctionDetailsBean> messageCodeBeanHttpsInterface){
        // The phoneCallCount argument is passed unchanged as the single argument of
        // packageFunctionDetailsByProId.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .packageFunctionDetailsByProId(phoneCallCount)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FunctionDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FunctionDetailsBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }


    /*查询 支付信息状态类型
      pageList*/
    public void pageList(String orderId, final ModelCallback<PayStatusBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .pageList(orderId)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PayStatusBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * twoTime is passed unchanged. Only the response code decides which callback runs.
     */
    public void pay(String twoTime, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .pay(twoTime)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

    /**
     * The set is handed to the interface unchanged. A HashSet holds each id once and keeps no
     * order, so the ids may be sent in any order.
     */
    public void perapply(String token, HashSet<String> dyamicIds, String mVisitReason, final ModelCallback<FirmTicketBean> messageCodeBeanHttpsInterface){

        // token, the id set and mVisitReason are passed to the interface call in this order, with
        // no checks here.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .perapply(token,dyamicIds,mVisitReason)


                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirmTicketBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FirmTicketBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }



    /**
     *  名片临时id   查询名片信息
     * personalBusinessCard
     * @param pid
     * @param token
     * @param messageCodeBeanHttpsInterface
     */
    public void personalBusinessCard(String pid, String token,String officeId, final ModelCallback<FriendCardBean> messageCodeBeanHttpsInterface){

        // pid, token and officeId are passed in this order. A change to the interface signature
        // must keep the same order.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .personalBusinessCard(pid,token,officeId)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendCardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FriendCardBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });

    }

//    查询 企点通话次数
//    phonecoutn
    public  void phonecoutn(String token,String userId,final ModelCallback<PhoneCountBean> messageCodeBeanHttpsInterface ){
        // token and userId are passed in this order, as in memberinfo.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .phonecoutn(token,userId)


                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhoneCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PhoneCountBean bean) {
                        // As in modifyGroupNickname, there is no 90001 branch here, so that code
                        // lands in onFailure without logging out.
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });
    }

    public void policyDetail(String policyCode, final ModelCallback<PolicyDetailBean> messageCodeBeanHttpsInterface){
        // policyCode is sent as given; an empty or null code is not checked here.
        RetrofitUtil.getInstance()
                .creatShow(RetrofitInterface.class)
                .policyDetail(policyCode)
                .subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PolicyDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        errorALL(e,messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PolicyDetailBean bean) {
                        if (bean.getCode() == 200||bean.getCode() ==666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if (bean.getCode() ==90001){
                            //去退出登录
                            LogoutUtil.getInstance().logout();
                        } else  {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg()
                            );
                        }

                    }
                });
    }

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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardListBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupListBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicUpFilesBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PulishDetailBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PulishListBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Integer>>() {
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

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).queryCompanyInfoByUserId(memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CheckFirmBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CertPeopleBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddFirmClickBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegiobaseBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<String>>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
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

    /**
     * 取消关注
     *
     * @param individualId 取消关注个体的id
     */
    public void removeFollowIndividual(String individualId, final ModelCallback<PubBean<Object>> messageCodeBeanHttpsInterface) {
        // The id is passed to the interface method as is, with no null or empty check.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .removeFollowIndividual(individualId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    // Nothing is reported on completion; the callback hears only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that arrive without a result go to errorALL instead of through
                        // the code checks in onNext.
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<Object> result) {
                        // A 90001 result ends in logout only; the callback gets no call at all in
                        // that branch.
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

    /**
     * Sends id, sort and type as one JSON object, with businessScene always present as an empty
     * string. sort and type are strings here, so they serialize as JSON strings even when they
     * hold digits.
     */
    public void removeGroup(String id, String sort, String type,
                            final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        maps.put("businessScene", "");
        maps.put("id", id);
        maps.put("sort", sort);
        maps.put("type", type);
        Gson gson = new Gson();
        // Gson writes the map in HashMap iteration order, not in put order. With default settings
        // a null value drops its key entirely, so a null id is omitted rather than sent as null.
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.removeGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(CardPrivacyBean result) {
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

    /**
     * 移除分组下的组织
     */
    public void removeGroupOrganization(String groupId, ArrayList<String> orgIds, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        maps.put("groupId", groupId);
        // A null orgIds list is left out of the body, while an empty list is sent as [].
        maps.put("orgIds", orgIds);
        Gson gson = new Gson();
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.removeGroupOrganization(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(CardPrivacyBean result) {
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

    /**
     * 取消监测
     */
    public void removeMonitor(String messageId,
                              final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeMonitor(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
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

    /**
     * 取消监测集合
     */
    public void removeMonitorList(List ids,
                                  final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        HashMap<String, Object> params = new HashMap<>();
        // ids is a raw List, so Gson serializes each element by its runtime type.
        params.put("ids", ids);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(params));
        retrofitInterface.removeMonitorList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
                        // This method does not check 90001; that code reaches onFailure like any
                        // other non-success code.
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除报告
     */
    public void removeReport(String reportId, final ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeReports(reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<String> result) {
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

    /**
     * 删除分享记录
     */
    public void removeShare(String shareId,
                            final ModelCallback<PubBean<String>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeShare(shareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<String> result) {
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

    /**
     * 从购物车移除
     */
    public void removeShoppingCart(String cartId,
                                   final ModelCallback<PubBean<Object>> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removeShoppingCart(cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PubBean<Object> result) {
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

    /**
     * 删除名片
     */
    public void removecard(String cardId,
                           final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Falls back to an empty string when no user id is stored, and the request is still sent
        // with that value.
        String userId = ShareUtils.getString(TUILogin.getAppContext(), ConstantUtil.USER_ID, "");
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.removecard(cardId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean result) {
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


    /**
     * 提交申请
     */

    public void saveApply(final PushTicketBean pushTicketBean, final ModelCallback<FirmTicketBean> messageCodeBeanHttpsInterface) {
        // The whole PushTicketBean is serialized, so the JSON keys come from the bean's fields and
        // null fields are omitted.
        String gsonstr = new Gson().toJson(pushTicketBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirmTicketBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(FirmTicketBean result) {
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

    /**
     * 批量新增
     */
    public void saveBatch(SaveBatchBean saveBatchBean, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        String gsonstr = new Gson().toJson(saveBatchBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveBatch(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean result) {
                        // This method does not check 90001; that code reaches onFailure.
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 新增组别
     *
     * @param messageCodeBeanHttpsInterface 回调
     */
    public void saveGroup(String name, String type, String sort, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The JSON keys come from FollowItemBean's fields, not from these parameter names. The
        // constructor takes name, type and sort in that order.
        FollowItemBean followItemBean = new FollowItemBean(name, type, sort);
        String gsonstr = new Gson().toJson(followItemBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveGroup(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        // Success is decided by the bean's success flag, not by code 200 or
                        // 666666. 90001 is checked only when that flag is false.
                        if (msgBean.getSuccess()) {
                            messageCodeBeanHttpsInterface.onSuccess(msgBean);
                        } else if (msgBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(msgBean.getMsg());
                        }
                    }
                });
    }


    /**
     * 分组下的组织添加
     *
     * @param groupId 分组id
     * @param orgIds  组织id
     */
    public void saveGroupOrganization(ArrayList<String> groupId, ArrayList<String> orgIds, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        Map<String, Object> clientInfoDTO = new HashMap<>();
        // clientInfoDTO goes out as a nested object with fixed platform and system values.
        clientInfoDTO.put("platform", "APP");
        clientInfoDTO.put("system", "Android");
        maps.put("clientInfoDTO", clientInfoDTO);
        // businessType is sent as the string "10", not as a number.
        maps.put("businessType", "10");
        maps.put("orgIds", orgIds);
        // The parameter named groupId is a list and is sent under the key groupIds.
        maps.put("groupIds", groupId);
        Gson gson = new Gson();
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveGroupOrganization(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(result.getMsg());
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 模版人员绑定到分组下
     *
     * @param groupId 分组id
     */
    public void saveGroupTemplate(String personnelId, String groupId, final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveGroupTemplate(personnelId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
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

    /**
     * 提交 SaveHeadDTO
     */
    public void saveHead(final SaveHeadDTO webJsonStr, final ModelCallback<PubBean<Object>> messageCodeBeanInterface) {
        RetrofitInterface retrofitInterface= RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        String gsonstr = new Gson().toJson(webJsonStr);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveHead(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanInterface);

                    }

                    @Override
                    public void onNext(PubBean<Object> result) {
                        // This method does not check 90001; that code reaches onFailure.
                        if (result.getCode() == 200 ||  result.getCode() == 666666) {
                            messageCodeBeanInterface.onSuccess(result);
                        } else {
                            messageCodeBeanInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加监测
     *
     * @param monitorNames 监测名称列表
     * @param monitorIds   监测Id列表
     */
    public void saveMonitor(ArrayList<String> monitorNames, ArrayList<String> monitorIds, final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        Map<String, Object> maps = new HashMap<>();
        // businessType and isAtlas are always sent as the strings "10" and "1".
        maps.put("businessType", "10");
        maps.put("monitorNames", monitorNames);
        maps.put("monitorIds", monitorIds);
        maps.put("isAtlas", "1");
        Gson gson = new Gson();
        String gsonstr = gson.toJson(maps);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        retrofitInterface.saveMonitor(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(PublicBean result) {
                        if (result.getCode() == 200 || result.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(result);
                        } else if (result.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(result.getMsg());
                        } else if (result.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 意见反馈新增
     *
     * @param attachmentInfoList 附件集合
     */

    public void saveMyFeedback(String bizType, String content, String appType, String contactType, String contactEmail, ArrayList<File> attachmentInfoList, final ModelCallback<MsgAgreeBean> messageCodeBeanHttpsInterface) {
        // A non-null but empty list adds no parts at all, unlike null, which sends one empty
        // placeholder part.
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        if (attachmentInfoList != null) {
            for (File file : attachmentInfoList) {
                // Every attachment is labelled image/png whatever its real type. OkHttp reads the
                // file when the body is written, not here.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                // All parts share the field name myFiles, so the files arrive as one repeated form
                // field.
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("myFiles", file.getName(), requestFile);
                parts.add(imgPart);
            }
        } else {
            // without attachments, send a single empty form part
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("", "");
            // The builder holds exactly one part, so index 0 is that placeholder.
            MultipartBody.Part imgPart = builder.build().part(0);
            parts.add(imgPart);
        }
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // OkHttp's String overload needs non-null text, so every string argument must be non-null.
        // With no charset in the media type, OkHttp encodes the text as UTF-8 and adds
        // charset=utf-8 to the header.
        RequestBody bizType1 = RequestBody.create(MediaType.parse("text/plain"), bizType);
        RequestBody content2 = RequestBody.create(MediaType.parse("text/plain"), content);
        RequestBody appType3 = RequestBody.create(MediaType.parse("text/plain"), appType);
        RequestBody contactType4 = RequestBody.create(MediaType.parse("text/plain"), contactType);
        RequestBody contactEmail5 = RequestBody.create(MediaType.parse("text/plain"), contactEmail);
        // The arguments follow the interface method's parameter order, which is not the order of
        // this method's parameters.
        retrofitInterface.saveMyFeedback(bizType1, appType3, contactType4, contactEmail5, parts, content2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgAgreeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgAgreeBean result) {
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


    /**
     * 关注或者取关
     *
     * @param id         主键id
     * @param businessId 关注的businessId
     */
    public void saveOrcancel(final Activity activity, final String id, final int associationType, final HashSet<String> businessId, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // businessId is a HashSet, so duplicate ids collapse before sending, and the order of the
        // JSON array is not fixed.
        RemoveFirmBean FirmListBean = new RemoveFirmBean(id, associationType, businessId);
        String gsonstr = new Gson().toJson(FirmListBean);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gsonstr);
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.saveOrcancel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean msgBean) {
                        // Here 111111 counts as success and reaches onSuccess, whereas saveMonitor
                        // and saveGroupOrganization send it to onError. 90001 is not checked, so
                        // it reaches onFailure.
                        if ((msgBean.getCode() == 200) || (msgBean.getCode() == 666666) || msgBean.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onSuccess(msgBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(msgBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Posts the recently-used data as a JSON body. The bean is serialized exactly as given, with
     * no field checks here.
     */
    public void saveRecentlyUsedData(com.tencent.qcloud.tuicore.bean.RequestRecentlyBean requestBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String param = gson.toJson(requestBean);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8, so non-ASCII
        // text in the bean is sent intact.
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveRecentlyUsedData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    // Nothing is reported on completion. The caller hears only from onNext or
                    // onError, so a stream that completes without emitting leaves the callback
                    // untouched.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures go to errorALL and never reach the
                        // response-code checks below.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 bean) {
                        // Both 200 and 666666 count as success and hand the whole bean to
                        // onSuccess.
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            // Any other code, including ones not listed here, becomes onFailure
                            // with the server's message text.
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }

                });

    }

    /**
     * Posts the sorting results as a JSON body. Response routing is the same as in
     * saveRecentlyUsedData.
     */
    public void saveSortingResultsV2(com.tencent.qcloud.tuicore.bean.RequestSortBean requestBean, ModelCallback<BaseBean2> messageCodeBeanHttpsInterface) {
        Gson gson = new Gson();
        String param = gson.toJson(requestBean);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveSortingResultsV2(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean2>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(BaseBean2 bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }

                });

    }

    /**
     * Builds the card bean from the individual fields, adjusts one flag, and posts the bean as
     * JSON. The ints (phoneOp, emailOp, weixinOp, sceneOp, accessPeriod, customizeFlag) are passed
     * through unchanged, with no range checks.
     */
    public void saveVcard(String userUid, String cardName, String enterpriseName, String position,
                   int accessPeriod, int phoneOp, int emailOp, int weixinOp, int sceneOp, String customizeSearchName,
                   String customizeSceneIntro, String customizeIndustry, String customizeWebsite,
                   String customizeSceneContent, int customizeFlag, String cardBgId, String avatar,
                   List<SaveCardBean.VcardModuleDTOListBean> moduleList, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The constructor takes its arguments in a different order from this method's parameters.
        // Many of them are Strings, so swapping two of them still compiles and silently sends a
        // value under the wrong field.
        SaveCardBean orderBean = new SaveCardBean(cardName, avatar, customizeFlag, customizeIndustry, customizeSearchName,
                enterpriseName, customizeSceneContent, position, userUid, customizeWebsite, phoneOp, emailOp, weixinOp, sceneOp,
                cardBgId, customizeSceneIntro, accessPeriod, moduleList);
        // isCustomizeGov is set to 1 only when all three hold: customizeFlag is 1,
        // customizeIndustry is non-empty, and customizeSearchName is null or empty. For example,
        // flag 1 with industry "x" and search name "" sets it, while flag 0 or an empty industry
        // leaves the bean's own value.
        if (customizeFlag == 1) {
            if (!TextUtils.isEmpty(customizeIndustry)) {
                if (TextUtils.isEmpty(customizeSearchName)) {
                    orderBean.setIsCustomizeGov(1);
                }
            }
        }
        // Serialization has to come after the flag is set, because the JSON is taken from the bean
        // at this point. A setter placed below this line would not reach the request.
        Gson gson = new Gson();
        String param = gson.toJson(orderBean);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveVcard(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the given screen bean as a JSON body exactly as the caller filled it in.
     */
    public void savedynamic(SaveScreenBean saveScreenBean, ModelCallback<MsgBean> messageBeanHttpsInterface) {
        Gson gson = new Gson();
        String param = gson.toJson(saveScreenBean);
        RequestBody stringData = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).savedynamic(stringData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Saves or cancels a collection entry for targetId. distinguishKey and resourceSource are
     * boxed, so either can be null. Gson leaves null fields out of the JSON by default, so the
     * server then receives no key for them rather than a null.
     */
    public void saveorcancel(String userUid, String targetId, Integer distinguishKey, Integer resourceSource, String description,
                      String saveCancle, String channel, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        SaveindustryBean orderBean = new SaveindustryBean(userUid, targetId, distinguishKey, resourceSource, description, saveCancle, channel);
        Gson gson = new Gson();
        String param = gson.toJson(orderBean);
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).saveorcancel(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            if (saveCancle.equals("0")) {
                                ToastUtil.toastLongMessage("收藏成功");
                            } else if (saveCancle.equals("1")) {
                                ToastUtil.toastLongMessage("取消收藏成功");
                            }
                            // onSuccess is called for every success code, whether or not a toast
                            // was shown above.
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Sends userUid and entId as call arguments instead of a JSON body. This method and
     * scanCodeIntoGroup are the only ones that also use the callback's onError for server codes.
     */
    public void scanCodeBindSellCode(String userUid, String entId, ModelCallback<PublicBean> messageCodeBeanHttpsInterface ) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).scanCodeBindSellCode(userUid, entId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean bean) {
                            if (bean.getCode() == 200|| bean.getCode() == 666666) {
                                messageCodeBeanHttpsInterface.onSuccess(bean);
                            }else if (bean.getCode() == 10100||bean.getCode() == 10101||bean.getCode() == 10102||bean.getCode() == 10103||bean.getCode() == 10104) {
                                messageCodeBeanHttpsInterface.onError(bean.getMsg());
                            }else if(bean.getCode() == 90001){
                                LogoutUtil.getInstance().logout();
                    }else{
                        messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                    }
                }
        });
    }

    /**
     * Joins a group from a scanned QR code. qrcode and scanFlag are forwarded unchanged.
     */
    public void scanCodeIntoGroup(String userUid, String qrcode, String scanFlag, ModelCallback<AddGroupQRBean> messageCodeBeanHttpsInterface ) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).scanCodeIntoGroup(userUid, qrcode, scanFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddGroupQRBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(AddGroupQRBean bean) {
                            if (bean.getCode() == 200|| bean.getCode() == 666666) {
                                messageCodeBeanHttpsInterface.onSuccess(bean);
                            }else if (bean.getCode() == 13011) {
                                messageCodeBeanHttpsInterface.onError(bean.getMsg());
                            }else if(bean.getCode() == 90001){
                                LogoutUtil.getInstance().logout();
                    }else{
                        messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                    }
                }
        });
    }
    /**
     * Paging values are Strings and are passed through without parsing. An empty or non-numeric
     * pageNo or pageSize reaches the server as it is.
     */
    public void searchEntMembers(String pageNo, String pageSize, String name, String entId, ModelCallback<SearchGroupListBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchEntMembers(entId, name, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchGroupListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchGroupListBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Searches one group's members by rValue. Only a page number is sent here, with no page size,
     * unlike searchEntMembers.
     */
    public void searchGroupMembers(String groupId, String rValue, String pageNo, ModelCallback<SearchGroupNBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchGroupMembers(groupId, rValue, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchGroupNBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchGroupNBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Searches enterprises by rValue and city, with paging. All four values are forwarded
     * unchanged.
     */
    public void searchent(String rValue, String city, String pageNo, String pageSize, ModelCallback<SearchFirmBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchent(rValue, city, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchFirmBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchFirmBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Like searchent, but also forwards isSellEnt as a String.
     */
    public void searchperson(String rValue, String isSellEnt, String city, String pageNo, String pageSize, ModelCallback<SearchMemberBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchperson(rValue, isSellEnt, city, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchMemberBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchMemberBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * currentPage is sent as a String, in the same way as the pageNo parameters elsewhere.
     * engineState is forwarded unchanged.
     */
    public void searchresult(String rValue, String engineState, String currentPage, ModelCallback<SearchBean> messageCodeBeanHttpsInterface){
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).searchresult(rValue, engineState, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SearchBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    public void selectColleagues(String userUid, String targetId, ModelCallback<ImGroupAddCollageueBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectColleagues(userUid, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImGroupAddCollageueBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ImGroupAddCollageueBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * Looks up collection state for one targetId. The answer arrives only through onSuccess with
     * the IsCollectBean, never as a return value.
     */
    public void selectCollectInfo(String targetId, ModelCallback<IsCollectBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectCollectInfo(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IsCollectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(IsCollectBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * queryStatus selects which applications are listed. It is forwarded as a String, with no
     * check against any set of values.
     */
    public void selectFriendApply(String queryStatus, String pageNum, String pageSize, ModelCallback<FriendApplyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectFriendApply(queryStatus, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendApplyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FriendApplyBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    public void selectGroupMembers(String targetId, String rValue, ModelCallback<GroupMemberBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectGroupMembers(targetId, rValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupMemberBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupMemberBean bean) {
                       if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }

    /**
     * An empty queryContent is still sent. This method does nothing special for it.
     */
    public void selectGroups(String queryContent, ModelCallback<IMGrouplistBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectGroups(queryContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IMGrouplistBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(IMGrouplistBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                }else{
                    messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                }
            }
        });
    }
    /**
     * Both arguments are forwarded as given. The userInfo parameter is passed in the position the
     * interface method expects, so keep it first.
     */
    public void selectImUserInfo(String userInfo, String targetId, ModelCallback<ImUserinfoBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectImUserInfo(userInfo, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImUserinfoBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ImUserinfoBean bean) {
                        if (bean.getCode() == 200|| bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        }else if(bean.getCode() == 90001){
                            LogoutUtil.getInstance().logout();
                        }else{
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }
    /**
     * The request body is FollowItemBean(uid, followUid) serialized to JSON. selectgroup sends the
     * same shape.
     */
    public void selectList(String uid, String followUid, final ModelCallback<FollowListBean> messageCodeBeanHttpsInterface) {
        FollowItemBean orderItemBean = new FollowItemBean(uid, followUid);
        Gson gson = new Gson();
        String strEntity = gson.toJson(orderItemBean);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8, so non-ASCII
        // field values reach the server unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors never reach onFailure directly. They are
                        // handed to errorALL along with the caller's callback.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FollowListBean messageCodeBean) {
                        // Both codes must stay in this check. Dropping either one would send those
                        // responses to onFailure.
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            // For 90001 the callback gets neither onSuccess nor onFailure, so
                            // callers cannot rely on a callback arriving for this code.
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    // Every outcome is handled in onNext or onError, so nothing is left to do on
                    // completion.
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * This request has no body or parameters.
     */
    public void selectcollectum(final ModelCallback<FriendNumBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectcollectum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendNumBean>() {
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

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * This method has no logout branch and ignores the server's message on failure.
     */
    public void selectdynamic(final ModelCallback<ScreenBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectdynamic().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScreenBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ScreenBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else {
                            // Every non-success code, 90001 included, is reported with this fixed
                            // text instead of the server's message.
                            messageCodeBeanHttpsInterface.onFailure("未设置动态条件");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * The whole UpdateUserDTOBean is sent as the body. A default Gson instance leaves null fields
     * out of the JSON.
     */
    public void selectentNum(UpdateUserDTOBean updateUserDTOBean, final ModelCallback<GroupNumBean> messageCodeBeanHttpsInterface) {
        //拼装参数
        Gson gson = new Gson();
        String strEntity = gson.toJson(updateUserDTOBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectentNum(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupNumBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(GroupNumBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void selectentlist(String uid, String followUid, final ModelCallback<FirmListItemBean> messageCodeBeanHttpsInterface) {
        // This uses the three-argument FollowItemBean constructor with false, unlike selectList
        // and selectgroup, so the serialized body differs from theirs.
        FollowItemBean orderItemBean = new FollowItemBean(uid, followUid, false);
        Gson gson = new Gson();
        String strEntity = gson.toJson(orderItemBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectentlist(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirmListItemBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FirmListItemBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void selectgroup(String uid, String followUid, final ModelCallback<SelectGroupBean> messageCodeBeanHttpsInterface) {
        FollowItemBean orderItemBean = new FollowItemBean(uid, followUid);
        Gson gson = new Gson();
        String strEntity = gson.toJson(orderItemBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectgroup(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelectGroupBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SelectGroupBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * tenantId must not be null, because equals is called on it before the request.
     */
    public void selecttenantuserinfo(String tenantId, String userToken, final ModelCallback<FirmImuserBean> messageCodeBeanHttpsInterface) {
        // An empty tenantId is sent as "0". Any other value, including whitespace, is sent
        // unchanged.
        if (tenantId.equals("")) {
            tenantId = "0";
        }
        // userToken is passed through as given.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selecttenantuserinfo(tenantId, userToken).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirmImuserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FirmImuserBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Only uid is sent. The response code is handled the same way as in selectList.
     */
    public void selectuserinfo(String uid, final ModelCallback<UserBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).selectuserinfo(uid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(UserBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * content and mail go to the interface as separate arguments, with no JSON body.
     */
    public void sendContractEmail(String content, String mail, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendContractEmail(content, mail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * phone is passed through unchanged. No format check happens here.
     */
    public void sendSms(String phone, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendSms(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMegBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SendMegBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * This is the same flow as sendSms, but keyed by loginId instead of a phone number.
     */
    public void sendSmsid(String loginId, final ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendSmsid(loginId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMegBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SendMegBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * The SendCardBean is serialized whole as the body. The interface method is spelled
     * sendsyncGroupBuilding.
     */
    public void sendSyncGroupBuilding(SendCardBean sendCardBean, final ModelCallback<SyncGroupBuilingBean> messageCodeBeanHttpsInterface) {
        //拼装参数
        Gson gson = new Gson();
        String strEntity = gson.toJson(sendCardBean);
        // The body is UTF-8 JSON, like the other JSON requests in this class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendsyncGroupBuilding(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyncGroupBuilingBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SyncGroupBuilingBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Success needs two steps in order: the server call, then the IM friend add. imAccount must be
     * effectively final because the inner callback captures it.
     */
    public void sendbusinesscard(String iconUrl, String nickName, String imAccount, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        // Only iconUrl and nickName go into the body. imAccount is never sent to the server and is
        // used only for the friend add.
        SendBean sendBean = new SendBean(iconUrl, nickName);
        Gson gson = new Gson();
        String strEntity = gson.toJson(sendBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).sendbusinesscard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            // the card is only reported as sent once the IM friend has been added
                            AddFriendUtil.addFriend(imAccount, null, null, null, new IUIKitCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);

                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    // The server has already returned a success code by this
                                    // point. A failure here reports the IM error message, not a
                                    // rejected server request.
                                    messageCodeBeanHttpsInterface.onFailure(errMsg);
                                }
                            });

                        } else if (messageCodeBean.getCode() == 90001) {
                            // On 90001 no friend is added and the callback is not called.
                            LogoutUtil.getInstance().logout();
                        } else {
                            // On other server failures addFriend is never attempted.
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The single event is wrapped in a list under the key "events". For one event the body is
     * {"events":[{...event fields...}]}.
     */
    public void sendevent(UpdateDateBean updateDateBean, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The interface instance is created before the body is built. It is only used once the
        // body is ready.
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        List<UpdateDateBean> arrayList = new ArrayList<>();
        arrayList.add(updateDateBean);
        Map<String, List<UpdateDateBean>> stringObjectHashMap = new HashMap<>();
        // The server receives a list even though this method only ever sends one element.
        stringObjectHashMap.put("events", arrayList);

//拼装参数
        Gson gson = new Gson();
        String strEntity = gson.toJson(stringObjectHashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        retrofitInterface.sendevent(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        // The code and message are logged before the check. getCode() is called
                        // with toString() here, so a response with no code throws before either
                        // callback runs.
                        Log.i("mika", "code--" + messageCodeBean.getCode().toString() + "---" + messageCodeBean.getMsg());
                        // This method has no 90001 branch. That code goes to onFailure with the
                        // server's message.
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Only fromUid is sent. The response handling matches selectList.
     */
    public void setApplyRecAsRead(String fromUid, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setApplyRecAsRead(fromUid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * image and status are passed through as given. A null status is forwarded as null.
     */
    public void setCardPrivacy(String image, Integer status, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setCardPrivacy(image, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * All three strings are passed through to the interface without checks.
     */
    public void setFriendRemark(String friendName, String friendId, String remark, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setFriendRemark(friendName, friendId, remark).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * This method has no logout branch. Code 90001 reaches callback.onFailure like any other
     * failure code.
     */
    public void setHeadDefault(String userId, int headFlag, final ModelCallback<PubBean<Object>> callback) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).setHeadDefault(userId, headFlag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(PubBean<Object> messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            callback.onSuccess(messageCodeBean);
                        } else {
                            callback.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * upfiles is sent as a plain argument, not as a JSON body. A successful response carries a
     * ShoppingOrderBean inside PubBean.
     */
    public void settle(String upfiles, final ModelCallback<PubBean<ShoppingOrderBean>> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).settle(upfiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<ShoppingOrderBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PubBean<ShoppingOrderBean> messageCodeBean) {
                        if (messageCodeBean.getCode() == 200 || messageCodeBean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(messageCodeBean);
                        } else if (messageCodeBean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(messageCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 获取购物车数据
     */
    public void shoppingCartDetails(String cartId, final ModelCallback<FunctionDetailsBean> messageCodeBeanHttpsInterface) {

        // cartId goes straight to the interface method. No JSON body is built for this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .shoppingCartDetails(cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FunctionDetailsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors raised by the call go through errorALL with the same callback.
                        // onNext only handles replies that arrived as a FunctionDetailsBean.
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FunctionDetailsBean data) {

                        if (data.getCode() == 200 || data.getCode() == 666666) {

                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    // Outcomes reach the caller only from onNext or onError. Completion adds
                    // nothing for the caller.
                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 已读未读  单个已读
     */
    public void singleRead(String publishId, String UserId, final ModelCallback<ReadMarkBean> messageCodeBeanHttpsInterface) {

        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // A null publishId or UserId is left out of the JSON, since Gson skips null map values by
        // default.
        Map<String, String> map = new HashMap<>();
        map.put("publishId", publishId);
        map.put("userId", UserId);

        String strEntity = new Gson().toJson(map);

        // With the charset named in the media type, OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.singleRead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReadMarkBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ReadMarkBean data) {
                        Log.i("dong", "code--" + data.getCode().toString() + "---" + data.getMsg());
                        // There is no 90001 branch here, so that code reaches onFailure instead of
                        // triggering logout.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        }else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }




    /**
     * 微信oauth2授权登录
     */
    public void submitWXuser(final Activity activity, String openid, String union_id, String nickname, String headimgurl, String sex,
                             final ModelCallback<WXuser> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .submitWXuser(openid, union_id, nickname, headimgurl, sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXuser>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(WXuser data) {
                        // Code 400 is also passed to onSuccess here, unlike the other methods, so
                        // the WXuser handed to the caller may carry code 400.
                        if (data.getCode() == 200 || data.getCode() == 666666 || data.getCode() == 400) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 同步群组关联新建和删除
     */
    public void syncGroupBuilding(SendCardBean groupBean, final ModelCallback<SyncGroupBuilingBean> messageCodeBeanHttpsInterface) {

        // groupBean is serialised whole, so every non-null field of SendCardBean becomes part of
        // the request body.
        String strEntity = new Gson().toJson(groupBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .syncGroupBuilding(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyncGroupBuilingBean>() {

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(SyncGroupBuilingBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 获取是否弹窗
     */
    public void tenantPop(String tenantId, final ModelCallback<PopBean> messageCodeBeanHttpsInterface) {
        // tenantId goes straight to the interface method. No JSON body is built for this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .tenantPop(tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PopBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PopBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 获取卡券信息-单条
     */
    public void ticket(String ticketId, final ModelCallback<TicKetBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .ticket(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TicKetBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TicKetBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 获取卡券信息-分页搜索
     */
    public void ticketpage(String couponName, String startTime, String endTime,
                           String status, int pageNo, int pageSize,
                           final ModelCallback<TicketListBean> messageCodeBeanHttpsInterface) {
        // pageNo and pageSize are passed through unchanged, with no range check here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .ticketpage(couponName, startTime, endTime, status, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TicketListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TicketListBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 审核(代审批列表)-不通过
     */
    public void toDiscard(ToFormalBean taskList, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Same ToFormalBean body shape as toFormal; only the endpoint differs.
        String strEntity = new Gson().toJson(taskList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .toDiscard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 审核(代审批列表)-通过
     */
    public void toFormal(ToFormalBean taskList, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Same ToFormalBean body shape as toDiscard; only the endpoint differs.
        String strEntity = new Gson().toJson(taskList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .toFormal(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 去买单
     */
    public void tobepay(String orderId, final ModelCallback<NewOrderBean> messageCodeBeanHttpsInterface) {


        // orderId goes straight to the interface method. No JSON body is built for this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .tobepay(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewOrderBean>() {

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(NewOrderBean data) {
                        // There is no 90001 branch here, so that code reaches onFailure instead of
                        // triggering logout.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 微信授权登录
     */

    public void tokenAuth(final Activity activity, String code, String state, final ModelCallback<WxTokenBean> messageCodeBeanHttpsInterface) {

        // Unlike the other methods, this one runs the request synchronously on the calling thread,
        // so it must be called off the Android main thread. Results are posted back through
        // activity.runOnUiThread, so activity must not be null.
        Call<WxTokenBean> wxTokenBeanCall = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).tokenAuth(code, state);


        try {

            Response<WxTokenBean> execute = wxTokenBeanCall.clone().execute();
            if (wxTokenBeanCall.execute().code() == 200 || wxTokenBeanCall.clone().execute().code() == 666666) {
                final WxTokenBean body = execute.body();

                // The callback always runs on the UI thread, even though the request itself ran on
                // the caller's thread.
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
            // An IOException is only printed here. Neither onSuccess nor onError is called, so the
            // caller gets no outcome in that case.
            e.printStackTrace();

        }
    }


    /**
     * 保存推送token
     */
    public void tokensavePushToken(String token, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The push token is wrapped in a RemoveMmeberBean, so the JSON keys come from that bean's
        // fields, not from a map built here.
        RemoveMmeberBean removeMmeberBean = new RemoveMmeberBean(token);

        String strEntity = new Gson().toJson(removeMmeberBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .savePushToken(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 尊享卡批量设置列表
     */
    public void typeSetting(String sortStr, ArrayList<String> removeDynamicIds,
                            final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        // The map holds Object values because it mixes a String and a list. sortStr goes out under
        // the key groupId, and removeDynamicIds under dynamicIds.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", sortStr);
        map.put("dynamicIds", removeDynamicIds);

        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.typeSetting(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean data) {

                        // Code 111111 is routed to onError instead of onFailure. It is checked
                        // before 90001, so the order of these branches matters only if codes are
                        // ever changed to overlap.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 111111) {
                            messageCodeBeanHttpsInterface.onError(data.getMsg());
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 更换手机绑定
     */
    public void updataPhone(String mobile, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {


        // The new mobile is wrapped in an UpdataPhoneBean, so the JSON keys come from that bean's
        // fields.
        UpdataPhoneBean updataPhoneBean = new UpdataPhoneBean(mobile);

        String strEntity = new Gson().toJson(updataPhoneBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .updataPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 添加或关注
     *
     * @param followId  被关注的人
     */
    public void update(String currentUserId, String followId, final ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {

        // The third FollowItemBean argument is fixed at 0 for every call made through this method.
        FollowItemBean bean = new FollowItemBean(currentUserId, followId, 0);

        String strEntity = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .update(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean followFriendData) {

                        // Success here is read from getSuccess(), not from the code. A reply with
                        // success false falls through to the 90001 check and otherwise to
                        // onFailure, whatever its code.
                        if (followFriendData.getSuccess()) {
                            messageCodeBeanHttpsInterface.onSuccess(followFriendData);
                        } else if (followFriendData.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(followFriendData.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 购物车数据更新
     */
    public void updateCartData(UpdateCartBean bean, final ModelCallback<PubBean<Object>> callback) {
        String strEntity = new Gson().toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .updateCartData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(PubBean<Object> o) {
                        // There is no 90001 branch here, so that code reaches onFailure instead of
                        // triggering logout.
                        if (o.getCode() == 200 || o.getCode() == 666666) {
                            callback.onSuccess(o);
                        } else {
                            callback.onFailure(o.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 修改组别名称
     */
    public void updateGroupName(String id, String name, String parentId, String type,
                                final ModelCallback<PublicBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Map<String, String> map = new HashMap<>();
        // businessScene is always sent as an empty string, so the key is present in every request
        // even though no argument feeds it.
        map.put("businessScene", "");
        map.put("id", id);
        map.put("name", name);
        map.put("parentId", parentId);
        map.put("type", type);

        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.updateGroupName(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(PublicBean data) {
                        // Code 400 goes to onError with the server message rather than onFailure,
                        // which lets callers tell it apart from other failures.
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 400) {
                            messageCodeBeanHttpsInterface.onError(data.getMsg());
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }


    /**
     * 问题反馈
     */
    public void updateReport(String id, String createTime, String entName, final ModelCallback<Object> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("createTime", createTime);
        map.put("entName", entName);

        // The body is built with JsonUtils rather than the new Gson() used by the other methods.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));

        // Reply handling is left to RxObserverImpl rather than the inline code checks the other
        // methods use, so changes to those checks elsewhere do not affect this call.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .updateReports(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserverImpl<>(callback));

    }


    /**
     * 名片排序接口
     */
    public void updateSort(String sortStr, final ModelCallback<CardPrivacyBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface api = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);

        Map<String, Object> map = new HashMap<>();
        // The body is a one-key JSON object, {"sortStr": sortStr}. A null sortStr gives an empty
        // object, since Gson skips null map values by default.
        map.put("sortStr", sortStr);

        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        api.updateSort(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(CardPrivacyBean data) {
                        if (data.getCode() == 200 || data.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(data);
                        } else if (data.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();

                        } else {
                            messageCodeBeanHttpsInterface.onFailure(data.getMsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    //修改中台用户信息
    public void updateTenant(UpdateUserDTOBean updateUserDTOBean, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Gson leaves out null fields by default, so any field left null in the DTO is absent from
        // the JSON rather than sent as null.
        String data = new Gson().toJson(updateUserDTOBean);
        // The body is declared as UTF-8 JSON. The same media type string is used by every
        // JSON-body method in this class.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).updateTenant(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    // Nothing happens on completion. Results reach the caller only through onNext
                    // and onError, so a stream that completes without onNext leaves the callback
                    // uncalled.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures before a body is parsed are handed to errorALL, not onFailure,
                        // so callers see them through whatever errorALL reports.
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean messageBeanHttpResult) {
                        // Both 200 and 666666 are treated as success. Dropping either would turn
                        // those replies into failures.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            // Code 90001 ends the session, and the callback then receives neither
                            // onSuccess nor onFailure. A caller waiting on a result, for example
                            // to hide a progress view, is never notified. The same holds in every
                            // method that has this branch.
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            // The whole response object is handed over, so callers read the
                            // payload and code from it.
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //修改名片数据
    public void updateVcard(String id, String customerNameVcard, String userNameVcard,
                            String titleVcard, String mobileVcard, String emailVcard, int viewNum,
                            int styleType, int layout, int colorType, int fontSize,
                            String qrCodeVcard, String headUrlVcard, String dutyVcard, String vcardCompanyDepartmentVcard,
                            String customerWebsiteVcard, String customerFaxVcard, String customerWechatVcard,
                            int genderVcard, String vcardCompanyVcard, String trade, List<SaveCardBean.VcardModuleDTOListBean> list,
                            List<String> backgroundImageListVcard, String backgroundImageVcard, int isCustomizeGov,
                            ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // The constructor takes its arguments in a different order from this method's parameters.
        // For example, userNameVcard is second, while customerNameVcard is thirteenth, right after
        // emailVcard. Many neighbouring arguments are Strings or ints, so a swap still compiles
        // and sends the wrong fields.
        SaveCardBean bean = new SaveCardBean(id, userNameVcard, trade, genderVcard, dutyVcard, vcardCompanyDepartmentVcard, qrCodeVcard,
                titleVcard, mobileVcard, customerFaxVcard, customerWechatVcard, emailVcard, customerNameVcard,
                customerWebsiteVcard, styleType, layout, colorType, fontSize, vcardCompanyVcard, headUrlVcard,
                viewNum, list, backgroundImageListVcard, backgroundImageVcard);
        // The constructor call does not carry isCustomizeGov. It must be set before the toJson
        // call below, or it will be missing from the request.
        bean.setIsCustomizeGov(isCustomizeGov);
        // Gson serialises the whole card bean, including the module list and the background image
        // list, as the request body.
        String data = new Gson().toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).updateVcard(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean httpResult) {
                        // The same success codes apply here, 200 or 666666.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            if (httpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //修改用户信息
    public void updateinfo(UpdateUserDTOBean updateUserDTOBean, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Builds the same kind of JSON body as updateTenant, from the same DTO type, but sends it
        // to a different endpoint.
        String data = new Gson().toJson(updateUserDTOBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).updateinfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MsgBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //上传图片
    public void uploadImage(File file, ModelCallback<UpFileBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // The part body is the file's bytes, read when the request is written. The file must still
        // exist at that point.
        RequestBody bd = RequestBody.create(MediaType.parse("multipart/form-data"), (file));
        // The form field is named "file" and carries the file's own name. Changing either changes
        // what the request sends.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), bd);
        retrofitInterface.uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpFileBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UpFileBean httpResult) {
                        // The upload counts as successful only on 200 or 666666. The uploaded
                        // file's details are then in the bean.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            if (httpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //请求ocr上传图片
    public void uploadImageOCR(File file, ModelCallback<UpFileBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        // This is the same multipart construction as uploadImage. Only the endpoint called below
        // differs.
        RequestBody bd = RequestBody.create(MediaType.parse("multipart/form-data"), (file));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), bd);

        // The result is delivered as the same UpFileBean type as a plain image upload.
        retrofitInterface.uploadImageOcr(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpFileBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UpFileBean httpResult) {
                        // Same code handling as uploadImage, including logout on 90001.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            if (httpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //用户签到和解锁公司队友
    public void userCompanyUnlock(String companyId, String mobile, boolean card, ModelCallback<MsgAgreeBean> messageCodeBeanHttpsInterface) {
        // The card flag is passed through as given together with the company id and mobile number.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userCompanyUnlock(companyId, mobile, card)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgAgreeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgAgreeBean httpResult) {
                        // This method has no 90001 branch. That code falls through to onFailure
                        // like any other rejection, and no logout happens.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            messageCodeBeanHttpsInterface.onFailure(httpResult.getMsg());
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(httpResult);
                        }
                    }
                });
    }

    //用户信息
    public void userInfo(String user_id, String access_token, ModelCallback<UserinfoBean> messageCodeBeanHttpsInterface) {
        // The third argument is always the fixed string "app", whatever the caller passes.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userInfo(user_id, access_token, "app")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserinfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UserinfoBean messageBeanHttpResult) {
                        // A code of 90001 logs out here too, without calling the callback.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //消息未读数量
    public void userNotReadCount(String user_id, ModelCallback<LikeNumBean> messageCodeBeanHttpsInterface) {
        // Only the user id is sent. The unread count comes back inside LikeNumBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userNotReadCount(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeNumBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(LikeNumBean messageBeanHttpResult) {
                        // No 90001 check here either. That code is passed to onFailure with the
                        // server message.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //获取所有我的名片和企业产品
    public void userall(Activity patControl, ModelCallback<UserAllBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userall()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAllBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UserAllBean messageBeanHttpResult) {
                        // Success gives all of the user's cards and company products in one
                        // UserAllBean.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }

                    }
                });
    }

    //用户同步到供应链(链接)
    public void usercollectinduchain(String keyword, String industry, String mergeName, Integer currentPage, Integer pageSize, ModelCallback<UserCollectBean> messageCodeBeanHttpsInterface) {
        // currentPage and pageSize are boxed Integers and are passed to the request unchanged,
        // null included.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).usercollectinduchain(keyword, industry, mergeName, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserCollectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(UserCollectBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //获取用户信息
    public void userinfo(ModelCallback<MyUserInfoBean> messageCodeBeanHttpsInterface) {
        // Takes no arguments. Which user is returned is decided outside this method.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).userinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(MyUserInfoBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //验证短信
    public void validatemessage(String user_id, String code, String region, ModelCallback<SendMegBean> messageCodeBeanHttpsInterface) {
        // The user id, the code and the region are passed to the request unchanged.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).validatemessage(user_id, code, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendMegBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(SendMegBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //解析群二维码
    public void verifyGroupQRCode(String exp, String random, String userId, ModelCallback<GroupQRBean> messageCodeBeanHttpsInterface) {
        // The three values are passed through as read from the group QR code. This method checks
        // none of them.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).verifyGroupQRCode(exp, random, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupQRBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(GroupQRBean messageBeanHttpResult) {
                        // In this method 13012 counts as success as well as 200 and 666666, so
                        // onSuccess can receive a body whose code is 13012. Callers that need to
                        // tell these apart must read the code themselves.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666) && !(messageBeanHttpResult.getCode() == 13012)) {
                            // Codes 13013, 13014 and 13015 are reported through onError with the
                            // server message instead of onFailure, so a caller must handle both
                            // methods to see every rejection.
                            if ((messageBeanHttpResult.getCode() == 13013) || (messageBeanHttpResult.getCode() == 13014) || (messageBeanHttpResult.getCode() == 13015)) {
                                messageCodeBeanHttpsInterface.onError(messageBeanHttpResult.getMsg());
                            } else if (messageBeanHttpResult.getCode() == 90001) {
                                // After this logout neither onSuccess nor onFailure is called, so
                                // the caller gets no callback for the request.
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //作废订单
    public void voidedOrder(String token, ModelCallback<PubBean<Object>> pubBeanModelCallback) {
        // Voids the order identified by token. The body is read only for its code and message.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).voidedOrder(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PubBean<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, pubBeanModelCallback);
                    }

                    @Override
                    public void onNext(PubBean<Object> httpResult) {
                        // Only 200 and 666666 count as success. Every other code, 90001 included,
                        // goes to onFailure.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            pubBeanModelCallback.onFailure(httpResult.getMsg());
                        } else {
                            pubBeanModelCallback.onSuccess(httpResult);
                        }

                    }
                });


    }

    //发起微信支付订单
    public void wxPay(AliAppPayDTO s, ModelCallback<WXPayBean> messageCodeBeanHttpsInterface) {
        // The pay DTO is serialised whole with Gson, so the order fields sent are exactly those
        // set on it.
        String data = new Gson().toJson(s);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (data));
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).wxPay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXPayBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(WXPayBean messageBeanHttpResult) {
                        // Logout on 90001 applies here too. Other failures reach onFailure with
                        // the server message.
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //询微信支付订单
    public void wxPayOrder(String token, ModelCallback<WxPayOrdarBean> messageCodeBeanHttpsInterface) {
        // Queries an order by token. The result is delivered as WxPayOrdarBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).wxPayOrder(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxPayOrdarBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);

                    }

                    @Override
                    public void onNext(WxPayOrdarBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //对公转账通知
    public void corporatePayment(String token, ModelCallback<MsgBean> messageCodeBeanHttpsInterface) {
        // Sends the notice for the order identified by token. Success carries only a MsgBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).corporatePayment(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(MsgBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }

    //筛选条件
    public void dictionary(String token, ModelCallback<TemplateListBean> messageCodeBeanHttpsInterface) {
        // Fetches the filter dictionary for the token, delivered as TemplateListBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).dictionary(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TemplateListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(TemplateListBean messageBeanHttpResult) {
                        if (!(messageBeanHttpResult.getCode() == 200) && !(messageBeanHttpResult.getCode() == 666666)) {
                            if (messageBeanHttpResult.getCode() == 90001) {
                                LogoutUtil.getInstance().logout();
                            } else {
                                messageCodeBeanHttpsInterface.onFailure(messageBeanHttpResult.getMsg());
                            }
                        } else {
                            messageCodeBeanHttpsInterface.onSuccess(messageBeanHttpResult);
                        }
                    }
                });
    }


    //获取合同管理的详情
    public void getContractManage(String contractId, ModelCallback<ContraDetailsBean> contraDetailsBeanModelCallback) {
        // The contract id is passed to getConDetails. The reply is delivered as ContraDetailsBean.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class).getConDetails(contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContraDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, contraDetailsBeanModelCallback);
                    }

                    @Override
                    public void onNext(ContraDetailsBean httpResult) {
                        // As in the other methods without a 90001 branch, that code is handed to
                        // onFailure and the session is kept.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            contraDetailsBeanModelCallback.onFailure(httpResult.getMsg());
                        } else {
                            contraDetailsBeanModelCallback.onSuccess(httpResult);
                        }
                    }
                });
    }

    /**
     * 已有表头
     */
    public void getHaveHeaderData(Map<String, Object> params, ModelCallback<HaveHeaderBean> callback) {
        // The params map is passed to the request as given. Its keys and values are not checked
        // here.
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getHaveHeaderData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HaveHeaderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, callback);
                    }

                    @Override
                    public void onNext(HaveHeaderBean httpResult) {
                        // No logout branch. Any code other than 200 or 666666 reaches onFailure.
                        if (!(httpResult.getCode() == 200) && !(httpResult.getCode() == 666666)) {
                            callback.onFailure(httpResult.getMsg());
                        } else {
                            callback.onSuccess(httpResult);
                        }
                    }
                });
    }
    //智能卡包列表
    public  void getMyHolderVcardList(String dynamicCode, ModelCallback<AiCardJiaBean> messageCodeBeanHttpsInterface) {
        RetrofitUtil.getInstance().creatShow(RetrofitInterface.class)
                .getMyHolderVcardList(dynamicCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AiCardJiaBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFriendBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PublicBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetInduClassBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardPrivacyBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpFilesBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddFirmClickBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MsgBean>() {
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
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliLoginBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetInduClassBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeGroupDynamicListBean>() {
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeGroupDynamicListBean>() {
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




    /*切换企业*/
    public void changeFirm(String userId, String tenantId, final ModelCallback<ChangeFirmBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.changeFirm(userId, tenantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangeFirmBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(ChangeFirmBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }

    /*企业详情*/
    public void getEntDetail(String firmId, final ModelCallback<FirmValueBean> messageCodeBeanHttpsInterface) {
        RetrofitInterface retrofitInterface = RetrofitUtil.getInstance().creatShow(RetrofitInterface.class);
        retrofitInterface.getEntDetail(firmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FirmValueBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        errorALL(e, messageCodeBeanHttpsInterface);
                    }

                    @Override
                    public void onNext(FirmValueBean bean) {
                        if (bean.getCode() == 200 || bean.getCode() == 666666) {
                            messageCodeBeanHttpsInterface.onSuccess(bean);
                        } else if (bean.getCode() == 90001) {
                            LogoutUtil.getInstance().logout();
                        } else {
                            messageCodeBeanHttpsInterface.onFailure(bean.getMsg());
                        }
                    }
                });
    }
}
