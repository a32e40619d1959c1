/*
 * Base ViewModel that builds a Retrofit ApiService over OkHttp and Gson and runs its calls with
 * loading and error handling. A subclass calls request on a Flowable<BaseResponse<T>>. That call
 * wraps the Flowable in NetworkBoundResource, drives the isLoading LiveData if loading is enabled,
 * and subscribes, adding the subscription to disposable so that onCleared cancels it. The success
 * callback gets the response data; an error goes to the optional fail callback and, by default, to
 * a toast.
 */
package com.meltavex.owner.kt.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.meltavex.owner.App
import com.meltavex.owner.api.BackendUrl
import com.meltavex.owner.api.ApiService
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.AppUtils
import com.meltavex.owner.utils.RequestInterceptor
import com.meltavex.owner.utils.ToastUtil
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import okhttp3.Cache
import okhttp3.OkHttpClient
import network.NetworkBoundResource
import rx.SchedulerProvider
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import typeadapters.GsonNullStringAdapterFactory

open class BaseVM : ViewModel() {
    val app by lazy { App.getInstance() }

    /**
     * This is built on first access for each view model, so each BaseVM gets its own OkHttpClient
     * and Retrofit, while all of them share httpCache.
     */
    val apiService: ApiService by lazy {
        // serializeNulls writes null fields into the request JSON instead of leaving them out.
        val collectionPolicy = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(GsonNullStringAdapterFactory())
            .create()

        val client = OkHttpClient.Builder().apply {
            cache(httpCache)
            //设置日志拦截
            addInterceptor(HttpLoggingInterceptor().apply {
                // The logging interceptor is installed but set to NONE, so nothing is logged until
                // the level is raised.
                setLevel(HttpLoggingInterceptor.Level.NONE)
            })

            val lock = ReentrantLock()
            val readLog = ReentrantLock()

            // A network interceptor runs for requests that go to the network and is skipped for
            // responses served from the cache.
            addNetworkInterceptor(RequestInterceptor())
            cookieJar(App.getInstance().cookieJar)
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(BackendUrl.of("https://api.example/"))
            // Add converter factory for serialization and deserialization of objects.
            .addConverterFactory(
                GsonConverterFactory.create(
                    collectionPolicy
                )
            )
            .addCallAdapterFactory(
                //  Add call adapter factory for Rxjava 2 support
                RxJava2CallAdapterFactory.create()
            )
            // Create the Retrofit instances.
            .build().create(ApiService::class.java)
    }


    var disposable = CompositeDisposable()

    /**
     * @Description
     * 加载动画事件监听
     */
    private val isLoading = MutableLiveData<Boolean>()

    /**
     * Returns the MutableLiveData that applyLoading drives when request is called with
     * loadingEnable set to true.
     */
    fun isLoading() = isLoading

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every request still in flight, and a second call skips this block
        // because isDisposed is then true.
        if (!disposable.isDisposed) {
            disposable.dispose()
            disposable.clear()
        }
    }


    /**
     * This is a member extension, so it can only be called inside BaseVM or a subclass. errToast
     * defaults to true, so failures show a toast unless it is turned off.
     */
    fun <T> Flowable<BaseResponse<T>>.request(
        success: ((data: T?) -> Unit),
        fail: ((errorMsg: String) -> Unit)? = null,
        errToast: Boolean = true,
        loadingEnable: Boolean = true,
    ) {
        // The anonymous resource only returns this Flowable as its API call, and asFlowable yields
        // the BaseResponse<T> values that onRequestSuccess receives.
        object : NetworkBoundResource<T, T>(app) {
            override fun callApi(): Flowable<BaseResponse<T>> {
                return this@request
            }
        }.asFlowable()
            .run {
                if (loadingEnable) {
                    compose(SchedulerProvider.applyLoading(isLoading))
                } else {
                    this
                }
            }
            .subscribe(
                // 请求结果成功回调
                { onRequestSuccess(success, it) },
                // 请求结果失败回调
                { handleRequestError(fail, errToast, it) },
                Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE
            )
            .run {
                disposable.add(this)
            }
    }

    companion object {
        /** One cache over cacheDir, shared by every view model's client. */
        private val httpCache by lazy { Cache(App.getInstance().cacheDir, 1024 * 1024 * 10) }

        /** request's success callback (CallbackDispatcher case 2). */
        @JvmStatic
        fun <T> onRequestSuccess(success: (data: T?) -> Unit, response: BaseResponse<T>) {
            // response.data may be null, and success receives it unchanged.
            success.invoke(response.data)
        }

        /** request's error callback (CallbackConsumer case 0). */
        @JvmStatic
        fun handleRequestError(fail: ((errorMsg: String) -> Unit)?, errToast: Boolean, error: Throwable) {
            // Both fail and the toast get the message from getExceptionInfo, with "请求异常" as the
            // fallback text.
            fail?.invoke(AppUtils.getExceptionInfo(error, "请求异常"))
            if (errToast) {
                ToastUtil.showMessageAsync(AppUtils.getExceptionInfo(error, "请求异常"))
            }
        }
    }
}
