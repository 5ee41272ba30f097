/*
 * Declares the client's server calls, which Retrofit implements at runtime; each method becomes
 * one HTTP request, and its return type is the bean the converter builds from the reply. Most
 * methods return rx.Observable, so Retrofit's RxJava adapter sends the request when the Observable
 * is subscribed. getWxToken, getWxUserInfo, refreshToken and tokenAuth return Call instead.
 * downlogeFile alone is a GET to a caller-supplied URL. Several paths are declared twice with
 * different parameters or reply types, and a few differ only in letter case.
 */
package com.tencent.qcloud.tuicore.retrofit;

import com.tencent.qcloud.tuicore.bean.ActivtionBean;
import com.tencent.qcloud.tuicore.bean.AddFirmClickBean;
import com.tencent.qcloud.tuicore.bean.AddGroupQRBean;
import com.tencent.qcloud.tuicore.bean.AddTagBean;
import com.tencent.qcloud.tuicore.bean.AddressBookBean;
import com.tencent.qcloud.tuicore.bean.AdminByTenantidBean;
import com.tencent.qcloud.tuicore.bean.AiCardBean;
import com.tencent.qcloud.tuicore.bean.AiCardJiaBean;
import com.tencent.qcloud.tuicore.bean.AliLoginBean;
import com.tencent.qcloud.tuicore.bean.AliPayBean;
import com.tencent.qcloud.tuicore.bean.AliSignBean;
import com.tencent.qcloud.tuicore.bean.AppPulishDetailBean;
import com.tencent.qcloud.tuicore.bean.AssociatedKeyBean;
import com.tencent.qcloud.tuicore.bean.BannerBean;
import com.tencent.qcloud.tuicore.bean.BaseBean;
import com.tencent.qcloud.tuicore.bean.BaseBean2;
import com.tencent.qcloud.tuicore.bean.BaseListBean;
import com.tencent.qcloud.tuicore.bean.BaseResponse;
import com.tencent.qcloud.tuicore.bean.BussinessCardBean;
import com.tencent.qcloud.tuicore.bean.CardHaveBean;
import com.tencent.qcloud.tuicore.bean.CardHolderBean;
import com.tencent.qcloud.tuicore.bean.CardListBean;
import com.tencent.qcloud.tuicore.bean.CardPrivacyBean;
import com.tencent.qcloud.tuicore.bean.CertPeopleBean;
import com.tencent.qcloud.tuicore.bean.ChangeFirmBean;
import com.tencent.qcloud.tuicore.bean.ChangeTagBean;
import com.tencent.qcloud.tuicore.bean.CheckFirmBean;
import com.tencent.qcloud.tuicore.bean.CheckMsgBean;
import com.tencent.qcloud.tuicore.bean.CityCodeBean;
import com.tencent.qcloud.tuicore.bean.ClickBean;
import com.tencent.qcloud.tuicore.bean.ComanyKlineBean;
import com.tencent.qcloud.tuicore.bean.ComanyStockBean;
import com.tencent.qcloud.tuicore.bean.CompanyBean;
import com.tencent.qcloud.tuicore.bean.CompanyCallBean;
import com.tencent.qcloud.tuicore.bean.CompanyInfoByCompanyIdsBean;
import com.tencent.qcloud.tuicore.bean.CompanyPublishSearchBean;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.ConfirmListBean;
import com.tencent.qcloud.tuicore.bean.ContraDetailsBean;
import com.tencent.qcloud.tuicore.bean.ContractManageBean;
import com.tencent.qcloud.tuicore.bean.CorporatePaymentBean;
import com.tencent.qcloud.tuicore.bean.CountDataBean;
import com.tencent.qcloud.tuicore.bean.CreateImgroupBean;
import com.tencent.qcloud.tuicore.bean.CreateOrderBean;
import com.tencent.qcloud.tuicore.bean.CreateOreBean;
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
import com.tencent.qcloud.tuicore.bean.HistoryBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmNotBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HomeTipBean;
import com.tencent.qcloud.tuicore.bean.HotCollectBean;
import com.tencent.qcloud.tuicore.bean.HotFirmBean;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;
import com.tencent.qcloud.tuicore.bean.IMGrouplistBean;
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
import com.tencent.qcloud.tuicore.bean.LinkEntrResp;
import com.tencent.qcloud.tuicore.bean.LoginCodeBean;
import com.tencent.qcloud.tuicore.bean.MemberPayBean;
import com.tencent.qcloud.tuicore.bean.MemberReanBean;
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
import com.tencent.qcloud.tuicore.bean.MyColletionListBean;
import com.tencent.qcloud.tuicore.bean.MyFansBean;
import com.tencent.qcloud.tuicore.bean.MyFriendBean;
import com.tencent.qcloud.tuicore.bean.MyGroupListBean;
import com.tencent.qcloud.tuicore.bean.MyIndustryListBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListAndCollByUserIdBean;
import com.tencent.qcloud.tuicore.bean.MyOrgListByUserIdBean;
import com.tencent.qcloud.tuicore.bean.MyRecordDownBean;
import com.tencent.qcloud.tuicore.bean.MyShareBean;
import com.tencent.qcloud.tuicore.bean.MyUserInfoBean;
import com.tencent.qcloud.tuicore.bean.MypicBean;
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
import com.tencent.qcloud.tuicore.bean.PublichUploadBean;
import com.tencent.qcloud.tuicore.bean.PublishArrayUploadBean;
import com.tencent.qcloud.tuicore.bean.PublishRecordBean;
import com.tencent.qcloud.tuicore.bean.PublishUserBean;
import com.tencent.qcloud.tuicore.bean.PulishDetailBean;
import com.tencent.qcloud.tuicore.bean.PulishListBean;
import com.tencent.qcloud.tuicore.bean.PushOcrBean;
import com.tencent.qcloud.tuicore.bean.RCheckBean;
import com.tencent.qcloud.tuicore.bean.ReadBean;
import com.tencent.qcloud.tuicore.bean.ReadMarkBean;
import com.tencent.qcloud.tuicore.bean.RegiobaseBean;
import com.tencent.qcloud.tuicore.bean.RegionListBean;
import com.tencent.qcloud.tuicore.bean.ReportSearchPageBean;
import com.tencent.qcloud.tuicore.bean.ReportdictionaryBean;
import com.tencent.qcloud.tuicore.bean.RightsBean;
import com.tencent.qcloud.tuicore.bean.SDKidBean;
import com.tencent.qcloud.tuicore.bean.SalesBean;
import com.tencent.qcloud.tuicore.bean.ScanBean;
import com.tencent.qcloud.tuicore.bean.ScreenBean;
import com.tencent.qcloud.tuicore.bean.SearchBean;
import com.tencent.qcloud.tuicore.bean.SearchCompanyBean;
import com.tencent.qcloud.tuicore.bean.SearchContactsBean;
import com.tencent.qcloud.tuicore.bean.SearchFirmBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupListBean;
import com.tencent.qcloud.tuicore.bean.SearchGroupNBean;
import com.tencent.qcloud.tuicore.bean.SearchHeaderBean;
import com.tencent.qcloud.tuicore.bean.SearchMemberBean;
import com.tencent.qcloud.tuicore.bean.SearchPersonBean;
import com.tencent.qcloud.tuicore.bean.SelectGroupBean;
import com.tencent.qcloud.tuicore.bean.SellQRBean;
import com.tencent.qcloud.tuicore.bean.SendMegBean;
import com.tencent.qcloud.tuicore.bean.ShareidBean;
import com.tencent.qcloud.tuicore.bean.ShoppingCartBean;
import com.tencent.qcloud.tuicore.bean.ShoppingOrderBean;
import com.tencent.qcloud.tuicore.bean.ShowFirmBean;
import com.tencent.qcloud.tuicore.bean.ShowListBean;
import com.tencent.qcloud.tuicore.bean.ShowNumBean;
import com.tencent.qcloud.tuicore.bean.SmallVcardBean;
import com.tencent.qcloud.tuicore.bean.SouDataBean;
import com.tencent.qcloud.tuicore.bean.SubmitRetuksBean;
import com.tencent.qcloud.tuicore.bean.SyncGroupBuilingBean;
import com.tencent.qcloud.tuicore.bean.TagListBean;
import com.tencent.qcloud.tuicore.bean.TemplateListBean;
import com.tencent.qcloud.tuicore.bean.ThinkGetBean;
import com.tencent.qcloud.tuicore.bean.TicKetBean;
import com.tencent.qcloud.tuicore.bean.TicketListBean;
import com.tencent.qcloud.tuicore.bean.TicketValueBean;
import com.tencent.qcloud.tuicore.bean.TopicBean;
import com.tencent.qcloud.tuicore.bean.UpFileBean;
import com.tencent.qcloud.tuicore.bean.UpFilesBean;
import com.tencent.qcloud.tuicore.bean.UpdataBean;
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
import com.tencent.qcloud.tuicore.bean.VipSuccessBean;
import com.tencent.qcloud.tuicore.bean.WXPayBean;
import com.tencent.qcloud.tuicore.bean.WXUserInfo;
import com.tencent.qcloud.tuicore.bean.WXuser;
import com.tencent.qcloud.tuicore.bean.WxPaYsubBean;
import com.tencent.qcloud.tuicore.bean.WxPayOrdarBean;
import com.tencent.qcloud.tuicore.bean.WxTokenBean;
import com.tencent.qcloud.tuicore.bean.getDefelBean;
import com.tencent.qcloud.tuicore.slide.CaptchaCheckIt;
import com.tencent.qcloud.tuicore.slide.CaptchaGetIt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The app's server calls, one method each. The tree names no paths: every call is a POST to its
 * method's name under RetrofitUtil.BASE_URL; simple values go as query parameters named after the
 * HttpGetMessage/PublishModle parameters they come from, JSON bodies as the request body and files
 * as multipart parts.
 */
public interface RetrofitInterface {

    /**
     * A RequestBody argument is sent as it is, with the media type the caller gave it, and a null
     * body makes Retrofit throw before anything is sent. The same holds for every RequestBody
     * argument below.
     */
    @POST("acceptfriendapply")
    Observable<BaseBean> acceptfriendapply(@Body RequestBody body);

