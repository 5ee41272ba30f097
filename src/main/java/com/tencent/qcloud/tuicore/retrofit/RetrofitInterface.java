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

import j.RetrofitObservable;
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
 * as multipart parts. RetrofitObservable is a real rx.Observable (RetrofitUtil registers its call
 * adapter). downlogeFile and mediacust are also called through Retrofits that have only
 * RxJavaCallAdapterFactory, so they are default methods over plain rx.Observable twins.
 */
public interface RetrofitInterface {

    @POST("acceptfriendapply")
    RetrofitObservable<BaseBean> acceptfriendapply(@Body RequestBody body);

    @POST("activateQRCode")
    RetrofitObservable<NewBuildGroupBean> activateQRCode(@Body RequestBody requestBody);

    @POST("active")
    RetrofitObservable<MsgBean> active(@Body RequestBody requestBody);

    @POST("addCustomTag")
    RetrofitObservable<AddTagBean> addCustomTag(@Query("name") String name, @Query("sort") int sort);

    @POST("addShoppingCart")
    RetrofitObservable<PubBean<String>> addShoppingCart(@Body RequestBody requestBody);

    @POST("aliPay")
    RetrofitObservable<AliSignBean> aliPay(@Body RequestBody requestBody);

    @POST("aliPayOrdar")
    RetrofitObservable<AliPayBean> aliPayOrdar(@Query("mobile") String mobile);

    @POST("allRead")
    RetrofitObservable<ReadMarkBean> allRead(@Body RequestBody requestBody);

    @POST("appfirst")
    RetrofitObservable<HomeTipBean> appfirst(@Query("mobile") String mobile, @Query("token") String token);

    @POST("applyInvoice")
    RetrofitObservable<PubBean<Object>> applyInvoice(@Body RequestBody requestBody);

    @POST("applyRefundInvoice")
    RetrofitObservable<PubBean<Object>> applyRefundInvoice(@Body RequestBody requestBody);

    @POST("appmember")
    RetrofitObservable<MemberTipBean> appmember(@Query("mobile") String mobile, @Query("token") String token);

    @POST("appwxpay")
    RetrofitObservable<WxPaYsubBean> appwxpay(@Body RequestBody requestBody);

    @Multipart
    @POST("attachpublishupload")
    RetrofitObservable<PublichUploadBean> attachpublishupload(@Part("type") RequestBody type2, @Part MultipartBody.Part aFile);

    @POST("attentionUser")
    RetrofitObservable<PublicBean> attentionUser(@Body RequestBody requestBody);

    @POST("baiduface")
    RetrofitObservable<FaceBean> baiduface();

    @POST("bind")
    RetrofitObservable<VipSuccessBean> bind(@Body RequestBody requestBody);

    @POST("buildGroupOrType")
    RetrofitObservable<NewBuildGroupBean> buildGroupOrType(@Body RequestBody requestBody);

    @POST("business")
    RetrofitObservable<PushOcrBean> business(@Query("img") String img);

    @POST("businesscard")
    RetrofitObservable<SearchContactsBean> businesscard(@Query("userId") String userId, @Query("name") String name, @Query("img") String img, @Query("idCard") String idCard);

    @POST("buyNow")
    RetrofitObservable<PayBean> buyNow(@Body RequestBody requestBody);

    @POST("buynow")
    RetrofitObservable<PayBean> buynow(@Body RequestBody body);

    @POST("cancelAttentionUser")
    RetrofitObservable<PublicBean> cancelAttentionUser(@Query("toBusinessId") String toBusinessId);

    @POST("cancelCollectPublish")
    RetrofitObservable<PublicBean> cancelCollectPublish(@Query("toBusinessId") String toBusinessId);

    @POST("cancelMyAttentionCompany")
    RetrofitObservable<PublicBean> cancelMyAttentionCompany(@Query("toBusinessId") String toBusinessId);

    @POST("cancelMyCollectPolicy")
    RetrofitObservable<PublicBean> cancelMyCollectPolicy(@Query("toBusinessId") String toBusinessId);

    @POST("cancelUser")
    RetrofitObservable<MsgBean> cancelUser(@Body RequestBody requestBody);

    @POST("changeFirm")
    RetrofitObservable<ChangeFirmBean> changeFirm(@Query("userId") String userId, @Query("tenantId") String tenantId);

    @POST("changeGroup")
    RetrofitObservable<MsgBean> changeGroup(@Body RequestBody requestBody);

    @POST("changeOwner")
    RetrofitObservable<MsgBean> changeOwner(@Body RequestBody requestBody);

    @POST("changepwd")
    RetrofitObservable<MsgBean> changepwd(@Query("newPassword") String newPassword, @Query("oldPassword") String oldPassword);

    @POST("changeTagv2")
    RetrofitObservable<ChangeTagBean> changeTagv2(@Body RequestBody body);

    @POST("changeTenant")
    RetrofitObservable<ChangeFirmBean> changeTenant(@Query("tenantId") String tenantId, @Query("userId") String userId);

    @POST("check")
    RetrofitObservable<CheckMsgBean> check(@Query("phone") String phone);

    @POST("checkAsync")
    RetrofitObservable<CaptchaCheckIt> checkAsync(@Body RequestBody re);

    @POST("checkCancel")
    RetrofitObservable<MsgBean> checkCancel(@Query("userId") String userId);

    @POST("checkCompanyRegister")
    RetrofitObservable<RCheckBean> checkCompanyRegister(@Body RequestBody requestBody);

    @POST("checkIdCard")
    RetrofitObservable<PushOcrBean> checkIdCard(@Query("idCard") String idCard);

    @POST("checkUser")
    RetrofitObservable<MsgBean> checkUser(@Body RequestBody requestBody);

    @POST("checkUserExistInEntUnderGroup")
    RetrofitObservable<CardPrivacyBean> checkUserExistInEntUnderGroup(@Query("gid") String gid, @Query("id") String id);

    @POST("codetype")
    RetrofitObservable<CityCodeBean> codetype(@Body RequestBody requestBody);

    @POST("Colleagues")
    RetrofitObservable<ImGroupColleagueBean> Colleagues(@Query("firstArg") String firstArg, @Query("secondArg") String secondArg);

    @POST("CollectmyLikerecord")
    RetrofitObservable<HistoryBean> CollectmyLikerecord(@Query("uid") String uid, @Query("publishId") String publishId, @Query("userId") String userId);

    @POST("collectPublish")
    RetrofitObservable<PublicBean> collectPublish(@Body RequestBody requestBody);

    @POST("CollectPublishrecord")
    RetrofitObservable<HistoryBean> CollectPublishrecord(@Query("uid") String uid, @Query("publishId") String publishId, @Query("userId") String userId);

    @POST("commitLoginQrCode")
    RetrofitObservable<ScanBean> commitLoginQrCode(@Body RequestBody requestBody);

    @POST("companyContactPhone")
    RetrofitObservable<PhoneBean> companyContactPhone(@Query("jid") String jid, @Query("type") String type, @Query("isAnonymous") boolean isAnonymous);

    @POST("companyRegister")
    RetrofitObservable<MsgBean> companyRegister(@Body RequestBody requestBody);

    @POST("companytelmore")
    RetrofitObservable<CompanyCallBean> companytelmore(@Query("jid") String jid);

    @POST("complaintPublish")
    RetrofitObservable<BaseBean2> complaintPublish(@Body RequestBody body);

    @POST("complaintUserGroup")
    RetrofitObservable<BaseBean2> complaintUserGroup(@Body RequestBody requestBody);

