/*
 * Lazily builds one OkHttpClient for the whole process, with connect, read and write timeouts all
 * set to AppConfig.NETWORK_TIMEOUT read as milliseconds.
 */
package zj.health.fjzl.pt.global.data;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import zj.health.fjzl.pt.global.AppConfig;

/**
 * 所有接口共用的 OkHttpClient
 */
public class RetrofitFactory {

    private static RetrofitFactory instance;
    public final OkHttpClient client;

    private RetrofitFactory(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(AppConfig.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(AppConfig.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(AppConfig.NETWORK_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Synchronized so two first calls cannot each build a client; the context only matters on the
     * first call and is never stored.
     */
    public static synchronized RetrofitFactory getInstance(Context context) {
        if (instance == null) instance = new RetrofitFactory(context);
        return instance;
    }
}