    @POST("activateQRCode")
    Observable<NewBuildGroupBean> activateQRCode(@Body RequestBody requestBody);

    @POST("active")
    Observable<MsgBean> active(@Body RequestBody requestBody);

    @POST("addCustomTag")
    Observable<AddTagBean> addCustomTag(@Query("name") String name, @Query("sort") int sort);

    /**
     * The type argument tells the converter how to read data. Here it is String; getCanInvoiceList
     * uses List<InvoiceBean> and queryCartCount uses Integer, all on the same PubBean wrapper.
     */
    @POST("addShoppingCart")
    Observable<PubBean<String>> addShoppingCart(@Body RequestBody requestBody);

    @POST("aliPay")
    Observable<AliSignBean> aliPay(@Body RequestBody requestBody);

    /**
     * aliPay posts a body and gets back AliSignBean. This call sends only mobile in the query and
     * parses into AliPayBean.
     */
    @POST("aliPayOrdar")
    Observable<AliPayBean> aliPayOrdar(@Query("mobile") String mobile);

    @POST("allRead")
    Observable<ReadMarkBean> allRead(@Body RequestBody requestBody);

    /**
     * Takes the same mobile and token keys as appmember but parses into HomeTipBean rather than
     * MemberTipBean.
     */
    @POST("appfirst")
    Observable<HomeTipBean> appfirst(@Query("mobile") String mobile, @Query("token") String token);

    /**
     * With Object as the type argument, the converter has no target type for data, so callers get
     * an untyped structure with no fixed shape.
     */
    @POST("applyInvoice")
    Observable<PubBean<Object>> applyInvoice(@Body RequestBody requestBody);

    @POST("applyRefundInvoice")
    Observable<PubBean<Object>> applyRefundInvoice(@Body RequestBody requestBody);

    @POST("appmember")
    Observable<MemberTipBean> appmember(@Query("mobile") String mobile, @Query("token") String token);

    /**
     * Parses into WxPaYsubBean, whose packageX comes from the reply's package key. wxPay parses
     * into WXPayBean, which has camel-case names and no package field.
     */
    @POST("appwxpay")
    Observable<WxPaYsubBean> appwxpay(@Body RequestBody requestBody);

    /**
     * type becomes a form part named type. aFile is added as it is and carries its own name and
     * filename. Retrofit skips a null part, so a null aFile sends only the type part.
     */
    @Multipart
    @POST("attachpublishupload")
    Observable<PublichUploadBean> attachpublishupload(@Part("type") RequestBody type2, @Part MultipartBody.Part aFile);

    /**
     * The follow side posts a body, while cancelAttentionUser sends only the target id as
     * toBusinessId. collectPublish, myAttentionCompany and myCollectPolicy pair with their cancel
     * calls in the same way.
     */
    @POST("attentionUser")
    Observable<PublicBean> attentionUser(@Body RequestBody requestBody);

    /**
     * No body or part parameter is declared, so Retrofit sends an empty request body with this
     * POST. Every other no-argument POST here does the same.
     */
    @POST("baiduface")
    Observable<FaceBean> baiduface();

    @POST("bind")
    Observable<VipSuccessBean> bind(@Body RequestBody requestBody);

    @POST("buildGroupOrType")
    Observable<NewBuildGroupBean> buildGroupOrType(@Body RequestBody requestBody);

    /**
     * img goes in the query string and Retrofit percent-encodes it, so a long value makes the URL
     * itself longer rather than going into a body.
     */
    @POST("business")
    Observable<PushOcrBean> business(@Query("img") String img);

    @POST("businesscard")
    Observable<SearchContactsBean> businesscard(@Query("userId") String userId, @Query("name") String name, @Query("img") String img, @Query("idCard") String idCard);

    /**
     * This path differs from buynow only in letter case. Retrofit sends each path exactly as
     * written, so the two are separate requests unless the server ignores case.
     */
    @POST("buyNow")
    Observable<PayBean> buyNow(@Body RequestBody requestBody);

    @POST("buynow")
    Observable<PayBean> buynow(@Body RequestBody body);

    @POST("cancelAttentionUser")
    Observable<PublicBean> cancelAttentionUser(@Query("toBusinessId") String toBusinessId);

    @POST("cancelCollectPublish")
    Observable<PublicBean> cancelCollectPublish(@Query("toBusinessId") String toBusinessId);

    @POST("cancelMyAttentionCompany")
    Observable<PublicBean> cancelMyAttentionCompany(@Query("toBusinessId") String toBusinessId);

    @POST("cancelMyCollectPolicy")
    Observable<PublicBean> cancelMyCollectPolicy(@Query("toBusinessId") String toBusinessId);

    @POST("cancelUser")
    Observable<MsgBean> cancelUser(@Body RequestBody requestBody);

    /**
     * Takes the same keys and reply type as changeTenant but in the opposite argument order.
     * Values are matched to keys by annotation, so swapping the arguments at a call site swaps the
     * values sent.
     */
    @POST("changeFirm")
    Observable<ChangeFirmBean> changeFirm(@Query("userId") String userId, @Query("tenantId") String tenantId);

    @POST("changeGroup")
    Observable<MsgBean> changeGroup(@Body RequestBody requestBody);

    @POST("changeOwner")
    Observable<MsgBean> changeOwner(@Body RequestBody requestBody);

    /**
     * Both arguments are Strings, so passing the old and new password in the wrong order still
     * compiles and sends them under the wrong keys.
     */
    @POST("changepwd")
    Observable<MsgBean> changepwd(@Query("newPassword") String newPassword, @Query("oldPassword") String oldPassword);

    @POST("changeTagv2")
    Observable<ChangeTagBean> changeTagv2(@Body RequestBody body);

    @POST("changeTenant")
    Observable<ChangeFirmBean> changeTenant(@Query("tenantId") String tenantId, @Query("userId") String userId);

    @POST("check")
    Observable<CheckMsgBean> check(@Query("phone") String phone);

    /**
     * Parses into the CaptchaCheckIt type from the slide package; getAsync parses into its
     * counterpart CaptchaGetIt.
     */
    @POST("checkAsync")
    Observable<CaptchaCheckIt> checkAsync(@Body RequestBody re);

    @POST("checkCancel")
    Observable<MsgBean> checkCancel(@Query("userId") String userId);

    @POST("checkCompanyRegister")
    Observable<RCheckBean> checkCompanyRegister(@Body RequestBody requestBody);

    @POST("checkIdCard")
    Observable<PushOcrBean> checkIdCard(@Query("idCard") String idCard);

    @POST("checkUser")
    Observable<MsgBean> checkUser(@Body RequestBody requestBody);

    /**
     * The keys are gid and id as written, and a null for either one drops that key from the
     * request.
     */
    @POST("checkUserExistInEntUnderGroup")
    Observable<CardPrivacyBean> checkUserExistInEntUnderGroup(@Query("gid") String gid, @Query("id") String id);

    @POST("codetype")
    Observable<CityCodeBean> codetype(@Body RequestBody requestBody);

    /**
     * The keys are literally firstArg and secondArg, so argument position alone decides which
     * value goes under which key.
     */
    @POST("Colleagues")
    Observable<ImGroupColleagueBean> Colleagues(@Query("firstArg") String firstArg, @Query("secondArg") String secondArg);

    /**
     * Takes the same three keys as CollectPublishrecord and parses into the same HistoryBean; only
     * the path differs.
     */
    @POST("CollectmyLikerecord")
    Observable<HistoryBean> CollectmyLikerecord(@Query("uid") String uid, @Query("publishId") String publishId, @Query("userId") String userId);

    @POST("collectPublish")
    Observable<PublicBean> collectPublish(@Body RequestBody requestBody);

    @POST("CollectPublishrecord")
    Observable<HistoryBean> CollectPublishrecord(@Query("uid") String uid, @Query("publishId") String publishId, @Query("userId") String userId);

    /**
     * commitLoginQrCode posts a body, while confirmLoginQrCode sends just qrCode; both parse into
     * ScanBean.
     */
    @POST("commitLoginQrCode")
    Observable<ScanBean> commitLoginQrCode(@Body RequestBody requestBody);

    /**
     * isAnonymous is a primitive boolean, so every call sends the text true or false.
     */
    @POST("companyContactPhone")
    Observable<PhoneBean> companyContactPhone(@Query("jid") String jid, @Query("type") String type, @Query("isAnonymous") boolean isAnonymous);

    @POST("companyRegister")
    Observable<MsgBean> companyRegister(@Body RequestBody requestBody);

    @POST("companytelmore")
    Observable<CompanyCallBean> companytelmore(@Query("jid") String jid);

    @POST("complaintPublish")
    Observable<BaseBean2> complaintPublish(@Body RequestBody body);

    @POST("complaintUserGroup")
    Observable<BaseBean2> complaintUserGroup(@Body RequestBody requestBody);

    @POST("confirm")
    Observable<ConfirmListBean> confirm(@Query("confirmProjectListId") String confirmProjectListId);

    @POST("confirmJoinGroupChat")
    Observable<MsgBean> confirmJoinGroupChat(@Query("jid") String jid);

    @POST("confirmLoginQrCode")
    Observable<ScanBean> confirmLoginQrCode(@Query("qrCode") String qrCode);

    @POST("consultNow")
    Observable<MsgBean> consultNow(@Query("jid") String jid, @Query("orderId") String orderId);

    /**
     * Takes no arguments and parses into CreateOreBean, a type separate from the CreateOrderBean
     * that createOrder returns.
     */
    @POST("contractOrder")
    Observable<CreateOreBean> contractOrder();

    /**
     * Both corporatePayment overloads use the same path. Calling the token form with null sends
     * exactly the request this form sends, yet the reply is parsed as MsgBean instead of
     * CorporatePaymentBean.
     */
    @POST("corporatePayment")
    Observable<CorporatePaymentBean> corporatePayment();

    @POST("corporatePayment")
    Observable<MsgBean> corporatePayment(@Query("token") String token);

    @POST("creategeneralgroupChat")
    Observable<CreatePeoplesBean> creategeneralgroupChat(@Body RequestBody requestBody);

