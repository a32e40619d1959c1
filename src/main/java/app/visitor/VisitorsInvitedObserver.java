/*
 * Reacts to LiveData changes on the visitor invitation screen, with type choosing the reaction.
 * Type 0 runs after a successful invite. It copies the form values stored on the activity and the
 * new invitation id into a fresh VisitorInvitationBean, opens HistoricalDetailsActivity with it
 * and closes the form. The default type takes the key string, stores it, derives keyId from its
 * first comma separated item and updates the key label.
 */
package app.visitor;

import android.content.Intent;
import android.text.TextUtils;

import com.meltavex.owner.bean.VisitorInvitationBean;
import com.meltavex.owner.ui.visitors_invited.HistoricalDetailsActivity;
import com.meltavex.owner.ui.visitors_invited.VisitorsInvitedActivity;

public final class VisitorsInvitedObserver implements androidx.lifecycle.Observer
{
    public final int type;

    public final VisitorsInvitedActivity activity;

    public VisitorsInvitedObserver(VisitorsInvitedActivity visitorsInvitedActivity, int type) {
        this.type = type;
        this.activity = visitorsInvitedActivity;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        switch (this.type) {
            case 0:
                {
                    VisitorsInvitedActivity host = this.activity;
                    // The observed value is ignored; the data comes from the activity's fields and
                    // viewModel.invitation, which the response consumer sets before posting.
                    Intent intent = new Intent(host, HistoricalDetailsActivity.class);
                    VisitorInvitationBean bean = new VisitorInvitationBean();
                    bean.setPhone(host.phone);
                    bean.setVs_num(host.visitorNum);
                    // vs_time uses visitTime, which the date callback sets to the chosen day
                    // string.
                    bean.setVs_time(host.visitTime);
                    bean.setVisitor_name(host.visitorName);
                    bean.setId(host.viewModel.invitation.getId());
                    intent.putExtra("DATA", bean);
                    host.startActivity(intent);
                    // Finishing removes the form from the back stack, so going back from the
                    // details screen does not return to it.
                    host.finish();
                    return;
                }
            default:
                {
                    VisitorsInvitedActivity host = this.activity;
                    String keys = (String) obj;
                    // Strings of two characters or fewer are ignored, leaving any earlier
                    // selection in place.
                    if (!TextUtils.isEmpty(keys) && keys.length() > 2) {
                        host.keyList = keys;
                        // The first key of a comma separated list becomes the selected key
                        if (!TextUtils.isEmpty(keys)) {
                            // For example, "12,34" sets keyId to "12", and a value without commas
                            // becomes keyId as a whole.
                            String[] parts = host.keyList.split(",");
                            if (parts != null && parts.length > 0) {
                                host.keyId = parts[0];
                            }
                        }
                        host.binding.labelOne.setText(TextUtils.isEmpty(host.keyList) ? "\u8bf7\u9009\u62e9" : "\u5df2\u9009\u62e9");
                    }
                    return;
                }
        }
    }
}
