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

import com.meltavex.owner.bean.UserSpaceBean;
import com.meltavex.owner.utils.Formatter;

import app.callbacks.RequestDispatcher;
import clicks.ClickBinder;
import house.HouseIconProvider;

import java.util.List;

import org.devio.takephoto.R;

public final class DialogUtils {

    /**
     * Only the exact strings "男" and "女" change the buttons. Any other value, including null,
     * leaves both as they are.
     */
    public static void setGender(String str, RadioButton radioButton, RadioButton radioButton2) {
        if ("男".equals(str)) {
            radioButton.setChecked(true);
            radioButton2.setChecked(false);
        } else if ("女".equals(str)) {
            radioButton.setChecked(false);
            radioButton2.setChecked(true);
        }
    }

    /**
     * Returns the dialog already showing. The view with id cancel shows positiveText and runs
     * positiveListener; the view with id ok shows negativeText.
     */
    public static Dialog createMessageDialog(Context context, CharSequence title, CharSequence content, String positiveText, String negativeText, boolean canCancel, View.OnClickListener positiveListener, View.OnClickListener negativeListener, DialogInterface.OnShowListener onShowListener, DialogInterface.OnDismissListener onDismissListener) {
        Dialog confirmDialog = new Dialog(context, 2131886843);
        View messageDialog = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493212, null);
        TextView titleText = messageDialog.findViewById(R.id.title);
        // A null or empty title hides the title row.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
        }
        TextView contentText = messageDialog.findViewById(R.id.content);
        if (!TextUtils.isEmpty(content)) {
            // With both a title and content, the title gets a 15 dp top margin. At density 2.0
            // that is 15 * 2 + 0.5 = 30 px; at 1.5 it is 22.5 + 0.5 = 23 px. The added 0.5 rounds
            // instead of truncating.
            if (!TextUtils.isEmpty(title)) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
        // Only two nulls hide the whole button row, leaving a message-only dialog. Two empty
        // strings keep the row and hide only the cancel view.
        if (positiveText == null && negativeText == null) {
            contentText.setTextColor(context.getResources().getColor(2131099969));
            buttonLayout.setVisibility(View.GONE);
            okText.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(positiveText)) {
            cancelText.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(negativeText)) {
            okText.setVisibility(View.GONE);
        }
        // The divider shows only when both texts are non-empty.
        if (TextUtils.isEmpty(positiveText) || TextUtils.isEmpty(negativeText)) {
            line.setVisibility(View.GONE);
        }
        okText.setText(negativeText);
        cancelText.setText(positiveText);
        cancelText.setOnClickListener(new ConfirmClickListener(positiveListener, cancelText, confirmDialog, 0));

        // This button goes through ClickBinder and RequestDispatcher, not a ConfirmClickListener.
        ClickBinder.bind(okText, new RequestDispatcher(negativeListener, okText, confirmDialog, 11));
        confirmDialog.setCancelable(canCancel);
        confirmDialog.setContentView(messageDialog);
        // Set before show so the show listener fires for this first show.
        confirmDialog.setOnShowListener(onShowListener);
        confirmDialog.setOnDismissListener(onDismissListener);
        confirmDialog.show();
        return confirmDialog;
    }

    /**
     * The row layout's root must itself be a TextView, because getView casts convertView directly.
     */
    public static final class TextItemAdapter<T> extends BaseAdapter {
        public Context context;
        public List<T> data;
        public Formatter<T> formatter;
        public int layoutRes;
        /**
         * -1 means no row is highlighted; nothing in this adapter changes it.
         */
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
                convertView = View.inflate(context, layoutRes, null);
            }
            // Without a formatter an item is shown with toString, so a null item throws.
            if (formatter == null) {
                ((TextView) convertView).setText(getItem(position).toString());
            } else {
                ((TextView) convertView).setText(formatter.format(getItem(position)));
            }
            // Both branches set the colours, so a recycled row that was highlighted is reset.
            if (position == selectedIndex) {
                convertView.setBackgroundColor(context.getResources().getColor(2131099797));
                ((TextView) convertView).setTextColor(context.getResources().getColor(2131099966));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                ((TextView) convertView).setTextColor(context.getResources().getColor(2131099962));
            }
            return convertView;
        }

        public final int getCount() {
            // Null data counts as empty. getItem still throws on null data, but only positions
            // below getCount are requested.
            return data == null ? 0 : data.size();
        }

        public final T getItem(int position) {
            return data.get(position);
        }

        public final long getItemId(int position) {
            // The position doubles as the id, so ids are not stable when the data changes.
            return position;
        }
    }

    /**
     * Picking an item calls the listener, then closes. Touching outside, back, and the negative
     * button all close without calling it.
     */
    public static <T> Dialog createListDialog(Context context, String title, List<T> data, AdapterView.OnItemClickListener onItemClickListener) {
        Dialog listDialog = new Dialog(context, 2131886339);
        listDialog.setContentView(2131493032);
        ListView listView = listDialog.findViewById(R.id.listview);
        TextView titleText = listDialog.findViewById(com.dranoto.smartlife.ext.R.id.tv_title);
        titleText.setText(title);
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.setCancelable(true);
        // No formatter is given, so items appear by toString.
        listView.setAdapter(new TextItemAdapter(context, null, data, 2131493151));
        listView.setOnItemClickListener(new DialogItemClickListener(onItemClickListener, listDialog, 0));
        listDialog.findViewById(R.id.timeout_negtive_btn).setOnClickListener(new DismissClickListener(listDialog, 0));
        listDialog.show();
        return listDialog;
    }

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
            this.layoutRes = 2131493152;
            this.asStr = formatter;
            this.iconProvider = iconProvider;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, layoutRes, null);
            }
            TextView textView = convertView.findViewById(R.id.name);
            ImageView icon = convertView.findViewById(com.dranoto.smartlife.ext.R.id.iv_icon);
            if (asStr == null) {
                textView.setText(getItem(position).toString());
            } else {
                textView.setText(asStr.format(getItem(position)));
            }
            // The provider is only read for classId, so it must be a HouseIconProvider and every
            // item a UserSpaceBean, or the casts throw.
            if (iconProvider != null) {
                icon.setVisibility(View.VISIBLE);
                T item = getItem(position);
                int classId = ((HouseIconProvider) iconProvider).classId;
                // houses of type "FC" keep the first icon, all others get the second
                int iconResId = 2131624046;
                // Both branches choose the same icon. In the default branch a null house type
                // throws, while case 9 treats null as not "FC".
                switch (classId) {
                    case 9: {
                        UserSpaceBean bean = (UserSpaceBean) item;
                        if ("FC".equals(bean.getHousetype())) {
                            break;
                        }
                        iconResId = 2131624044;
                        break;
                    }
                    default: {
                        UserSpaceBean bean = (UserSpaceBean) item;
                        if (bean.getHousetype().equals("FC")) {
                            break;
                        }
                        iconResId = 2131624044;
                        break;
                    }
                }
                icon.setImageResource(iconResId);
            } else {
                icon.setVisibility(View.GONE);
            }
            // Colours are set on both branches, as in TextItemAdapter, so recycled rows are reset.
            if (position == selectedIndex) {
                convertView.setBackgroundColor(context.getResources().getColor(2131099797));
                textView.setTextColor(context.getResources().getColor(2131099966));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
                textView.setTextColor(context.getResources().getColor(2131099962));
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
     * Declares no methods. The adapter only checks it for null and casts it.
     */
    public interface ItemIconProvider<T> {
    }

    /**
     * Always untitled and not cancelable. The cancel view shows positiveText and only dismisses;
     * the ok view shows negativeText and runs positiveListener.
     */
    public static Dialog createConfirmDialog(Context context, String message, String positiveText, String negativeText, View.OnClickListener positiveListener) {
        Dialog confirmDialog = new Dialog(context, 2131886843);
        View messageDialog = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131493156, null);
        TextView titleText = messageDialog.findViewById(R.id.title);
        // The title is always hidden here.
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
        if (positiveText == null && negativeText == null) {
            contentText.setTextColor(context.getResources().getColor(2131099969));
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
}
