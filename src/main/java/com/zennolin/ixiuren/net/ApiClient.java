package com.zennolin.ixiuren.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.zennolin.ixiuren.utils.Preferences;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * The app's client of its backend. The address is the api_host setting, read each time a service
 * is made, and every request carries the signed-in account's token.
 */
public class ApiClient {

  private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
      .addInterceptor(new Interceptor() {
        @Override public Response intercept(Chain chain) throws IOException {
          Request request = chain.request().newBuilder()
              .header("token", Preferences.getToken())
              .build();
          return chain.proceed(request);
        }
      })
      .build();

  private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

  public static synchronized <T> T create(Class<T> service) {
    String host = Preferences.getApiHost();
    Retrofit retrofit = RETROFITS.get(host);
    if (retrofit == null) {
      retrofit = new Retrofit.Builder()
          .baseUrl(host)
          .client(CLIENT)
          .addConverterFactory(new Retrofit2ConverterFactory())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .build();
      RETROFITS.put(host, retrofit);
    }
    return retrofit.create(service);
  }

  /** Turns the server's envelope into its data, or into an ApiException for an error answer. */
  public static <T> Observable<T> data(Observable<HttpResult<T>> call) {
    return call.map(new Func1<HttpResult<T>, T>() {
      @Override public T call(HttpResult<T> result) {
        if (result.getCode() != 0) {
          throw new ApiException(result.getMsg());
        }
        return result.getData();
      }
    });
  }
}
