/*
 * Lists past search terms in a RecyclerView and reports taps to one optional listener. Each bound
 * row shows the RecentSearch commodity text and also stores that text as the view's tag. The click
 * handler reads the tag back, so the listener receives the text last bound to the tapped view,
 * even after recycling.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.RecentSearch;

import java.util.List;

public class RecentSearchRecyclerAdapter extends RecyclerView.Adapter
{
	/**
	 * Callback for a tapped term: view is the tapped TextView and data is the commodity string
	 * from its tag.
	 */
	public interface OnRecyclerViewItemClickListener
	{
		void onItemClick(View view, String data);
	}

	private List<RecentSearch> searches;

	private LayoutInflater inflater;

	/**
	 * Remembers only the last holder created; binding always works on the holder passed in.
	 */
	private ViewHolder viewHolder;

	private OnRecyclerViewItemClickListener itemClickListener = null;

	public RecentSearchRecyclerAdapter(Context context, List<RecentSearch> recentSearches)
	{
		searches = recentSearches;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return newViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		bindViewHolder((ViewHolder) holder, position);
	}

	@Override
	public int getItemCount()
	{
		// searches must be non-null, since its size is the row count.
		return searches.size();
	}

	public ViewHolder newViewHolder(ViewGroup parent, int viewType)
	{
		View convertView = inflater.inflate(R.layout.recent_search_item, parent, false);

		viewHolder = new ViewHolder(convertView);
		return viewHolder;
	}

	public void bindViewHolder(ViewHolder holder, final int position)
	{
		holder.recentItemText.setText(searches.get(position).getCommodity());

		// The tag carries the term to the click handler, so the handler does not depend on the
		// captured position.
		holder.recentItemText.setTag(searches.get(position).getCommodity());

		holder.recentItemText.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A tap does nothing if no listener has been set, or if the listener was set back
				// to null.
				if (itemClickListener != null)
					itemClickListener.onItemClick(v, (String) v.getTag());
			}
		});
	}

	public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener)
	{
		this.itemClickListener = itemClickListener;
	}

	static class ViewHolder extends RecyclerView.ViewHolder
	{
		@Bind(R.id.recent_item)
		TextView recentItemText;

		public ViewHolder(View itemView)
		{
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}
}
