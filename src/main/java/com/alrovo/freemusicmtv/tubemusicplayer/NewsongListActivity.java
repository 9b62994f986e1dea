/*
 * Shows recommended entries from the OnlineRecomandModel singleton's top JSON array as a grid, and
 * pull-to-refresh rebuilds them. onCreate sets the theme and tints the status bar, then runs
 * initView before initData, because initData hands its list to the adapter that initView creates.
 * A tap on a cell passes that entry's url, itemType, title and image to openLinkByType, using the
 * model's fragment manager and the application context.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommonInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.GridViewCannotScroll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NewsongListActivity extends AppCompatActivity {
	private GridViewCannotScroll gridView;
	private List<CommonInfoItem> list;
	private TextView title;
	private ImageView back;
	private ListAdapter adapter;
	private MaterialRefreshLayout materialRefreshLayout;
	
	@SuppressLint("NewApi") @Override protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView so that the theme applies to the inflated
		// layout.
		ThemeHelper.setTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotlist);
		// setStatusBarColor exists only from Lollipop onward, hence this version check alongside
		// the NewApi suppression.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
		}
		
		// initView must run first: initData calls adapter.setData, and adapter is null until
		// initView builds it.
		initView();
		initData();
		
	}
	
	/**
	 * Builds one item per entry of the top array, reading url, pic, title and itemType. Also runs on
	 * pull-to-refresh, which rebuilds the whole list.
	 */
	private void initData() {
		// Runs on every call, refresh included, before getTop is read.
		OnlineRecomandModel.getInstance().initData();
		JSONArray jsonArray = OnlineRecomandModel.getInstance().getTop();
		// When getTop returns null, the old list stays in the adapter; the spinner still stops.
		if(jsonArray != null){
			// Each load builds a fresh list, so a refresh that returns 12 entries shows 12 cells
			// rather than 12 added to the old ones.
			list = new ArrayList<>();
			for(int i = 0; i < jsonArray.length(); i++) {
				// optString gives an empty string for a missing key, so an entry without pic gets
				// an empty imageUrl, and onBindViewHolder then skips loading an image for it.
				String url = jsonArray.optJSONObject(i).optString("url");
				String imageUrl = jsonArray.optJSONObject(i).optString("pic");
				String title = jsonArray.optJSONObject(i).optString("title");
				CommonInfoItem item = new CommonInfoItem();
				item.title = title;
				item.imageUrl = imageUrl;
				item.url = url;
				item.itemType = jsonArray.optJSONObject(i).optString("itemType");
				list.add(item);
			}
			adapter.setData(list);
		}
		if(materialRefreshLayout != null){
			materialRefreshLayout.finishRefresh();
		}
		
	}
	
	/**
	 * Wires the title, grid, back button and refresh listener.
	 */
	private void initView() {
		title = findViewById(R.id.title);
		title.setText("今日のお勧めの曲");
		gridView = findViewById(R.id.gridview);
		adapter = new ListAdapter();
		gridView.setAdapter(adapter);
		back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
				
			}
		});
		materialRefreshLayout = findViewById(R.id.refresh);
		materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
			@Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
				//下拉刷新
				initData();
                
			}
			
			@Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
				// 上拉加载更多
			}
			
			
		});
	}
	
	
	/**
	 * Grid adapter for the top entries; a tap opens the entry by its type through
	 * OnlineRecomandModel.openLinkByType.
	 */
	class ListAdapter extends CustomAdapter<CommonInfoItem> {
		
		
		/**
		 * Inflating with a null parent means the item root's layout_ attributes are not applied
		 * against the grid.
		 */
		@Override public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(NewsongListActivity.this).inflate(R.layout.play_list_item, null, false));
		}
		
		@Override public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {
			ViewHolder holder = (ViewHolder) viewHolder;
			holder.title.setText(getItem(position).title);
			// url and imageurl are fixed at bind time, while itemType and title are read through
			// getItem(position) when the tap happens.
			final String imageurl = getItem(position).imageUrl;
			// TextUtils.isEmpty covers both null and empty strings, so such items load no image.
			if(!TextUtils.isEmpty(imageurl)) {
				// Uses the image loader and display options held statically on BaseFragment.
				BaseFragment.imageLoader.displayImage(imageurl, holder.img, BaseFragment.MUSICITEM_OPTIONS);
			}
			final String url = getItem(position).url;
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(), getApplicationContext(), url, getItem(position).itemType, true, getItem(position).title, imageurl);
				}
			});
		}
		
		/**
		 * Looks up the image and title views once per inflated cell, so binding does not search
		 * the layout again.
		 */
		class ViewHolder extends CustomViewHolder {
			ImageView img;
			TextView title;
			
			public ViewHolder(View itemView) {
				super(itemView);
				img = itemView.findViewById(R.id.play_item_img);
				title = itemView.findViewById(R.id.play_item_title);
				
			}
		}
	}
}
