/*
 * Declares the backend endpoints as Retrofit methods, each returning an RxJava Observable that
 * comes from the call adapter set in ApiClient. Paths are relative to UrlConfig.baseUrl. GET
 * methods pass parameters through @QueryMap, and POST methods mostly send a Map or a ready
 * RequestBody as the body. Almost all replies are typed as BaseBean, whose status the ApiClient
 * interceptor checks for the forced-logout value -1. The userinfo and access_token methods return
 * bare beans and are sent to other hosts by that interceptor. The same Cache-Control request
 * header is declared on every method.
 */
package app.http;

import com.zenreria.app.xiaofangproject.entity.BannerInfoBean;
import com.zenreria.app.xiaofangproject.entity.CheackUpdateInfoBean;
import com.zenreria.app.xiaofangproject.entity.RoomSimpleInfoBean;
import com.zenreria.app.xiaofangproject.entity.ExamCollectAndErrorInfoBean;
import com.zenreria.app.xiaofangproject.entity.GetProviceIdInfoBean;
import com.zenreria.app.xiaofangproject.entity.QiNiuTokenInfoBean;
import com.zenreria.app.xiaofangproject.entity.SkillVideoUrlModeBean;
import com.zenreria.app.xiaofangproject.entity.VideoUrlModeBean;
import com.zenreria.app.xiaofangproject.entity.allSubject.AllSubjectListBean;
import com.zenreria.app.xiaofangproject.entity.base.BaseBean;
import com.zenreria.app.xiaofangproject.entity.chengji.ChengjiSortBean;
import com.zenreria.app.xiaofangproject.entity.chengji.MinChengjiBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.CollectAndErrorRNum;
import com.zenreria.app.xiaofangproject.entity.kaoshi.LilunProductRBean;
import com.zenreria.app.xiaofangproject.entity.kaoshi.ShicaoProductRBean;
import com.zenreria.app.xiaofangproject.entity.lianxifangshi.ContactWayRBean;
import com.zenreria.app.xiaofangproject.entity.login.AccessTokenRBean;
import com.zenreria.app.xiaofangproject.entity.login.OneKeyLoginRBean;
import com.zenreria.app.xiaofangproject.entity.login.WXUserInfoRBean;
import com.zenreria.app.xiaofangproject.entity.order.OrderInfoBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.CreateOrderRBean;
import com.zenreria.app.xiaofangproject.entity.payInfo.VipRBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.DetailPingjiaBean;
import com.zenreria.app.xiaofangproject.entity.subjectDetail.MuluLilunVideoBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRBean;
import com.zenreria.app.xiaofangproject.entity.vipinfo.LimitRSetting;
import com.zenreria.app.xiaofangproject.entity.vipinfo.ProductVipRBean;
import com.zenreria.app.xiaofangproject.entity.xiazai.DownloadTikuRBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Replies carry OneKeyLoginRBean, and its nested UserBean is the type the interceptor parses
     * from the "user_info" preference to fill the token header; oneClickLogin and signInWithWechat
     * return the same type.
     */
    @POST("login/loginMsgAccount")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<OneKeyLoginRBean>> loginByMessageAccount(@Body Map<String,Object> map);

    @POST("login/oneClickLogin")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<OneKeyLoginRBean>> oneClickLogin(@Body Map<String,Object> map);

    /**
     * A Map body is turned into the request body by the converter factory that ApiClient
     * registers, so its keys become the field names the server receives.
     */
    @POST("login/updateUser")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> updateUser(@Body Map<String,Object> map);

    @POST("login/newWechatSignInUser")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<OneKeyLoginRBean>> signInWithWechat(@Body Map<String,Object> map);

    @POST("public/feedback")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> submitFeedback(@Body Map<String,Object> map);


    @GET("public/getAppVersionConfig")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<CheackUpdateInfoBean>> getAppVersionConfig(@QueryMap Map<String,Object> map);

    /**
     * It has no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("qiNiu/qiniu/token")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<QiNiuTokenInfoBean>> getQiniuToken();

    /**
     * As with any reply that parses as BaseBean, a status of -1 here also triggers the
     * interceptor's forced logout.
     */
    @POST("login/logoutUser")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> logoutUser(@Body Map<String,Object> map);

    @GET("product/getOperationVideoList")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ShicaoProductRBean>> getOperationVideoList(@QueryMap Map<String, Object> map);

    @GET("product/getTheoryVideoProduct")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<LilunProductRBean>>> getTheoryVideoProducts(@QueryMap Map<String,Object> map);

    @GET("product/getTheoryProduct")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<ProductVipRBean>>> getTheoryProducts(@QueryMap Map<String,Object> map);

    @GET("product/getTheoryVideoList")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<MuluLilunVideoBean>>> getTheoryVideoList(@QueryMap Map<String,Object> map);

    @POST("public/comment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> postComment(@Body Map<String,Object> map);

    @POST("public/addStudyTime")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> addStudyTime(@Body Map<String,Object> map);

    @GET("order/getVipInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<List<VipRBean>>> getVipInfo(@QueryMap Map<String,Object> map);

    @POST("order/createOrder")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<CreateOrderRBean>> createOrder(@Body Map<String,Object> map);

    @GET("order/getMyOrder")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<OrderInfoBean>>> getMyOrder(@QueryMap  Map<String,Object> map);

    @GET("product/addOperationVideoStudyNum")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> addOperationVideoStudyNum(@QueryMap Map<String,Object> map);

    /**
     * It is declared with raw BaseBean, so no type for the data part is passed to the converter.
     */
    @GET("product/activationProduct")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean> activationProduct(@QueryMap Map<String,Object> map);

    @GET("public/getCourseComment")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<DetailPingjiaBean>> getDetailPingjia(@QueryMap Map<String,Object> map);

    @GET("public/getLimitSetting")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<LimitRSetting>> getLimitSetting(@QueryMap Map<String,Object> map);

    @GET("public/getLimitFree")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<LimitRBean>> getLimitFree(@QueryMap Map<String,Object> map);

    @GET("public/getDouyinInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<RoomSimpleInfoBean>> getDouyinInfo(@QueryMap Map<String,Object> map);

    @GET("contactWay/getContactWay")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<ContactWayRBean>>> getContactWayRBean(@QueryMap Map<String,Object> map);

    @GET("bannerLink/bannerOrAd")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<BannerInfoBean>>> getBannerInfoBeen(@QueryMap Map<String,Object> map);

    @GET("public/getTwocCatalog")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<AllSubjectListBean>>> getAllSubjectList(@QueryMap Map<String,Object> map);

    /**在线考试*/
    @GET("questionBank/getWrongAndCollect")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<CollectAndErrorRNum>> getWrongAndCollect(@QueryMap Map<String,Object> map);

    @GET("questionBank/getProvinceQuestion")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<GetProviceIdInfoBean>> getProvinceQuestion(@QueryMap Map<String,Object> map);

    @GET("questionBank/getQuestionUrl")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<DownloadTikuRBean>> getQuestionUrl(@QueryMap Map<String,Object> map);

    @GET("questionBank/getQuestionSkill")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<SkillVideoUrlModeBean>>> getQuestionSkill(@QueryMap Map<String,Object> map);

    @GET("questionBank/getAverageScore")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> getAverageScore(@QueryMap Map<String,Object> map);

    @GET("questionBank/getQuestionSkillVideo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<SkillVideoUrlModeBean>> getQuestionSkillVideo(@QueryMap Map<String,Object> map);

    @GET("questionBank/delAllError")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> delAllError(@QueryMap Map<String,Object> map);

    /**
     * getCollectIdAndTime and getWrongIdAndTime share the same list result type and differ only in
     * path.
     */
    @GET("questionBank/getCollectIdAndTime")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<ExamCollectAndErrorInfoBean>>> getCollectIdAndTime(@QueryMap Map<String,Object> map);
    @GET("questionBank/getWrongIdAndTime")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ArrayList<ExamCollectAndErrorInfoBean>>> getWrongIdAndTime(@QueryMap Map<String,Object> map);
    /**
     * The body is sent exactly as given, without the Map converter; ApiClient.createJsonBody
     * builds one labelled application/json. addCollect, cancelCollect and addWrongRecord take a
     * body the same way.
     */
    @POST("questionBank/deleteWrongs")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> deleteWrongs(@Body RequestBody body);
    @POST("questionBank/addCollect")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> addCollect(@Body RequestBody body);
    @POST("questionBank/cancelCollect")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> cancelCollect(@Body RequestBody body);
    @POST("questionBank/addWrongRecord")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> addWrongRecord(@Body RequestBody body);
    /**
     * Like activationProduct, it uses raw BaseBean, so only the wrapper fields are typed.
     */
    @GET("questionBank/resetRecord")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean> resetRecord(@QueryMap Map<String,Object> map);
    /**获取成绩*/
    @GET("questionBank/subject/getMyscore")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<MinChengjiBean>> getMinRNums(@QueryMap Map<String,Object> map);
    /**获取排行榜信息*/
    @GET("questionBank/subject/score")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<ChengjiSortBean>> getChengjiUsers(@QueryMap Map<String,Object> map);
    @GET("questionBank/getQuestionPointVideo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<VideoUrlModeBean>> getQuestionPointVideo(@QueryMap Map<String,Object> map);

    /**
     * This POSTs to the same path that getChengjiUsers reads with GET, and only the HTTP method
     * tells the two apart.
     */
    @POST("questionBank/subject/score")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> subjectScore(@Body Map<String,Object> map);

    @POST("login/getMessageCode")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<String>> getSmsCode(@QueryMap Map<String,Object> map);

    /**
     * The reply is not wrapped in BaseBean. The path first resolves against baseUrl, then the
     * ApiClient interceptor replaces everything before "userinfo" with UrlConfig.snsUrl. Parameter
     * values must be Strings here.
     */
    @GET("userinfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<WXUserInfoRBean> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * Same pattern as getUserInfo, except that the interceptor puts UrlConfig.oauthUrl in front of
     * "access_token" and the query that follows.
     */
    @GET("access_token")
    @Headers("Cache-Control: public, max-age=30")
    Observable<AccessTokenRBean> getAccessToken(@QueryMap Map<String, String> params);

    /**
     * Returns the same UserBean type that the interceptor reads from the "user_info" preference,
     * with its parameters in the query string of this POST.
     */
    @POST("login/getUserInfo")
    @Headers("Cache-Control: public, max-age=30")
    Observable<BaseBean<OneKeyLoginRBean.UserBean>> getMyUserInfo(@QueryMap Map<String,Object> map);



}
