/*
 * Feeds a list widget with one row per Integral record, reusing row views through a ViewHolder
 * kept in each view's tag. getView inflates points_item only when no recycled view is supplied,
 * caches its three TextViews, and then fills them from the record at that position.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Integral;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class PointsAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<Integral> points;
	private ViewHolder viewHolder;

	public PointsAdapter(Context context, List<Integral> points)
	{
		inflater = LayoutInflater.from(context);
		this.points = points;
	}

	@Override
	public int getCount()
	{
		// Count, item and id all index straight into points, and the id is simply the position.
		return points.size();
	}

	@Override
	public Object getItem(int position)
	{
		return points.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			viewHolder = new ViewHolder();

			// The row is inflated with a null parent, so layout attributes on the row's root
			// element are not applied.
			convertView = inflater.inflate(R.layout.points_item, null);

			viewHolder.dateText = (TextView) convertView.findViewById(R.id.points_date);

			viewHolder.channelText = (TextView) convertView.findViewById(R.id.change_channel);

			viewHolder.pointsText = (TextView) convertView.findViewById(R.id.points);

			// The tag lets a recycled convertView hand back its holder without repeating the
			// findViewById calls.
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The text is the change channel, then the related document code, then a fixed suffix; for
		// example, channel "A" and code "12" give "A12获得".
		viewHolder.dateText.setText(points.get(position).getChangeChannel() + points.get(position).getRelatedDocCode()+"获得");

		viewHolder.channelText.setText(points.get(position).getPointsDate());

		// Points go through ElseUtil.convertDate and always get a leading plus sign.
		viewHolder.pointsText.setText("+" + ElseUtil.convertDate(points.get(position).getPoints()));

		return convertView;
	}

	static class ViewHolder
	{
		TextView dateText;

		TextView channelText;

		TextView pointsText;
	}
}
