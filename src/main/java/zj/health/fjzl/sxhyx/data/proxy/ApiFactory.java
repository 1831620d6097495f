/*
 * Hands out one lazily built Retrofit proxy per service interface, each bound to its base URL from
 * UrlCollection and the shared OkHttp client from RetrofitFactory. Every getter runs the same
 * steps: a null check without the lock, a lock on the class, a second check, then building the
 * proxy and caching it in its static field. All getters lock the same monitor, so first-time
 * builds of different proxies wait on one another, while later calls return the cached field
 * without locking. Every proxy uses the Gson converter except getRemoteJsonApi, which reuses
 * TransApi against the main base URL with JsonConverterFactory.
 */
package zj.health.fjzl.sxhyx.data.proxy;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import zj.health.fjzl.pt.AppContext;
import zj.health.fjzl.pt.global.data.RetrofitFactory;
import zj.health.fjzl.pt.global.data.jsonconvert.JsonConverterFactory;

public class ApiFactory {

    /**
     * Static caches, one per interface, each null until its getter first runs and assigned only
     * inside the synchronized block; nothing here resets them, so the base URL and client stay
     * fixed for the life of the process.
     */
    private static MainApi mainApi;
    private static TransApi transApi;
    private static NewsApi newsApi;
    private static ConsultApi consultApi;
    private static PathologyApi pathologyApi;
    private static ImageApi imageApi;
    private static BUltraSonicApi bUltraSonicApi;
    private static RecordApi recordApi;

    /**
     * 主页接口
     */
    public static MainApi getMainApi() {
        // Fast path: once the proxy exists, callers get it without taking the lock.
        if (mainApi == null) {
            // Locks ApiFactory.class, the same monitor that every getter in this class uses.
            synchronized (ApiFactory.class) {
                // Checked again because another thread may have built the proxy while this one
                // waited for the lock; without this check a second Retrofit instance would be
                // built and the field overwritten.
                if (mainApi == null) {
                    // Retrofit rejects a base URL whose path does not end in a slash, and every
                    // base from UrlCollection used here ends in one; endpoint paths resolve
                    // relative to it, so Login's "UserLogin" under the "Home/" base becomes
                    // "Home/UserLogin" on the main host.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlMain)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    // create returns a dynamic proxy; each interface method yields a Call that
                    // sends nothing until it is executed or enqueued.
                    mainApi = retrofit.create(MainApi.class);
                }
            }
        }
        return mainApi;
    }

    /**
     * 转诊接口
     */
    public static TransApi getTransApi() {
        if (transApi == null) {
            synchronized (ApiFactory.class) {
                if (transApi == null) {
                    // Every TransApi method posts to the same "1.htm" path under this base.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlTrans)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    transApi = retrofit.create(TransApi.class);
                }
            }
        }
        return transApi;
    }

    /**
     * 新闻接口
     */
    public static NewsApi getNewsApi() {
        if (newsApi == null) {
            synchronized (ApiFactory.class) {
                if (newsApi == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlNews)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    newsApi = retrofit.create(NewsApi.class);
                }
            }
        }
        return newsApi;
    }

    /**
     * 会诊接口
     */
    public static ConsultApi getConsultApi() {
        if (consultApi == null) {
            synchronized (ApiFactory.class) {
                if (consultApi == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlConsult)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    consultApi = retrofit.create(ConsultApi.class);
                }
            }
        }
        return consultApi;
    }

    /**
     * 病理接口
     */
    public static PathologyApi getPathologyApi() {
        if (pathologyApi == null) {
            synchronized (ApiFactory.class) {
                if (pathologyApi == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlPathology)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    pathologyApi = retrofit.create(PathologyApi.class);
                }
            }
        }
        return pathologyApi;
    }

    /**
     * 影像接口（放射）
     */
    public static ImageApi getImageApi() {
        if (imageApi == null) {
            synchronized (ApiFactory.class) {
                if (imageApi == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlImage)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    imageApi = retrofit.create(ImageApi.class);
                }
            }
        }
        return imageApi;
    }

    /**
     * B超接口
     */
    public static BUltraSonicApi getBUltrasonicApi() {
        if (bUltraSonicApi == null) {
            synchronized (ApiFactory.class) {
                if (bUltraSonicApi == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlBUltrasonic)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    bUltraSonicApi = retrofit.create(BUltraSonicApi.class);
                }
            }
        }
        return bUltraSonicApi;
    }

    /**
     * 病历记录
     */
    public static RecordApi getRecordApi() {
        if (recordApi == null) {
            synchronized (ApiFactory.class) {
                if (recordApi == null) {
                    // RecordApi methods pass all their arguments as query parameters, so the Gson
                    // converter here only parses responses.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlRecord)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    recordApi = retrofit.create(RecordApi.class);
                }
            }
        }
        return recordApi;
    }

    /**
     * 以JSON方式转换的转诊接口
     */
    private static TransApi remoteConsultationJsonApi;

    /**
     * Cached in its own field, apart from transApi, so both TransApi proxies can exist at once;
     * this one uses the main base URL, so its calls resolve to "1.htm" under "Home/" and not under
     * the transfer base.
     */
    public static TransApi getRemoteJsonApi() {
        if (remoteConsultationJsonApi == null) {
            synchronized (ApiFactory.class) {
                if (remoteConsultationJsonApi == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(UrlCollection.BaseUrlMain)
                            .client(RetrofitFactory.getInstance(AppContext.getAppContext()).client)
                            .addConverterFactory(JsonConverterFactory.create())
                            .build();

                    remoteConsultationJsonApi = retrofit.create(TransApi.class);
                }
            }
        }
        return remoteConsultationJsonApi;
    }

}
