package com.meltavex.owner.kt.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.o
import com.google.gson.GsonBuilder
import com.meltavex.owner.App
import com.meltavex.owner.api.ApiService
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.utils.AppUtils
import com.meltavex.owner.utils.RequestInterceptor
import com.meltavex.owner.utils.ToastUtil
import ee.c_2
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import if_.x_2
import network.NetworkBoundResource
import network.SchedulerProvider
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import xf.p_2
import yf.f_2

open class BaseVM : ViewModel() {
    val app by lazy { App.getInstance() }

    val apiService: ApiService by lazy {
        // serializeNulls writes null fields as JSON null instead of dropping them.
        val collectionPolicy = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapterFactory(ma.a_2())
            .create()

        val client = x_2.b_2().apply {
            if_.c_2(App.getInstance().cacheDir, 1024 * 1024 * 10)
            //设置日志拦截
            a(HttpLoggingInterceptor().apply {
                // The interceptor stays in the chain, but NONE logs nothing; raise the level to
                // see traffic.
                setLevel(HttpLoggingInterceptor.Level.NONE)
            })

            val lock = ReentrantLock()
            val readLog = ReentrantLock()

            b(RequestInterceptor())
            d(App.getInstance().cookieJar)
            c(60, TimeUnit.SECONDS)
            f(60, TimeUnit.SECONDS)
            h(60, TimeUnit.SECONDS)
            w = true
        }.let {
            x_2(it)
        }
        p_2.b_2()
            .apply { b = client }
            .c("https://api.example/")
            // Add converter factory for serialization and deserialization of objects.
            .b(
                zf.a_2.c(
                    collectionPolicy
                )
            )
            .a(
                //  Add call adapter factory for Rxjava 2 support
                f_2.b()
            )
            // Create the Retrofit instances.
            .d().b(ApiService::class.java)
    }


    var disposable = ge.a_2()

    /**
     * @Description
     * 加载动画事件监听
     */
    var isLoading = o<Boolean>()

    override fun onCleared() {
        super.onCleared()
        if (!disposable.b) {
            disposable.dispose()
            disposable.d()
        }
    }


    /**
     * Runs this call on the given callbacks. Success receives data, which may be null. The
     * subscription joins disposable, which onCleared disposes, so results stop arriving after the
     * view model is cleared.
     */
    fun <T> c_2<BaseResponse<T>>.request(
        success: ((data: T?) -> Unit),
        fail: ((errorMsg: String) -> Unit)? = null,
        errToast: Boolean = true,
        loadingEnable: Boolean = true,
    ) {
        object : NetworkBoundResource<T>(app) {
            override fun callApi(): c_2<BaseResponse<T>> {
                return this@request
            }
        }.asFlowable()
            .run {
                // With loadingEnable false this request never updates isLoading.
                if (loadingEnable) {
                    c(SchedulerProvider.applyLoading(isLoading))
                } else {
                    this
                }
            }
            .i(
                // 请求结果成功回调
                { success.invoke(it.data) },
                // 请求结果失败回调
                {
                    // fail runs before the toast; both get the same message, falling back to
                    // "请求异常". errToast false suppresses only the toast.
                    fail?.invoke(AppUtils.getExceptionInfo(it, "请求异常"))
                    if (errToast) {
                        ToastUtil.showMessageAsync(AppUtils.getExceptionInfo(it, "请求异常"))
                    }
                },
                ke.a_2.c,
                FlowableInternalHelper.RequestMax.INSTANCE
            )
            .run {
                disposable.a(this)
            }
    }
}
