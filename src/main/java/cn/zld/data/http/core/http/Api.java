/*
 * Declares the Retrofit endpoints. Each is an HTTP POST relative to DataManager's base URL and
 * returns an RxJava Observable of BaseResponse, and the request runs only when that Observable is
 * subscribed. Methods without parameters send no fields, methods marked @FormUrlEncoded send their
 * @Field values as a form body, and picProcess sends a multipart body. No headers are declared
 * here; DataManager's client adds them to every request.
 */
package cn.zld.data.http.core.http;

import java.util.List;

import cn.zld.data.http.core.bean.BaseResponse;
import cn.zld.data.http.core.bean.auth.AccountNumBean;
import cn.zld.data.http.core.bean.auth.LoginAuditBean;
import cn.zld.data.http.core.bean.auth.UserDetailBean;
import cn.zld.data.http.core.bean.main.CommonListBean;
import cn.zld.data.http.core.bean.main.GetAdBean;
import cn.zld.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.zld.data.http.core.bean.my.GoodListBean;
import cn.zld.data.http.core.bean.my.UserFeedbackListBean;
import cn.zld.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.zld.data.http.core.bean.order.MakeOrderBean;
import cn.zld.data.http.core.bean.other.CheckStandardBean;
import cn.zld.data.http.core.bean.other.PurchaseHistoryBean;
import cn.zld.data.http.core.bean.other.ScanFilePathBean;
import cn.zld.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.zld.data.http.core.bean.other.SoftUpdateBean;
import cn.zld.data.http.core.bean.picture.PicProcessBean;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The maker's server API, one entry a call. The user is sent as the "token" header (see DataManager).
 */
public interface Api {

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    @POST("config/commonList")
    Observable<BaseResponse<List<CommonListBean>>> getCommonList();

    @POST("config/start")
    Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getStartConfig();

    @POST("config/scanPath")
    Observable<BaseResponse<ScanFilePathBean>> getScanFilePath();

    @POST("config/scanFreeNum")
    Observable<BaseResponse<ScanFreeUseNumBean>> getScanFreeUseNum();

    @FormUrlEncoded
    @POST("ad/list")
    Observable<BaseResponse<List<GetAdBean>>> getAd(@Field("position") String position);

    /**
     * The account and key travel as form fields in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("auth/loginAudit")
    Observable<BaseResponse<LoginAuditBean>> loginAuditModel(@Field("account") String account,
                                                             @Field("key") String key);

    @FormUrlEncoded
    @POST("auth/login")
    Observable<BaseResponse<UserDetailBean>> loginWithUserInfo(@Field("login_type") int loginType,
            @Field("nickname") String nickname, @Field("gender") String gender,
            @Field("headimgurl") String headimgurl, @Field("province") String province,
            @Field("city") String city, @Field("open_id") String openId,
            @Field("union_id") String unionId, @Field("login_mode") String loginMode);

    /**
     * The answer's data is typed Object because callers only read code and msg; Gson parses
     * whatever payload comes back into plain maps or lists.
     */
    @POST("auth/logout")
    Observable<BaseResponse<Object>> logout();

    @POST("user/delete")
    Observable<BaseResponse<Object>> unsubscribe();

    @POST("user/detail")
    Observable<BaseResponse<UserDetailBean>> userDetail();

    @POST("user/accountNum")
    Observable<BaseResponse<List<AccountNumBean>>> getUserAccountNumList();

    @FormUrlEncoded
    @POST("user/useAccountNum")
    Observable<BaseResponse<Object>> useAccountNum(@Field("type") String type);

    @FormUrlEncoded
    @POST("feedback/add")
    Observable<BaseResponse<Object>> feedBackAdd(@Field("relation") String relation,
                                                 @Field("detail") String detail);

    @POST("feedback/list")
    Observable<BaseResponse<List<UserFeedbackListBean>>> feedBackList();

    /**
     * The count is boxed, so getData() is null when the JSON has no data.
     */
    @POST("feedback/unreadCount")
    Observable<BaseResponse<Integer>> userUnreadFeedbackCount();

    @FormUrlEncoded
    @POST("goods/list")
    Observable<BaseResponse<GoodListBean>> getGoodsList(@Field("goods_type") String goodsType);

    @POST("goods/promotion")
    Observable<BaseResponse<GoodListBean>> getPromotionGoodsList();

    @POST("order/purchaseHistory")
    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurchaseHistory();

    /**
     * One endpoint serves two order kinds. DataManager fills type_id, use_times and pic_ids for ID
     * photos and sends them as empty values for VIP orders.
     */
    @FormUrlEncoded
    @POST("order/make")
    Observable<BaseResponse<MakeOrderBean>> makeOrder(@Field("goods_id") String goodsId,
            @Field("pay_channel") String payChannel, @Field("type_id") String typeId,
            @Field("use_times") String useTimes, @Field("pic_ids") String picIds);

    /**
     * order/check and order/detail below share one answer bean, so callers read the same
     * pay_status from either.
     */
    @FormUrlEncoded
    @POST("order/check")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> checkOrder(@Field("order_sn") String orderSn);

    @FormUrlEncoded
    @POST("order/detail")
    Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail(@Field("order_sn") String orderSn);

    @POST("user/experienceVip")
    Observable<BaseResponse<Object>> getExperienceVip();

    /**
     * num is sent as its decimal text, like the other int fields.
     */
    @FormUrlEncoded
    @POST("user/addPicDisposeNum")
    Observable<BaseResponse<Object>> addPicDisposeNum(@Field("num") int num);

    /**
     * standard_id is a string code chosen by the caller; the answer carries the hint texts and
     * button labels for that function.
     */
    @FormUrlEncoded
    @POST("function/checkStandard")
    Observable<BaseResponse<CheckStandardBean>> checkStandard(@Field("standard_id") String standardId);

    @POST("app/softUpdate")
    Observable<BaseResponse<SoftUpdateBean>> softUpdate();

    @Multipart
    @POST("picture/process")
    Observable<BaseResponse<PicProcessBean>> picProcess(@Part("type") RequestBody type,
                                                        @Part MultipartBody.Part file);
}
