/*
 * Serves three callback roles through four untyped slots whose meaning depends on the constructor
 * used. The third constructor feeds apply, which hands a view model, two maps, a key and the
 * emitted file list to FitmentCompanyFormVM.mapSingleUpload. The first feeds accept, which turns a
 * successful add-reply response into a new reply on the comment and then notifies a listener. The
 * second feeds call, which gives the dialog's trimmed input to a listener and closes the dialog.
 */
package app.callbacks;

import rx.functions.Action1;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltavex.owner.kt.ui.fitment.vm.FitmentCompanyFormVM;
import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.model.response.AddReplyResp;
import com.meltavex.owner.model.response.ButlerCommentResp;
import com.meltavex.owner.utils.ToastUtil;

import app.location2.LocationUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

// reply dialog button handling, reply result handling and the single-file upload step
public final class ReplyCommentHandler implements Function, Consumer, Action1 {
    public final Object value;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Layout read by accept: the submitted text goes to second, the comment to first and the
     * listener to third, while value stays null.
     */
    public ReplyCommentHandler(String data, ButlerCommentResp comment, View.OnClickListener listener) {
        this.second = data;
        this.value = null;
        this.first = comment;
        this.third = listener;
    }

    /**
     * Layout read by call: the dialog sits in second and the input field in third, not in argument
     * order.
     */
    public ReplyCommentHandler(View.OnClickListener listener, TextView view, EditText input, Dialog dialog) {
        this.value = listener;
        this.first = view;
        this.third = input;
        this.second = dialog;
    }

    public ReplyCommentHandler(FitmentCompanyFormVM vm, HashMap params, String key, HashMap extra) {
        this.value = vm;
        this.first = params;
        this.second = key;
        this.third = extra;
    }

    @Override
    public Object apply(Object arg) {
        // single-file upload pipeline
        FitmentCompanyFormVM vm = (FitmentCompanyFormVM) this.value;
        // The upstream stage emits the file list; the view model, maps and key stored at
        // construction travel with it unchanged.
        return FitmentCompanyFormVM.mapSingleUpload(vm, (HashMap) this.first, (String) this.second, (HashMap) this.third, (List) arg);
    }

    @Override
    public void accept(Object response) {
        BaseResponse resp = (BaseResponse) response;
        String text = (String) this.second;
        ButlerCommentResp.EvaluationButlerReply parent = (ButlerCommentResp.EvaluationButlerReply) this.value;
        ButlerCommentResp comment = (ButlerCommentResp) this.first;
        View.OnClickListener callback = (View.OnClickListener) this.third;

        // A code other than 200 or a null payload counts as failure: the server message is shown
        // if it is non-empty, otherwise a fixed fallback text, and the comment's reply list is
        // left untouched.
        if (resp.getCode() != 200 || resp.getData() == null) {
            ToastUtil.showMessageAsync(TextUtils.isEmpty(resp.getMessage()) ? "评论失败" : resp.getMessage());
            return;
        }

        ButlerCommentResp.EvaluationButlerReply newReply = new ButlerCommentResp.EvaluationButlerReply();
        // Only the id comes from the server's AddReplyResp; the content is the locally held text
        // that was submitted.
        newReply.id = ((AddReplyResp) resp.getData()).reply_id;
        newReply.content = text;
        // Falls back to an empty nick name when no user info is stored or its nick name is empty.
        newReply.nick_name =
            LocationUtils.getUserInfo() != null && !TextUtils.isEmpty(LocationUtils.getUserInfo().getNick_name())
                ? LocationUtils.getUserInfo().getNick_name() : "";
        newReply.user_id = LocationUtils.getUserId();

        // Target-user fields are set only when a parent reply is present; an instance built with
        // the first constructor has a null value, so its replies carry no target.
        if (parent != null) {
            newReply.to_user_id = parent.id;
            newReply.tonick_name = parent.nick_name;
        }

        // The reply is appended to the comment's own list in memory, and the listener is then
        // called with a null view, so it cannot use its view argument.
        comment.getReplylist().add(newReply);
        if (callback != null) {
            callback.onClick(null);
        }
    }

    @Override
    public void call(Object event) {
        // passes the trimmed input as the view's tag to the listener, then dismisses the dialog
        View.OnClickListener listener = (View.OnClickListener) this.value;
        View view = (TextView) this.first;
        EditText input = (EditText) this.third;
        Dialog dialog = (Dialog) this.second;
        try {
            if (listener != null) {
                view.setTag(input.getText().toString().trim());
                listener.onClick(view);
            }
        } catch (Exception ignored) {
            // a failing listener must not keep the dialog open
        } finally {
            // Runs after a successful call, a null listener or any exception caught above, so the
            // dialog closes in each of these cases.
            dialog.dismiss();
        }
    }
}
