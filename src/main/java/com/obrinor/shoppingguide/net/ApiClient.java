/*
 * Builds Retrofit services whose calls all POST form fields to the same "api" path and return
 * RxJava Observables of Gson-parsed bodies. Callers build the field map with RequestSigner, pick
 * the method whose return type fits the answer, and then subscribe; the request is only made on
 * subscription.
 */
package com.obrinor.shoppingguide.net;

import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.obrinor.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.obrinor.shoppingguide.page.pin.bean.PinGroupBean;
import com.obrinor.shoppingguide.model.UserBean;
import com.obrinor.shoppingguide.model.AppConfigBean;
import com.obrinor.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.obrinor.shoppingguide.page.index.home.bean.HomePickGoods;
import com.obrinor.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.model.RushBuyRoundBean;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API client. The system property shopguide.api.url, when set, replaces the base url.
 */
public class ApiClient {

    /**
     * This must end in "/", because Retrofit's baseUrl rejects a url whose path lacks a trailing
     * slash; the same holds for the property that overrides it.
     */
    public static final String BASE_URL = "http://mapi.shopguide.example/";

    // the base url the app calls: shopguide.api.url when set, else the given one
    public static String baseUrl(String baseUrl) {
        // The property is read on every call, so setting it takes effect at the next create.
        String url = System.getProperty("shopguide.api.url");
        return url != null ? url : baseUrl;
    }

    /**
     * Each call makes a new Retrofit instance and service proxy, and nothing is cached between
     * calls; every shown caller passes BASE_URL.
     */
    public static Api create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Every method sends the same kind of request, and the server action is chosen by the "r"
     * field in the map, so the methods differ only in how the body is parsed.
     */
    public interface Api {

        /**
         * This method parses straight into ResponseCategoryPro instead of the ApiResponse wrapper,
         * as postCouponTimes does too.
         */
        @FormUrlEncoded
        @POST("api")
        Observable<ResponseCategoryPro> post(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<String>> postString(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<List<Goods_Search_Hot_New>>> postSearchWords(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<List<RushBuyRoundBean>>> postRushBuyRounds(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<DdqNewDataBean>> postDdqData(@FieldMap Map<String, String> fields);

        /**
         * The collection screen uses this method both to list goods and to delete favourites, and
         * it ignores the body in the delete case.
         */
        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<List<NormGoodsBean>>> postGoodsList(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<List<PinGroupBean>>> postPinGroups(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<HomePageModulesListBean>> postModule(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ResponseGetCouponTimes> postCouponTimes(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<HomePickGoods>> postPickGoods(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<UserBean>> postUser(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<AppConfigBean>> postConfig(@FieldMap Map<String, String> fields);
    }
}