    /**
     * messIds is a single String, so several ids must be joined by the caller before the call.
     * perapply instead takes a set, which Retrofit expands into repeated keys.
     */
    @POST("creategroupchatrecord")
    Observable<GroupMsgBean> creategroupchatrecord(@Query("jid") String jid, @Query("memberId") String memberId, @Query("messIds") String messIds);

    @POST("createOrder")
    Observable<CreateOrderBean> createOrder(@Body RequestBody requestBody);

    /**
     * Parses into UserFirmListBean, whose entries carry the isclick flag that callers can change.
     */
    @POST("currentTenantList")
    Observable<UserFirmListBean> currentTenantList(@Query("jid") String jid);

    @POST("delcardinholder")
    Observable<MsgBean> delcardinholder(@Query("jid") String jid, @Query("id") String id);

    @POST("delCollect")
    Observable<PubBean<String>> delCollect(@Body RequestBody requestBody);

    @POST("delete")
    Observable<MsgBean> delete(@Query("currentUserId") String currentUserId, @Query("jid") String jid);

    @POST("deleteByIds")
    Observable<MsgBean> deleteByIds(@Query("jid") String jid);

    @POST("deleteCustomTag")
    Observable<AddTagBean> deleteCustomTag(@Query("tagId") String tagId);

    /**
     * The first key is yourUserId, not userId, so values need to go in by position, and the reply
     * is parsed as FriendCardBean.
     */
    @POST("deletefriends")
    Observable<FriendCardBean> deletefriends(@Query("yourUserId") String yourUserId, @Query("userId") String userId);

    @POST("deleteGroupMember")
    Observable<MsgBean> deleteGroupMember(@Body RequestBody body);

    /**
     * The reply's data is typed as Object, so only the wrapper's own fields have a fixed shape;
     * the same applies to saveHead, setHeadDefault and updateCartData.
     */
    @POST("deleteHead")
    Observable<PubBean<Object>> deleteHead(@Query("id") String id);

    @POST("deleteMaterial")
    Observable<MypicBean> deleteMaterial(@Query("materialId") String materialId);

    @POST("delLetter")
    Observable<BaseBean2> delLetter(@Query("userId") String userId, @Query("msgId") String msgId);

    /**
     * body here is a query parameter whose key is the word body. Its value goes into the URL, not
     * into a request body.
     */
    @POST("delvcard")
    Observable<MsgAiBean> delvcard(@Query("body") String body);

    /**
     * All three values go in the query string, so a free-text reason is percent-encoded into the
     * URL.
     */
    @POST("destroy")
    Observable<MsgBean> destroy(@Query("userId") String userId, @Query("tenantId") String tenantId, @Query("reason") String reason);

    @POST("detail")
    Observable<TicketValueBean> detail(@Query("type") String type, @Query("ali") String ali);

    /**
     * Authorization is sent as a query parameter, not as an HTTP header. flag and page are ints
     * and are always sent, while null Strings drop out. Example: details(1, null, null, 2) sends
     * only flag=1 and page=2.
     */
    @POST("details")
    Observable<GetdiestfBean> details(@Query("flag") int flag, @Query("packagePrice") String packagePrice, @Query("Authorization") String Authorization, @Query("page") int page);

    /**
     * Calling the token overload with null sends exactly the request this form sends, but the
     * reply is parsed as TemplateListBean instead of GetPhoneBean.
     */
    @POST("dictionary")
    Observable<GetPhoneBean> dictionary();

    @POST("dictionary")
    Observable<TemplateListBean> dictionary(@Query("token") String token);

    @POST("dictionaryReport")
    Observable<ReportdictionaryBean> dictionaryReport();

    @POST("doConsultStatus")
    Observable<MsgBean> doConsultStatus(@Query("id") String id);

