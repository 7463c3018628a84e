/*
 * Declares the app's server endpoints for Retrofit, which builds an implementation that turns each
 * method call into an HTTP request and each reply into the typed BaseResponse wrapper. Every
 * method returns an RxJava 1 Observable, so a call sends nothing until something subscribes, and
 * each new subscription sends the request again. Paths are relative and are joined to the base URL
 * the Retrofit instance was built with, so this one interface serves whichever server that
 * instance points at.
 */
package unnamed;

import com.dorvolia.haiqixin.contact.request.AddReasonRequest;
import com.dorvolia.haiqixin.contact.response.NewContactResponse;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.contact.response.OrgResponse;
import com.dorvolia.haiqixin.contact.response.OutResponse;
import com.dorvolia.haiqixin.contact.response.PhoneContactInfo;
import com.dorvolia.haiqixin.login.request.ChangePwdRequest;
import com.dorvolia.haiqixin.login.request.LoginRequest;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.haiqixin.main.response.UpgradeResponse;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.network.model.ServiceInfo;
import com.dorvolia.haiqixin.notice.bean.DisturbRequest;
import com.dorvolia.haiqixin.notice.bean.LocationResponse;
import com.dorvolia.haiqixin.notice.bean.ResendResponse;
import com.dorvolia.haiqixin.notice.bean.SearchGroupContactInfo;
import com.dorvolia.haiqixin.notice.bean.UploadResponse;
import com.dorvolia.haiqixin.notice.request.CreateGroupRequest;
import com.dorvolia.haiqixin.notice.request.GroupMemberRequest;
import com.dorvolia.haiqixin.notice.request.UpdateGroupInfoRequest;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.response.GroupUserInfo;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.dorvolia.haiqixin.sdk.android.model.ResultBody;
import com.dorvolia.haiqixin.search.response.SearchMoreGroupResponse;
import com.dorvolia.haiqixin.search.response.SearchResponse;
import com.dorvolia.haiqixin.sms.request.SendSmsRequest;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;
import com.dorvolia.haiqixin.sms.response.SendSmsResponse;
import com.dorvolia.haiqixin.work.bean.WorkInfo;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The server's REST calls, one path per method, named after it. Every call is a POST: plain
 * values go as form fields, request objects as a JSON body, uploads as a multipart body.
 */
public interface ApiService {

    // ---- service discovery, upgrade, login and passwords

    @FormUrlEncoded
    @POST("getSingle")
    Observable<BaseResponse<Object>> getSingle(@Field("appName") String appName);

    @FormUrlEncoded
    @POST("getCloudService")
    Observable<BaseResponse<ServiceInfo>> getCloudService(@Field("version") String version,
            @Field("client") String client);

    @FormUrlEncoded
    @POST("checkUpgrade")
    Observable<BaseResponse<UpgradeResponse>> checkUpgrade(@Field("version") String version,
            @Field("appChannel") String appChannel, @Field("appCode") String appCode);

    @POST("login")
    Observable<BaseResponse<LoginResponse>> login(@Body LoginRequest request);

    /**
     * With no parameters and no body, Retrofit still sends the POST, with an empty body.
     */
    @POST("logout")
    Observable<BaseResponse<Object>> logout();

