/*
 * Builds and shows the app's dialogs: message and confirm boxes, a text edit box, list pickers,
 * plain centered, full screen and bottom containers, and the upgrade box. Each builder inflates a
 * layout, wires its buttons to the small listener classes in this package (ConfirmClickListener,
 * DismissClickListener, DialogItemClickListener, UpgradeClickListener), calls show and returns the
 * visible dialog for the caller to keep or dismiss. The list pickers share two adapters that
 * render rows as text and highlight the row at selectedIndex.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meltavex.owner.bean.AppUpgradeInfoBean;
import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.utils.Formatter;

import app.parking.ResultCallback;

import java.util.List;

import com.meltavex.owner.R;

public final class DialogUtils {

    /**
     * Checks the button matching a gender of 男 or 女 and unchecks the other; any other value, null
     * included, leaves both buttons as they were.
     */
    public static void setGender(String gender, RadioButton maleButton, RadioButton femaleButton) {
        if ("男".equals(gender)) {
            maleButton.setChecked(true);
            femaleButton.setChecked(false);
        } else if ("女".equals(gender)) {
            maleButton.setChecked(false);
            femaleButton.setChecked(true);
        }
    }

    /**
     * Builds a message box from dialog_message: the title is hidden when empty and the content
     * shown only when non-empty. The view with id cancel shows positiveText and runs
     * positiveListener, while the view with id ok shows negativeText and runs negativeListener;
     * both then close the dialog.
     */
    public static Dialog createMessageDialog(Context context, CharSequence title, CharSequence content, String positiveText, String negativeText, boolean canCancel, View.OnClickListener positiveListener, View.OnClickListener negativeListener, DialogInterface.OnShowListener onShowListener, DialogInterface.OnDismissListener onDismissListener) {
        Dialog confirmDialog = new Dialog(context, R.style.CustomDialog);
        View messageDialog = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_message, null);
        TextView titleText = messageDialog.findViewById(R.id.title);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        TextView contentText = messageDialog.findViewById(R.id.content);
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(title)) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Converts 15 dp to pixels, rounded to nearest: at density 2.0 this is 15*2+0.5 =
                // 30.5, cast to 30 px, and it is set as the title view's top margin.
                layoutParams.topMargin = (int) (15 * context.getResources().getDisplayMetrics().density + 0.5f);
                titleText.setLayoutParams(layoutParams);
            }
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(content);
        }
        TextView okText = messageDialog.findViewById(R.id.ok);
        TextView cancelText = messageDialog.findViewById(R.id.cancel);
        LinearLayout buttonLayout = messageDialog.findViewById(R.id.layout);
        View line = messageDialog.findViewById(R.id.line);
        // Both null means a plain notice: the button row goes and the content takes the notice
        // color. Only one branch runs, so positiveText "" with negativeText null hides the cancel
        // view but leaves the ok view showing, with no text.
        if (positiveText == null && negativeText == null) {
            contentText.setTextColor(context.getResources().getColor(R.color.dialog_message_text));
            buttonLayout.setVisibility(View.GONE);
            okText.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(positiveText)) {
            cancelText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(negativeText)) {
            okText.setVisibility(View.GONE);
        }
        // The divider sits between the two buttons, so it shows only when both texts are
        // non-empty.
        if (TextUtils.isEmpty(positiveText) || TextUtils.isEmpty(negativeText)) {
            line.setVisibility(View.GONE);
        }
        okText.setText(negativeText);
        cancelText.setText(positiveText);
        // The action numbers 0 and 1 are labels only; ConfirmClickListener handles every number
        // the same way.
        cancelText.setOnClickListener(new ConfirmClickListener(positiveListener, cancelText, confirmDialog, 0));

        // Like the other button: the listener runs with this view, then the dialog closes.
        okText.setOnClickListener(new ConfirmClickListener(negativeListener, okText, confirmDialog, 1));
        // canCancel decides whether the Back key closes the dialog.
        confirmDialog.setCancelable(canCancel);
        confirmDialog.setContentView(messageDialog);
        confirmDialog.setOnShowListener(onShowListener);
        confirmDialog.setOnDismissListener(onDismissListener);
        // The dialog is already visible when returned; callers keep it only to dismiss it later.
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * Renders each item as one line of text in layoutRes, whose root view must be a TextView
     * because getView casts it. selectedIndex starts at -1, so no row is highlighted unless a
     * caller sets it.
     */
    public static final class TextItemAdapter<T> extends BaseAdapter {
        public Context context;
        public List<T> data;
        public Formatter<T> formatter;
        public int layoutRes;
        public int selectedIndex;

        public TextItemAdapter(Context context, Formatter<T> formatter, List<T> data, int layoutRes) {
            this.selectedIndex = -1;
            this.data = data;
            this.context = context;
            this.layoutRes = layoutRes;
            this.formatter = formatter;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused as they are; the text and both colors are reset below,
                // so a reused row never keeps another row's highlight.
                convertView = View.inflate(context, layoutRes, null);
            }
            if (formatter == null) {
                ((TextView) convertView).setText(getItem(position).toString());
            } else {
                ((TextView) convertView).setText(formatter.format(getItem(position)));
            }
            if (position == selectedIndex) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.list_selected_bg));
                ((TextView) convertView).setTextColor(context.getResources().getColor(R.color.list_selected_text));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                ((TextView) convertView).setTextColor(context.getResources().getColor(R.color.text_normal));
            }
            return convertView;
        }

        public final int getCount() {
            // A null list reads as empty, so the ListView never reaches getItem, which does no
            // null check, in that case.
            return data == null ? 0 : data.size();
        }

        public final T getItem(int position) {
            return data.get(position);
        }

        public final long getItemId(int position) {
            // The position doubles as the id, so ids stay stable only while the list is unchanged.
            return position;
        }
    }

    /**
     * Passes no formatter, so each row shows the item's toString.
     */
    public static <T> Dialog createListDialog(Context context, String title, List<T> data, AdapterView.OnItemClickListener onItemClickListener) {
        return createListDialog(context, title, null, data, onItemClickListener);
    }

    /** A list of data, each row the text formatter gives (toString without one). */
    public static <T> Dialog createListDialog(Context context, String title, Formatter<T> formatter, List<T> data, AdapterView.OnItemClickListener onItemClickListener) {
        Dialog listDialog = new Dialog(context, R.style.ListDialog);
        listDialog.setContentView(R.layout.dialog_select_list);
        ListView listView = listDialog.findViewById(R.id.listview);
        TextView titleText = listDialog.findViewById(R.id.tv_title);
        titleText.setText(title);
        // Back, a tap outside and the cancel button (timeout_negtive_btn) all close the list
        // without calling onItemClickListener.
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.setCancelable(true);
        listView.setAdapter(new TextItemAdapter(context, formatter, data, R.layout.item_dialog_text));
        // A row tap calls onItemClickListener and then closes the dialog.
        listView.setOnItemClickListener(new DialogItemClickListener(onItemClickListener, listDialog, 0));
        listDialog.findViewById(R.id.timeout_negtive_btn).setOnClickListener(new DismissClickListener(listDialog, 0));
        listDialog.show();
        return listDialog;
    }

    /**
     * Like TextItemAdapter, but each row uses item_dialog_house with a name label and an icon, and
     * the icon is shown only when an icon provider is given.
     */
    public static final class HouseItemAdapter<T> extends BaseAdapter {
        public Formatter<T> asStr;
        public Context context;
        public ItemIconProvider<T> iconProvider;
        public List<T> data;
        public int layoutRes;
        public int selectedIndex;

        public HouseItemAdapter(Context context, Formatter<T> formatter, ItemIconProvider<T> iconProvider, List<T> data) {
            this.selectedIndex = -1;
            this.data = data;
            this.context = context;
            this.layoutRes = R.layout.item_dialog_house;
            this.asStr = formatter;
            this.iconProvider = iconProvider;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, layoutRes, null);
            }
            TextView textView = convertView.findViewById(R.id.name);
            ImageView icon = convertView.findViewById(R.id.iv_icon);
            if (asStr == null) {
                textView.setText(getItem(position).toString());
            } else {
                textView.setText(asStr.format(getItem(position)));
            }
            // The provider is only read for its type, so it must be a ResultCallback and every
            // item a UserSpaceBean, or the casts throw.
            if (iconProvider != null) {
                icon.setVisibility(View.VISIBLE);
                T item = getItem(position);
                int providerType = ((ResultCallback) iconProvider).type;
                // houses of type "FC" keep the first icon, all others get the second
                int iconResId = R.mipmap.ic_house_property;
                switch (providerType) {
                    // Both branches choose the same icon; they differ only in how a null house
                    // type is compared.
                    case 9: {
                        UserSpaceBean bean = (UserSpaceBean) item;
                        if ("FC".equals(bean.getHousetype())) {
                            break;
                        }
                        iconResId = R.mipmap.ic_house_other;
                        break;
                    }
                    default: {
                        UserSpaceBean bean = (UserSpaceBean) item;
                        if (bean.getHousetype().equals("FC")) {
                            break;
                        }
                        iconResId = R.mipmap.ic_house_other;
                        break;
                    }
                }
                icon.setImageResource(iconResId);
            } else {
                icon.setVisibility(View.GONE);
            }
            // Highlights the row at selectedIndex with the selected colors; other rows get a clear
            // background and normal text, which also resets recycled rows.
            if (position == selectedIndex) {
                convertView.setBackgroundColor(context.getResources().getColor(R.color.list_selected_bg));
                textView.setTextColor(context.getResources().getColor(R.color.list_selected_text));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                textView.setTextColor(context.getResources().getColor(R.color.text_normal));
            }
            return convertView;
        }

        public final int getCount() {
            return data == null ? 0 : data.size();
        }

        public final T getItem(int position) {
            return data.get(position);
        }

        public final long getItemId(int position) {
            return position;
        }
    }

    /**
     * Declares no methods: the adapter only checks whether one is given and casts it to
     * ResultCallback to read its type.
     */
    public interface ItemIconProvider<T> {
    }

    /**
     * Builds a confirm box from dialog_confirm whose title is always hidden, as the title check is
     * made on null. The view with id cancel shows positiveText and only closes the dialog; the
     * view with id ok shows negativeText and runs positiveListener before closing. Back does not
     * close it, and no show or dismiss listener is set.
     */
    public static Dialog createConfirmDialog(Context context, String message, String positiveText, String negativeText, View.OnClickListener positiveListener) {
        Dialog confirmDialog = new Dialog(context, R.style.CustomDialog);
        View messageDialog = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_confirm, null);
        TextView titleText = messageDialog.findViewById(R.id.title);
        if (TextUtils.isEmpty(null)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(null);
        }
        TextView contentText = messageDialog.findViewById(R.id.content);
        if (!TextUtils.isEmpty(message)) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(message);
        }
        TextView okText = messageDialog.findViewById(R.id.ok);
        TextView cancelText = messageDialog.findViewById(R.id.cancel);
        LinearLayout buttonLayout = messageDialog.findViewById(R.id.layout);
        View line = messageDialog.findViewById(R.id.line);
        // Same visibility rules as createMessageDialog: both texts null hides the button row, an
        // empty positiveText hides the cancel view, otherwise an empty negativeText hides the ok
        // view.
        if (positiveText == null && negativeText == null) {
            contentText.setTextColor(context.getResources().getColor(R.color.dialog_message_text));
            buttonLayout.setVisibility(View.GONE);
            okText.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(positiveText)) {
            cancelText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(negativeText)) {
            okText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(positiveText) || TextUtils.isEmpty(negativeText)) {
            line.setVisibility(View.GONE);
        }
        okText.setText(negativeText);
        cancelText.setText(positiveText);
        cancelText.setOnClickListener(new ConfirmClickListener(null, cancelText, confirmDialog, 2));

        okText.setOnClickListener(new ConfirmClickListener(positiveListener, okText, confirmDialog, 3));

        confirmDialog.setCancelable(false);
        confirmDialog.setContentView(messageDialog);
        confirmDialog.setOnShowListener(null);
        confirmDialog.setOnDismissListener(null);
        confirmDialog.show();
        return confirmDialog;
    }
    /** A message with Cancel and Confirm; Confirm runs listener with its view. */
    public static Dialog createConfirmDialog(Context context, String message, View.OnClickListener listener) {
        // positiveText is the cancel string and negativeText the confirm string, so the ok view
        // reads Confirm and runs listener while the cancel view reads Cancel and only closes.
        return createConfirmDialog(context, message, context.getString(R.string.cancel), context.getString(R.string.confirm), listener);
    }

    /** A message with Cancel and a button named okText, which runs listener with its view. */
    public static Dialog createCancelDialog(Context context, CharSequence message, String okText, View.OnClickListener listener) {
        // With no title and Back turned off, the cancel view shows the cancel string with no
        // callback and the ok view shows okText and runs listener.
        return createMessageDialog(context, null, message, context.getString(R.string.cancel), okText, false, null, listener, null, null);
    }

    /** A message alone, closed by Back or a tap outside. */
    public static Dialog showAlertDialog(Context context, CharSequence title, CharSequence message) {
        // Both button texts are null, so the whole button row is hidden and the message takes the
        // notice color.
        return createMessageDialog(context, title, message, null, null, true, null, null, null, null);
    }

    /** Said where a job needs a verified house in this community: offers to choose one. */
    public static Dialog showAuthDialog(Context context) {
        // The activity is named by a string, so it must exist under that exact class name; the
        // intent carries no extras.
        return createConfirmDialog(context, context.getString(R.string.auth_house_required), view -> context.startActivity(
                new android.content.Intent().setClassName(context, "com.meltavex.owner.ui.select_property.SelectPropertyActivity")));
    }

    /** A text field under title, holding text; Confirm hands listener its view, tagged with the text entered. */
    public static Dialog createEditDialog(Context context, String title, String text, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_edit);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        android.widget.EditText input = dialog.findViewById(R.id.edit_text);
        input.setText(text);
        // Cancel only closes; the entered text is read only when OK is tapped.
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog, 0));
        dialog.findViewById(R.id.ok).setOnClickListener(view -> {
            // The tag is set before the dismiss and the callback, so listener reads the trimmed
            // text from view.getTag(); listener must not be null, as it is called after the dialog
            // has closed.
            view.setTag(input.getText().toString().trim());
            dialog.dismiss();
            listener.onClick(view);
        });
        dialog.show();
        return dialog;
    }

    /** view in a dialog in the middle of the screen. */
    public static Dialog createDialog(Context context, View view) {
        // Shown before returning, so the wrappers below resize a window that is already on screen.
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /** view in a dialog over the whole screen. */
    public static Dialog createFullScreenDialog(Context context, View view) {
        Dialog dialog = createDialog(context, view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /** view in a dialog along the bottom of the screen. */
    public static Dialog createBottomDialog(Context context, View view) {
        Dialog dialog = createDialog(context, view);
        // Pins the window to the bottom edge, full width, with its height wrapped to the content.
        dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /** A list of houses, the selected one marked, each row with its kind's icon. */
    public static <T> Dialog createListDialog(Context context, String title, int selectedIndex, Formatter<T> formatter, ItemIconProvider<T> iconProvider, List<T> data, AdapterView.OnItemClickListener onItemClickListener) {
        // Builds and shows the plain text list first, then swaps in a HouseItemAdapter on the same
        // ListView, so the row listener, title and cancel button set up there stay in place.
        Dialog dialog = createListDialog(context, title, formatter, data, onItemClickListener);
        HouseItemAdapter<T> adapter = new HouseItemAdapter<>(context, formatter, iconProvider, data);
        // The row at selectedIndex is highlighted; -1 or a value outside the list highlights none.
        adapter.selectedIndex = selectedIndex;
        ((ListView) dialog.findViewById(R.id.listview)).setAdapter(adapter);
        return dialog;
    }

    /**
     * The upgrade offer for a newer version (activity_setting_version): its update button
     * downloads through UpgradeClickListener, its other button closes it; a forced upgrade has no
     * way to close it.
     */
    public static UpgradeDialog createUpgradeDialog(Context context, AppUpgradeInfoBean info) {
        UpgradeDialog dialog = new UpgradeDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_setting_version, null);
        dialog.progressText = view.findViewById(R.id.activity_setting_version_1);
        dialog.actionButton = view.findViewById(R.id.activity_setting_version_4);
        dialog.secondaryText = view.findViewById(R.id.save_button);
        dialog.progressContainer = view.findViewById(R.id.local_field_count_2);
        // Only an is_force of exactly "1" makes the upgrade forced; any other value, null
        // included, gives a normal upgrade.
        dialog.forced = "1".equals(info.getIs_force());
        dialog.progressText.setText(context.getString(R.string.upgrade_found));
        dialog.actionButton.setText(context.getString(R.string.upgrade_now));
        // The click listener reads dialog.forced at tap time, so it sees the value set above.
        dialog.actionButton.setOnClickListener(new UpgradeClickListener(info, context, dialog, 0));
        dialog.secondaryText.setText(context.getString(R.string.cancel));
        dialog.secondaryText.setOnClickListener(new DismissClickListener(dialog, 0));
        // A forced upgrade hides the dismiss button and turns off Back, leaving the update button
        // as the only action.
        dialog.secondaryText.setVisibility(dialog.forced ? View.GONE : View.VISIBLE);
        dialog.setCancelable(!dialog.forced);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