    @POST("confirm")
    RetrofitObservable<ConfirmListBean> confirm(@Query("confirmProjectListId") String confirmProjectListId);

    @POST("confirmJoinGroupChat")
    RetrofitObservable<MsgBean> confirmJoinGroupChat(@Query("jid") String jid);

    @POST("confirmLoginQrCode")
    RetrofitObservable<ScanBean> confirmLoginQrCode(@Query("qrCode") String qrCode);

    @POST("consultNow")
    RetrofitObservable<MsgBean> consultNow(@Query("jid") String jid, @Query("orderId") String orderId);

    @POST("contractOrder")
    RetrofitObservable<CreateOreBean> contractOrder();

    @POST("corporatePayment")
    RetrofitObservable<CorporatePaymentBean> corporatePayment();

    @POST("corporatePayment")
    RetrofitObservable<MsgBean> corporatePayment(@Query("token") String token);

    @POST("creategeneralgroupChat")
    RetrofitObservable<CreatePeoplesBean> creategeneralgroupChat(@Body RequestBody requestBody);

    @POST("creategroupchatrecord")
    RetrofitObservable<GroupMsgBean> creategroupchatrecord(@Query("jid") String jid, @Query("memberId") String memberId, @Query("messIds") String messIds);

    @POST("createOrder")
    RetrofitObservable<CreateOrderBean> createOrder(@Body RequestBody requestBody);

    @POST("currentTenantList")
    RetrofitObservable<UserFirmListBean> currentTenantList(@Query("jid") String jid);

    @POST("delcardinholder")
    RetrofitObservable<MsgBean> delcardinholder(@Query("jid") String jid, @Query("id") String id);

    @POST("delCollect")
    RetrofitObservable<PubBean<String>> delCollect(@Body RequestBody requestBody);

    @POST("delete")
    RetrofitObservable<MsgBean> delete(@Query("currentUserId") String currentUserId, @Query("jid") String jid);

    @POST("deleteByIds")
    RetrofitObservable<MsgBean> deleteByIds(@Query("jid") String jid);

    @POST("deleteCustomTag")
    RetrofitObservable<AddTagBean> deleteCustomTag(@Query("tagId") String tagId);

    @POST("deletefriends")
    RetrofitObservable<FriendCardBean> deletefriends(@Query("yourUserId") String yourUserId, @Query("userId") String userId);

    @POST("deleteGroupMember")
    RetrofitObservable<MsgBean> deleteGroupMember(@Body RequestBody body);

    @POST("deleteHead")
    RetrofitObservable<PubBean<Object>> deleteHead(@Query("id") String id);

    @POST("deleteMaterial")
    RetrofitObservable<MypicBean> deleteMaterial(@Query("materialId") String materialId);

    @POST("delLetter")
    RetrofitObservable<BaseBean2> delLetter(@Query("userId") String userId, @Query("msgId") String msgId);

    @POST("delvcard")
    RetrofitObservable<MsgAiBean> delvcard(@Query("body") String body);

    @POST("destroy")
    RetrofitObservable<MsgBean> destroy(@Query("userId") String userId, @Query("tenantId") String tenantId, @Query("reason") String reason);

    @POST("detail")
    RetrofitObservable<TicketValueBean> detail(@Query("type") String type, @Query("ali") String ali);

    @POST("details")
    RetrofitObservable<GetdiestfBean> details(@Query("flag") int flag, @Query("packagePrice") String packagePrice, @Query("Authorization") String Authorization, @Query("page") int page);

    @POST("dictionary")
    RetrofitObservable<GetPhoneBean> dictionary();

    @POST("dictionary")
    RetrofitObservable<TemplateListBean> dictionary(@Query("token") String token);

    @POST("dictionaryReport")
    RetrofitObservable<ReportdictionaryBean> dictionaryReport();

    @POST("doConsultStatus")
    RetrofitObservable<MsgBean> doConsultStatus(@Query("id") String id);