    @POST("doPub")
    Observable<MsgDoPub> doPub(@Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> downlogeFile(@Url String fileUrl);

    @POST("dynamicinfo")
    Observable<CompanyBean> dynamicinfo(@Query("companyId") String companyId);

    @POST("dynamicmarkall")
    Observable<MsgBean> dynamicmarkall(@Body RequestBody body);

    /**
     * Parses into ShowNumBean, which holds only code and msg.
     */
    @POST("dynamicnoread")
    Observable<ShowNumBean> dynamicnoread(@Body RequestBody body);

    /**
     * Takes no arguments and parses into ScreenBean, the same type selectdynamic returns.
     */
    @POST("dynamictype")
    Observable<ScreenBean> dynamictype();

    @POST("dynamicTypeList")
    Observable<DynamicTypeListBean> dynamicTypeList(@Body RequestBody requestBody);

    @POST("endpoint")
    Observable<MsgBean> endpoint(@Query("userId") String userId);

    @POST("enterGroup")
    Observable<MsgBean> enterGroup(@Body RequestBody body);

    @POST("enterprise")
    Observable<FollowTipBean> enterprise(@Query("name") String name, @Query("id") String id);

    @POST("entsignboardlist")
    Observable<ShowListBean> entsignboardlist(@Body RequestBody picBody);

    @POST("filelink")
    Observable<MsgBean> filelink(@Query("attachId") String attachId);

    @POST("follow")
    Observable<MsgBean> follow(@Body RequestBody picBody);

    /**
     * page and pageSize are ints and always sent. homeDynamicList and industryDynamicList take the
     * same two keys as Strings, which may be null and so left out.
     */
    @POST("getActivtion")
    Observable<ActivtionBean> getActivtion(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("getaddresDynmaicFlags")
    Observable<AddressBookBean> getaddresDynmaicFlags(@Query("dynmaicFlags") String dynmaicFlags);

    @POST("getAliSign")
    Observable<AliLoginBean> getAliSign();

    @POST("getAllDynamicList")
    Observable<HomeGroupDynamicListBean> getAllDynamicList(@Body RequestBody picBody);

    /**
     * First half of the slide-captcha pair; checkAsync parses into CaptchaCheckIt.
     */
    @POST("getAsync")
    Observable<CaptchaGetIt> getAsync(@Body RequestBody picBody);

    /**
     * bannerType is a boxed Integer, so passing null leaves the key out, whereas an int would
     * always send a number.
     */
    @POST("getBannerPath")
    Observable<BannerBean> getBannerPath(@Query("clientPlatform") String clientPlatform, @Query("bannerType") Integer bannerType);

    @POST("getBusinessTree")
    Observable<MyGroupListBean> getBusinessTree(@Query("groupId") String groupId, @Query("companyId") String companyId);

    @POST("getC2cUnreadMsgNum")
    Observable<MsgDataBean> getC2cUnreadMsgNum(@Query("fromRole") String fromRole);

    /**
     * data is parsed as a list of InvoiceBean. A reply whose data is absent leaves it null rather
     * than an empty list.
     */
    @POST("getCanInvoiceList")
    Observable<PubBean<List<InvoiceBean>>> getCanInvoiceList();

    @POST("getColleagueVcardInfo")
    Observable<UserCardBean> getColleagueVcardInfo(@Query("userId") String userId);

    @POST("getCompanyDynamicList")
    Observable<HomeGroupDynamicListBean> getCompanyDynamicList(@Body RequestBody picBody);

    @POST("getCompanyInfoByCompanyIds")
    Observable<CompanyInfoByCompanyIdsBean> getCompanyInfoByCompanyIds(@Query("companyIds") String companyIds);

    @POST("getCompanyListSort")
    Observable<BaseListBean> getCompanyListSort(@Body RequestBody body);

    @POST("getCompanyNumber")
    Observable<LikeNumBean> getCompanyNumber();

    @POST("getCompanyPhone")
    Observable<CompanyCallBean> getCompanyPhone(@Query("companyId") String companyId);

    @POST("getCompanyPublishLisPageList")
    Observable<CompanyPublishSearchBean> getCompanyPublishLisPageList(@Body RequestBody body);

    @POST("getCompanySearchLisPageList")
    Observable<CompanySearchListBean> getCompanySearchLisPageList(@Body RequestBody picBody);

    @POST("getCompanyStockDay")
    Observable<ComanyStockBean> getCompanyStockDay(@Query("code") String code);

    @POST("getCompanyStockKline")
    Observable<ComanyKlineBean> getCompanyStockKline(@Query("code") String code);

    @POST("getConDetails")
    Observable<ContraDetailsBean> getConDetails(@Query("contractId") String contractId);

    /**
     * Boxed Integers, so either paging value can be left out by passing null.
     */
    @POST("getContractManage")
    Observable<ContractManageBean> getContractManage(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @POST("getDataByType")
    Observable<ClickBean> getDataByType(@Query("type") int type);

    @POST("getdDowbload")
    Observable<ResponseBody> getdDowbload(@Query("dowbload") String dowbload);

    @POST("getDefault")
    Observable<getDefelBean> getDefault();

    /**
     * data is parsed as one nested RecordsDTO from HaveHeaderBean, not as a whole HaveHeaderBean
     * as getHaveHeaderData returns. current is an int and always sent.
     */
    @POST("getDefaultHeadData")
    Observable<PubBean<HaveHeaderBean.DataDTO.RecordsDTO>> getDefaultHeadData(@Query("current") int current);

    @POST("getDefElecCardBasicByUserId")
    Observable<DefElecCardBasicByUserIdBean> getDefElecCardBasicByUserId(@Query("userId") String userId);

    @POST("getdetailconfig")
    Observable<NewPriceBean> getdetailconfig(@Query("packageid") String packageid);

    /**
     * getDictOrgTree, getDictOrgTreeSetting, getDictTree, getDictTreeSetting and getOneDictTree
     * all parse into GroupScreenBean. They differ only in path and in the codePidEqual and level
     * keys.
     */
    @POST("getDictOrgTree")
    Observable<GroupScreenBean> getDictOrgTree();

    @POST("getDictOrgTreeSetting")
    Observable<GroupScreenBean> getDictOrgTreeSetting();

    /**
     * level is a boxed Integer; null leaves it out and sends only codePidEqual.
     */
    @POST("getDictTree")
    Observable<GroupScreenBean> getDictTree(@Query("codePidEqual") String codePidEqual, @Query("level") Integer level);

    @POST("getDictTreeSetting")
    Observable<GroupScreenBean> getDictTreeSetting(@Query("codePidEqual") String codePidEqual);

    @POST("getDynamicIsRead")
    Observable<CardPrivacyBean> getDynamicIsRead();

    /**
     * keyWords goes in the query string while requestBody goes as the body, so one request carries
     * both.
     */
    @POST("getEntAssoListByKeywords")
    Observable<EntAssoListByKeywordBean> getEntAssoListByKeywords(@Query("keyWords") String keyWords, @Body RequestBody requestBody);

    @POST("getEntDetail")
    Observable<FirmValueBean> getEntDetail(@Query("firmId") String firmId);

    @POST("getEntForHotSearch")
    Observable<HotFirmBean> getEntForHotSearch(@Body RequestBody requestBody);

    /**
     * postJson is sent as a query value. Retrofit percent-encodes its braces and quotes, which can
     * make the URL long, and requestBody still goes as the body.
     */
    @POST("getentlist")
    Observable<GetentlistBean> getentlist(@Query("postJson") String postJson, @Body RequestBody requestBody);

    /**
     * Wrapped in BaseResponse rather than PubBean. updateReports is the only other call here that
     * uses BaseResponse.
     */
    @POST("getEntListByKeywordsV2")
    Observable<BaseResponse<AssociatedKeyBean>> getEntListByKeywordsV2(@Body RequestBody requestBody);

    @POST("getEntPageList")
    Observable<ThinkGetBean> getEntPageList(@Body RequestBody requestBody);

    @POST("getEntPageListForApp")
    Observable<SearchCompanyBean> getEntPageListForApp(@Body RequestBody body);

    @POST("getEntPageLists")
    Observable<ShowFirmBean> getEntPageLists(@Body RequestBody body);

    @POST("getEntrustPageList")
    Observable<CompanySearchListBean> getEntrustPageList(@Body RequestBody body);

    /**
     * Three query keys and a body go in the same request, and a null code, name or value drops
     * only that key.
     */
    @POST("getEntSearchConditions")
    Observable<GetInduClassBean> getEntSearchConditions(@Query("code") String code, @Query("name") String name, @Query("value") String value, @Body RequestBody body);

    @POST("getFansData")
    Observable<MyFansBean> getFansData(@QueryMap Map<String, Object> paramsMap);

    @POST("getFeedbackTypeList")
    Observable<GetAgreeBean> getFeedbackTypeList();

    /**
     * Same map rules as getFansData: a null entry value throws rather than being skipped.
     */
    @POST("getFollowCompanyData")
    Observable<FollowCompanyBean> getFollowCompanyData(@QueryMap Map<String, Object> paramsMap);

    @POST("getFollowIndividualData")
    Observable<FollowIndividualBean> getFollowIndividualData(@QueryMap Map<String, Object> paramsMap);

    /**
     * Both getfriends overloads use the same path. This one sends Authorization as a query key and
     * parses into MyFriendBean.
     */
    @POST("getfriends")
    Observable<MyFriendBean> getfriends(@Query("Authorization") String Authorization);

    /**
     * Sends page and pageSize as Strings and parses into GetFriendBean, a different type from the
     * one-argument overload.
     */
    @POST("getfriends")
    Observable<GetFriendBean> getfriends(@Query("page") String page, @Query("pageSize") String pageSize);

    @POST("getfriendscount")
    Observable<FriendNumBean> getfriendscount(@Query("Authorization") String Authorization);

    /**
     * page and pageSize are boxed Integers, so null leaves them out; a null keyword or userId is
     * left out the same way.
     */
    @POST("getFriendsListToBeForwarded")
    Observable<ForwardFriendBean> getFriendsListToBeForwarded(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("keyword") String keyword, @Query("userId") String userId);

    @POST("getFriendsNonAlphaOrder")
    Observable<FriendAlphaOrder> getFriendsNonAlphaOrder(@Query("userId") String userId, @Query("keyword") String keyword);

    @POST("getGroupChatType")
    Observable<GroupTypeBean> getGroupChatType(@Query("type") String type);

    @POST("getGroupLisPageList")
    Observable<HomeGroupDynamicListBean> getGroupLisPageList(@Body RequestBody body);

    @POST("getGroupTree")
    Observable<MyGroupListBean> getGroupTree(@Query("userName") String userName);

    /**
     * Both getHaveHeaderData overloads use the same path. This one always sends groupId, because
     * an int cannot be null.
     */
    @POST("getHaveHeaderData")
    Observable<HaveHeaderBean> getHaveHeaderData(@Query("groupId") int groupId);

    /**
     * The map form sends any set of keys, subject to the null rule described at getFansData.
     */
    @POST("getHaveHeaderData")
    Observable<HaveHeaderBean> getHaveHeaderData(@QueryMap Map<String, Object> params);

    @POST("getHomeEntForHotSearch")
    Observable<HotSearchBean> getHomeEntForHotSearch(@Body RequestBody body);

    @POST("getHomeInduChainForHotSearch")
    Observable<HotSearchBean> getHomeInduChainForHotSearch(@Body RequestBody body);

    @POST("getHotBusiness")
    Observable<HomeFirmNotBean> getHotBusiness();

    @POST("getHotMoreBusiness")
    Observable<HomeFirmBean> getHotMoreBusiness(@Body RequestBody body);

    /**
     * type is an int, so a caller that does not set it still sends 0.
     */
    @POST("getHotSearch")
    Observable<HotSearchBean> getHotSearch(@Query("type") int type);

    /**
     * keyWord, spelled singular here, goes in the query string alongside the body.
     */
    @POST("getInduChainByKeywords")
    Observable<GetChainBean> getInduChainByKeywords(@Query("keyWord") String keyWord, @Body RequestBody body);

    @POST("getInduChainForHotSearch")
    Observable<HotCollectBean> getInduChainForHotSearch(@Body RequestBody body);

    @POST("getInduChainPageList")
    Observable<GetInduChainPageListBean> getInduChainPageList(@Body RequestBody body);

    @POST("getInduChainSearchPageList")
    Observable<InduChainPageBean> getInduChainSearchPageList(@Body RequestBody body);

    @POST("getInduClass")
    Observable<GetInduClassBean> getInduClass(@Query("key") String key, @Query("id") String id);

    @POST("getIndustryLisPageList")
    Observable<HomeInduDynamicListBean> getIndustryLisPageList(@Body RequestBody body);

    /**
     * The key is spelled insNuber, and the server matches it character for character.
     */
    @POST("getInvoiceDetails")
    Observable<InvoiceDetailsBean> getInvoiceDetails(@Query("insNuber") String insNuber);

    /**
     * The map supplies query parameters, and the List<Integer> is not a RequestBody, so the
     * converter registered on the Retrofit instance serializes it into the body. A null list makes
     * Retrofit throw.
     */
    @POST("getInvoiceHistoryList")
    Observable<InvoiceHistoryBean> getInvoiceHistoryList(@QueryMap Map<String, Object> map, @Body List<Integer> list);

    /**
     * data is parsed as a list of InvoiceOrderBean, selected by a single id.
     */
    @POST("getInvoiceOrder")
    Observable<PubBean<List<InvoiceOrderBean>>> getInvoiceOrder(@Query("id") String id);

    /**
     * PubBean is used raw here, so the converter gets no type argument for data.
     */
    @POST("getInvoicePdf")
    Observable<PubBean> getInvoicePdf(@Query("id") String id);

    @POST("getIsRead")
    Observable<CardPrivacyBean> getIsRead(@Body RequestBody body);

    @POST("getLike")
    Observable<LikeNumBean> getLike(@Body RequestBody body);

    @POST("getLinkEntr")
    Observable<LinkEntrResp> getLinkEntr(@Body RequestBody body);

    /**
     * current and size are Strings, so the caller converts page numbers. deleteMaterial and
     * uploadPrivate parse into the same MypicBean.
     */
    @POST("getmaterialpage")
    Observable<MypicBean> getmaterialpage(@Query("userId") String userId, @Query("current") String current, @Query("size") String size);

    /**
     * Parses into LikeNumBean, the type shared with getCompanyNumber, getLike, likeCancel and
     * userNotReadCount.
     */
    @POST("getMaxMonitorNumber")
    Observable<LikeNumBean> getMaxMonitorNumber(@Query("monitorType") String monitorType);

    @POST("getMonitorList")
    Observable<MyIndustryListBean> getMonitorList(@Query("monitorKey") String monitorKey);

    /**
     * current and size are ints and always sent; the four String filters drop out when null.
     */
    @POST("getMyAtlasData")
    Observable<MyAtlasBean> getMyAtlasData(@Query("current") int current, @Query("size") int size, @Query("sortField") String sortField, @Query("sortMode") String sortMode, @Query("industryId") String industryId, @Query("regionalId") String regionalId);

    @POST("getMyColletions")
    Observable<MyColletionListBean> getMyColletions(@Body RequestBody body);

    @POST("getMyHolderVcardList")
    Observable<AiCardJiaBean> getMyHolderVcardList();

    /**
     * Calling this with a null dynamicCode sends the same request as the no-argument overload, and
     * both parse into AiCardJiaBean.
     */
    @POST("getMyHolderVcardList")
    Observable<AiCardJiaBean> getMyHolderVcardList(@Query("dynamicCode") String dynamicCode);

    @POST("getMyIndustryLisPageList")
    Observable<HomeInduDynamicListBean> getMyIndustryLisPageList(@Body RequestBody body);

    @POST("getMyOrgListAndCollByUserId")
    Observable<MyOrgListAndCollByUserIdBean> getMyOrgListAndCollByUserId(@Query("userId") String userId);

    /**
     * The key is UserId with a capital U, unlike the userId key used elsewhere. The server sees
     * the two as different names.
     */
    @POST("getMyOrgListByUserId")
    Observable<MyOrgListByUserIdBean> getMyOrgListByUserId(@Query("UserId") String UserId);

    @POST("getMyRecordDownLoad")
    Observable<MyRecordDownBean> getMyRecordDownLoad(@Body RequestBody body);

    /**
     * path goes in the query string, and data is parsed as a String.
     */
    @POST("getMyRecordDownLoadUrl")
    Observable<PubBean<String>> getMyRecordDownLoadUrl(@Query("path") String path);

    @POST("getMySalesCode")
    Observable<SalesBean> getMySalesCode();

    /**
     * page and pageSize are ints; searchWord, the two times and shareType drop out when null.
     */
    @POST("getMyShareData")
    Observable<MyShareBean> getMyShareData(@Query("page") int page, @Query("pageSize") int pageSize, @Query("searchWord") String searchWord, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("shareType") String shareType);

    @POST("getMyValidCardBasicInfoList")
    Observable<BussinessCardBean> getMyValidCardBasicInfoList(@Query("groupId") String groupId);

    @POST("getOneDictTree")
    Observable<GroupScreenBean> getOneDictTree();

    /**
     * data is parsed as a single OrderDetailsBean for the given orderId.
     */
    @POST("getOrderDetails")
    Observable<PubBean<OrderDetailsBean>> getOrderDetails(@Query("orderId") String orderId);

    /**
     * Same capital-U UserId key as getMyOrgListByUserId. isLeaf is a String, not a boolean.
     */
    @POST("getOrgAndPersonListByGroupId")
    Observable<MyOrgListAndCollByUserIdBean> getOrgAndPersonListByGroupId(@Query("UserId") String UserId, @Query("groupId") String groupId, @Query("isLeaf") String isLeaf);

    @POST("getOrganizationTree")
    Observable<MyGroupListBean> getOrganizationTree(@Query("userId") String userId);

    @POST("getOrgById")
    Observable<GroupOrganizationBean> getOrgById(@Query("organizationId") String organizationId, @Query("groupId") String groupId);

    @POST("getOrgInfoAndPersonList")
    Observable<OrgInfoAndPersonListBean> getOrgInfoAndPersonList(@Query("organizationId") String organizationId);

    @POST("getPatentSearchPageList")
    Observable<PatentSearchPageBean> getPatentSearchPageList(@Body RequestBody body);

    /**
     * Parses into SouDataBean, whose entries pair a String code with a name.
     */
    @POST("getphonesource")
    Observable<SouDataBean> getphonesource();

    @POST("getPolicySearchPageList")
    Observable<PolicySearchPageBean> getPolicySearchPageList(@Body RequestBody body);

    @POST("getProductsList")
    Observable<TopicBean> getProductsList();

    @POST("getPublishStatCount")
    Observable<CountDataBean> getPublishStatCount(@Query("userId") String userId);

    @POST("getRecentUsed")
    Observable<MyColletionListBean> getRecentUsed(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("getRegionListByLevel")
    Observable<RegionListBean> getRegionListByLevel();

    @POST("getRelatedDynamicPage")
    Observable<DynamicPageBean> getRelatedDynamicPage(@Body RequestBody body);

    /**
     * All three keys are Strings, and a null drops that key.
     */
    @POST("getRemainingPubCount")
    Observable<BaseBean> getRemainingPubCount(@Query("userId") String userId, @Query("uid") String uid, @Query("brandId") String brandId);

    @POST("getReportSearchPageList")
    Observable<ReportSearchPageBean> getReportSearchPageList(@Body RequestBody body);

    @POST("getsdkAppID")
    Observable<SDKidBean> getsdkAppID();

    /**
     * The key is username in lower case, and data is parsed as a list of SearchHeaderBean.
     */
    @POST("getSearchHeaderData")
    Observable<PubBean<List<SearchHeaderBean>>> getSearchHeaderData(@Query("username") String username);

    @POST("getSellersInfoBySellCode")
    Observable<SellQRBean> getSellersInfoBySellCode(@Query("userId") String userId);

    /**
     * Paging is sent as the Strings current and size, next to userId and publishId.
     */
    @POST("getsendOb")
    Observable<ReadBean> getsendOb(@Query("userId") String userId, @Query("publishId") String publishId, @Query("current") String current, @Query("size") String size);

    /**
     * data is parsed as a list of ShoppingCartBean.
     */
    @POST("getShoppingCartList")
    Observable<PubBean<List<ShoppingCartBean>>> getShoppingCartList();

    @POST("getSmallVcardInfoByUserId")
    Observable<SmallVcardBean> getSmallVcardInfoByUserId(@Query("userId") String userId, @Query("vcardId") String vcardId, @Query("reportId") String reportId);

    /**
     * tagFilter is an int and always sent.
     */
    @POST("getTagList")
    Observable<TagListBean> getTagList(@Query("tagFilter") int tagFilter);

    @POST("gettempLink")
    Observable<BaseBean> gettempLink(@Query("publishId") String publishId);

    @POST("getUserAdminByTenantId")
    Observable<AdminByTenantidBean> getUserAdminByTenantId(@Query("tenantId") String tenantId);

    /**
     * The second key is spelled tarId.
     */
    @POST("getUserColleagueOrFriendStatus")
    Observable<IsFriendBean> getUserColleagueOrFriendStatus(@Query("loginId") String loginId, @Query("tarId") String tarId);

    @POST("getUserCountByOrgId")
    Observable<BaseBean> getUserCountByOrgId(@Query("userId") String userId);

    /**
     * Uses the keys org_id and my_id and parses into UserListByOrgBean. getUserListByOrgId uses
     * orgFilter instead of org_id and parses into a different bean.
     */
    @POST("getUserListByOrg")
    Observable<UserListByOrgBean> getUserListByOrg(@Query("org_id") String org_id, @Query("my_id") String my_id);

    /**
     * Parses into UserListByOrgIdBean, the same type as getUserListInContactByOrgId, which adds
     * keyWord between the other two keys.
     */
    @POST("getUserListByOrgId")
    Observable<UserListByOrgIdBean> getUserListByOrgId(@Query("orgFilter") String orgFilter, @Query("my_id") String my_id);

    /**
     * Six String keys in one query; any argument passed as null is left out.
     */
    @POST("getUserListByOrgIdExcludeMyselfForApp")
    Observable<SearchPersonBean> getUserListByOrgIdExcludeMyselfForApp(@Query("organizationId") String organizationId, @Query("current") String current, @Query("size") String size, @Query("userName") String userName, @Query("uid") String uid, @Query("userId") String userId);

    @POST("getUserListForPublishDetail")
    Observable<MemberReanBean> getUserListForPublishDetail(@Query("uid") String uid, @Query("publishId") String publishId, @Query("userId") String userId, @Query("current") String current, @Query("size") String size);

    @POST("getUserListInContactByOrgId")
    Observable<UserListByOrgIdBean> getUserListInContactByOrgId(@Query("orgFilter") String orgFilter, @Query("keyWord") String keyWord, @Query("my_id") String my_id);

    /**
     * getVcardBasicInfoById, getVcardDetailById and getVcardShareId all send the same myId key but
     * parse into different beans.
     */
    @POST("getVcardBasicInfoById")
    Observable<VcardBasicInfoByIdBean> getVcardBasicInfoById(@Query("myId") String myId);

    @POST("getVcardDetailById")
    Observable<CardHaveBean> getVcardDetailById(@Query("myId") String myId);

    @POST("getvcardlist")
    Observable<AiCardBean> getvcardlist();

    /**
     * filter, keyWord and my_id are all Strings, and a null drops that key.
     */
    @POST("getVcardListInMyHolder")
    Observable<CardHolderBean> getVcardListInMyHolder(@Query("filter") String filter, @Query("keyWord") String keyWord, @Query("my_id") String my_id);

    @POST("getVcardShareId")
    Observable<ShareidBean> getVcardShareId(@Query("myId") String myId);

    @POST("getVisibleCardBasicInfoList")
    Observable<UserCardBean> getVisibleCardBasicInfoList(@Query("userId") String userId);

    /**
     * Returns a Call, not an Observable, so nothing is sent until execute() or enqueue(). One Call
     * object runs only once, so a retry needs clone().
     */
    @POST("getWxToken")
    Call<WxTokenBean> getWxToken(@Query("appId") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**
     * Its two keys match field names of WxTokenBean, the type getWxToken returns. The reply is a
     * Serializable WXUserInfo.
     */
    @POST("getWxUserInfo")
    Call<WXUserInfo> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    @POST("governmentsuggest")
    Observable<GovernmentsuggestBean> governmentsuggest(@Body RequestBody requestBody);

    /**
     * page and pageSize are Strings here, so null leaves them out.
     */
    @POST("homeDynamicList")
    Observable<HomeGroupDynamicListBean> homeDynamicList(@Query("page") String page, @Query("pageSize") String pageSize);

    @POST("ImageCode")
    Observable<ImageCodeBean> ImageCode();

    /**
     * Authorization is sent as a query parameter, not as a header.
     */
    @POST("imagepath")
    Observable<ImagePathBean> imagepath(@Query("Authorization") String Authorization);

    @POST("imdynamiclist")
    Observable<HomeGroupDynamicListBean> imdynamiclist(@Body RequestBody body);

    @POST("imdynamicstatus")
    Observable<ImDynamicstatusBean> imdynamicstatus(@Body RequestBody requestBody);

    @POST("incrementClickCount")
    Observable<BaseBean2> incrementClickCount(@Body RequestBody body);

    @POST("industryDynamicList")
    Observable<HomeInduDynamicListBean> industryDynamicList(@Query("page") String page, @Query("pageSize") String pageSize);

    @POST("info")
    Observable<InfoBean> info();

    /**
     * type, status and pageSize are ints and always sent; only name can be left out.
     */
    @POST("infoWriteEnt")
    Observable<InfowriteBean> infoWriteEnt(@Query("type") int type, @Query("name") String name, @Query("status") int status, @Query("pageSize") int pageSize);

    /**
     * Here name is an int and type a String, the reverse of infoWriteEnt, yet the key text sent is
     * the same either way.
     */
    @POST("infoWritePublic")
    Observable<FPublicBean> infoWritePublic(@Query("type") String type, @Query("name") int name, @Query("status") int status);

    /**
     * Both keys are Strings, so this is the only infoWrite call that can omit every value.
     */
    @POST("infoWriteUser")
    Observable<InfoWriteUserBean> infoWriteUser(@Query("type") String type, @Query("name") String name);

    @POST("initGroupByCategory")
    Observable<MsgBean> initGroupByCategory(@Query("groupType") String groupType);

    /**
     * Parses into CreateImgroupBean, unlike the invite calls below that return MsgBean.
     */
    @POST("inviteCompanies")
    Observable<CreateImgroupBean> inviteCompanies(@Body RequestBody body);

    @POST("inviteFriendsAndColleague")
    Observable<MsgBean> inviteFriendsAndColleague(@Body RequestBody mMsgAgree);

    @POST("inviteMyColleagues")
    Observable<MsgBean> inviteMyColleagues(@Body RequestBody body);

    @POST("isBuySixDegreeNetworkInfo")
    Observable<MsgAgreeBean> isBuySixDegreeNetworkInfo();

    @POST("isCompany")
    Observable<IscompanyBean> isCompany(@Query("userId") String userId);

    @POST("iscompanygov")
    Observable<IsCompanyGovBean> iscompanygov(@Query("userId") String userId);

    @POST("isPVIP")
    Observable<IsPvipBean> isPVIP(@Query("userId") String userId);

    @POST("joiningTheSalesTeam")
    Observable<SalesBean> joiningTheSalesTeam(@Query("leaderId") String leaderId);

    /**
     * Same phone and code keys as judgeCodeuserid; the third key is type here and userId there.
     */
    @POST("judgeCode")
    Observable<SendMegBean> judgeCode(@Query("phone") String phone, @Query("code") String code, @Query("type") String type);

    @POST("judgeCodeuserid")
    Observable<SendMegBean> judgeCodeuserid(@Query("phone") String phone, @Query("code") String code, @Query("userId") String userId);

    @POST("lastentdynamic")
    Observable<ShowListBean> lastentdynamic();

    @POST("LatestNewsForContact")
    Observable<LatestNewsForContactBean> LatestNewsForContact(@Query("userId") String userId);

    @POST("legalPerson")
    Observable<AddFirmClickBean> legalPerson(@Body RequestBody body);

    @POST("level")
    Observable<LevelBean> level();

    /**
     * The key is spelled easemobid, and the reply is the shared LikeNumBean.
     */
    @POST("likeCancel")
    Observable<LikeNumBean> likeCancel(@Query("easemobid") String easemobid);

    @POST("loadGroup")
    Observable<MsgBean> loadGroup(@Query("userImadmin") String userImadmin);

    /**
     * LoginAli, LoginCode, LoginPhone, LoginPw and Loginwx all parse into LoginCodeBean and differ
     * only in the credential keys they send.
     */
    @POST("LoginAli")
    Observable<LoginCodeBean> LoginAli(@Query("grant_type") String grant_type, @Query("scope") String scope, @Query("authCode") String authCode);

    /**
     * LoginCode and LoginPw take six Strings in the same order, with code here where LoginPw has
     * password.
     */
    @POST("LoginCode")
    Observable<LoginCodeBean> LoginCode(@Query("account") String account, @Query("code") String code, @Query("grant_type") String grant_type, @Query("type") String type, @Query("scope") String scope, @Query("deviceid") String deviceid);

    /**
     * The secret goes under credential, as in Loginwx, instead of the account and code pair.
     */
    @POST("LoginPhone")
    Observable<LoginCodeBean> LoginPhone(@Query("grant_type") String grant_type, @Query("scope") String scope, @Query("type") String type, @Query("credential") String credential);

    @POST("LoginPw")
    Observable<LoginCodeBean> LoginPw(@Query("account") String account, @Query("password") String password, @Query("grant_type") String grant_type, @Query("type") String type, @Query("scope") String scope, @Query("deviceid") String deviceid);

    @POST("loginsave")
    Observable<MsgBean> loginsave();

    /**
     * Besides credential it sends extra and deviceid, and any of them drops out when null.
     */
    @POST("Loginwx")
    Observable<LoginCodeBean> Loginwx(@Query("grant_type") String grant_type, @Query("scope") String scope, @Query("credential") String credential, @Query("extra") String extra, @Query("deviceid") String deviceid);

    @POST("logout")
    Observable<MsgBean> logout();

    @POST("mealShow")
    Observable<MemberPayBean> mealShow();

    /**
     * Fourteen String keys in one query string. Any argument passed as null is left out rather
     * than sent empty, so the server sees only the keys that carry values.
     */
    @POST("mediacust")
    Observable<AliLoginBean> mediacust(@Query("mediaType") String mediaType, @Query("eventName") String eventName, @Query("time") String time, @Query("userId") String userId, @Query("imsi") String imsi, @Query("deviceType") String deviceType, @Query("appType") String appType, @Query("user_phone") String user_phone, @Query("id") String id, @Query("success") String success, @Query("brand") String brand, @Query("model") String model, @Query("os") String os, @Query("failedMsi") String failedMsi);

    /**
     * Parses into VipBean, which holds a member flag and a memberStatus.
     */
    @POST("memberinfo")
    Observable<VipBean> memberinfo(@Query("token") String token, @Query("userId") String userId);

    @POST("MessageCode")
    Observable<MessageCodeBean> MessageCode(@Query("phone") String phone);

    /**
     * Takes the same phone key as MessageCode but parses into PhoneCodeSDBean instead of
     * MessageCodeBean.
     */
    @POST("MessageCodeR")
    Observable<PhoneCodeSDBean> MessageCodeR(@Query("phone") String phone);

    @POST("modifyGroupBase")
    Observable<MsgBean> modifyGroupBase(@Body RequestBody body);

    @POST("modifyGroupNickname")
    Observable<MsgBean> modifyGroupNickname(@Body RequestBody body);

    /**
     * The query key has the same spelling as the path.
     */
    @POST("modifyVcardSynctime")
    Observable<BaseBean> modifyVcardSynctime(@Query("modifyVcardSynctime") String modifyVcardSynctime);

    /**
     * Both myAttentionCompany overloads use the same path. This one posts a body and parses into
     * PublicBean.
     */
    @POST("myAttentionCompany")
    Observable<PublicBean> myAttentionCompany(@Body RequestBody body);

    /**
     * Sends pageNum and pageSize as ints and parses into MyAttentionCompanyBean.
     */
    @POST("myAttentionCompany")
    Observable<MyAttentionCompanyBean> myAttentionCompany(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("myAuthStats")
    Observable<RightsBean> myAuthStats();

    @POST("myCollectPolicy")
    Observable<PublicBean> myCollectPolicy(@Body RequestBody body);

    /**
     * pageNum and pageSize are ints and always sent.
     */
    @POST("myCollectPublish")
    Observable<MyCollectPublishBean> myCollectPublish(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("myOrgSetting")
    Observable<CardPrivacyBean> myOrgSetting(@Body RequestBody body);

    /**
     * The keys are literally string and string2 through string8, shared with publishHall along
     * with the PulishListBean reply, so argument position alone ties each value to its key.
     */
    @POST("myPublish")
    Observable<PulishListBean> myPublish(@Query("string") String string, @Query("string2") String string2, @Query("string3") String string3, @Query("string4") String string4, @Query("string5") String string5, @Query("string6") String string6, @Query("string7") String string7, @Query("string8") String string8);

    @POST("newVip")
    Observable<NewVipBean> newVip();

    /**
     * oneCard, otheruserInfo and personalBusinessCard all send pid and token. The other two add
     * source or officeId, and each parses into a different bean.
     */
    @POST("oneCard")
    Observable<OneFriendCardBean> oneCard(@Query("pid") String pid, @Query("token") String token);

    @POST("OneClickSetting")
    Observable<CardPrivacyBean> OneClickSetting(@Body RequestBody body);

    @POST("Organization")
    Observable<OrganizationBean> Organization(@Query("id") String id);

    @POST("otheruserInfo")
    Observable<UserinfoBean> otheruserInfo(@Query("pid") String pid, @Query("token") String token, @Query("source") String source);

    @POST("packageFunctionDetailsByCode")
    Observable<FunctionDetailsByCodeBean> packageFunctionDetailsByCode(@Query("packageCode") String packageCode);

    /**
     * Sends phoneCallCount under that key and parses into FunctionDetailsBean, the same type as
     * shoppingCartDetails.
     */
    @POST("packageFunctionDetailsByProId")
    Observable<FunctionDetailsBean> packageFunctionDetailsByProId(@Query("phoneCallCount") String phoneCallCount);

    /**
     * Parses into PayStatusBean, the same type as requestOderListBean, which takes a query map
     * instead of orderId.
     */
    @POST("pageList")
    Observable<PayStatusBean> pageList(@Query("orderId") String orderId);

    @POST("pay")
    Observable<MsgBean> pay(@Query("twoTime") String twoTime);

    /**
     * Retrofit expands the set into one dyamicIds parameter per element, in the set's iteration
     * order, which HashSet does not fix. An empty set adds no dyamicIds key. Example: a set of a
     * and b sends dyamicIds=a&dyamicIds=b in either order.
     */
    @POST("perapply")
    Observable<FirmTicketBean> perapply(@Query("token") String token, @Query("dyamicIds") HashSet<String> dyamicIds, @Query("mVisitReason") String mVisitReason);

    @POST("personalBusinessCard")
    Observable<FriendCardBean> personalBusinessCard(@Query("pid") String pid, @Query("token") String token, @Query("officeId") String officeId);

    @POST("phonecoutn")
    Observable<PhoneCountBean> phonecoutn(@Query("token") String token, @Query("userId") String userId);

    @POST("policyDetail")
    Observable<PolicyDetailBean> policyDetail(@Query("policyCode") String policyCode);

    @POST("pricecalc")
    Observable<MsgBean> pricecalc(@Body RequestBody body);

    @POST("pricing")
    Observable<PayBean> pricing(@Body RequestBody body);

    /**
     * The key is the single letter s, as in remove and removeCard.
     */
    @POST("privatePage")
    Observable<CardListBean> privatePage(@Query("s") String s);

    @POST("productGroupList")
    Observable<GroupListBean> productGroupList();

    @POST("pubEntUser")
    Observable<BaseBean> pubEntUser(@Body RequestBody body);

    /**
     * Each part is added in list order. An empty list leaves the multipart body with no parts,
     * which OkHttp refuses to build, so the call fails before sending. The same applies to
     * uploadBatch and uploadMultipleFiles.
     */
    @Multipart
    @POST("publicFiles")
    Observable<PublicUpFilesBean> publicFiles(@Part List<MultipartBody.Part> parts);

    @POST("publishAppDetail")
    Observable<AppPulishDetailBean> publishAppDetail(@Query("publishId") String publishId);

    @POST("publishdelete")
    Observable<BaseBean2> publishdelete(@Body RequestBody body);

    /**
     * The key is literally string, as in publishHall.
     */
    @POST("publishDetail")
    Observable<PulishDetailBean> publishDetail(@Query("string") String string);

    /**
     * Takes the same eight keys and reply type as myPublish; only the path differs.
     */
    @POST("publishHall")
    Observable<PulishListBean> publishHall(@Query("string") String string, @Query("string2") String string2, @Query("string3") String string3, @Query("string4") String string4, @Query("string5") String string5, @Query("string6") String string6, @Query("string7") String string7, @Query("string8") String string8);

    /**
     * The path has a tripled h. Paging is sent as the Strings pageNo and pageSize.
     */
    @POST("publishhhistoryQuery")
    Observable<PublishRecordBean> publishhhistoryQuery(@Query("uid") String uid, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("type") String type);

    @POST("publishTipSave")
    Observable<BaseBean2> publishTipSave(@Body RequestBody body);

    @POST("publishUserInfo")
    Observable<PublishUserBean> publishUserInfo(@Query("publishId") String publishId);

    /**
     * data is typed Integer, a box, so it can be null when absent and needs a check before
     * unboxing to int.
     */
    @POST("queryCartCount")
    Observable<PubBean<Integer>> queryCartCount();

    @POST("queryCompanyInfoByUserId")
    Observable<CheckFirmBean> queryCompanyInfoByUserId(@Query("memberId") String memberId);

    @POST("queryPersonCert")
    Observable<CertPeopleBean> queryPersonCert(@Query("userId") String userId);

    @POST("quitChat")
    Observable<MsgBean> quitChat(@Body RequestBody body);

    @POST("receiveCard")
    Observable<MsgBean> receiveCard(@Body RequestBody body);

    @POST("recommendedEntList")
    Observable<AddFirmClickBean> recommendedEntList(@Body RequestBody body);

    /**
     * The key is refreshToken in camel case, while WxTokenBean, the reply type, holds the value as
     * refresh_token. Like getWxToken, it returns a single-use Call.
     */
    @POST("refreshToken")
    Call<WxTokenBean> refreshToken(@Query("appId") String appId, @Query("grant_type") String grant_type, @Query("refreshToken") String refreshToken);

    @POST("regiobase")
    Observable<RegiobaseBean> regiobase(@Query("parentCode") String parentCode);

    /**
     * remove and removeCard both send s but parse into different beans. removecard differs from
     * removeCard only in letter case and sends cardId and userId instead.
     */
    @POST("remove")
    Observable<MsgBean> remove(@Query("s") String s);

    @POST("removeAtlas")
    Observable<PubBean<String>> removeAtlas(@Query("productId") String productId);

    @POST("removeCard")
    Observable<CardPrivacyBean> removeCard(@Query("s") String s);

    /**
     * This lower-case path is separate from removeCard and parses into MsgBean.
     */
    @POST("removecard")
    Observable<MsgBean> removecard(@Query("cardId") String cardId, @Query("userId") String userId);

    /**
     * removeFollowCompany and removeFollowIndividual each send one id under their own key, and the
     * reply's data is untyped.
     */
    @POST("removeFollowCompany")
    Observable<PubBean<Object>> removeFollowCompany(@Query("enterpriseId") String enterpriseId);

    @POST("removeFollowIndividual")
    Observable<PubBean<Object>> removeFollowIndividual(@Query("individualId") String individualId);

    @POST("removeGroup")
    Observable<CardPrivacyBean> removeGroup(@Body RequestBody requestBody);

    @POST("removeGroupOrganization")
    Observable<CardPrivacyBean> removeGroupOrganization(@Body RequestBody requestBody);

    /**
     * Removes by a single messageId in the query; removeMonitorList posts a body instead.
     */
    @POST("removeMonitor")
    Observable<PublicBean> removeMonitor(@Query("messageId") String messageId);

    @POST("removeMonitorList")
    Observable<PublicBean> removeMonitorList(@Body RequestBody requestBody);

    /**
     * removeAtlas, removeReports and removeShare each send one id and get data parsed as a String.
     */
    @POST("removeReports")
    Observable<PubBean<String>> removeReports(@Query("reportId") String reportId);

    @POST("removeShare")
    Observable<PubBean<String>> removeShare(@Query("shareId") String shareId);

    @POST("removeShoppingCart")
    Observable<PubBean<Object>> removeShoppingCart(@Query("id") String id);

    /**
     * Takes any set of query keys through the map; a null value throws, as described at
     * getFansData.
     */
    @POST("requestOderListBean")
    Observable<PayStatusBean> requestOderListBean(@QueryMap Map<String, Object> map);

    @POST("saveApply")
    Observable<FirmTicketBean> saveApply(@Body RequestBody requestBody);

    @POST("saveBatch")
    Observable<MsgBean> saveBatch(@Body RequestBody requestBody);

    @POST("savedynamic")
    Observable<MsgBean> savedynamic(@Body RequestBody stringData);

    @POST("saveGroup")
    Observable<MsgBean> saveGroup(@Body RequestBody requestBody);

    @POST("saveGroupOrganization")
    Observable<CardPrivacyBean> saveGroupOrganization(@Body RequestBody requestBody);

    @POST("saveGroupTemplate")
    Observable<PublicBean> saveGroupTemplate(@Query("personnelId") String personnelId, @Query("groupId") String groupId);

    @POST("saveHead")
    Observable<PubBean<Object>> saveHead(@Body RequestBody requestBody);

    @POST("saveMonitor")
    Observable<PublicBean> saveMonitor(@Body RequestBody requestBody);

    /**
     * Named parts go in parameter order, so the file parts come before content in the body. A null
     * part, or an empty file list, is simply left out.
     */
    @Multipart
    @POST("saveMyFeedback")
    Observable<MsgAgreeBean> saveMyFeedback(@Part("bizType") RequestBody bizType1, @Part("appType") RequestBody appType3, @Part("contactType") RequestBody contactType4, @Part("contactEmail") RequestBody contactEmail5, @Part ArrayList<MultipartBody.Part> parts, @Part("content") RequestBody content2);

    /**
     * This path differs from saveorcancel only in letter case. Each is sent exactly as written, so
     * they are separate requests unless the server ignores case.
     */
    @POST("saveOrcancel")
    Observable<MsgBean> saveOrcancel(@Body RequestBody requestBody);

    @POST("saveorcancel")
    Observable<MsgBean> saveorcancel(@Body RequestBody data);

    @POST("savePushToken")
    Observable<MsgBean> savePushToken(@Body RequestBody body);

    @POST("saveRecentlyUsedData")
    Observable<BaseBean2> saveRecentlyUsedData(@Body RequestBody data);

    @POST("saveSortingResultsV2")
    Observable<BaseBean2> saveSortingResultsV2(@Body RequestBody data);

    @POST("saveVcard")
    Observable<MsgBean> saveVcard(@Body RequestBody data);

    @POST("saveVcardsToMyFolder")
    Observable<BaseBean2> saveVcardsToMyFolder(@Body RequestBody body);

    /**
     * The user key is userUid here and in scanCodeIntoGroup, not userId.
     */
    @POST("scanCodeBindSellCode")
    Observable<PublicBean> scanCodeBindSellCode(@Query("userUid") String userUid, @Query("entId") String entId);

    /**
     * Takes userUid, qrcode and scanFlag and parses into AddGroupQRBean. verifyGroupQRCode sends
     * exp, random and userId instead.
     */
    @POST("scanCodeIntoGroup")
    Observable<AddGroupQRBean> scanCodeIntoGroup(@Query("userUid") String userUid, @Query("qrcode") String qrcode, @Query("scanFlag") String scanFlag);

    /**
     * pageNo and pageSize are Strings, so either can be left out by passing null.
     */
    @POST("searchent")
    Observable<SearchFirmBean> searchent(@Query("rValue") String rValue, @Query("city") String city, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @POST("searchEntMembers")
    Observable<SearchGroupListBean> searchEntMembers(@Query("entId") String entId, @Query("name") String name, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Takes no pageSize key, unlike searchEntMembers; only pageNo is sent for paging.
     */
    @POST("searchGroupMembers")
    Observable<SearchGroupNBean> searchGroupMembers(@Query("groupId") String groupId, @Query("rValue") String rValue, @Query("pageNo") String pageNo);

    @POST("searchperson")
    Observable<SearchMemberBean> searchperson(@Query("rValue") String rValue, @Query("isSellEnt") String isSellEnt, @Query("city") String city, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Paging here goes under currentPage rather than pageNo.
     */
    @POST("searchresult")
    Observable<SearchBean> searchresult(@Query("rValue") String rValue, @Query("engineState") String engineState, @Query("currentPage") String currentPage);

    /**
     * Same userUid key as the scanCode calls. The reply type differs from that of Colleagues.
     */
    @POST("selectColleagues")
    Observable<ImGroupAddCollageueBean> selectColleagues(@Query("userUid") String userUid, @Query("targetId") String targetId);

    @POST("selectCollectInfo")
    Observable<IsCollectBean> selectCollectInfo(@Query("targetId") String targetId);

    @POST("selectcollectum")
    Observable<FriendNumBean> selectcollectum();

    @POST("selectdynamic")
    Observable<ScreenBean> selectdynamic();

    @POST("selectentlist")
    Observable<FirmListItemBean> selectentlist(@Body RequestBody body);

    @POST("selectentNum")
    Observable<GroupNumBean> selectentNum(@Body RequestBody body);

    /**
     * queryStatus, pageNum and pageSize are all Strings, so null drops any of them.
     */
    @POST("selectFriendApply")
    Observable<FriendApplyBean> selectFriendApply(@Query("queryStatus") String queryStatus, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    @POST("selectgroup")
    Observable<SelectGroupBean> selectgroup(@Body RequestBody body);

    /**
     * Keyed by targetId, while searchGroupMembers is keyed by groupId and adds pageNo.
     */
    @POST("selectGroupMembers")
    Observable<GroupMemberBean> selectGroupMembers(@Query("targetId") String targetId, @Query("rValue") String rValue);

    @POST("selectGroups")
    Observable<IMGrouplistBean> selectGroups(@Query("queryContent") String queryContent);

    @POST("selectImUserInfo")
    Observable<ImUserinfoBean> selectImUserInfo(@Query("userInfo") String userInfo, @Query("targetId") String targetId);

    @POST("selectList")
    Observable<FollowListBean> selectList(@Body RequestBody body);

    @POST("selecttenantuserinfo")
    Observable<FirmImuserBean> selecttenantuserinfo(@Query("tenantId") String tenantId, @Query("userToken") String userToken);

    /**
     * Parses into UserBean, whose data holds the avatar and the account and tenant ids.
     */
    @POST("selectuserinfo")
    Observable<UserBean> selectuserinfo(@Query("uid") String uid);

    @POST("sendbusinesscard")
    Observable<CardPrivacyBean> sendbusinesscard(@Body RequestBody body);

    /**
     * content and mail travel in the query string, so the whole content is percent-encoded into
     * the URL.
     */
    @POST("sendContractEmail")
    Observable<MsgBean> sendContractEmail(@Query("content") String content, @Query("mail") String mail);

    @POST("sendevent")
    Observable<MsgBean> sendevent(@Body RequestBody body);

    /**
     * sendSms is keyed by phone, and sendSmsid by loginId; both parse into SendMegBean.
     */
    @POST("sendSms")
    Observable<SendMegBean> sendSms(@Query("phone") String phone);

    @POST("sendSmsid")
    Observable<SendMegBean> sendSmsid(@Query("loginId") String loginId);

    /**
     * Shares SyncGroupBuilingBean with syncGroupBuilding, so both replies carry the same group
     * fields.
     */
    @POST("sendsyncGroupBuilding")
    Observable<SyncGroupBuilingBean> sendsyncGroupBuilding(@Body RequestBody body);

    @POST("setApplyRecAsRead")
    Observable<MsgBean> setApplyRecAsRead(@Query("fromUid") String fromUid);

    /**
     * status is a boxed Integer, so null leaves it out and sends image alone.
     */
    @POST("setCardPrivacy")
    Observable<CardPrivacyBean> setCardPrivacy(@Query("image") String image, @Query("status") Integer status);

    @POST("setFriendRemark")
    Observable<MsgBean> setFriendRemark(@Query("friendName") String friendName, @Query("friendId") String friendId, @Query("remark") String remark);

    /**
     * headFlag is an int and always sent.
     */
    @POST("setHeadDefault")
    Observable<PubBean<Object>> setHeadDefault(@Query("userId") String userId, @Query("headFlag") int headFlag);

    /**
     * data is parsed as ShoppingOrderBean, which carries the orderId; upfiles goes in the query
     * string.
     */
    @POST("settle")
    Observable<PubBean<ShoppingOrderBean>> settle(@Query("upfiles") String upfiles);

    @POST("shoppingCartDetails")
    Observable<FunctionDetailsBean> shoppingCartDetails(@Query("cartId") String cartId);

    @POST("singleRead")
    Observable<ReadMarkBean> singleRead(@Body RequestBody body);

    /**
     * Parses into SubmitRetuksBean, whose data holds a contractNumber and an id.
     */
    @POST("SubmintRetu")
    Observable<SubmitRetuksBean> SubmintRetu(@Body RequestBody body);

    /**
     * openid, nickname and headimgurl match WXUserInfo's fields. union_id and sex have no
     * counterpart there and are left out when null.
     */
    @POST("submitWXuser")
    Observable<WXuser> submitWXuser(@Query("openid") String openid, @Query("union_id") String union_id, @Query("nickname") String nickname, @Query("headimgurl") String headimgurl, @Query("sex") String sex);

    @POST("syncGroupBuilding")
    Observable<SyncGroupBuilingBean> syncGroupBuilding(@Body RequestBody body);

    @POST("tenantPop")
    Observable<PopBean> tenantPop(@Query("tenantId") String tenantId);

    @POST("ticket")
    Observable<TicKetBean> ticket(@Query("ticketId") String ticketId);

    /**
     * pageNo and pageSize are ints and always sent, while status is a String and can be left out.
     */
    @POST("ticketpage")
    Observable<TicketListBean> ticketpage(@Query("couponName") String couponName, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("status") String status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("tobepay")
    Observable<NewOrderBean> tobepay(@Query("orderId") String orderId);

    @POST("toDiscard")
    Observable<MsgBean> toDiscard(@Body RequestBody body);

    @POST("toFormal")
    Observable<MsgBean> toFormal(@Body RequestBody body);

    /**
     * Returns a single-use Call, like getWxToken.
     */
    @POST("tokenAuth")
    Call<WxTokenBean> tokenAuth(@Query("code") String code, @Query("state") String state);

    @POST("typeSetting")
    Observable<CardPrivacyBean> typeSetting(@Body RequestBody body);

    @POST("updataPhone")
    Observable<MsgBean> updataPhone(@Body RequestBody body);

    /**
     * Update and update differ only in letter case. This one takes no body and parses into
     * UpdataBean, while the other posts a body and parses into MsgBean.
     */
    @POST("Update")
    Observable<UpdataBean> Update();

    @POST("update")
    Observable<MsgBean> update(@Body RequestBody body);

    @POST("updateCartData")
    Observable<PubBean<Object>> updateCartData(@Body RequestBody body);

    @POST("updateGroupName")
    Observable<PublicBean> updateGroupName(@Body RequestBody body);

    @POST("updateinfo")
    Observable<MsgBean> updateinfo(@Body RequestBody requestBody);

    /**
     * Wrapped in BaseResponse with Object data, so only the wrapper's own fields have a fixed
     * shape.
     */
    @POST("updateReports")
    Observable<BaseResponse<Object>> updateReports(@Body RequestBody body);

    @POST("updateSort")
    Observable<CardPrivacyBean> updateSort(@Body RequestBody body);

    @POST("updateTenant")
    Observable<MsgBean> updateTenant(@Body RequestBody requestBody);

    @POST("updateVcard")
    Observable<MsgBean> updateVcard(@Body RequestBody requestBody);

    /**
     * The plural path parses into AliLoginBean, while updateVcard parses into MsgBean.
     */
    @POST("updateVcards")
    Observable<AliLoginBean> updateVcards(@Body RequestBody body);

    @Multipart
    @POST("uploadBatch")
    Observable<PublishArrayUploadBean> uploadBatch(@Part List<MultipartBody.Part> partList);

    /**
     * uploadImage and uploadImageOcr each send one unnamed part and parse into UpFileBean. A null
     * part leaves the body with no parts, so the call fails before sending.
     */
    @Multipart
    @POST("uploadImage")
    Observable<UpFileBean> uploadImage(@Part MultipartBody.Part part);

    @Multipart
    @POST("uploadImageOcr")
    Observable<UpFileBean> uploadImageOcr(@Part MultipartBody.Part part);

    /**
     * Parses into UpFilesBean, a list of urlAddr entries. An empty list fails as described at
     * publicFiles.
     */
    @Multipart
    @POST("uploadMultipleFiles")
    Observable<UpFilesBean> uploadMultipleFiles(@Part List<MultipartBody.Part> arry);

    /**
     * uid becomes a form part named uid, and aFile is added with its own name.
     */
    @Multipart
    @POST("uploadPrivate")
    Observable<MypicBean> uploadPrivate(@Part("uid") RequestBody id, @Part MultipartBody.Part aFile);

    @POST("userall")
    Observable<UserAllBean> userall();

    /**
     * currentPage and pageSize are boxed Integers, so null leaves them out.
     */
    @POST("usercollectinduchain")
    Observable<UserCollectBean> usercollectinduchain(@Query("keyword") String keyword, @Query("industry") String industry, @Query("mergeName") String mergeName, @Query("currentPage") Integer currentPage, @Query("pageSize") Integer pageSize);

    /**
     * card is a primitive boolean and is always sent as true or false.
     */
    @POST("userCompanyUnlock")
    Observable<MsgAgreeBean> userCompanyUnlock(@Query("companyId") String companyId, @Query("mobile") String mobile, @Query("card") boolean card);

    /**
     * userInfo and userinfo differ only in letter case. This one sends user_id, access_token and
     * source and parses into UserinfoBean, while the no-argument userinfo parses into
     * MyUserInfoBean.
     */
    @POST("userInfo")
    Observable<UserinfoBean> userInfo(@Query("user_id") String user_id, @Query("access_token") String access_token, @Query("source") String source);

    @POST("userinfo")
    Observable<MyUserInfoBean> userinfo();

    @POST("userNotReadCount")
    Observable<LikeNumBean> userNotReadCount(@Query("user_id") String user_id);

    /**
     * Sends the snake-case key user_id, like userNotReadCount.
     */
    @POST("validatemessage")
    Observable<SendMegBean> validatemessage(@Query("user_id") String user_id, @Query("code") String code, @Query("region") String region);

    @POST("verifyGroupQRCode")
    Observable<GroupQRBean> verifyGroupQRCode(@Query("exp") String exp, @Query("random") String random, @Query("userId") String userId);

    /**
     * voidedOrder and wxPayOrder both send a single token. This one gets untyped data, while
     * wxPayOrder parses into WxPayOrdarBean.
     */
    @POST("voidedOrder")
    Observable<PubBean<Object>> voidedOrder(@Query("token") String token);

    /**
     * Parses into WXPayBean, which has a success flag next to code.
     */
    @POST("wxPay")
    Observable<WXPayBean> wxPay(@Body RequestBody requestBody);

    @POST("wxPayOrder")
    Observable<WxPayOrdarBean> wxPayOrder(@Query("token") String token);

    /**
     * The path and method share the name of the WXuser bean it parses into. submitWXuser returns
     * that same type.
     */
    @POST("WXuser")
    Observable<WXuser> WXuser(@Query("wx") String wx);
}
