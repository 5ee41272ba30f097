/*
 * Supplies home-screen lists and hot-search words from LocalCache and HttpGetMessage. Each public
 * fetch maps its request to a fixed cache key. The cached paths deliver a stored JSON copy first
 * when one exists, then always ask the server, and write successful server replies back under that
 * key. A caller's ResultCallback may therefore get onSuccess twice, cached data then fresh data,
 * or cached data followed by onError. The key strings bind the methods together: a key needs a
 * matching case in the cache and remote switches, or nothing is delivered.
 */
package app.home.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.qcloud.tuicore.bean.CompanySearchListBean;
import com.tencent.qcloud.tuicore.bean.HomeFirmNotBean;
import com.tencent.qcloud.tuicore.bean.HomeGroupDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HomeInduDynamicListBean;
import com.tencent.qcloud.tuicore.bean.HotSearchBean;
import com.tencent.qcloud.tuicore.modelpersenter.HttpGetMessage;
import com.tencent.qcloud.tuicore.modelpersenter.ModelCallback;

import app.util.DebugLog;
import app.util.ResultCallback;

import java.util.HashMap;

/** 数据获取 数据缓存,优先加载缓存,请求http获取最新数据. */
public class HomeDataRepository {

    /** 本地缓存 */
    public LocalCache localCache;
    /** 网络api */
    public HttpGetMessage remoteApi;
    /** 单例 */
    public static volatile HomeDataRepository instance;

