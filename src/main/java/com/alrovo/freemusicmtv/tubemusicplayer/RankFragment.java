/*
 * Shows the model's ranking entries from getTopIndex in a grid and opens each one as a playlist.
 * Both the cell background and the grid's item click call openLinkByType with the "playlist" type,
 * false, and this fragment's own fragment manager. The back arrow and ranking title are applied to
 * the action bar when the view is created and again whenever the fragment becomes visible.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommonInfoItem;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment {
	private GridView gridView;
	private List<MusicInfoItem> list;
	private ListAdapter adapter;
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Skips the action bar styling when activity is null or has no support action bar.
		if(activity != null && activity.getSupportActionBar() != null) {
			activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
			activity.getSupportActionBar().setHomeButtonEnabled(true);
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			activity.getSupportActionBar().setTitle(getString(R.string.rangk));
		}
		return inflater.inflate(R.layout.activity_rank, container, false);
		
	}
	
	/**
	 * Repeats the onCreateView styling each time the fragment turns visible, so the back arrow and
	 * ranking title are set on every return and not only on first creation.
	 */
	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser) {
			if(activity != null && activity.getSupportActionBar() != null) {
				activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
				activity.getSupportActionBar().setHomeButtonEnabled(true);
				activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				activity.getSupportActionBar().setTitle(getString(R.string.rangk));
			}
			
		}
	}
	
	@Override protected void initViews(View rootView, Bundle savedInstanceState) {
		super.initViews(rootView, savedInstanceState);
		gridView = rootView.findViewById(R.id.gridview);
		adapter = new ListAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Reads url, title and imageUrl from the adapter at tap time, so they match whatever
			// list setData last installed.
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens through this fragment's own manager, as the image click in the adapter does.
				OnlineRecomandModel.getInstance().openLinkByType(getFragmentManager(),getContext(), adapter.getItem(position).url, "playlist", false, adapter.getItem(position).title, adapter.getItem(position).imageUrl);
			}
		});
		// Must follow setAdapter above, since initData calls adapter.setData.
		initData();
		
	}
	
	private void initData() {
		OnlineRecomandModel.getInstance().initData();
		list = new ArrayList<>();
		// The model supplies ready-built CommonInfoItem objects here, so, unlike
		// NewsongListActivity, this fragment parses no JSON.
		adapter.setData(OnlineRecomandModel.getInstance().getTopIndex());
	}
	
	class ListAdapter extends CustomAdapter<CommonInfoItem> {
		
		
		@Override public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// getActivity supplies the inflater; with a null parent the item root's layout_
			// attributes are not applied.
			return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.rank_list_item, null, false));
		}
		
		@Override public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {
			final ViewHolder holder = (ViewHolder) viewHolder;
			final String title = getItem(position).title;
			holder.title.setText(title);
			final String imageurl = getItem(position).imageUrl;
			if(!TextUtils.isEmpty(imageurl)) {
				// thumbnail(0.1f) first shows a version at a tenth of the target size, for example
				// about 30 pixels wide for a 300-pixel view, then the full image; music_bg_blue
				// stands in while loading and on failure.
				Glide.with(getActivity()).load(imageurl).thumbnail(0.1f)
						.placeholder(R.drawable.music_bg_blue)
						.error(R.drawable.music_bg_blue)
						.dontAnimate()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(holder.bg);
				
			}
			
			final String url = getItem(position).url;
			// The listener sits on the background image, which takes the touches landing on it;
			// the values it sends were captured at bind time.
			holder.bg.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					OnlineRecomandModel.getInstance().openLinkByType(getFragmentManager(),getContext(), url, "playlist", false, title, imageurl);
				}
			});
		}
		
		class ViewHolder extends CustomViewHolder {
			ImageView bg, img;
			TextView title;
			
			public ViewHolder(View itemView) {
				super(itemView);
				bg = itemView.findViewById(R.id.bg);
				img = itemView.findViewById(R.id.img);
				title = itemView.findViewById(R.id.play_item_title);
				
			}
		}
	}
}
