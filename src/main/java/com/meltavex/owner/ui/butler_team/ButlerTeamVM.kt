/*
 * Loads one staff member's detail and comment list from the API, and sends star ratings, comment
 * likes, new comments with optional images, and comment deletions. Each public method builds a
 * parameter map from the common params plus the current community id and its own c_id. It then
 * subscribes on the io scheduler, observes on the main thread, wraps the call in the loading
 * transformer and adds the subscription to the shared disposable. Results go to a consumer object
 * that is given this VM and, for all but the comment list, an integer tag. detailData is the
 * shared state: pushlish and getComment do nothing until it holds a value, and the success
 * handlers read its source_user_id to reload comments or detail.
 */
package com.meltavex.owner.ui.butler_team

import androidx.lifecycle.MutableLiveData
import com.meltavex.owner.kt.base.BaseVM
import com.meltavex.owner.model.BaseResponse
import com.meltavex.owner.model.response.ButlerCommentResp
import com.meltavex.owner.model.response.ButlerTeamResp
import com.meltavex.owner.utils.AppUtils
import com.meltavex.owner.utils.ApiHeaders
import com.meltavex.owner.utils.ImageCompressor
import com.meltavex.owner.utils.ToastUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.location2.LocationUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.SchedulerProvider
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class ButlerTeamVM : BaseVM() {
    /** The steps of the upload and list answers as the Java callbacks call them. */
    companion object {
        @JvmStatic fun compressImageList(upload: ImageCompressor, paths: List<String>): List<File> = upload.compress(paths)

        /**
         * Mirrors the flatMap step in pushlish: turns the compressed files into multipart parts
         * and sends them with the text parts and query params.
         */
        @JvmStatic fun mapMultiUpload(vm: ButlerTeamVM, params: HashMap<String, String>, reqMap: HashMap<String, RequestBody>, files: List<File>) =
            vm.apiService.publishButlerMsg(params, AppUtils.createFileParts(files), reqMap)

        /**
         * loadMore decides in onCommentSuccess whether data, the previous list, is kept in front
         * of the new page or replaced.
         */
        @JvmStatic fun onListResponse(loadMore: Boolean, data: List<ButlerCommentResp>, vm: ButlerTeamVM, resp: BaseResponse<List<ButlerCommentResp>>) =
            vm.onCommentSuccess(loadMore, data, resp)

        /**
         * throwable.message may be null and is passed through unchanged, unlike the per-request
         * error handlers, which substitute a fallback text.
         */
        @JvmStatic fun onError(throwable: Throwable) = ToastUtil.showMessageAsync(throwable.message)

        @JvmStatic fun onResponse(vm: ButlerTeamVM, resp: BaseResponse<Any>) = vm.onStarSuccess(resp)

        @JvmStatic fun onStaffResponse(vm: ButlerTeamVM, resp: BaseResponse<ButlerTeamResp.TypeList.StaffUserList>) = vm.onDetailSuccess(resp)

        @JvmStatic fun onLikeResponse(vm: ButlerTeamVM, resp: BaseResponse<Any>) = vm.onLikeSuccess(resp)

        @JvmStatic fun onReplyResponse(vm: ButlerTeamVM, resp: BaseResponse<Any>) = vm.onPublishSuccess(resp)

        @JvmStatic fun onRemoveResponse(vm: ButlerTeamVM, resp: BaseResponse<Any>) = vm.onDelReplySuccess(resp)
    }

    /**
     * Read by getComment as the base list handed to the comment consumer; replaced or extended
     * only by onCommentSuccess.
     */
    var commentList: MutableLiveData<List<ButlerCommentResp>> = MutableLiveData()
    /**
     * Receives the current time in milliseconds on each successful publish, so observers can tell
     * one success from the next.
     */
    val pushSuccess: MutableLiveData<Long> = MutableLiveData()
    /**
     * Set only by onDetailSuccess via postValue, so a read of .value right after getDetail returns
     * still sees the old value until the main thread applies it.
     */
    val detailData: MutableLiveData<ButlerTeamResp.TypeList.StaffUserList> = MutableLiveData()

    /**
     * userId is sent as source_user_id; the consumer is tagged 1, while likeReply, pushlish,
     * delReply and star use 2, 3, 4 and 0.
     */
    fun getDetail(userId: String) {
        val params = HashMap<String, String>()
        params.putAll(ApiHeaders.commonParams())
        params["c_id"] = "60004"
        val area2: String = LocationUtils.getPksmallarea()
        params["c_communityid"] = area2
        params["source_user_id"] = userId
        val model: Flowable<BaseResponse<ButlerTeamResp.TypeList.StaffUserList>> = apiService.getButlerDetail(params)
        disposable.add(
            model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.loadingTransformer(isLoading()))
                .subscribe(ButlerTeamResultConsumer(this, 1), { onDetailError(it) })
        )
    }

    private fun onDetailSuccess(resp: BaseResponse<ButlerTeamResp.TypeList.StaffUserList>) {
        // A response counts as success only with code 200 and non-null data; anything else shows
        // the server message or the fallback text when the message is null or empty.
        if (resp.code == 200 && resp.data != null) {
            detailData.postValue(resp.data)
        } else {
            val msg = resp.message
            ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "删除失败" else resp.message)
        }
    }

    private fun onDetailError(throwable: Throwable) {
        val msg = throwable.message

        ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "删除失败" else throwable.message)
    }

    fun likeReply(commentId: String) {
        val params = HashMap<String, String>()
        val requestBodyMap = HashMap<String, String>()
        params.putAll(ApiHeaders.commonParams())
        params["c_id"] = "60008"
        val area2: String = LocationUtils.getPksmallarea()
        params["c_communityid"] = area2
        requestBodyMap["comment_id"] = commentId
        requestBodyMap["type"] = "1"
        val model: Flowable<BaseResponse<Any>> = apiService.butlerLikeReply(params, requestBodyMap)
        disposable.add(
            model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.loadingTransformer(isLoading()))
                .subscribe(ButlerTeamResultConsumer(this, 2), { onLikeError(it) })
        )
    }

    /**
     * After a successful like, the comments for the current detail's source_user_id are reloaded;
     * if detailData is null or has no source_user_id, nothing is reloaded. Code -201 gets its own
     * message instead of the generic failure text.
     */
    private fun onLikeSuccess(resp: BaseResponse<*>) {
        if (resp.code == 200 && resp.data != null) {
            ToastUtil.showMessageAsync("点赞成功")
            detailData.value?.let {
                it.source_user_id?.let { it1 ->
                    getComment(it1)
                }
            }
        } else if (resp.code == -201) {
            ToastUtil.showMessageAsync("已经赞过了")
        } else {
            val msg = resp.message
            ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "点赞失败" else resp.message)
        }
    }

    private fun onLikeError(throwable: Throwable) {
        val msg = throwable.message
        ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "点赞失败" else throwable.message)
    }

    /**
     * Needs detailData set, since source_user_id comes from it. An empty files list takes the
     * plain no-image request; a non-empty one sends multipart.
     */
    fun pushlish(files: List<String>, content: String) {
        if (detailData.value == null) return

        val params = HashMap<String, String>()
        val requestBodyMap = HashMap<String, String>()
        params.putAll(ApiHeaders.commonParams())
        params["c_id"] = "60006"
        val area2: String = LocationUtils.getPksmallarea()
        params["c_communityid"] = area2
        requestBodyMap["source_user_id"] = detailData.value?.source_user_id ?: ""
        requestBodyMap["content"] = content

        // Filled only in the image branch: each text field becomes a text/plain UTF-8 RequestBody
        // keyed by the same name. The forEach returns Unit, so run is used only to chain the
        // upload Flowable after the map is filled.
        var reqMap = HashMap<String, RequestBody>()
        // For files ["a.jpg", "b.jpg"], compress runs inside map on the io scheduler and yields
        // two files, which createFileParts turns into two parts for publishButlerMsg.
        val upload = ImageCompressor(files)
        val publishButlerMsg =
            if (files.size > 0) requestBodyMap.forEach { (t, u) ->
                reqMap[t] = RequestBody.create(
                    MediaType.parse("text/plain; charset=UTF-8; Content-Transfer-Encoding: 8bit"),
                    u
                )
            }.run {
                // 先压缩图片，再把文件和文本一起上传
                Flowable.just(files)
                    .map { pathList -> upload.compress(pathList) }
                    .flatMap { list ->
                        apiService.publishButlerMsg(params, AppUtils.createFileParts(list), reqMap)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                apiService.publishButlerMsgNoImg(params, requestBodyMap)
            }
        // Both branches share the same scheduling, loading transformer, and the compressor's
        // transformer, which is composed even when no images are sent.
        val model: Flowable<BaseResponse<Any>> = publishButlerMsg
        disposable.add(
            model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.loadingTransformer(isLoading()))
                .compose(upload.transformer())
                .subscribe(ButlerTeamResultConsumer(this, 3), { onPublishError(it) })
        )
    }

    /**
     * On success, pushSuccess gets a new timestamp and the comment list for the current detail is
     * reloaded from its first page.
     */
    private fun onPublishSuccess(resp: BaseResponse<*>) {
        if (resp.code == 200 && resp.data != null) {
            pushSuccess.postValue(System.currentTimeMillis())
            ToastUtil.showMessageAsync("发布成功！")
            detailData.value?.let {
                it.source_user_id?.let { it1 ->
                    getComment(it1)
                }
            }
        } else {
            val msg = resp.message
            ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "发布失败" else resp.message)
        }
    }

    private fun onPublishError(throwable: Throwable) {
        val msg = throwable.message
        ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "发布失败" else throwable.message)
    }

    /**
     * Only comment_id is sent in the body; on success onDelReplySuccess reloads the comments of
     * the current detail.
     */
    fun delReply(commentId: String) {
        val params = HashMap<String, String>()
        val requestBodyMap = HashMap<String, String>()
        params.putAll(ApiHeaders.commonParams())
        params["c_id"] = "60018"
        val area2: String = LocationUtils.getPksmallarea()
        params["c_communityid"] = area2
        requestBodyMap["comment_id"] = commentId
        val model: Flowable<BaseResponse<Any>> = apiService.butlerDelReply(params, requestBodyMap)
        disposable.add(
            model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.loadingTransformer(isLoading()))
                .subscribe(ButlerTeamResultConsumer(this, 4), { onDelReplyError(it) })
        )
    }

    private fun onDelReplySuccess(resp: BaseResponse<*>) {
        if (resp.code == 200 && resp.data != null) {
            ToastUtil.showMessageAsync("删除成功")
            detailData.value?.let {
                it.source_user_id?.let { it1 ->
                    getComment(it1)

                }
            }
        } else {
            val msg = resp.message
            ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "删除失败" else resp.message)
        }
    }

    private fun onDelReplyError(throwable: Throwable) {
        val msg = throwable.message
        ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "删除失败" else throwable.message)
    }

    /**
     * Returns early while detailData is null, so a call made before getDetail has delivered is
     * dropped. The current commentList value, or an empty list if none, is passed to the consumer
     * as the base for appending.
     */
    fun getComment(userId: String) {
        if (detailData.value == null) return

        val params = HashMap<String, String>()
        params.putAll(ApiHeaders.commonParams())
        params["c_id"] = "60007"
        val area2: String = LocationUtils.getPksmallarea()
        params["c_communityid"] = area2
        params["source_user_id"] = userId
        val value = commentList.value
        val result: List<ButlerCommentResp> = value ?: arrayListOf()
        // 始终从第一页加载
        params["crid"] = "0"
        val model: Flowable<BaseResponse<List<ButlerCommentResp>>> = apiService.getButlerComment(params)
        disposable.add(
            model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.loadingTransformer(isLoading()))
                .subscribe(ButlerTeamMultiConsumer(result, this), { onCommentError(it) })
        )
    }

    /**
     * With loadMore, 10 old comments in data and 5 in resp.data give a posted list of 15. Without
     * it, the 5 replace the list. The old list is copied into a new ArrayList first, so it is not
     * modified.
     */
    private fun onCommentSuccess(
        loadMore: Boolean,
        data: List<ButlerCommentResp>,
        resp: BaseResponse<List<ButlerCommentResp>>
    ) {
        if (resp.code == 200 && resp.data != null) {
            if (loadMore) {
                val list = ArrayList(data)
                // The cast is needed because resp.data is nullable; the null check above
                // guarantees a value here.
                list.addAll(resp.data as Collection<ButlerCommentResp>)
                commentList.postValue(list)
            } else {
                commentList.postValue(resp.data)
            }
        } else {
            val msg = resp.message
            ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "获取评论失败" else resp.message)
        }
    }

    private fun onCommentError(throwable: Throwable) {
        val msg = throwable.message
        ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "获取评论失败" else throwable.message)
    }

    /**
     * type is sent as the star value, and the body type is fixed at "0", unlike "1" in likeReply.
     * If detailData is null, source_user_id is sent as an empty string, since this method has no
     * early return.
     */
    fun star(type: String) {
        val params = HashMap<String, String>()
        val requestBodyMap = HashMap<String, String>()
        params.putAll(ApiHeaders.commonParams())
        params["c_id"] = "60005"
        val area2: String = LocationUtils.getPksmallarea()
        params["c_communityid"] = area2
        requestBodyMap["source_user_id"] = detailData.value?.source_user_id ?: ""
        requestBodyMap["house_id"] = LocationUtils.getHouseId()
        requestBodyMap["star"] = type
        requestBodyMap["type"] = "0"
        val model: Flowable<BaseResponse<Any>> = apiService.butlerLike(params, requestBodyMap)
        disposable.add(
            model.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SchedulerProvider.loadingTransformer(isLoading()))
                .subscribe(ButlerTeamResultConsumer(this, 0), { onStarError(it) })
        )
    }

    /**
     * A successful rating reloads the detail through getDetail rather than the comments.
     */
    private fun onStarSuccess(resp: BaseResponse<*>) {
        if (resp.code == 200 && resp.data != null) {
            ToastUtil.showMessageAsync("评价成功，感谢您的反馈！")
            detailData.value?.let {
                it.source_user_id?.let { it1 ->
                    getDetail(it1)
                }
            }
        } else {
            val msg = resp.message
            ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "删除失败" else resp.message)
        }
    }

    private fun onStarError(throwable: Throwable) {
        val msg = throwable.message
        ToastUtil.showMessageAsync(if (msg.isNullOrEmpty()) "删除失败" else throwable.message)
    }

}
