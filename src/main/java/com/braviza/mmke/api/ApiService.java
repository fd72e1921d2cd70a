/*
 * Declares the HTTP endpoints that Api.getInstance() turns into a Retrofit client. Each method
 * returns an RxJava Observable wrapping BaseRespose, typed by the payload it decodes, so no
 * request is sent until a caller subscribes. Paths are relative to the base URL that Api was built
 * with. Apart from the version check, every call is a POST under v1/ that sends its parameter
 * object as the request body through the client's converter, or sends no body at all.
 */
package com.braviza.mmke.api;

import com.braviza.mmke.base.BaseRespose;
import com.braviza.mmke.entity.req.HomeListParam;
import com.braviza.mmke.entity.req.LoginParam;
import com.braviza.mmke.entity.req.OfferListData;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.req.ReportParam;
import com.braviza.mmke.entity.req.ShopParam;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.req.UserDisLikeParam;
import com.braviza.mmke.entity.req.UserInfoParam;
import com.braviza.mmke.entity.req.UserPublishParam;
import com.braviza.mmke.entity.req.UserVipParam;
import com.braviza.mmke.entity.resp.Empty;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.entity.resp.PublishNumData;
import com.braviza.mmke.entity.resp.ShopInfoData;
import com.braviza.mmke.entity.resp.TreeBeanData;
import com.braviza.mmke.entity.resp.TreeInfoData;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.entity.resp.UserInfo;
import com.braviza.mmke.entity.resp.VipListData;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * api 接口
 */

public interface ApiService {


    /**
     * The only GET here, under a different path prefix from the v1/ calls, and declared with a raw
     * BaseRespose, so callers get no typed payload.
     */
    @GET("xiya/common/getVersion")
    Observable<BaseRespose> getVersion();

    //注册登录相关
    @Multipart
    @POST("v1/uploadImg")
    Observable<BaseRespose<UploadPicBean>> uploadImg(@Part MultipartBody.Part param);

    /**
     * getVerifyCode, login and setPassword all send the same LoginParam type, so which of its
     * fields each endpoint reads is decided on the server side.
     */
    @POST("v1/getVcode")
    Observable<BaseRespose<Empty>> getVerifyCode(@Body LoginParam param);

    @POST("v1/login")
    Observable<BaseRespose<UserInfo>> login(@Body LoginParam param);

    @POST("v1/setPassword")
    Observable<BaseRespose<Empty>> setPassword(@Body LoginParam param);

    @POST("v1/getUserInfo")
    Observable<BaseRespose<UserInfo>> getUserInfo();

    /**
     * Returns Empty, so callers can read only the status carried in the BaseRespose envelope.
     */
    @POST("v1/saveUserInfo")
    Observable<BaseRespose<Empty>> saveUserInfo(@Body UserInfoParam param);

    //首页
    @POST("v1/indexPublish")
    Observable<BaseRespose<PublishListData>> getHomeList(@Body HomeListParam param);

    //发布列表
    @POST("v1/userTimesLeft")
    Observable<BaseRespose<PublishNumData>> userTimesLeft();

    /**
     * userPublish, topSupply, onOffSupply and delSupply share UserPublishParam; the list call
     * decodes into the same PublishListData as getHomeList and getUserShopList.
     */
    @POST("v1/userPublish")
    Observable<BaseRespose<PublishListData>> userPublish(@Body UserPublishParam param);

    @POST("v1/topSupply")
    Observable<BaseRespose<Empty>> topSupply(@Body UserPublishParam param);

    @POST("v1/onOffSupply")
    Observable<BaseRespose<Empty>> onOffSupply(@Body UserPublishParam param);

    @POST("v1/delSupply")
    Observable<BaseRespose<Empty>> delSupply(@Body UserPublishParam param);

    /**
     * Report and dislike calls each take their own parameter type and return only the envelope.
     */
    @POST("v1/addUserReport")
    Observable<BaseRespose<Empty>> addUserReport(@Body ReportParam param);

    @POST("v1/userDislike")
    Observable<BaseRespose<Empty>> userDislike(@Body UserDisLikeParam param);
    //tree info
    @POST("v1/getProductList")
    Observable<BaseRespose<TreeInfoData>> getProductList(@Body TreeInfoParam param);

    /**
     * getProductList and getStorageList both decode into TreeInfoData, and the add and delete
     * storage calls reuse the same TreeInfoParam.
     */
    @POST("v1/getStorageList")
    Observable<BaseRespose<TreeInfoData>> getStorageList(@Body TreeInfoParam param);

    @POST("v1/addUserStorage")
    Observable<BaseRespose<Empty>> addUserStorage(@Body TreeInfoParam param);

    @POST("v1/delUserStorage")
    Observable<BaseRespose<Empty>> delUserStorage(@Body TreeInfoParam param);

    //offer
    @POST("v1/getOfferList")
    Observable<BaseRespose<OfferListData>> getOfferList(@Body OfferParam param);

    /**
     * Shares OfferParam with getOfferList and userOfferList; only the result type differs.
     */
    @POST("v1/modMyOffer")
    Observable<BaseRespose<Empty>> modMyOffer(@Body OfferParam param);

    //shop
    @POST("v1/getUserShop")
    Observable<BaseRespose<ShopInfoData>> getUserShop(@Body ShopParam param);
    /**
     * Same list payload as the home and publish lists, selected by a ShopParam instead.
     */
    @POST("v1/getUserShopList")
    Observable<BaseRespose<PublishListData>> getUserShopList(@Body ShopParam param);

    //历史offer信息
    @POST("v1/userOffer")
    Observable<BaseRespose<OfferListData>> userOfferList(@Body OfferParam param);
    //发布信息
    @POST("v1/publishSupply")
    Observable<BaseRespose<Empty>> publishSupply(@Body PublishItemParam param);
    //detail info
    @POST("v1/userWatch")
    Observable<BaseRespose<PublishDetailBean>> getDetailInfo(@Body PublishDetailParam param);
    // vip
    @POST("v1/getMbeanList")
    Observable<BaseRespose<TreeBeanData>> getMbeanList(@Body UserVipParam param);

    /**
     * getMemberDetail and getMemberList both decode into VipListData; the list call sends no body.
     */
    @POST("v1/getMemberDetail")
    Observable<BaseRespose<VipListData>> getMemberDetail(@Body UserVipParam param);

    /**
     * Like getUserInfo, this POST sends an empty body.
     */
    @POST("v1/getMemberList")
    Observable<BaseRespose<VipListData>> getMemberList();

}
