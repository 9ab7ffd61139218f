package com.obrinor.shoppingguide.net;

import com.obrinor.shoppingguide.model.AppConfigBean;
import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.model.UserBean;
import com.obrinor.shoppingguide.page.index.category.bean.ResponseCategoryPro;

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

    public static final String BASE_URL = "http://mapi.shopguide.example/";

    public static Api create(String baseUrl) {
        String url = System.getProperty("shopguide.api.url");
        return new Retrofit.Builder()
                .baseUrl(url != null ? url : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public interface Api {

        @FormUrlEncoded
        @POST("api")
        Observable<ResponseCategoryPro> post(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<UserBean>> postUser(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<List<NormGoodsBean>>> postGoodsList(@FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST("api")
        Observable<ApiResponse<AppConfigBean>> postConfig(@FieldMap Map<String, String> fields);
    }
}
