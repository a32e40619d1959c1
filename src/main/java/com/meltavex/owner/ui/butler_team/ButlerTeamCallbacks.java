/*
 * One class supplies many shared, stateless callbacks, each told apart by its kind number. Used as
 * an RxJava Consumer, kind 0 forwards the error to ButlerTeamVM.onError and kinds 1 to 8 toast the
 * load_error string. Kind 25 toasts an activation failure, and every other kind swallows the
 * value. Used as a Formatter, kind 19 returns a House's room number, and any other kind returns a
 * Building's name. Because the instances hold no state beyond kind, the same constant can serve
 * several subscriptions at once.
 */
package com.meltavex.owner.ui.butler_team;

import com.meltavex.owner.R;
import com.meltavex.owner.App;
import com.meltavex.owner.bean.space.Building;
import com.meltavex.owner.bean.space.House;
import com.meltavex.owner.utils.Formatter;
import com.meltavex.owner.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public final class ButlerTeamCallbacks implements Consumer, Formatter {
    /**
     * Each constant is built with the kind its branch expects. The IGNORE_* constants,
     * IGNORE_RESPONSE and the two formatter constants all reach the empty default in accept.
     */
    public static final ButlerTeamCallbacks TEAM_LIST_ERROR = new ButlerTeamCallbacks(0);
    public static final ButlerTeamCallbacks SHOW_ERROR_1 = new ButlerTeamCallbacks(1);
    public static final ButlerTeamCallbacks SHOW_ERROR_2 = new ButlerTeamCallbacks(2);
    public static final ButlerTeamCallbacks SHOW_ERROR_3 = new ButlerTeamCallbacks(3);
    public static final ButlerTeamCallbacks SHOW_ERROR_4 = new ButlerTeamCallbacks(4);
    public static final ButlerTeamCallbacks SHOW_ERROR_5 = new ButlerTeamCallbacks(5);
    public static final ButlerTeamCallbacks SHOW_ERROR_6 = new ButlerTeamCallbacks(6);
    public static final ButlerTeamCallbacks SHOW_ERROR_7 = new ButlerTeamCallbacks(7);
    public static final ButlerTeamCallbacks SHOW_ERROR_8 = new ButlerTeamCallbacks(8);
    public static final ButlerTeamCallbacks IGNORE_ERROR_1 = new ButlerTeamCallbacks(9);
    public static final ButlerTeamCallbacks IGNORE_ERROR_2 = new ButlerTeamCallbacks(10);
    public static final ButlerTeamCallbacks IGNORE_ERROR_3 = new ButlerTeamCallbacks(11);
    public static final ButlerTeamCallbacks IGNORE_ERROR_4 = new ButlerTeamCallbacks(12);
    public static final ButlerTeamCallbacks IGNORE_ERROR_5 = new ButlerTeamCallbacks(13);
    public static final ButlerTeamCallbacks IGNORE_ERROR_6 = new ButlerTeamCallbacks(14);
    public static final ButlerTeamCallbacks IGNORE_ERROR_7 = new ButlerTeamCallbacks(15);
    public static final ButlerTeamCallbacks IGNORE_ERROR_8 = new ButlerTeamCallbacks(16);
    public static final ButlerTeamCallbacks IGNORE_ERROR_9 = new ButlerTeamCallbacks(17);
    public static final ButlerTeamCallbacks IGNORE_ERROR_10 = new ButlerTeamCallbacks(18);
    public static final ButlerTeamCallbacks HOUSE_ROOM_NO = new ButlerTeamCallbacks(19);
    public static final ButlerTeamCallbacks BUILDING_NAME = new ButlerTeamCallbacks(20);
    public static final ButlerTeamCallbacks IGNORE_ERROR_11 = new ButlerTeamCallbacks(21);
    public static final ButlerTeamCallbacks IGNORE_ERROR_12 = new ButlerTeamCallbacks(22);
    public static final ButlerTeamCallbacks IGNORE_ERROR_13 = new ButlerTeamCallbacks(23);
    public static final ButlerTeamCallbacks IGNORE_ERROR_14 = new ButlerTeamCallbacks(24);
    public static final ButlerTeamCallbacks ACTIVATE_ERROR = new ButlerTeamCallbacks(25);
    public static final ButlerTeamCallbacks IGNORE_ERROR_15 = new ButlerTeamCallbacks(26);
    public static final ButlerTeamCallbacks IGNORE_RESPONSE = new ButlerTeamCallbacks(27);
    public static final ButlerTeamCallbacks IGNORE_ERROR_16 = new ButlerTeamCallbacks(28);
    public static final ButlerTeamCallbacks IGNORE_ERROR_17 = new ButlerTeamCallbacks(29);

    /**
     * Selects the branch in both format and accept.
     */
    public final int kind;

    public ButlerTeamCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(Object item) {
        switch (kind) {
            case 19:
                return ((House) item).getRoomno();
            default:
                return ((Building) item).getName();
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ButlerTeamVM.onError((Throwable) obj);
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // The message comes from App.instance, so no activity is needed to show it.
                ToastUtil.showMessageAsync(App.instance.getString(R.string.load_error));
                return;
            case 25:
                ToastUtil.showMessageAsync("激活失败");
                return;
            default:
                return;
        }
    }
}