    @FormUrlEncoded
    @POST("requestSmsCode")
    Observable<BaseResponse<Object>> requestSmsCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("identifySms")
    Observable<BaseResponse<Object>> identifySms(@Field("code") String code, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("resetPassword")
    Observable<BaseResponse<Object>> resetPassword(@Field("newPassword") String newPassword,
            @Field("phone") String phone);

    @POST("changePassword")
    Observable<BaseResponse<Object>> changePassword(@Body ChangePwdRequest request);

    // ---- messages and uploads

    @FormUrlEncoded
    @POST("sendMessage")
    Observable<BaseResponse<ResultBody>> sendMessage(@Field("sender") String sender,
            @Field("receiver") String receiver, @Field("action") String action,
            @Field("content") String content, @Field("chatType") String chatType,
            @Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("resend")
    Observable<BaseResponse<ResendResponse>> resend(@Field("messageId") String messageId);

    /**
     * The caller builds the whole MultipartBody, parts and boundary included; Retrofit sends it
     * unchanged, with the body's own multipart content type.
     */
    @POST("upload")
    Observable<BaseResponse<UploadResponse>> upload(@Body MultipartBody body);

    @POST("queryLocation")
    Observable<BaseResponse<LocationResponse>> queryLocation();

    // ---- groups and members

    @POST("createGroup")
    Observable<BaseResponse<CreateGroupResponses>> createGroup(@Body CreateGroupRequest request);

    /**
     * addMember and deleteMember take the same GroupMemberRequest, so only the path tells the
     * server which action is meant; both reply with plain String data.
     */
    @POST("addMember")
    Observable<BaseResponse<String>> addMember(@Body GroupMemberRequest request);

    @POST("deleteMember")
    Observable<BaseResponse<String>> deleteMember(@Body GroupMemberRequest request);

    @POST("updateGroupInfo")
    Observable<BaseResponse<CreateGroupResponses>> updateGroupInfo(@Body UpdateGroupInfoRequest request);

    /**
     * Replies with the same CreateGroupResponses type as createGroup and updateGroupInfo.
     */
    @FormUrlEncoded
    @POST("queryGroup")
    Observable<BaseResponse<CreateGroupResponses>> queryGroup(@Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("quitGroup")
    Observable<BaseResponse<String>> quitGroup(@Field("groupId") String groupId);

    /**
     * The full generic type List<OrgInfo> stays in the signature, so the converter can build each
     * element as an OrgInfo.
     */
    @FormUrlEncoded
    @POST("queryMembers")
    Observable<BaseResponse<List<OrgInfo>>> queryMembers(@Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("queryGroupUser")
    Observable<BaseResponse<GroupUserInfo>> queryGroupUser(@Field("groupId") String groupId,
            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("queryUser")
    Observable<BaseResponse<PersonInfo>> queryUser(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("queryConversations")
    Observable<BaseResponse<List<DisturbRequest>>> queryConversations(@Field("userId") String userId);

    /**
     * DisturbRequest is both this body and the element type queryConversations returns, so an
     * entry read from there can be passed back here.
     */
    @POST("setDisturb")
    Observable<BaseResponse<Object>> setDisturb(@Body DisturbRequest request);

    @FormUrlEncoded
    @POST("queryDepart")
    Observable<BaseResponse<OrgResponse>> queryDepart(@Field("departId") String departId);

    // ---- contacts and organisation

    @POST("getCurrentOrg")
    Observable<BaseResponse<OrgInfo>> getCurrentOrg();

    /**
     * Same departId field and OrgResponse reply as queryDepart; only the path differs.
     */
    @FormUrlEncoded
    @POST("getCurrentDepart")
    Observable<BaseResponse<OrgResponse>> getCurrentDepart(@Field("departId") String departId);

    @POST("getNewContacts")
    Observable<BaseResponse<NewContactResponse>> getNewContacts();

    @FormUrlEncoded
    @POST("agree")
    Observable<BaseResponse<Object>> agree(@Field("id") String id);

    @POST("addOutReason")
    Observable<BaseResponse<Object>> addOutReason(@Body AddReasonRequest request);

    @POST("queryAsk")
    Observable<BaseResponse<String>> queryAsk();

    @POST("readAsk")
    Observable<BaseResponse<Object>> readAsk();

    /**
     * Paging values are strings, so the caller formats the numbers itself, e.g. "2" and "20" for
     * page 2 with 20 rows.
     */
    @FormUrlEncoded
    @POST("getOutContacts")
    Observable<BaseResponse<OutResponse>> getOutContacts(@Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize);

    /**
     * Replies with a bare list, where getOutContacts wraps its rows in OutResponse.
     */
    @FormUrlEncoded
    @POST("getPhoneContacts")
    Observable<BaseResponse<List<PhoneContactInfo>>> getPhoneContacts(@Field("pageNumber") String pageNumber,
            @Field("pageSize") String pageSize);

    // ---- search

    @FormUrlEncoded
    @POST("search")
    Observable<BaseResponse<SearchResponse>> search(@Field("keyWord") String keyWord);

    /**
     * This and the two paged searches below all reply with SearchGroupContactInfo; only the paged
     * ones take pageNumber and pageSize.
     */
    @FormUrlEncoded
    @POST("searchGroupContact")
    Observable<BaseResponse<SearchGroupContactInfo>> searchGroupContact(@Field("keyWord") String keyWord);

    @FormUrlEncoded
    @POST("searchMoreContacts")
    Observable<BaseResponse<SearchGroupContactInfo>> searchMoreContacts(@Field("keyWord") String keyWord,
            @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("searchOrgContacts")
    Observable<BaseResponse<SearchGroupContactInfo>> searchOrgContacts(@Field("keyWord") String keyWord,
            @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("searchMoreGroups")
    Observable<BaseResponse<SearchMoreGroupResponse>> searchMoreGroups(@Field("keyWord") String keyWord,
            @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    /**
     * Unlike the other keyword searches it takes no paging and reuses OutResponse from
     * getOutContacts.
     */
    @FormUrlEncoded
    @POST("searchOutContacts")
    Observable<BaseResponse<OutResponse>> searchOutContacts(@Field("keyWord") String keyWord);

    // ---- SMS

    @FormUrlEncoded
    @POST("addSmsContact")
    Observable<BaseResponse<SearchSmsInfo>> addSmsContact(@Field("phone") String phone);

    /**
     * Same phone field and SearchSmsInfo reply as addSmsContact.
     */
    @FormUrlEncoded
    @POST("querySmsContact")
    Observable<BaseResponse<SearchSmsInfo>> querySmsContact(@Field("phone") String phone);

    @POST("sendSms/{version}")
    Observable<BaseResponse<SendSmsResponse>> sendSms(@Path("version") String version,
            @Body SendSmsRequest request);

    /**
     * Retries by messageId like resend, but replies with SendSmsResponse like sendSms.
     */
    @FormUrlEncoded
    @POST("resendSms")
    Observable<BaseResponse<SendSmsResponse>> resendSms(@Field("messageId") String messageId);

    // ---- work apps

    @POST("getWorkInfo/{version}")
    Observable<BaseResponse<WorkInfo>> getWorkInfo(@Path("version") String version);
}