    /**
     * getInstance normally calls this; building one directly gives a separate LocalCache over the
     * same preferences file.
     */
    public HomeDataRepository(Context context) {
        localCache = new LocalCache(context);
        remoteApi = HttpGetMessage.getInstance();
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's context builds the
     * LocalCache, and contexts passed later are ignored.
     */
    public static HomeDataRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (HomeDataRepository.class) {
                if (instance == null) {
                    instance = new HomeDataRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 首页-行业资讯数据
     *
     * @param page 页码
     * @param pageSize 每页数量
     * @param callback 回调
     */
    public void fetchIndustryDynamic(
            int page, int pageSize, final ResultCallback<Object> callback) {
        // Each list wrapper only chooses the cache key; fetchPage handles the cache and network
        // steps.
        String key = "key_local_industry_dyn";
        fetchPage(key, page, pageSize, callback);
    }

    /**
     * 首页-热点动态数据
     *
     * @param page 页码
     * @param pageSize 每页数量
     * @param callback 回调
     */
    public void fetchGroupDynamic(
            int page, int pageSize, final ResultCallback<Object> callback) {
        String key = "key_local_group_dyn";
        fetchPage(key, page, pageSize, callback);
    }

    /**
     * 首页-明星企业数据
     *
     * @param page 页码
     * @param pageSize 每页数量
     * @param callback 回调
     */
    public void fetchHotCompany(
            int page, int pageSize, final ResultCallback<Object> callback) {
        String key = "key_local_hot_company";
        fetchPage(key, page, pageSize, callback);
    }

    /**
     * 首页-首页搜索热词数据
     *
     * @param type 类型 类型 0-3-5-4-1
     * @param callback 回调
     */
    public void fetchHotSearch(int type, final ResultCallback<Object> callback) {
        // Only types 0, 1, 3, 4 and 5 have keys. Any other type returns without ever calling the
        // callback.
        switch (type){
            case 0:
                fetchHotSearchCached("key_local_company_hot_search", type, callback);
                break;
            case 3:
                fetchHotSearchCached("key_local_report_hot_search", type, callback);
                break;
            case 5:
                fetchHotSearchCached("key_local_policy_hot_search", type, callback);
                break;
            case 4:
                fetchHotSearchCached("key_local_patent_hot_search", type, callback);
                break;
            case 1:
                fetchHotSearchCached("key_local_industry_hot_search", type, callback);
                break;

        }
    }
    /**
     * Hot-search lists have no paging, so a cached copy is used whenever one is present. An empty
     * value covers both a missing entry and one that LocalCache read as expired.
     */
    public final void fetchHotSearchCached(
            String key, int type, final ResultCallback<Object> callback) {
        String value = localCache.getValue(key);
        if (TextUtils.isEmpty(value)) {
            fetchHotSearchRemote(key, type, callback);
        } else {
            DebugLog.debug(key + " -> data -> local -> hotType: " + type);
            try {
                HotSearchBean result = new Gson().fromJson(value, HotSearchBean.class);
                // The cached result reaches the caller synchronously, before the remote request is
                // made.
                callback.onSuccess(result);
            } catch (JsonParseException ignore) {
            }
            // This runs whether or not the cached string parsed; a parse failure is dropped
            // silently, and the server reply then replaces the stored copy.
            fetchHotSearchRemote(key, type, callback);
        }
    }

    /**
     * 首页-委托发布搜索列表
     *
     * @param page 页码
     * @param pageSize 每页数量
     * @param callback 回调
     */
    public void fetchEntrustSearch(boolean isUpHint, String id,
            int page, int pageSize, String keyword, HashMap<String, Object> mTwoMap,
            final ResultCallback<Object> callback) {
        // Requests with isUpHint set or a non-empty id skip the cache entirely: nothing is read
        // and the reply is not stored.
        if (isUpHint || !TextUtils.isEmpty(id)) {
            remoteApi.getEntrustPageList(
                    id, page + "", pageSize + "", keyword, mTwoMap,
                    new ModelCallback<CompanySearchListBean>() {
                        @Override
                        public void onSuccess(CompanySearchListBean result) {
                            // Direct results reach the caller exactly once, with no cached copy
                            // first.
                            callback.onSuccess(result);
                        }

                        @Override
                        public void onError(String reason) {
                            callback.onError(reason);
                        }

                        @Override
                        public void onFailure(String msg) {
                            callback.onError(msg);
                        }
                    });
        } else {
            String key = "key_local_entrust_search";
            // Only this path carries a keyword and mTwoMap into the cached flow.
            fetchPageCached(key, page, pageSize, keyword, mTwoMap, callback);
        }
    }

    /**
     * 读取缓存,如果是第一页回调并请求http数据,反之直接从http获取数据.
     *
     * @param key  key
     * @param page 页码
     * @param pageSize 每页数量
     * @param callback 回调
     */
    public final void fetchPage(
            String key, int page, int pageSize, final ResultCallback<Object> callback) {
        // The three home-list keys take no keyword or filters, so null is passed for both.
        fetchPageCached(key, page, pageSize, null, null, callback);
    }

    public final void fetchPageCached(
            String key, int page, int pageSize, String keyword, HashMap<String, Object> mTwoMap,
            final ResultCallback<Object> callback) {
        String value = localCache.getValue(key);
        // Only the first page is cached, so later pages always go to the server. Example: a
        // request for page 2 with a stored page 1 skips the cache and calls fetchPageRemote
        // directly.
        if (TextUtils.isEmpty(value) || page != 1) {
            fetchPageRemote(key, page, pageSize, keyword, mTwoMap, callback);
        } else {
            DebugLog.debug(key + " -> data -> local -> page: " + page + "-> pageSize: " + pageSize);
            try {
                // Each key parses into its own bean type. A key with no case gives no cached
                // callback, and fetchPageRemote ignores it too.
                switch (key) {
                    case "key_local_industry_dyn":
                        HomeInduDynamicListBean result1 =
                                new Gson().fromJson(value, HomeInduDynamicListBean.class);
                        callback.onSuccess(result1);
                        break;
                    case "key_local_group_dyn":
                        HomeGroupDynamicListBean result2 =
                                new Gson().fromJson(value, HomeGroupDynamicListBean.class);
                        callback.onSuccess(result2);
                        break;
                    case "key_local_hot_company":
                        HomeFirmNotBean result3 =
                                new Gson().fromJson(value, HomeFirmNotBean.class);
                        callback.onSuccess(result3);
                        break;
                    case "key_local_entrust_search":
                        CompanySearchListBean result4 =
                                new Gson().fromJson(value, CompanySearchListBean.class);
                        callback.onSuccess(result4);
                        break;
                }
            } catch (JsonParseException ignore) {
            }
            // This runs after the cached callback, so the caller sees cached data first and then
            // the server's reply.
            fetchPageRemote(key, page, pageSize, keyword, mTwoMap, callback);
        }
    }

    /**
     * Sends one request per key, with page numbers as strings, and maps both onError and onFailure
     * to callback.onError. The anonymous callbacks capture page and key, so a page 1 success is
     * written to the cache before it is passed on.
     */
    public final void fetchPageRemote(
            String key, int page, int pageSize, String keyword, HashMap<String, Object> mTwoMap,
            final ResultCallback<Object> callback) {
        DebugLog.debug(key + " -> data -> http -> page: " + page + "-> pageSize: " + pageSize);
        switch (key) {
            case "key_local_industry_dyn":
                remoteApi.industryDynamicList(
                        page + "",
                        pageSize + "",
                        new ModelCallback<HomeInduDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeInduDynamicListBean result) {
                                // Only page 1 is stored, overwriting the previous first page and
                                // renewing its timestamp.
                                if (page == 1) {
                                    saveResultLocal(HomeDataRepository.this, result, key);
                                }
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onError(String reason) {
                                callback.onError(reason);
                            }

                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        });
                break;
            case "key_local_group_dyn":
                remoteApi.homeDynamicList(
                        page + "",
                        pageSize + "",
                        new ModelCallback<HomeGroupDynamicListBean>() {
                            @Override
                            public void onSuccess(HomeGroupDynamicListBean result) {
                                if (page == 1) {
                                    saveResultLocal(HomeDataRepository.this, result, key);
                                }
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onError(String reason) {
                                callback.onError(reason);
                            }

                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        });
                break;
            case "key_local_hot_company":
                remoteApi.getHotBusiness(
                        page + "",
                        pageSize + "",
                        new ModelCallback<HomeFirmNotBean>() {
                            @Override
                            public void onSuccess(HomeFirmNotBean result) {
                                if (page == 1) {
                                    saveResultLocal(HomeDataRepository.this, result, key);
                                }
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onError(String reason) {
                                callback.onError(reason);
                            }

                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        });
                break;
            case "key_local_entrust_search":
                // The cached entrust path always sends a null id, unlike the direct call in
                // fetchEntrustSearch.
                remoteApi.getEntrustPageList(
                        null, page + "", pageSize + "", keyword, mTwoMap,
                        new ModelCallback<CompanySearchListBean>() {
                            @Override
                            public void onSuccess(CompanySearchListBean result) {
                                if (page == 1) {
                                    saveResultLocal(HomeDataRepository.this, result, key);
                                }
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onError(String reason) {
                                callback.onError(reason);
                            }

                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        });
                break;
        }
    }

    public final void fetchHotSearchRemote(
            String key, int type, final ResultCallback<Object> callback) {
        DebugLog.debug(key + " -> data -> http -> hotType: " + type);
        // Types 0 and 1 use getHomeEntForHotSearch with fixed client tags; the other keyed types
        // use getHotSearch.
        if (type == 0 || type == 1) {
            remoteApi.getHomeEntForHotSearch(type, "APP", "Android",
                    new ModelCallback<HotSearchBean>() {
                        @Override
                        public void onSuccess(HotSearchBean result) {
                            // Every successful hot-search reply is cached, whatever its type, and
                            // the write happens before the callback runs.
                            saveResultLocal(HomeDataRepository.this, result, key);
                            callback.onSuccess(result);
                        }

                        // Errors and failures are passed on to the caller.
                        @Override
                        public void onError(String reason) {
                            callback.onError(reason);
                        }

                        @Override
                        public void onFailure(String msg) {
                            callback.onError(msg);
                        }
                    });
        } else {
            remoteApi.getHotSearch(type, new ModelCallback<HotSearchBean>() {
                @Override
                public void onSuccess(HotSearchBean result) {
                    saveResultLocal(HomeDataRepository.this, result, key);
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String reason) {
                    callback.onError(reason);
                }

                @Override
                public void onFailure(String msg) {
                    callback.onError(msg);
                }
            });
        }
    }

    /**
     * Static helper that the anonymous callbacks call with the outer instance; it forwards to
     * writeToCache.
     */
    public static void saveResultLocal(HomeDataRepository repo, Object result, String key) {
        repo.writeToCache(result, key);
    }

    public final void writeToCache(final Object result, final String key) {
        // Serializes the result with a new Gson. LocalCache then adds the timestamp prefix that
        // later decides expiry.
        String value = new Gson().toJson(result);
        localCache.putValue(key, value);
    }
}
