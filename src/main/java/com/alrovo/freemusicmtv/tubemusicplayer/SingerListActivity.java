/*
 * Shows the model's artist list in a grid that reuses the activity_hotlist layout, with a back
 * button and no refresh. onCreate sets the theme and tints the status bar, then runs initView
 * before initData so the adapter exists when setData is called. A tap on an artist cell opens it
 * by its own itemType through openLinkByType, using the model's fragment manager and the
 * application context.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CommonInfoItem;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.GridViewCannotScroll;

public class SingerListActivity extends AppCompatActivity {
	private GridViewCannotScroll gridView;
	private TextView title;
	private ImageView back;
	private ListAdapter adapter;
	
	@SuppressLint("NewApi") @Override protected void onCreate(Bundle savedInstanceState) {
		// Applied before super.onCreate so the inflated layout uses this theme.
		ThemeHelper.setTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotlist);
		// setStatusBarColor is only available from Lollipop onward.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
		}
		
		initView();
		initData();
		
	}
	
	private void initData() {
		OnlineRecomandModel.getInstance().initData();
		// getArtistList already yields CommonInfoItem objects, so nothing is parsed here.
		adapter.setData(OnlineRecomandModel.getInstance().getArtistList());
	}
	
	private void initView() {
		title = findViewById(R.id.title);
        title.setText(getString(R.string.popular_idol_singer));
		gridView = findViewById(R.id.gridview);
		adapter = new ListAdapter();
		gridView.setAdapter(adapter);
		back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
				
			}
		});
		
	}
	
	
	class ListAdapter extends CustomAdapter<CommonInfoItem> {
		
		
		@Override public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Artist cells use their own item layout; a null parent leaves the root's layout_
			// attributes unapplied.
			return new ViewHolder(LayoutInflater.from(SingerListActivity.this).inflate(R.layout.play_list_item_artist, null, false));
		}
		
		@Override public void onBindViewHolder(final CustomViewHolder viewHolder, final int position) {
			ViewHolder holder = (ViewHolder) viewHolder;
			holder.title.setText(getItem(position).title);
			final String imageurl = getItem(position).imageUrl;
			if(!TextUtils.isEmpty(imageurl)) {
				// Same Glide setup as RankFragment: a tenth-size thumbnail first, the blue
				// background as placeholder and error image, and full disk caching.
				Glide.with(SingerListActivity.this).load(imageurl).thumbnail(0.1f)
						.placeholder(R.drawable.music_bg_blue)
						.error(R.drawable.music_bg_blue)
						.dontAnimate()
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.into(holder.img);
			}
			final String url = getItem(position).url;
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					// Only imageurl comes from bind time; url, itemType and title are read through
					// getItem(position) when tapped, so they follow the adapter's current data.
					OnlineRecomandModel.getInstance().openLinkByType(OnlineRecomandModel.getInstance().getFragmentManager(),getApplicationContext(),getItem(position).url,getItem(position).itemType,true,getItem(position).title,imageurl);
				}
			});
		}
		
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