    @POST("doPub")
    RetrofitObservable<MsgDoPub> doPub(@Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> downlogeFileRaw(@Url String fileUrl);

    default RetrofitObservable<ResponseBody> downlogeFile(String fileUrl) {
        return RetrofitObservable.from(downlogeFileRaw(fileUrl));
    }

    @POST("dynamicinfo")
    RetrofitObservable<CompanyBean> dynamicinfo(@Query("companyId") String companyId);

    @POST("dynamicmarkall")
    RetrofitObservable<MsgBean> dynamicmarkall(@Body RequestBody body);

    @POST("dynamicnoread")
    RetrofitObservable<ShowNumBean> dynamicnoread(@Body RequestBody body);

    @POST("dynamictype")
    RetrofitObservable<ScreenBean> dynamictype();

    @POST("dynamicTypeList")
    RetrofitObservable<DynamicTypeListBean> dynamicTypeList(@Body RequestBody requestBody);

    @POST("endpoint")
    RetrofitObservable<MsgBean> endpoint(@Query("userId") String userId);

    @POST("enterGroup")
    RetrofitObservable<MsgBean> enterGroup(@Body RequestBody body);

    @POST("enterprise")
    RetrofitObservable<FollowTipBean> enterprise(@Query("name") String name, @Query("id") String id);

    @POST("entsignboardlist")
    RetrofitObservable<ShowListBean> entsignboardlist(@Body RequestBody picBody);

    @POST("filelink")
    RetrofitObservable<MsgBean> filelink(@Query("attachId") String attachId);

    @POST("follow")
    RetrofitObservable<MsgBean> follow(@Body RequestBody picBody);

    @POST("getActivtion")
    RetrofitObservable<ActivtionBean> getActivtion(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("getaddresDynmaicFlags")
    RetrofitObservable<AddressBookBean> getaddresDynmaicFlags(@Query("dynmaicFlags") String dynmaicFlags);

    @POST("getAliSign")
    RetrofitObservable<AliLoginBean> getAliSign();

    @POST("getAllDynamicList")
    RetrofitObservable<HomeGroupDynamicListBean> getAllDynamicList(@Body RequestBody picBody);

    @POST("getAsync")
    RetrofitObservable<CaptchaGetIt> getAsync(@Body RequestBody picBody);

    @POST("getBannerPath")
    RetrofitObservable<BannerBean> getBannerPath(@Query("clientPlatform") String clientPlatform, @Query("bannerType") Integer bannerType);

    @POST("getBusinessTree")
    RetrofitObservable<MyGroupListBean> getBusinessTree(@Query("groupId") String groupId, @Query("companyId") String companyId);

    @POST("getC2cUnreadMsgNum")
    RetrofitObservable<MsgDataBean> getC2cUnreadMsgNum(@Query("fromRole") String fromRole);

    @POST("getCanInvoiceList")
    RetrofitObservable<PubBean<List<InvoiceBean>>> getCanInvoiceList();

    @POST("getColleagueVcardInfo")
    RetrofitObservable<UserCardBean> getColleagueVcardInfo(@Query("userId") String userId);

    @POST("getCompanyDynamicList")
    RetrofitObservable<HomeGroupDynamicListBean> getCompanyDynamicList(@Body RequestBody picBody);

    @POST("getCompanyInfoByCompanyIds")
    RetrofitObservable<CompanyInfoByCompanyIdsBean> getCompanyInfoByCompanyIds(@Query("companyIds") String companyIds);

    @POST("getCompanyListSort")
    RetrofitObservable<BaseListBean> getCompanyListSort(@Body RequestBody body);

    @POST("getCompanyNumber")
    RetrofitObservable<LikeNumBean> getCompanyNumber();

    @POST("getCompanyPhone")
    RetrofitObservable<CompanyCallBean> getCompanyPhone(@Query("companyId") String companyId);

    @POST("getCompanyPublishLisPageList")
    RetrofitObservable<CompanyPublishSearchBean> getCompanyPublishLisPageList(@Body RequestBody body);

    @POST("getCompanySearchLisPageList")
    RetrofitObservable<CompanySearchListBean> getCompanySearchLisPageList(@Body RequestBody picBody);

    @POST("getCompanyStockDay")
    RetrofitObservable<ComanyStockBean> getCompanyStockDay(@Query("code") String code);

    @POST("getCompanyStockKline")
    RetrofitObservable<ComanyKlineBean> getCompanyStockKline(@Query("code") String code);

    @POST("getConDetails")
    RetrofitObservable<ContraDetailsBean> getConDetails(@Query("contractId") String contractId);

    @POST("getContractManage")
    RetrofitObservable<ContractManageBean> getContractManage(@Query("page") Integer page, @Query("pageSize") Integer pageSize);

    @POST("getDataByType")
    RetrofitObservable<ClickBean> getDataByType(@Query("type") int type);

    @POST("getdDowbload")
    RetrofitObservable<ResponseBody> getdDowbload(@Query("dowbload") String dowbload);

    @POST("getDefault")
    RetrofitObservable<getDefelBean> getDefault();

    @POST("getDefaultHeadData")
    RetrofitObservable<PubBean<HaveHeaderBean.DataDTO.RecordsDTO>> getDefaultHeadData(@Query("current") int current);

    @POST("getDefElecCardBasicByUserId")
    RetrofitObservable<DefElecCardBasicByUserIdBean> getDefElecCardBasicByUserId(@Query("userId") String userId);

    @POST("getdetailconfig")
    RetrofitObservable<NewPriceBean> getdetailconfig(@Query("packageid") String packageid);

    @POST("getDictOrgTree")
    RetrofitObservable<GroupScreenBean> getDictOrgTree();

    @POST("getDictOrgTreeSetting")
    RetrofitObservable<GroupScreenBean> getDictOrgTreeSetting();

    @POST("getDictTree")
    RetrofitObservable<GroupScreenBean> getDictTree(@Query("codePidEqual") String codePidEqual, @Query("level") Integer level);

    @POST("getDictTreeSetting")
    RetrofitObservable<GroupScreenBean> getDictTreeSetting(@Query("codePidEqual") String codePidEqual);

    @POST("getDynamicIsRead")
    RetrofitObservable<CardPrivacyBean> getDynamicIsRead();

    @POST("getEntAssoListByKeywords")
    RetrofitObservable<EntAssoListByKeywordBean> getEntAssoListByKeywords(@Query("keyWords") String keyWords, @Body RequestBody requestBody);

    @POST("getEntDetail")
    RetrofitObservable<FirmValueBean> getEntDetail(@Query("firmId") String firmId);

    @POST("getEntForHotSearch")
    RetrofitObservable<HotFirmBean> getEntForHotSearch(@Body RequestBody requestBody);

    @POST("getentlist")
    RetrofitObservable<GetentlistBean> getentlist(@Query("postJson") String postJson, @Body RequestBody requestBody);

    @POST("getEntListByKeywordsV2")
    RetrofitObservable<BaseResponse<AssociatedKeyBean>> getEntListByKeywordsV2(@Body RequestBody requestBody);

    @POST("getEntPageList")
    RetrofitObservable<ThinkGetBean> getEntPageList(@Body RequestBody requestBody);

    @POST("getEntPageListForApp")
    RetrofitObservable<SearchCompanyBean> getEntPageListForApp(@Body RequestBody body);

    @POST("getEntPageLists")
    RetrofitObservable<ShowFirmBean> getEntPageLists(@Body RequestBody body);

    @POST("getEntrustPageList")
    RetrofitObservable<CompanySearchListBean> getEntrustPageList(@Body RequestBody body);

    @POST("getEntSearchConditions")
    RetrofitObservable<GetInduClassBean> getEntSearchConditions(@Query("code") String code, @Query("name") String name, @Query("value") String value, @Body RequestBody body);

    @POST("getFansData")
    RetrofitObservable<MyFansBean> getFansData(@QueryMap Map<String, Object> paramsMap);

    @POST("getFeedbackTypeList")
    RetrofitObservable<GetAgreeBean> getFeedbackTypeList();

    @POST("getFollowCompanyData")
    RetrofitObservable<FollowCompanyBean> getFollowCompanyData(@QueryMap Map<String, Object> paramsMap);

    @POST("getFollowIndividualData")
    RetrofitObservable<FollowIndividualBean> getFollowIndividualData(@QueryMap Map<String, Object> paramsMap);

    @POST("getfriends")
    RetrofitObservable<MyFriendBean> getfriends(@Query("Authorization") String Authorization);

    @POST("getfriends")
    RetrofitObservable<GetFriendBean> getfriends(@Query("page") String page, @Query("pageSize") String pageSize);

    @POST("getfriendscount")
    RetrofitObservable<FriendNumBean> getfriendscount(@Query("Authorization") String Authorization);

    @POST("getFriendsListToBeForwarded")
    RetrofitObservable<ForwardFriendBean> getFriendsListToBeForwarded(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("keyword") String keyword, @Query("userId") String userId);

    @POST("getFriendsNonAlphaOrder")
    RetrofitObservable<FriendAlphaOrder> getFriendsNonAlphaOrder(@Query("userId") String userId, @Query("keyword") String keyword);

    @POST("getGroupChatType")
    RetrofitObservable<GroupTypeBean> getGroupChatType(@Query("type") String type);

    @POST("getGroupLisPageList")
    RetrofitObservable<HomeGroupDynamicListBean> getGroupLisPageList(@Body RequestBody body);

    @POST("getGroupTree")
    RetrofitObservable<MyGroupListBean> getGroupTree(@Query("userName") String userName);

    @POST("getHaveHeaderData")
    RetrofitObservable<HaveHeaderBean> getHaveHeaderData(@Query("groupId") int groupId);

    @POST("getHaveHeaderData")
    RetrofitObservable<HaveHeaderBean> getHaveHeaderData(@QueryMap Map<String, Object> params);

    @POST("getHomeEntForHotSearch")
    RetrofitObservable<HotSearchBean> getHomeEntForHotSearch(@Body RequestBody body);

    @POST("getHomeInduChainForHotSearch")
    RetrofitObservable<HotSearchBean> getHomeInduChainForHotSearch(@Body RequestBody body);

    @POST("getHotBusiness")
    RetrofitObservable<HomeFirmNotBean> getHotBusiness();

    @POST("getHotMoreBusiness")
    RetrofitObservable<HomeFirmBean> getHotMoreBusiness(@Body RequestBody body);

    @POST("getHotSearch")
    RetrofitObservable<HotSearchBean> getHotSearch(@Query("type") int type);

    @POST("getInduChainByKeywords")
    RetrofitObservable<GetChainBean> getInduChainByKeywords(@Query("keyWord") String keyWord, @Body RequestBody body);

    @POST("getInduChainForHotSearch")
    RetrofitObservable<HotCollectBean> getInduChainForHotSearch(@Body RequestBody body);

    @POST("getInduChainPageList")
    RetrofitObservable<GetInduChainPageListBean> getInduChainPageList(@Body RequestBody body);

    @POST("getInduChainSearchPageList")
    RetrofitObservable<InduChainPageBean> getInduChainSearchPageList(@Body RequestBody body);

    @POST("getInduClass")
    RetrofitObservable<GetInduClassBean> getInduClass(@Query("key") String key, @Query("id") String id);

    @POST("getIndustryLisPageList")
    RetrofitObservable<HomeInduDynamicListBean> getIndustryLisPageList(@Body RequestBody body);

    @POST("getInvoiceDetails")
    RetrofitObservable<InvoiceDetailsBean> getInvoiceDetails(@Query("insNuber") String insNuber);

    @POST("getInvoiceHistoryList")
    RetrofitObservable<InvoiceHistoryBean> getInvoiceHistoryList(@QueryMap Map<String, Object> map, @Body List<Integer> list);

    @POST("getInvoiceOrder")
    RetrofitObservable<PubBean<List<InvoiceOrderBean>>> getInvoiceOrder(@Query("id") String id);

    @POST("getInvoicePdf")
    RetrofitObservable<PubBean> getInvoicePdf(@Query("id") String id);

    @POST("getIsRead")
    RetrofitObservable<CardPrivacyBean> getIsRead(@Body RequestBody body);

    @POST("getLike")
    RetrofitObservable<LikeNumBean> getLike(@Body RequestBody body);

    @POST("getLinkEntr")
    RetrofitObservable<LinkEntrResp> getLinkEntr(@Body RequestBody body);

    @POST("getmaterialpage")
    RetrofitObservable<MypicBean> getmaterialpage(@Query("userId") String userId, @Query("current") String current, @Query("size") String size);

    @POST("getMaxMonitorNumber")
    RetrofitObservable<LikeNumBean> getMaxMonitorNumber(@Query("monitorType") String monitorType);

    @POST("getMonitorList")
    RetrofitObservable<MyIndustryListBean> getMonitorList(@Query("monitorKey") String monitorKey);

    @POST("getMyAtlasData")
    RetrofitObservable<MyAtlasBean> getMyAtlasData(@Query("current") int current, @Query("size") int size, @Query("sortField") String sortField, @Query("sortMode") String sortMode, @Query("industryId") String industryId, @Query("regionalId") String regionalId);

    @POST("getMyColletions")
    RetrofitObservable<MyColletionListBean> getMyColletions(@Body RequestBody body);

    @POST("getMyHolderVcardList")
    RetrofitObservable<AiCardJiaBean> getMyHolderVcardList();

    @POST("getMyHolderVcardList")
    RetrofitObservable<AiCardJiaBean> getMyHolderVcardList(@Query("dynamicCode") String dynamicCode);

    @POST("getMyIndustryLisPageList")
    RetrofitObservable<HomeInduDynamicListBean> getMyIndustryLisPageList(@Body RequestBody body);

    @POST("getMyOrgListAndCollByUserId")
    RetrofitObservable<MyOrgListAndCollByUserIdBean> getMyOrgListAndCollByUserId(@Query("userId") String userId);

    @POST("getMyOrgListByUserId")
    RetrofitObservable<MyOrgListByUserIdBean> getMyOrgListByUserId(@Query("UserId") String UserId);

    @POST("getMyRecordDownLoad")
    RetrofitObservable<MyRecordDownBean> getMyRecordDownLoad(@Body RequestBody body);

    @POST("getMyRecordDownLoadUrl")
    RetrofitObservable<PubBean<String>> getMyRecordDownLoadUrl(@Query("path") String path);

    @POST("getMySalesCode")
    RetrofitObservable<SalesBean> getMySalesCode();

    @POST("getMyShareData")
    RetrofitObservable<MyShareBean> getMyShareData(@Query("page") int page, @Query("pageSize") int pageSize, @Query("searchWord") String searchWord, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("shareType") String shareType);

    @POST("getMyValidCardBasicInfoList")
    RetrofitObservable<BussinessCardBean> getMyValidCardBasicInfoList(@Query("groupId") String groupId);

    @POST("getOneDictTree")
    RetrofitObservable<GroupScreenBean> getOneDictTree();

    @POST("getOrderDetails")
    RetrofitObservable<PubBean<OrderDetailsBean>> getOrderDetails(@Query("orderId") String orderId);

    @POST("getOrgAndPersonListByGroupId")
    RetrofitObservable<MyOrgListAndCollByUserIdBean> getOrgAndPersonListByGroupId(@Query("UserId") String UserId, @Query("groupId") String groupId, @Query("isLeaf") String isLeaf);

    @POST("getOrganizationTree")
    RetrofitObservable<MyGroupListBean> getOrganizationTree(@Query("userId") String userId);

    @POST("getOrgById")
    RetrofitObservable<GroupOrganizationBean> getOrgById(@Query("organizationId") String organizationId, @Query("groupId") String groupId);

    @POST("getOrgInfoAndPersonList")
    RetrofitObservable<OrgInfoAndPersonListBean> getOrgInfoAndPersonList(@Query("organizationId") String organizationId);

    @POST("getPatentSearchPageList")
    RetrofitObservable<PatentSearchPageBean> getPatentSearchPageList(@Body RequestBody body);

    @POST("getphonesource")
    RetrofitObservable<SouDataBean> getphonesource();

    @POST("getPolicySearchPageList")
    RetrofitObservable<PolicySearchPageBean> getPolicySearchPageList(@Body RequestBody body);

    @POST("getProductsList")
    RetrofitObservable<TopicBean> getProductsList();

    @POST("getPublishStatCount")
    RetrofitObservable<CountDataBean> getPublishStatCount(@Query("userId") String userId);

    @POST("getRecentUsed")
    RetrofitObservable<MyColletionListBean> getRecentUsed(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("getRegionListByLevel")
    RetrofitObservable<RegionListBean> getRegionListByLevel();

    @POST("getRelatedDynamicPage")
    RetrofitObservable<DynamicPageBean> getRelatedDynamicPage(@Body RequestBody body);

    @POST("getRemainingPubCount")
    RetrofitObservable<BaseBean> getRemainingPubCount(@Query("userId") String userId, @Query("uid") String uid, @Query("brandId") String brandId);

    @POST("getReportSearchPageList")
    RetrofitObservable<ReportSearchPageBean> getReportSearchPageList(@Body RequestBody body);

    @POST("getsdkAppID")
    RetrofitObservable<SDKidBean> getsdkAppID();

    @POST("getSearchHeaderData")
    RetrofitObservable<PubBean<List<SearchHeaderBean>>> getSearchHeaderData(@Query("username") String username);

    @POST("getSellersInfoBySellCode")
    RetrofitObservable<SellQRBean> getSellersInfoBySellCode(@Query("userId") String userId);

    @POST("getsendOb")
    RetrofitObservable<ReadBean> getsendOb(@Query("userId") String userId, @Query("publishId") String publishId, @Query("current") String current, @Query("size") String size);

    @POST("getShoppingCartList")
    RetrofitObservable<PubBean<List<ShoppingCartBean>>> getShoppingCartList();

    @POST("getSmallVcardInfoByUserId")
    RetrofitObservable<SmallVcardBean> getSmallVcardInfoByUserId(@Query("userId") String userId, @Query("vcardId") String vcardId, @Query("reportId") String reportId);

    @POST("getTagList")
    RetrofitObservable<TagListBean> getTagList(@Query("tagFilter") int tagFilter);

    @POST("gettempLink")
    RetrofitObservable<BaseBean> gettempLink(@Query("publishId") String publishId);

    @POST("getUserAdminByTenantId")
    RetrofitObservable<AdminByTenantidBean> getUserAdminByTenantId(@Query("tenantId") String tenantId);

    @POST("getUserColleagueOrFriendStatus")
    RetrofitObservable<IsFriendBean> getUserColleagueOrFriendStatus(@Query("loginId") String loginId, @Query("tarId") String tarId);

    @POST("getUserCountByOrgId")
    RetrofitObservable<BaseBean> getUserCountByOrgId(@Query("userId") String userId);

    @POST("getUserListByOrg")
    RetrofitObservable<UserListByOrgBean> getUserListByOrg(@Query("org_id") String org_id, @Query("my_id") String my_id);

    @POST("getUserListByOrgId")
    RetrofitObservable<UserListByOrgIdBean> getUserListByOrgId(@Query("orgFilter") String orgFilter, @Query("my_id") String my_id);

    @POST("getUserListByOrgIdExcludeMyselfForApp")
    RetrofitObservable<SearchPersonBean> getUserListByOrgIdExcludeMyselfForApp(@Query("organizationId") String organizationId, @Query("current") String current, @Query("size") String size, @Query("userName") String userName, @Query("uid") String uid, @Query("userId") String userId);

    @POST("getUserListForPublishDetail")
    RetrofitObservable<MemberReanBean> getUserListForPublishDetail(@Query("uid") String uid, @Query("publishId") String publishId, @Query("userId") String userId, @Query("current") String current, @Query("size") String size);

    @POST("getUserListInContactByOrgId")
    RetrofitObservable<UserListByOrgIdBean> getUserListInContactByOrgId(@Query("orgFilter") String orgFilter, @Query("keyWord") String keyWord, @Query("my_id") String my_id);

    @POST("getVcardBasicInfoById")
    RetrofitObservable<VcardBasicInfoByIdBean> getVcardBasicInfoById(@Query("myId") String myId);

    @POST("getVcardDetailById")
    RetrofitObservable<CardHaveBean> getVcardDetailById(@Query("myId") String myId);

    @POST("getvcardlist")
    RetrofitObservable<AiCardBean> getvcardlist();

    @POST("getVcardListInMyHolder")
    RetrofitObservable<CardHolderBean> getVcardListInMyHolder(@Query("filter") String filter, @Query("keyWord") String keyWord, @Query("my_id") String my_id);

    @POST("getVcardShareId")
    RetrofitObservable<ShareidBean> getVcardShareId(@Query("myId") String myId);

    @POST("getVisibleCardBasicInfoList")
    RetrofitObservable<UserCardBean> getVisibleCardBasicInfoList(@Query("userId") String userId);

    @POST("getWxToken")
    Call<WxTokenBean> getWxToken(@Query("appId") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    @POST("getWxUserInfo")
    Call<WXUserInfo> getWxUserInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    @POST("governmentsuggest")
    RetrofitObservable<GovernmentsuggestBean> governmentsuggest(@Body RequestBody requestBody);

    @POST("homeDynamicList")
    RetrofitObservable<HomeGroupDynamicListBean> homeDynamicList(@Query("page") String page, @Query("pageSize") String pageSize);

    @POST("ImageCode")
    RetrofitObservable<ImageCodeBean> ImageCode();

    @POST("imagepath")
    RetrofitObservable<ImagePathBean> imagepath(@Query("Authorization") String Authorization);

    @POST("imdynamiclist")
    RetrofitObservable<HomeGroupDynamicListBean> imdynamiclist(@Body RequestBody body);

    @POST("imdynamicstatus")
    RetrofitObservable<ImDynamicstatusBean> imdynamicstatus(@Body RequestBody requestBody);

    @POST("incrementClickCount")
    RetrofitObservable<BaseBean2> incrementClickCount(@Body RequestBody body);

    @POST("industryDynamicList")
    RetrofitObservable<HomeInduDynamicListBean> industryDynamicList(@Query("page") String page, @Query("pageSize") String pageSize);

    @POST("info")
    RetrofitObservable<InfoBean> info();

    @POST("infoWriteEnt")
    RetrofitObservable<InfowriteBean> infoWriteEnt(@Query("type") int type, @Query("name") String name, @Query("status") int status, @Query("pageSize") int pageSize);

    @POST("infoWritePublic")
    RetrofitObservable<FPublicBean> infoWritePublic(@Query("type") String type, @Query("name") int name, @Query("status") int status);

    @POST("infoWriteUser")
    RetrofitObservable<InfoWriteUserBean> infoWriteUser(@Query("type") String type, @Query("name") String name);

    @POST("initGroupByCategory")
    RetrofitObservable<MsgBean> initGroupByCategory(@Query("groupType") String groupType);

    @POST("inviteCompanies")
    RetrofitObservable<CreateImgroupBean> inviteCompanies(@Body RequestBody body);

    @POST("inviteFriendsAndColleague")
    RetrofitObservable<MsgBean> inviteFriendsAndColleague(@Body RequestBody mMsgAgree);

    @POST("inviteMyColleagues")
    RetrofitObservable<MsgBean> inviteMyColleagues(@Body RequestBody body);

    @POST("isBuySixDegreeNetworkInfo")
    RetrofitObservable<MsgAgreeBean> isBuySixDegreeNetworkInfo();

    @POST("isCompany")
    RetrofitObservable<IscompanyBean> isCompany(@Query("userId") String userId);

    @POST("iscompanygov")
    RetrofitObservable<IsCompanyGovBean> iscompanygov(@Query("userId") String userId);

    @POST("isPVIP")
    RetrofitObservable<IsPvipBean> isPVIP(@Query("userId") String userId);

    @POST("joiningTheSalesTeam")
    RetrofitObservable<SalesBean> joiningTheSalesTeam(@Query("leaderId") String leaderId);

    @POST("judgeCode")
    RetrofitObservable<SendMegBean> judgeCode(@Query("phone") String phone, @Query("code") String code, @Query("type") String type);

    @POST("judgeCodeuserid")
    RetrofitObservable<SendMegBean> judgeCodeuserid(@Query("phone") String phone, @Query("code") String code, @Query("userId") String userId);

    @POST("lastentdynamic")
    RetrofitObservable<ShowListBean> lastentdynamic();

    @POST("LatestNewsForContact")
    RetrofitObservable<LatestNewsForContactBean> LatestNewsForContact(@Query("userId") String userId);

    @POST("legalPerson")
    RetrofitObservable<AddFirmClickBean> legalPerson(@Body RequestBody body);

    @POST("level")
    RetrofitObservable<LevelBean> level();

    @POST("likeCancel")
    RetrofitObservable<LikeNumBean> likeCancel(@Query("easemobid") String easemobid);

    @POST("loadGroup")
    RetrofitObservable<MsgBean> loadGroup(@Query("userImadmin") String userImadmin);

    @POST("LoginAli")
    RetrofitObservable<LoginCodeBean> LoginAli(@Query("grant_type") String grant_type, @Query("scope") String scope, @Query("authCode") String authCode);

    @POST("LoginCode")
    RetrofitObservable<LoginCodeBean> LoginCode(@Query("account") String account, @Query("code") String code, @Query("grant_type") String grant_type, @Query("type") String type, @Query("scope") String scope, @Query("deviceid") String deviceid);

    @POST("LoginPhone")
    RetrofitObservable<LoginCodeBean> LoginPhone(@Query("grant_type") String grant_type, @Query("scope") String scope, @Query("type") String type, @Query("credential") String credential);

    @POST("LoginPw")
    RetrofitObservable<LoginCodeBean> LoginPw(@Query("account") String account, @Query("password") String password, @Query("grant_type") String grant_type, @Query("type") String type, @Query("scope") String scope, @Query("deviceid") String deviceid);

    @POST("loginsave")
    RetrofitObservable<MsgBean> loginsave();

    @POST("Loginwx")
    RetrofitObservable<LoginCodeBean> Loginwx(@Query("grant_type") String grant_type, @Query("scope") String scope, @Query("credential") String credential, @Query("extra") String extra, @Query("deviceid") String deviceid);

    @POST("logout")
    RetrofitObservable<MsgBean> logout();

    @POST("mealShow")
    RetrofitObservable<MemberPayBean> mealShow();

    @POST("mediacust")
    Observable<AliLoginBean> mediacustRaw(@Query("mediaType") String mediaType, @Query("eventName") String eventName, @Query("time") String time, @Query("userId") String userId, @Query("imsi") String imsi, @Query("deviceType") String deviceType, @Query("appType") String appType, @Query("user_phone") String user_phone, @Query("id") String id, @Query("success") String success, @Query("brand") String brand, @Query("model") String model, @Query("os") String os, @Query("failedMsi") String failedMsi);

    default RetrofitObservable<AliLoginBean> mediacust(String mediaType, String eventName, String time, String userId, String imsi, String deviceType, String appType, String user_phone, String id, String success, String brand, String model, String os, String failedMsi) {
        return RetrofitObservable.from(mediacustRaw(mediaType, eventName, time, userId, imsi, deviceType, appType, user_phone, id, success, brand, model, os, failedMsi));
    }

    @POST("memberinfo")
    RetrofitObservable<VipBean> memberinfo(@Query("token") String token, @Query("userId") String userId);

    @POST("MessageCode")
    RetrofitObservable<MessageCodeBean> MessageCode(@Query("phone") String phone);

    @POST("MessageCodeR")
    RetrofitObservable<PhoneCodeSDBean> MessageCodeR(@Query("phone") String phone);

    @POST("modifyGroupBase")
    RetrofitObservable<MsgBean> modifyGroupBase(@Body RequestBody body);

    @POST("modifyGroupNickname")
    RetrofitObservable<MsgBean> modifyGroupNickname(@Body RequestBody body);

    @POST("modifyVcardSynctime")
    RetrofitObservable<BaseBean> modifyVcardSynctime(@Query("modifyVcardSynctime") String modifyVcardSynctime);

    @POST("myAttentionCompany")
    RetrofitObservable<PublicBean> myAttentionCompany(@Body RequestBody body);

    @POST("myAttentionCompany")
    RetrofitObservable<MyAttentionCompanyBean> myAttentionCompany(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("myAuthStats")
    RetrofitObservable<RightsBean> myAuthStats();

    @POST("myCollectPolicy")
    RetrofitObservable<PublicBean> myCollectPolicy(@Body RequestBody body);

    @POST("myCollectPublish")
    RetrofitObservable<MyCollectPublishBean> myCollectPublish(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @POST("myOrgSetting")
    RetrofitObservable<CardPrivacyBean> myOrgSetting(@Body RequestBody body);

    @POST("myPublish")
    RetrofitObservable<PulishListBean> myPublish(@Query("string") String string, @Query("string2") String string2, @Query("string3") String string3, @Query("string4") String string4, @Query("string5") String string5, @Query("string6") String string6, @Query("string7") String string7, @Query("string8") String string8);

    @POST("newVip")
    RetrofitObservable<NewVipBean> newVip();

    @POST("oneCard")
    RetrofitObservable<OneFriendCardBean> oneCard(@Query("pid") String pid, @Query("token") String token);

    @POST("OneClickSetting")
    RetrofitObservable<CardPrivacyBean> OneClickSetting(@Body RequestBody body);

    @POST("Organization")
    RetrofitObservable<OrganizationBean> Organization(@Query("id") String id);

    @POST("otheruserInfo")
    RetrofitObservable<UserinfoBean> otheruserInfo(@Query("pid") String pid, @Query("token") String token, @Query("source") String source);

    @POST("packageFunctionDetailsByCode")
    RetrofitObservable<FunctionDetailsByCodeBean> packageFunctionDetailsByCode(@Query("packageCode") String packageCode);

    @POST("packageFunctionDetailsByProId")
    RetrofitObservable<FunctionDetailsBean> packageFunctionDetailsByProId(@Query("phoneCallCount") String phoneCallCount);

    @POST("pageList")
    RetrofitObservable<PayStatusBean> pageList(@Query("orderId") String orderId);

    @POST("pay")
    RetrofitObservable<MsgBean> pay(@Query("twoTime") String twoTime);

    @POST("perapply")
    RetrofitObservable<FirmTicketBean> perapply(@Query("token") String token, @Query("dyamicIds") HashSet<String> dyamicIds, @Query("mVisitReason") String mVisitReason);

    @POST("personalBusinessCard")
    RetrofitObservable<FriendCardBean> personalBusinessCard(@Query("pid") String pid, @Query("token") String token, @Query("officeId") String officeId);

    @POST("phonecoutn")
    RetrofitObservable<PhoneCountBean> phonecoutn(@Query("token") String token, @Query("userId") String userId);

    @POST("policyDetail")
    RetrofitObservable<PolicyDetailBean> policyDetail(@Query("policyCode") String policyCode);

    @POST("pricecalc")
    RetrofitObservable<MsgBean> pricecalc(@Body RequestBody body);

    @POST("pricing")
    RetrofitObservable<PayBean> pricing(@Body RequestBody body);

    @POST("privatePage")
    RetrofitObservable<CardListBean> privatePage(@Query("s") String s);

    @POST("productGroupList")
    RetrofitObservable<GroupListBean> productGroupList();

    @POST("pubEntUser")
    RetrofitObservable<BaseBean> pubEntUser(@Body RequestBody body);

    @Multipart
    @POST("publicFiles")
    RetrofitObservable<PublicUpFilesBean> publicFiles(@Part List<MultipartBody.Part> parts);

    @POST("publishAppDetail")
    RetrofitObservable<AppPulishDetailBean> publishAppDetail(@Query("publishId") String publishId);

    @POST("publishdelete")
    RetrofitObservable<BaseBean2> publishdelete(@Body RequestBody body);

    @POST("publishDetail")
    RetrofitObservable<PulishDetailBean> publishDetail(@Query("string") String string);

    @POST("publishHall")
    RetrofitObservable<PulishListBean> publishHall(@Query("string") String string, @Query("string2") String string2, @Query("string3") String string3, @Query("string4") String string4, @Query("string5") String string5, @Query("string6") String string6, @Query("string7") String string7, @Query("string8") String string8);

    @POST("publishhhistoryQuery")
    RetrofitObservable<PublishRecordBean> publishhhistoryQuery(@Query("uid") String uid, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("type") String type);

    @POST("publishTipSave")
    RetrofitObservable<BaseBean2> publishTipSave(@Body RequestBody body);

    @POST("publishUserInfo")
    RetrofitObservable<PublishUserBean> publishUserInfo(@Query("publishId") String publishId);

    @POST("queryCartCount")
    RetrofitObservable<PubBean<Integer>> queryCartCount();

    @POST("queryCompanyInfoByUserId")
    RetrofitObservable<CheckFirmBean> queryCompanyInfoByUserId(@Query("memberId") String memberId);

    @POST("queryPersonCert")
    RetrofitObservable<CertPeopleBean> queryPersonCert(@Query("userId") String userId);

    @POST("quitChat")
    RetrofitObservable<MsgBean> quitChat(@Body RequestBody body);

    @POST("receiveCard")
    RetrofitObservable<MsgBean> receiveCard(@Body RequestBody body);

    @POST("recommendedEntList")
    RetrofitObservable<AddFirmClickBean> recommendedEntList(@Body RequestBody body);

    @POST("refreshToken")
    Call<WxTokenBean> refreshToken(@Query("appId") String appId, @Query("grant_type") String grant_type, @Query("refreshToken") String refreshToken);

    @POST("regiobase")
    RetrofitObservable<RegiobaseBean> regiobase(@Query("parentCode") String parentCode);

    @POST("remove")
    RetrofitObservable<MsgBean> remove(@Query("s") String s);

    @POST("removeAtlas")
    RetrofitObservable<PubBean<String>> removeAtlas(@Query("productId") String productId);

    @POST("removeCard")
    RetrofitObservable<CardPrivacyBean> removeCard(@Query("s") String s);

    @POST("removecard")
    RetrofitObservable<MsgBean> removecard(@Query("cardId") String cardId, @Query("userId") String userId);

    @POST("removeFollowCompany")
    RetrofitObservable<PubBean<Object>> removeFollowCompany(@Query("enterpriseId") String enterpriseId);

    @POST("removeFollowIndividual")
    RetrofitObservable<PubBean<Object>> removeFollowIndividual(@Query("individualId") String individualId);

    @POST("removeGroup")
    RetrofitObservable<CardPrivacyBean> removeGroup(@Body RequestBody requestBody);

    @POST("removeGroupOrganization")
    RetrofitObservable<CardPrivacyBean> removeGroupOrganization(@Body RequestBody requestBody);

    @POST("removeMonitor")
    RetrofitObservable<PublicBean> removeMonitor(@Query("messageId") String messageId);

    @POST("removeMonitorList")
    RetrofitObservable<PublicBean> removeMonitorList(@Body RequestBody requestBody);

    @POST("removeReports")
    RetrofitObservable<PubBean<String>> removeReports(@Query("reportId") String reportId);

    @POST("removeShare")
    RetrofitObservable<PubBean<String>> removeShare(@Query("shareId") String shareId);

    @POST("removeShoppingCart")
    RetrofitObservable<PubBean<Object>> removeShoppingCart(@Query("id") String id);

    @POST("requestOderListBean")
    RetrofitObservable<PayStatusBean> requestOderListBean(@QueryMap Map<String, Object> map);

    @POST("saveApply")
    RetrofitObservable<FirmTicketBean> saveApply(@Body RequestBody requestBody);

    @POST("saveBatch")
    RetrofitObservable<MsgBean> saveBatch(@Body RequestBody requestBody);

    @POST("savedynamic")
    RetrofitObservable<MsgBean> savedynamic(@Body RequestBody stringData);

    @POST("saveGroup")
    RetrofitObservable<MsgBean> saveGroup(@Body RequestBody requestBody);

    @POST("saveGroupOrganization")
    RetrofitObservable<CardPrivacyBean> saveGroupOrganization(@Body RequestBody requestBody);

    @POST("saveGroupTemplate")
    RetrofitObservable<PublicBean> saveGroupTemplate(@Query("personnelId") String personnelId, @Query("groupId") String groupId);

    @POST("saveHead")
    RetrofitObservable<PubBean<Object>> saveHead(@Body RequestBody requestBody);

    @POST("saveMonitor")
    RetrofitObservable<PublicBean> saveMonitor(@Body RequestBody requestBody);

    @Multipart
    @POST("saveMyFeedback")
    RetrofitObservable<MsgAgreeBean> saveMyFeedback(@Part("appType") RequestBody appType3, @Part("contactType") RequestBody contactType4, @Part("contactEmail") RequestBody contactEmail5, @Part ArrayList<MultipartBody.Part> parts, @Part("content") RequestBody content2);

    @POST("saveOrcancel")
    RetrofitObservable<MsgBean> saveOrcancel(@Body RequestBody requestBody);

    @POST("saveorcancel")
    RetrofitObservable<MsgBean> saveorcancel(@Body RequestBody data);

    @POST("savePushToken")
    RetrofitObservable<MsgBean> savePushToken(@Body RequestBody body);

    @POST("saveRecentlyUsedData")
    RetrofitObservable<BaseBean2> saveRecentlyUsedData(@Body RequestBody data);

    @POST("saveSortingResultsV2")
    RetrofitObservable<BaseBean2> saveSortingResultsV2(@Body RequestBody data);

    @POST("saveVcard")
    RetrofitObservable<MsgBean> saveVcard(@Body RequestBody data);

    @POST("saveVcardsToMyFolder")
    RetrofitObservable<BaseBean2> saveVcardsToMyFolder(@Body RequestBody body);

    @POST("scanCodeBindSellCode")
    RetrofitObservable<PublicBean> scanCodeBindSellCode(@Query("userUid") String userUid, @Query("entId") String entId);

    @POST("scanCodeIntoGroup")
    RetrofitObservable<AddGroupQRBean> scanCodeIntoGroup(@Query("userUid") String userUid, @Query("qrcode") String qrcode, @Query("scanFlag") String scanFlag);

    @POST("searchent")
    RetrofitObservable<SearchFirmBean> searchent(@Query("rValue") String rValue, @Query("city") String city, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @POST("searchEntMembers")
    RetrofitObservable<SearchGroupListBean> searchEntMembers(@Query("entId") String entId, @Query("name") String name, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @POST("searchGroupMembers")
    RetrofitObservable<SearchGroupNBean> searchGroupMembers(@Query("groupId") String groupId, @Query("rValue") String rValue, @Query("pageNo") String pageNo);

    @POST("searchperson")
    RetrofitObservable<SearchMemberBean> searchperson(@Query("rValue") String rValue, @Query("isSellEnt") String isSellEnt, @Query("city") String city, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @POST("searchresult")
    RetrofitObservable<SearchBean> searchresult(@Query("rValue") String rValue, @Query("engineState") String engineState, @Query("currentPage") String currentPage);

    @POST("selectColleagues")
    RetrofitObservable<ImGroupAddCollageueBean> selectColleagues(@Query("userUid") String userUid, @Query("targetId") String targetId);

    @POST("selectCollectInfo")
    RetrofitObservable<IsCollectBean> selectCollectInfo(@Query("targetId") String targetId);

    @POST("selectcollectum")
    RetrofitObservable<FriendNumBean> selectcollectum();

    @POST("selectdynamic")
    RetrofitObservable<ScreenBean> selectdynamic();

    @POST("selectentlist")
    RetrofitObservable<FirmListItemBean> selectentlist(@Body RequestBody body);

    @POST("selectentNum")
    RetrofitObservable<GroupNumBean> selectentNum(@Body RequestBody body);

    @POST("selectFriendApply")
    RetrofitObservable<FriendApplyBean> selectFriendApply(@Query("queryStatus") String queryStatus, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    @POST("selectgroup")
    RetrofitObservable<SelectGroupBean> selectgroup(@Body RequestBody body);

    @POST("selectGroupMembers")
    RetrofitObservable<GroupMemberBean> selectGroupMembers(@Query("targetId") String targetId, @Query("rValue") String rValue);

    @POST("selectGroups")
    RetrofitObservable<IMGrouplistBean> selectGroups(@Query("queryContent") String queryContent);

    @POST("selectImUserInfo")
    RetrofitObservable<ImUserinfoBean> selectImUserInfo(@Query("userInfo") String userInfo, @Query("targetId") String targetId);

    @POST("selectList")
    RetrofitObservable<FollowListBean> selectList(@Body RequestBody body);

    @POST("selecttenantuserinfo")
    RetrofitObservable<FirmImuserBean> selecttenantuserinfo(@Query("tenantId") String tenantId, @Query("userToken") String userToken);

    @POST("selectuserinfo")
    RetrofitObservable<UserBean> selectuserinfo(@Query("uid") String uid);

    @POST("sendbusinesscard")
    RetrofitObservable<CardPrivacyBean> sendbusinesscard(@Body RequestBody body);

    @POST("sendContractEmail")
    RetrofitObservable<MsgBean> sendContractEmail(@Query("content") String content, @Query("mail") String mail);

    @POST("sendevent")
    RetrofitObservable<MsgBean> sendevent(@Body RequestBody body);

    @POST("sendSms")
    RetrofitObservable<SendMegBean> sendSms(@Query("phone") String phone);

    @POST("sendSmsid")
    RetrofitObservable<SendMegBean> sendSmsid(@Query("loginId") String loginId);

    @POST("sendsyncGroupBuilding")
    RetrofitObservable<SyncGroupBuilingBean> sendsyncGroupBuilding(@Body RequestBody body);

    @POST("setApplyRecAsRead")
    RetrofitObservable<MsgBean> setApplyRecAsRead(@Query("fromUid") String fromUid);

    @POST("setCardPrivacy")
    RetrofitObservable<CardPrivacyBean> setCardPrivacy(@Query("image") String image, @Query("status") Integer status);

    @POST("setFriendRemark")
    RetrofitObservable<MsgBean> setFriendRemark(@Query("friendName") String friendName, @Query("friendId") String friendId, @Query("remark") String remark);

    @POST("setHeadDefault")
    RetrofitObservable<PubBean<Object>> setHeadDefault(@Query("userId") String userId, @Query("headFlag") int headFlag);

    @POST("settle")
    RetrofitObservable<PubBean<ShoppingOrderBean>> settle(@Query("upfiles") String upfiles);

    @POST("shoppingCartDetails")
    RetrofitObservable<FunctionDetailsBean> shoppingCartDetails(@Query("cartId") String cartId);

    @POST("singleRead")
    RetrofitObservable<ReadMarkBean> singleRead(@Body RequestBody body);

    @POST("SubmintRetu")
    RetrofitObservable<SubmitRetuksBean> SubmintRetu(@Body RequestBody body);

    @POST("submitWXuser")
    RetrofitObservable<WXuser> submitWXuser(@Query("openid") String openid, @Query("union_id") String union_id, @Query("nickname") String nickname, @Query("headimgurl") String headimgurl, @Query("sex") String sex);

    @POST("syncGroupBuilding")
    RetrofitObservable<SyncGroupBuilingBean> syncGroupBuilding(@Body RequestBody body);

    @POST("tenantPop")
    RetrofitObservable<PopBean> tenantPop(@Query("tenantId") String tenantId);

    @POST("ticket")
    RetrofitObservable<TicKetBean> ticket(@Query("ticketId") String ticketId);

    @POST("ticketpage")
    RetrofitObservable<TicketListBean> ticketpage(@Query("couponName") String couponName, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("status") String status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @POST("tobepay")
    RetrofitObservable<NewOrderBean> tobepay(@Query("orderId") String orderId);

    @POST("toDiscard")
    RetrofitObservable<MsgBean> toDiscard(@Body RequestBody body);

    @POST("toFormal")
    RetrofitObservable<MsgBean> toFormal(@Body RequestBody body);

    @POST("tokenAuth")
    Call<WxTokenBean> tokenAuth(@Query("code") String code, @Query("state") String state);

    @POST("typeSetting")
    RetrofitObservable<CardPrivacyBean> typeSetting(@Body RequestBody body);

    @POST("updataPhone")
    RetrofitObservable<MsgBean> updataPhone(@Body RequestBody body);

    @POST("Update")
    RetrofitObservable<UpdataBean> Update();

    @POST("update")
    RetrofitObservable<MsgBean> update(@Body RequestBody body);

    @POST("updateCartData")
    RetrofitObservable<PubBean<Object>> updateCartData(@Body RequestBody body);

    @POST("updateGroupName")
    RetrofitObservable<PublicBean> updateGroupName(@Body RequestBody body);

    @POST("updateinfo")
    RetrofitObservable<MsgBean> updateinfo(@Body RequestBody requestBody);

    @POST("updateReports")
    RetrofitObservable<BaseResponse<Object>> updateReports(@Body RequestBody body);

    @POST("updateSort")
    RetrofitObservable<CardPrivacyBean> updateSort(@Body RequestBody body);

    @POST("updateTenant")
    RetrofitObservable<MsgBean> updateTenant(@Body RequestBody requestBody);

    @POST("updateVcard")
    RetrofitObservable<MsgBean> updateVcard(@Body RequestBody requestBody);

    @POST("updateVcards")
    RetrofitObservable<AliLoginBean> updateVcards(@Body RequestBody body);

    @Multipart
    @POST("uploadBatch")
    RetrofitObservable<PublishArrayUploadBean> uploadBatch(@Part List<MultipartBody.Part> partList);

    @Multipart
    @POST("uploadImage")
    RetrofitObservable<UpFileBean> uploadImage(@Part MultipartBody.Part part);

    @Multipart
    @POST("uploadImageOcr")
    RetrofitObservable<UpFileBean> uploadImageOcr(@Part MultipartBody.Part part);

    @Multipart
    @POST("uploadMultipleFiles")
    RetrofitObservable<UpFilesBean> uploadMultipleFiles(@Part List<MultipartBody.Part> arry);

    @Multipart
    @POST("uploadPrivate")
    RetrofitObservable<MypicBean> uploadPrivate(@Part("uid") RequestBody id, @Part MultipartBody.Part aFile);

    @POST("userall")
    RetrofitObservable<UserAllBean> userall();

    @POST("usercollectinduchain")
    RetrofitObservable<UserCollectBean> usercollectinduchain(@Query("keyword") String keyword, @Query("industry") String industry, @Query("mergeName") String mergeName, @Query("currentPage") Integer currentPage, @Query("pageSize") Integer pageSize);

    @POST("userCompanyUnlock")
    RetrofitObservable<MsgAgreeBean> userCompanyUnlock(@Query("companyId") String companyId, @Query("mobile") String mobile, @Query("card") boolean card);

    @POST("userInfo")
    RetrofitObservable<UserinfoBean> userInfo(@Query("user_id") String user_id, @Query("access_token") String access_token, @Query("source") String source);

    @POST("userinfo")
    RetrofitObservable<MyUserInfoBean> userinfo();

    @POST("userNotReadCount")
    RetrofitObservable<LikeNumBean> userNotReadCount(@Query("user_id") String user_id);

    @POST("validatemessage")
    RetrofitObservable<SendMegBean> validatemessage(@Query("user_id") String user_id, @Query("code") String code, @Query("region") String region);

    @POST("verifyGroupQRCode")
    RetrofitObservable<GroupQRBean> verifyGroupQRCode(@Query("exp") String exp, @Query("random") String random, @Query("userId") String userId);

    @POST("voidedOrder")
    RetrofitObservable<PubBean<Object>> voidedOrder(@Query("token") String token);

    @POST("wxPay")
    RetrofitObservable<WXPayBean> wxPay(@Body RequestBody requestBody);

    @POST("wxPayOrder")
    RetrofitObservable<WxPayOrdarBean> wxPayOrder(@Query("token") String token);

    @POST("WXuser")
    RetrofitObservable<WXuser> WXuser(@Query("wx") String wx);
}
