/*
 * Bottom-sheet dialog that lists a favourites entry followed by every saved playlist name, and
 * adds all of the given queue items to whichever row is tapped. Playlist names come from the keys
 * of the "playlistfile" preferences. The add button opens a name prompt that registers a new key,
 * fills that playlist and rebuilds the rows. Window size and position are applied each time the
 * dialog gains focus.
 */
package com.alrovo.freemusicmtv.tubemusicplayer.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.adapter.CustomAdapter;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.MusicInfoItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下拉列表对话框
 */
public class ListViewDialog extends Dialog {
	private ListView mListView;
	private final Context mContext;
	private RelativeLayout mAdd;
	private List<MusicInfoItem> list;
	private ListAdapter adapter;
	/**
	 * Read only by the click handlers, which run after the constructor has assigned it.
	 */
	private List<PlayQueueItem> mPlayQueueItems = null;

	public ListViewDialog(Context context, int theme, List<PlayQueueItem> playQueueItems) {
		super(context, theme);
		mContext = context;
		// The view must be built first because initData hands its rows to the adapter created
		// there.
		initView();
		initData();
		mPlayQueueItems = playQueueItems;
	}

	private void initView() {
		View contentView = View.inflate(mContext, R.layout.content_dialog, null);
		mListView = contentView.findViewById(R.id.lv);
		adapter = new ListAdapter();
		mListView.setAdapter(adapter);

		mAdd = contentView.findViewById(R.id.add);
		mAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addSongList();
			}
		});
		setContentView(contentView);
	}

	/**
	 * Builds a fresh row list on each call, so calling it again after a playlist is added shows
	 * the new name. Row 0 is always the favourites entry, which the click handler relies on; the
	 * remaining rows follow the map's iteration order.
	 */
	private void initData(){
		list = new ArrayList<>();
		MusicInfoItem favouritesItem=new MusicInfoItem();
		favouritesItem.setImgTitle(mContext.getString(R.string.my_like));
		list.add(favouritesItem);

		SharedPreferences sharedPreferences = FMSharePreferenceUtil.getSharedPreferences("playlistfile");
		if(sharedPreferences!=null){
			// Only the keys are used; the stored values are never read here.
			HashMap<String, String> playlists= (HashMap<String, String>) sharedPreferences.getAll();
			for(Map.Entry<String, String> entry:playlists.entrySet()){
				String key= entry.getKey();
				MusicInfoItem item = new MusicInfoItem();
				item.setImgTitle(key);
				list.add(item);
			}
		}
		adapter.setData(list);
	}

	@Override
	public void onWindowFocusChanged(boolean focus) {
		// Runs on every focus gain, so the window settings and height cap are re-applied each time
		// the window regains focus.
		if (focus) {
			setHeight();
		}
	}

	/**
	 * 设置窗口属性
	 */
	private void setHeight() {
		Window dialogWindow = getWindow();
		setCanceledOnTouchOutside(true); // 外部点击取消
		// 设置窗口的大小
		getWindow().setGravity(Gravity.BOTTOM); // 底部显示
		getWindow().setWindowAnimations(R.style.BottomDialog_Animation); // 添加动画
		DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = d.widthPixels;// 宽度为屏幕宽度
		p.gravity = Gravity.BOTTOM;
		// Height is capped at 70 percent of the screen only when the laid-out content reaches that
		// size: on a 2000 px screen a 1600 px dialog becomes 1400 px, while a 1000 px one keeps
		// its height.
		if (dialogWindow.getDecorView().getHeight() >= (int)(d.heightPixels * 0.7)) {
			p.height = (int) (d.heightPixels * 0.7);// 最大高度为屏幕的0.7
		}
		dialogWindow.setAttributes(p);
	}

	/**
	 * 下拉列表适配器
	 */
	class ListAdapter extends CustomAdapter<MusicInfoItem> {
		class ViewHolder extends CustomAdapter.CustomViewHolder {
			ImageView img;
			TextView title;
			private RelativeLayout layout;

			public ViewHolder(View itemView) {
				super(itemView);
				img = itemView.findViewById(R.id.img);
				title = itemView.findViewById(R.id.title);
				layout=itemView.findViewById(R.id.layout);
			}
		}

		@Override
		public CustomViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
			return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gedan_list_item, null));
		}

		@Override
		public void onBindViewHolder(CustomViewHolder holder, final int position) {
			ViewHolder viewHolder = (ViewHolder)holder;
			viewHolder.title.setText(getItem(position).getImgTitle());
			viewHolder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String name = getItem(position).getImgTitle();
					// Favourites get each track's fields copied through insertLoveItem; every
					// other row is a playlist name that receives the queue items as they are.
					if(position==0){ //喜爱列表
						for(PlayQueueItem queueItem:mPlayQueueItems) {
							String uri = queueItem.getUrl();
							String imgUri = queueItem.getThumbnailUrl();
							String artist = queueItem.getUploader();
							long duration_ms = queueItem.getDuration();
							String trackName = queueItem.getTitle();
							FMPlaylistManager.getInstance().insertLoveItem(trackName, uri, imgUri, duration_ms, artist);
						}
					}else {
						for(PlayQueueItem queueItem:mPlayQueueItems) {
							FMPlaylistManager.getInstance().addSongToMePlayList(name, queueItem);
						}
					}
					Toast.makeText(mContext, "the song had add to " + name, Toast.LENGTH_SHORT).show();

					// Closes the whole list dialog after a single tap.
					ListViewDialog.this.dismiss();
				}
			});
		}
	}

	/**
	 * Opens a name prompt; confirming registers the name in "playlistfile" with the current entry
	 * count as its value, adds the queue items to that playlist and refreshes the rows.
	 */
	private void addSongList() {
		final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setTitle(mContext.getString(R.string.create_song_list));
		builder.setPositiveButton(mContext.getResources().getString(R.string.finish), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = builder.getEnteredName();
				Toast.makeText(mContext, name, Toast.LENGTH_LONG).show();

				SharedPreferences sharedPreferences = FMSharePreferenceUtil.getSharedPreferences("playlistfile");
				int value = 0;
				if(sharedPreferences != null){
					Map<String, ?> allContent = sharedPreferences.getAll();
					// The count of existing entries becomes the new entry's value, so with three
					// entries saved the new one is stored as 3.
					value = allContent.size();
				}
				FMSharePreferenceUtil.putIntValue(mContext,"playlistfile",name,value);

				for(PlayQueueItem queueItem:mPlayQueueItems) {
					FMPlaylistManager.getInstance().addSongToMePlayList(name, queueItem);
				}
				Toast.makeText(mContext, "the song had add to " + name, Toast.LENGTH_SHORT).show();
				dialog.dismiss();//取消对话框

				// Re-reads the preferences so the new playlist appears as a row in this still-open
				// list dialog.
				initData();
			}
		});
		builder.setNegativeButton(mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
