/*
 * Provides shared RxJava callbacks for the visitor invitation flow. One final class implements
 * both Consumer and Function, and the int type fixed in each preset instance picks the behaviour.
 * As a Function, it either takes the first File from a list or unwraps a BaseResponse through
 * filterData. As a Consumer, it either drops the value or treats it as a Throwable and shows a
 * toast. The presets hold no state beyond type, so one instance can serve many subscriptions.
 */
package app.visitor;

import com.meltavex.owner.model.BaseResponse;
import com.meltavex.owner.utils.AppUtils;
import com.meltavex.owner.utils.ToastUtil;

import java.io.File;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class InvitationFunctions implements Consumer, Function
{
    /**
     * With types 0 and 1, accept does nothing, so a subscription that uses these presets as its
     * error callback fails silently.
     */
    public static final InvitationFunctions IGNORE_ERROR_FIRST = new InvitationFunctions(0);
    public static final InvitationFunctions KEY_ACCREDIT_ERROR = new InvitationFunctions(1);
    public static final InvitationFunctions SHOW_INVITE_ERROR = new InvitationFunctions(2);
    public static final InvitationFunctions FILE_FROM_LIST = new InvitationFunctions(3);
    public static final InvitationFunctions UNWRAP_DATA = new InvitationFunctions(4);

    /**
     * In apply only 3 has its own branch, and in accept only 0 and 1 do; every other value takes
     * the default branch.
     */
    public final int type;

    public InvitationFunctions(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.type) {
            case 3:
                {
                    // A null or empty list throws IllegalStateException with a fixed message, and
                    // RxJava passes this to the subscriber's error callback instead of emitting
                    // anything.
                    List list = (List) object;
                    if (list == null || list.isEmpty()) {
                        throw new IllegalStateException("\u56fe\u7247\u538b\u7f29\u5931\u8d25");
                    }
                    // Only the first element is returned, and any further files in the list are
                    // dropped.
                    return (File) list.get(0);
                }
            default:
                // Every type other than 3 ends up here, so the input must be a BaseResponse or the
                // cast throws.
                return ((BaseResponse) object).filterData();
        }
    }

    @Override
    public final void accept(Object object) {
        switch (this.type) {
            case 0:
                // error is ignored
                return;
            case 1:
                // error is ignored
                return;
            default:
                // The Throwable is turned into text by AppUtils.getExceptionInfo, with a fixed
                // message as its second argument; the invite request's SHOW_INVITE_ERROR lands
                // here.
                ToastUtil.showMessageAsync(AppUtils.getExceptionInfo((Throwable) object, "\u9080\u8bf7\u5931\u8d25"));
                return;
        }
    }
}
