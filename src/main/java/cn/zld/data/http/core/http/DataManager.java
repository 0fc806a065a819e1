/*
 * Wraps Api in a lazily created singleton that builds the Retrofit client on first use and again
 * whenever the base URL changes. Each call method asks api() for the current client and returns
 * its Observable untouched, so no request is made until the caller subscribes, and threading and
 * error handling are left to the caller. One interceptor adds the stored token, and the channel
 * when known, to every request. The URL is resolved on every call, so a new setting takes effect
 * on the next call.
 */
package cn.zld.data.http.core.http;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import cn.zld.data.http.core.utils.HttpDataChannelUtil;
import cn.zld.data.http.core.utils.sp.SPUserUitl;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's client of the maker's server: one method a call, answers wrapped in BaseResponse.
 * The base URL is a setting: setBaseUrl(), else the system property "zld.base.url", else
 * DEFAULT_BASE_URL (this machine, where the stand-in server of stubs/server listens).
 */
public class DataManager {

    /**
     * The last fallback of getBaseUrl. It ends with a slash, because Retrofit refuses a base URL
     * whose path does not end in "/".
     */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    /**
     * volatile is needed for the double-checked locking in getInstance; without it another thread
     * could see the reference before the constructor's writes.
     */
    private static volatile DataManager instance;
    /**
     * volatile so a URL set on one thread is seen by calls on other threads. Null means setBaseUrl
     * was never called.
     */
    private static volatile String baseUrl;

