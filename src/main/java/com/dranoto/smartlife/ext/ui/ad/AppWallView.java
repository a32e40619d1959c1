/*
 * Shows a full-screen list of ad apps under a toolbar. The constructor sets the toolbar title and
 * back icon, then attaches an AppListAdapter that reads the public apps list. Each row shows an
 * AdEntity's title, description and size, plus a ProgressButton whose text and progress follow the
 * entity's state. Back and download taps go to listener, which may be null. The injected views are
 * used right after super(), so they must already be filled at that point.
 */
package com.dranoto.smartlife.ext.ui.ad;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dranoto.smartlife.ext.db.model.AdEntity;
import com.dranoto.smartlife.ext.ui.general.view.progress.ProgressButton;
import com.dranoto.smartlife.sdk.base.res.ResourceLookup;

import inject.PageLayout;
import inject.ViewInject;

import widget.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@PageLayout(value = "lope_view_ad_app_wall")
public final class AppWallView extends BaseView {

    @ViewInject(value = "app_list")
    public ListView appList;

    /**
     * The adapter reads this list directly. After changing or replacing it, call
     * adapter.notifyDataSetChanged() so the list redraws.
     */
    public List<AdEntity> apps = new ArrayList<AdEntity>();
    public AppWallListener listener;
    public BaseAdapter adapter;

    public interface AppWallListener {
        void onDownloadClick(AdEntity app);
        void onBackClick();
    }

    @ViewInject(value = "toolbar")
    private Toolbar toolbar;

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public AppWallView(Context activity) {
        super(activity);
        // The root fills its parent in both directions.
        rootView.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        toolbar.setTitle(ResourceLookup.getStringId("lope_text_app_wall"));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(ResourceLookup.getDrawableId("lope_back_icon"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        adapter = new AppListAdapter(activity);
        appList.setAdapter(adapter);
    }

    public final class AppListAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;

        public AppListAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return apps == null ? 0 : apps.size();
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is the id, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppItemHolder holder;
            final AdEntity ad = getItemAt(position);
            if (convertView == null) {
                // The click listener reads rowHolder.app when the tap happens. Because a recycled
                // row gets app reassigned on every bind, a tap reports the entity currently shown,
                // not the one the row was created for.
                final AppItemHolder rowHolder = new AppItemHolder();
                holder = rowHolder;
                // Inflated without a parent; the ListView sets the row's layout params.
                convertView = inflater.inflate(ResourceLookup.getLayoutId("lope_view_ad_app_item"),
                        null);
                holder.icon = (ImageView)convertView.findViewById(ResourceLookup.getViewId("iv_icon"));
                holder.title = (TextView)convertView.findViewById(ResourceLookup.getViewId("tv_title"));
                holder.count = (TextView)convertView.findViewById(ResourceLookup.getViewId("tv_count"));
                holder.size = (TextView)convertView.findViewById(ResourceLookup.getViewId("tv_size"));
                holder.desc = (TextView)convertView.findViewById(ResourceLookup.getViewId("tv_desc"));
                holder.button = (ProgressButton)convertView.findViewById(ResourceLookup.getViewId("btn_download"));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDownloadClick(rowHolder.app);
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (AppItemHolder)convertView.getTag();
            }
            // Must be set on every bind, reused rows included, for the click reporting above.
            holder.app = ad;

            holder.title.setText(ad.title);
            holder.desc.setText(ad.description);
            // The count text is formatted with the constant 55, not a value from the entity.
            holder.count.setText(context.getString(ResourceLookup.getStringId("lope_text_dl_count_2"), 55L));
            long size = ad.size;
            // Sizes are bytes. 1500 gives "1K" because integer division truncates, 512000 gives
            // "500K", and 1572864 gives "1.5M".
            if (size < 1024 * 1024) {
                holder.size.setText(String.format(Locale.ENGLISH, "%dK", size / 1024));
            } else {
                holder.size.setText(String.format(Locale.ENGLISH, "%.1fM", 1.0f * size / (1024 * 1024)));
            }

            // Update the downloading progress.
            int step = ad.state;
            // States 4 and 2 show ad.progress; with progress 37, state 2 shows "37%". State 8
            // forces 100, and states 16 and 1 leave progress as it was.
            switch (step) {
                case 4:
                    holder.button.setProgress(ad.progress);
                    holder.button.setText("继续");
                    break;
                case 2:
                    holder.button.setProgress(ad.progress);
                    holder.button.setText(String.format(Locale.ENGLISH, "%d%%", ad.progress));
                    break;
                case 8:
                    holder.button.setProgress(100);
                    holder.button.setText("安装");
                    break;
                case 16:
                    holder.button.setText("重试");
                    break;
                case 1:
                    // The button is left unchanged in this state.
                    break;
                // Only this branch resets the background, inProgress and progress. It covers every
                // state not matched above.
                default:
                    holder.button.setBackgroundCompat(holder.button.normalDrawable);
                    holder.button.inProgress = false;
                    holder.button.progress = 0;
                    holder.button.setText("下载");
                    break;
            }

            return convertView;
        }

        private AdEntity getItemAt(int position) {
            return apps.get(position);
        }

        /**
         * Cached in the row's tag so findViewById runs only when a row is first inflated.
         */
        public final class AppItemHolder {
            public ImageView icon;
            public TextView title;
            public TextView count;
            public TextView size;
            public TextView desc;
            public ProgressButton button;

            public AdEntity app;

            /**
             * Private, so instances are made only within the enclosing classes.
             */
            private AppItemHolder() {
            }
        }
    }
}
