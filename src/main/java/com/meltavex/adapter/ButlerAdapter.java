/*
 * Lists property butlers with a photo, a name, a remark line and a phone icon that places a call.
 * UserBiz comes from the CsqManger registry at construction and supplies the community name used
 * when a remark is empty. Each row's mobile number is stored on its phone icon's tag. A single
 * shared listener reads it back on click, so no per-row listener is created.
 */
package com.meltavex.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavex.biz.UserBiz;
import com.meltavex.manger.CsqManger;
import com.meltavex.model.event.Butler;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.StringUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ButlerAdapter extends BaseAdapter
{
	private Context context;
	private UserBiz userBiz;
	private ImageLoader loader = ImageLoader.getInstance();
	private List<Butler> butlers;
	private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(false)
			.showImageForEmptyUri(R.drawable.ganjiatu).showImageOnFail(R.drawable.ganjiatu).build();

	public ButlerAdapter(List<Butler> butlers, Context context)
	{
		super();
		// Fetched once and used only for the community name in the fallback remark line.
		userBiz = (UserBiz) CsqManger.getInstance().get(CsqManger.Type.USERBIZ);
		this.butlers = butlers;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return butlers == null ? 0 : butlers.size();
	}

	@Override
	public Butler getItem(int position)
	{
		return butlers.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (null == convertView)
		{
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.butler_list_item, null);
			holder.ivPhoto = (ImageView) convertView.findViewById(R.id.ivPhoto);
			holder.ivPhone = (ImageView) convertView.findViewById(R.id.ivPhone);
			holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder.tvArea = (TextView) convertView.findViewById(R.id.tvArea);
			// Attached once per inflated row; the number it dials comes from the tag that every
			// binding resets.
			holder.ivPhone.setOnClickListener(onPhoneClickListener);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		Butler butler = getItem(position);
		// A null entry skips binding, so a recycled row would keep the previous butler's contents.
		if (null != butler)
		{
			loader.displayImage(butler.getPhoto(), holder.ivPhoto, options);
			holder.tvName.setText(butler.getName());
			// An empty remark is replaced by the current community name followed by a fixed
			// suffix.
			holder.tvArea.setText(StringUtil.isNull(butler.getRemark()) ? userBiz.getCurrentCommunityName() + "小区管家" : butler.getRemark());
			holder.ivPhone.setTag(butler.getMobile());
		}

		return convertView;
	}

	private View.OnClickListener onPhoneClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			if (v.getId() == R.id.ivPhone)
			{
				// The tag is turned into text; if StringUtil.isNull reports it empty, a toast is
				// shown instead of dialing.
				String phoneNum = String.valueOf(v.getTag());
				if (StringUtil.isNull(phoneNum))
				{
					CsqToast.show("该管家未设置电话号码", context);
				}
				else
				{
					// ACTION_CALL dials directly without the dialer screen and needs the
					// CALL_PHONE permission; NEW_TASK lets startActivity work from a non-Activity
					// context.
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + phoneNum));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		}
	};

	class ViewHolder
	{
		ImageView ivPhoto, ivPhone;
		TextView tvName, tvArea;
	}
}