    /**
     * api and apiBaseUrl form a pair that is read and written only inside the synchronized api(),
     * so the cached client always matches the URL recorded beside it.
     */
    private Api api;
    private String apiBaseUrl;

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating a DataManager.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /** Points every later call at another server (runs and tests point it at the stand-in). */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        if (baseUrl != null) {
            return baseUrl;
        }
        // Reached only while no URL has been set. The property is read on each call, so changing
        // it later also moves later calls to another server.
        return System.getProperty("zld.base.url", DEFAULT_BASE_URL);
    }

    /**
     * Synchronized so that two threads finding a changed URL do not both build a client or see the
     * pair half updated.
     */
    private synchronized Api api() {
        String url = getBaseUrl();
        // Rebuilds on first use, and after the URL changes, for example from the default to one
        // passed to setBaseUrl. Each rebuild creates a fresh OkHttpClient.
        if (api == null || !url.equals(apiBaseUrl)) {
            // Connect waits up to 10 seconds and each read up to 20 seconds. A timeout reaches the
            // subscriber as onError.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read from SPUserUitl on every request, not when the client
                        // is built, so a login or logout applies to the next request without a
                        // rebuild. With no stored token the header is still sent, carrying the
                        // default given here. header() replaces any existing token header rather
                        // than adding a second one.
                        Request.Builder builder = chain.request().newBuilder()
                                .header("token", SPUserUitl.get("token", ""));
                        String channel = HttpDataChannelUtil.getChannel();
                        // OkHttp's header() does not accept a null value, so the channel header is
                        // added only when a channel is known.
                        if (channel != null) {
                            builder.header("channel", channel);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Gson turns each JSON answer into the declared BaseResponse type, and the RxJava2
            // adapter lets the Api methods return Observable.
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            // Recorded only after the build succeeds. If Retrofit rejects the URL, the exception
            // propagates with the old pair kept, and the next call tries again.
            apiBaseUrl = url;
        }
        return api;
    }

    public Observable<BaseResponse<List<CommonListBean>>> getCommonList() {
        return api().getCommonList();
    }

    public Observable<BaseResponse<List<GetAdTimePeriodConfigBean>>> getStartConfig() {
        return api().getStartConfig();
    }

    public Observable<BaseResponse<ScanFilePathBean>> getScanFilePath() {
        return api().getScanFilePath();
    }

    public Observable<BaseResponse<ScanFreeUseNumBean>> getScanFreeUseNum() {
        return api().getScanFreeUseNum();
    }

    public Observable<BaseResponse<List<GetAdBean>>> getAd(String position) {
        return api().getAd(position);
    }

    /** Checks an account/key pair against the accounts the server holds. */
    public Observable<BaseResponse<LoginAuditBean>> loginAuditModel(String account, String key) {
        return api().loginAuditModel(account, key);
    }

    /** Signs in with a third-party or account identity; the answer carries the token. */
    public Observable<BaseResponse<UserDetailBean>> loginWithUserInfo(int loginType, String nickname,
            String gender, String headimgurl, String province, String city, String openId,
            String unionId, String loginMode) {
        return api().loginWithUserInfo(loginType, nickname, gender, headimgurl, province, city,
                openId, unionId, loginMode);
    }

    public Observable<BaseResponse<Object>> logout() {
        return api().logout();
    }

    /** Deletes the user's account on the server. */
    public Observable<BaseResponse<Object>> unsubscribe() {
        return api().unsubscribe();
    }

    public Observable<BaseResponse<UserDetailBean>> userDetail() {
        return api().userDetail();
    }

    public Observable<BaseResponse<List<AccountNumBean>>> getUserAccountNumList() {
        return api().getUserAccountNumList();
    }

    /** Tells the server one use of a count (for example "type_recover_free_num") was spent. */
    public Observable<BaseResponse<Object>> useAccountNum(String type) {
        return api().useAccountNum(type);
    }

    public Observable<BaseResponse<Object>> feedBackAdd(String relation, String detail) {
        return api().feedBackAdd(relation, detail);
    }

    public Observable<BaseResponse<List<UserFeedbackListBean>>> feedBackList() {
        return api().feedBackList();
    }

    public Observable<BaseResponse<Integer>> userUnreadFeedbackCount() {
        return api().userUnreadFeedbackCount();
    }

    /** goodsType "1": VIP packages; "2": ID-photo prices. */
    public Observable<BaseResponse<GoodListBean>> getGoodsList(String goodsType) {
        return api().getGoodsList(goodsType);
    }

    public Observable<BaseResponse<GoodListBean>> getPromotionGoodsList() {
        return api().getPromotionGoodsList();
    }

    public Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurchaseHistory() {
        return api().getPurchaseHistory();
    }

    /**
     * A VIP order still sends type_id, use_times and pic_ids, but as empty form values; Retrofit
     * drops only nulls.
     */
    public Observable<BaseResponse<MakeOrderBean>> makeOrderOfVip(String goodsId, String payChannel) {
        return api().makeOrder(goodsId, payChannel, "", "", "");
    }

    public Observable<BaseResponse<MakeOrderBean>> makeOrderOfIdPhoto(String goodsId, String payChannel,
            String useTimes, String picIds) {
        // An ID-photo order sends the fixed type "idphoto" together with the caller's use count
        // and picture ids.
        return api().makeOrder(goodsId, payChannel, "idphoto", useTimes, picIds);
    }

    public Observable<BaseResponse<CallbackGetOrderDetailBean>> checkOrder(String orderSn) {
        return api().checkOrder(orderSn);
    }

    /**
     * Uses the same answer bean as checkOrder but the order/detail endpoint.
     */
    public Observable<BaseResponse<CallbackGetOrderDetailBean>> callbackGetOrderDetail(String orderSn) {
        return api().callbackGetOrderDetail(orderSn);
    }

    public Observable<BaseResponse<Object>> getExperienceVip() {
        return api().getExperienceVip();
    }

    /** Counts pictures a logged-in user has processed (the photo tools' use count). */
    public Observable<BaseResponse<Object>> addPicDisposeNum(int num) {
        return api().addPicDisposeNum(num);
    }

    /** Asks whether a function (for example "130", or a photo-tool code) may be used. */
    public Observable<BaseResponse<CheckStandardBean>> checkStandard(String standardId) {
        return api().checkStandard(standardId);
    }

    public Observable<BaseResponse<SoftUpdateBean>> softUpdate() {
        return api().softUpdate();
    }

    /** Sends a picture to the processing service of a photo tool; the answer is the result picture. */
    public Observable<BaseResponse<PicProcessBean>> picProcess(String type, File file) {
        // The body streams the file only when the request is written. A missing or unreadable file
        // therefore fails at subscription, as onError, not in this method.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The type goes as a text/plain part. The picture goes as a part named "file" whose
        // filename is the local file's name.
        return api().picProcess(RequestBody.create(MediaType.parse("text/plain"), type),
                MultipartBody.Part.createFormData("file", file.getName(), body));
    }
}
