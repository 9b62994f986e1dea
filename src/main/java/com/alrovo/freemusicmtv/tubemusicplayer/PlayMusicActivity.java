/*
 * Runs a full-screen player screen for one track. It shows the title, a cover image, a blurred
 * backdrop, the favourite state, the elapsed and total time and a seek bar scaled 0–1000, and it
 * sends button presses to the shared player that FMPlaylistManager returns. While the screen is
 * open, a runnable re-posted on the seek bar every 500 ms reads position, duration, playing flag
 * and current item from that player and refreshes the UI. When there is no player, the handlers
 * fall back to the latest queue, the last local item or a random item, and start playback through
 * NavigationHelper. The int state selects whether updatePlayState calls play, resume or pause, and
 * those three keep the needle, the spinning disc and the play icon in step.
 */
package com.alrovo.freemusicmtv.tubemusicplayer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.exoplayer2.Player;
import com.music.freemusic.musicfm.musicbox.musicplayer.musicj.R;
import com.alrovo.freemusicmtv.tubemusicplayer.info_list.PlayQueueFragment;
import com.alrovo.freemusicmtv.tubemusicplayer.player.BasePlayer;
import com.alrovo.freemusicmtv.tubemusicplayer.player.FMPlaylistManager;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlayQueueItem;
import com.alrovo.freemusicmtv.tubemusicplayer.playlist.PlaylistPlayQueue;
import com.alrovo.freemusicmtv.tubemusicplayer.util.FMSharePreferenceUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.util.NavigationHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThemeHelper;
import com.alrovo.freemusicmtv.tubemusicplayer.util.ThreadUtil;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.CircleImageView;
import com.alrovo.freemusicmtv.tubemusicplayer.widget.ListViewDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.quanqi.circularprogress.CircularProgressView;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamType;

public class PlayMusicActivity extends AppCompatActivity {

	private CircularProgressView load; //转动的加载圈
	private TextView relativemusicshow;
	private ImageView mAlbumPic;
	private FrameLayout mAlbumLayout;
	private LinearLayout mMusicTool;
	private CircleImageView mFinger;
	private ImageView mBack;
	private ImageView mMore;
	private ImageView mRelativeMusic;
	private ImageView mPlayAdd ;
	private ImageView mPlayDis ;
	private ImageView mPlayingmode ;
	private ImageView mControl ;
	private ImageView mNext ;
	private ImageView mPre ;
	private ImageView mPlaylist ;
	private ImageView mMv ;
	private ImageView mFav ;
	private TextView mTimePlayed;//时间
	private TextView mDuration;
	private TextView  mTitle;
	private ImageView mNeedle;//指针的动画
	private ObjectAnimator   mNeedleAnim;;//指针移动的动画
	private ObjectAnimator mRotateAnim;//转动的动画
	/**
	 * Elapsed time of the disc rotation, saved by stopAnimation and restored by playAnimation so
	 * that a paused disc resumes at the same angle instead of snapping back to zero.
	 */
	private long mAnimationTime;//转动动画的播放时间
	private GestureDetector mGestureDetector;
	private ImageView albumArt;
	/**
	 * Starts at 3 in initView. Only play and resume set it to 1 and only pause sets it to 2, so it
	 * records what the UI shows, which can differ from the player until the next progress tick
	 * reconciles them.
	 */
	public int state;//1 表示正在播放，2 表示暂停，3 表示尚未开始播放

	/**
	 * Progress is kept in thousandths of the track duration (max 1000), not in milliseconds.
	 */
	private PlayerSeekBar mProgress;//进度条
	private WeakReference<View> mViewWeakReference = new WeakReference<>(null);
    /**
     * Mirrors whether mPlayQueueItem's url is a favourite; set by updateLoveStatus and flipped by
     * the favourite button.
     */
    private boolean isFav = false;
	private boolean isPlayOne = false;
    private boolean isNextOrPreSetPage = false;
    /**
     * Item currently displayed. The progress runnable overwrites it with the player's current
     * queue item on every tick, so an item built from the intent only lasts until a player exists.
     */
    private PlayQueueItem mPlayQueueItem;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	// The theme must be applied before super.onCreate and setContentView so the layout is
    	// inflated with it.
    	ThemeHelper.setTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_activity_playing);
		// Window.setStatusBarColor exists only from API 21, hence the version check and the NewApi
		// suppression.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(getResources().getColor(R.color.dark_youtube_primary_color));
		}
		initView();
		Intent intent = getIntent();
        // initView has already filled the screen from the manager; extras, when present, replace
        // that with an item built from the given url and title, while the other StreamInfo
        // constructor arguments are fixed literals.
        if (intent.getExtras() != null) {
            String title = intent.getExtras().getString("title");
            String picUrl = intent.getExtras().getString("picUrl");
            String url = intent.getExtras().getString("url");
            StreamInfo streamInfo = new StreamInfo(0, url, StreamType.VIDEO_STREAM, "ll", title, 10);
            mPlayQueueItem = new PlayQueueItem(streamInfo);
            updatePlayInfo(mPlayQueueItem);
            updateAlbum(picUrl);
            updateAlbumBg(picUrl);
        }


	}

	
	StreamInfo info = null;

    /**
	 * 初始化UI
	 */
	private void initView() {
		load = findViewById(R.id.load); 
		relativemusicshow = findViewById(R.id.relative_music_show); 
		mAlbumLayout = findViewById(R.id.headerView);
		mMusicTool = findViewById(R.id.music_tool);
		mFinger = findViewById(R.id.finger);
		mFinger.setVisibility(View.GONE);
		mBack = findViewById(R.id.back);
		mMore = findViewById(R.id.moremenu);
		mRelativeMusic = findViewById(R.id.playing_relative_music);
		mPlayAdd = findViewById(R.id.playing_add);
		mAlbumPic = findViewById(R.id.album_pic);
		albumArt = findViewById(R.id.albumArt);
		 mPlayDis = findViewById(R.id.play_dis);
		 mPlayingmode = findViewById(R.id.playing_mode);
		 mControl = findViewById(R.id.playing_play);
		 mNext = findViewById(R.id.playing_next);
		 mPre = findViewById(R.id.playing_pre);
		 mPlaylist = findViewById(R.id.playing_playlist);
		 mMv = findViewById(R.id.playing_mv);
		 mFav = findViewById(R.id.playing_fav);
		 mTimePlayed = findViewById(R.id.music_duration_played);
		 mDuration = findViewById(R.id.music_duration);
		 mProgress = findViewById(R.id.play_seek);

		 mNeedle = findViewById(R.id.needle);

		mTitle = findViewById(R.id.title);
		
		 // The needle swings between -15 and 0 degrees in 200 ms; play, resume and pause drive it.
		 mNeedleAnim = ObjectAnimator.ofFloat(mNeedle, "rotation", -15f, 0f);
		 mNeedleAnim.setDuration(200);
		 mNeedleAnim.setRepeatMode(ValueAnimator.REVERSE);
		 mNeedleAnim.setInterpolator(new LinearInterpolator());

		 state = 3;
		 // One full turn of the cover every 10 seconds, repeated forever and restarting from 0
		 // each cycle.
		 mRotateAnim = ObjectAnimator.ofFloat(mAlbumPic, "rotation", 0f, 360f);
		 mRotateAnim.setDuration(10000);
		 mRotateAnim.setInterpolator(new LinearInterpolator());
		 mRotateAnim.setRepeatCount(ValueAnimator.INFINITE);
		 mRotateAnim.setRepeatMode(ObjectAnimator.RESTART);
		 mNeedle.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		 // With max 1000 the bar stores thousandths: 30 s into a 120 s track gives 1000 * 30000 /
		 // 120000 = 250.
		 mProgress.setIndeterminate(false);
		 mProgress.setProgress(1);
		 mProgress.setMax(1000);
		 setTools();
		// With no player, only the display is filled in: first the latest queue's item, else the
		// last local item after initLastLocalMusic loads it, else a random one; nothing starts
		// playing. With a player, polling starts at once.
		BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
		if (player == null) {
			PlayQueue currentPlayQueue = FMPlaylistManager.getInstance().getLatestPlayQueue();
			if (currentPlayQueue != null) {
				PlayQueueItem item = currentPlayQueue.getItem();
			    updatePlayInfo(item);
            } else {
                FMPlaylistManager.getInstance().initLastLocalMusic();
                PlayQueueItem item = FMPlaylistManager.getInstance().getLastPlayQueueItem();
                if (item == null) {
                    item = FMPlaylistManager.getInstance().getRamdonMusic();
                }

                updatePlayInfo(item);
            }
        } else {
			mProgress.removeCallbacks(mUpdateProgress);
			mProgress.post(mUpdateProgress);
		}
		// Reapplies the stored mode without a toast, so the icon and the player's repeat mode
		// match the saved preference.
		updatePlayMode();

	}

	private void updatePlayMode() {
    	// "loopall" is used when no mode has been stored yet.
    	String mode = FMSharePreferenceUtil.getStringValue("musice_mode", "loopall");
    	switchToMode(mode, false);

	}

	/**
	 * The pulsing hint is shown only when there is an item to open; otherwise it stays hidden.
	 */
	private void startFingerApha() {
    	if (mPlayQueueItem != null) {
			mFinger.setVisibility(View.VISIBLE);
			AlphaAnimation aa=(AlphaAnimation) AnimationUtils.loadAnimation(
					this, R.anim.alpha);
			mFinger.startAnimation(aa);
		} else {
    		mFinger.setVisibility(View.GONE);
		}


	}

	@Override
	protected void onResume() {
		super.onResume();
		// Once the finger or MV button has set this flag, the hint stays hidden on every later
		// resume.
		boolean clickMVDetail = FMSharePreferenceUtil.getBooleanValue("clickMVDetail", false);
		if (!clickMVDetail) {
			startFingerApha();
		} else {
			mFinger.setVisibility(View.GONE);
		}


		// Removing before posting keeps repeated resumes from starting a second polling loop
		// alongside the first.
		mProgress.removeCallbacks(mUpdateProgress);
		mProgress.post(mUpdateProgress);
	}

	private void updateAlbumBg(String url) {
    	// Draws the cover blurred with radius 25 and centre-cropped as the backdrop, showing the
    	// default background while loading.
    	Glide.with(this).load(url).placeholder(R.mipmap.play_controller_bg_def).bitmapTransform(new BlurTransformation(PlayMusicActivity.this, 25), new CenterCrop(this)).diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(albumArt);
	}

	private void updateAlbum(String url) {

		// Loads a 10% thumbnail first, falls back to the default image on error, and dontAnimate
		// turns off Glide's transition when the image arrives.
		Glide.with(this).load(url).thumbnail(0.1f).placeholder(R.mipmap.play_controller_bg_def).error(R.mipmap.play_controller_bg_def).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(mAlbumPic);
	}

	public void updateTitle(String title) {
		mTitle.setText(title);
	}
	
	private void setTools(){
    	setSeekBarListener();
		mBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

					finish();
			}
		});
		mMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mPlayQueueItem != null) {
					NavigationHelper.openVideoDetail(PlayMusicActivity.this, 0, mPlayQueueItem.getUrl());

				}
				
			}
		});
		// Cycles loopall → loopone → ramdon → loopall; a stored string outside these three leaves
		// the mode unchanged.
		mPlayingmode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String mode = FMSharePreferenceUtil.getStringValue("musice_mode", "loopall");
				if ( mode.equals("loopall") ) {
					switchToMode("loopone",true);
				} else if ( mode.equals("loopone")) {
					switchToMode("ramdon",true);
				} else if ( mode.equals("ramdon")) {
					switchToMode("loopall",true);
				}
			}
		});
		mRelativeMusic.setOnClickListener(new OnClickListener() {//搜索相似歌曲

			@Override
			public void onClick(View v) {
				// The spinner shown here is hidden only by the delayed runnable below, about six
				// seconds later.
				load.setVisibility(View.VISIBLE);
				relativemusicshow.setVisibility(View.VISIBLE);
				if (null != relativemusicshow && mPlayQueueItem != null) {
					relativemusicshow.setText(getString(R.string.play_similar_songs) + mPlayQueueItem.getTitle());
				}

				Toast.makeText(PlayMusicActivity.this, getString(R.string.play_similar_songs), Toast.LENGTH_SHORT).show();
				if (mPlayQueueItem != null) {
					// The related list is loaded off the main thread; the second runnable shows
					// the queue dialog 6 seconds later, giving the background player time to
					// start, unless the screen has been left (its state saved) by then.
					ThreadUtil.post(ThreadUtil.THREAD_WORK, new Runnable() {
						public void run() {
							try {
								// Fetches the stream's related items over the network and plays
								// them as a new queue starting at index 0; IO and extraction
								// failures are only printed.
								StreamInfo streamInfo = StreamInfo.getInfo(mPlayQueueItem.getUrl());
								List<InfoItem> relatedItems = streamInfo.getRelatedStreams();
								PlayQueue playQueue = new PlaylistPlayQueue(0,mPlayQueueItem.getUrl(), "", relatedItems, 0);
								NavigationHelper.playOnBackgroundPlayer(getApplicationContext(), playQueue);

							} catch (IOException e) {
								e.printStackTrace();
							} catch (ExtractionException e) {
								e.printStackTrace();
							}

						}
					}, new Runnable() {
						public void run() {
							Toast.makeText(PlayMusicActivity.this, getString(R.string.load_music), Toast.LENGTH_SHORT).show();
							ThreadUtil.postDelayed(ThreadUtil.THREAD_UI, new Runnable() {
								@Override
								public void run() {
									load.setVisibility(View.GONE); 
									// Showing a DialogFragment after the activity state is saved
									// throws IllegalStateException, so the dialog is skipped once
									// the screen is backgrounded.
									if (getSupportFragmentManager().isStateSaved()) {
										return;
									}
									PlayQueueFragment playQueueFragment = new PlayQueueFragment();
									playQueueFragment.show(getSupportFragmentManager(), "relative");
								}
							}, 6000);

						}
					});

				}
			}
		});
		mPlayAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				List<PlayQueueItem> items = new ArrayList<>();
				items.add(mPlayQueueItem);
				ListViewDialog dialog = new ListViewDialog(PlayMusicActivity.this, R.style.dialog, items);
				dialog.show();

			}
		});
		//mv详情
		mFinger.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPlayQueueItem != null) {
					NavigationHelper.openVideoDetail(PlayMusicActivity.this, 0, mPlayQueueItem.getUrl());
					Toast.makeText(PlayMusicActivity.this, getString(R.string.open_mv_detail), Toast.LENGTH_SHORT).show();
					// Persisting the flag is what keeps onResume from showing the hint again.
					FMSharePreferenceUtil.putBooleanValue("clickMVDetail", true);
					mFinger.setVisibility(View.GONE);
				}else{
					Toast.makeText(PlayMusicActivity.this, getString(R.string.no_music_playlist), Toast.LENGTH_SHORT).show();
				}
			}
		});
		mPre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// With a player, play() updates the animations first, then the player steps back
				// and the new current item is read. Without one, delayToSwitchMusic starts the
				// latest queue and returns its item, or null if there is none.
				BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
				if (player != null) {
					play();
					player.onPlayPrevious();
					mPlayQueueItem = player.getPlayQueue().getItem();

				} else {
					mPlayQueueItem = delayToSwitchMusic(false);
				}
				updatePlayInfo(mPlayQueueItem);

			}
		});
		mControl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// With a player this toggles playback. Without one it prefers the manager's
				// current queue, then the latest queue (also showing its item), then the last
				// local music.
				BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
				if (player != null) {
					player.onVideoPlayPause();
					mPlayQueueItem = player.getPlayQueue().getItem();
					updatePlayInfo(mPlayQueueItem);
				} else {
					PlayQueue playQueue = FMPlaylistManager.getInstance().getLatestPlayQueue();
					PlayQueue currentQueue = FMPlaylistManager.getInstance().getPlayQueue();
					if (currentQueue != null) {
						NavigationHelper.playOnBackgroundPlayer(getApplicationContext(), currentQueue);
					} else if (playQueue != null) {
						NavigationHelper.playOnBackgroundPlayer(getApplicationContext(), playQueue);
						PlayQueueItem item = playQueue.getItem();
						updatePlayInfo(item);
					} else {
						FMPlaylistManager.getInstance().playLastPlayingLocalMusic();
					}
				}

				// Flips the UI from state alone, not from the player; if the two disagree, the
				// next progress tick calls updatePlayState again to match isPlaying.
				updatePlayState();
			}
		});
		mNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
				if (player != null) {
					// In random mode, next asks the queue for a random item instead of advancing;
					// the previous button has no such branch.
					String mode = FMSharePreferenceUtil.getStringValue("musice_mode", "loopall");

						if (mode.equals("ramdon")) {
							player.getPlayQueue().ramdonPlay();
						} else {
							player.onPlayNext();
						}

					play();
					PlayQueue playQueue = player.getPlayQueue();
					mPlayQueueItem = playQueue.getItem();
					updatePlayInfo(mPlayQueueItem);
				} else {
					mPlayQueueItem = delayToSwitchMusic(true);
                    updatePlayInfo(mPlayQueueItem);
				}

			}
		});
		mPlaylist.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayQueueFragment playQueueFragment = new PlayQueueFragment();
				playQueueFragment.show(getSupportFragmentManager(), "playlistframent");
			}
		});
		mMv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mPlayQueueItem != null){
					BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
					if (player != null) {
                        player.setRecovery();
                    }
                    // The current queue is handed to the popup player after the background player,
                    // if any, has setRecovery called on it.
                    NavigationHelper.playOnPopupPlayer(PlayMusicActivity.this, FMPlaylistManager.getInstance().getPlayQueue());
					if(mFinger.getVisibility() == View.VISIBLE){
						Toast.makeText(PlayMusicActivity.this, getString(R.string.open_mv_detail), Toast.LENGTH_SHORT).show();
						FMSharePreferenceUtil.putBooleanValue("clickMVDetail", true);
						mFinger.setVisibility(View.GONE);
					}
				}else{
					Toast.makeText(PlayMusicActivity.this, getString(R.string.no_music_playlist), Toast.LENGTH_SHORT).show();
				}
			}
		});
		mFav.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon and flag toggle even without an item; the favourites store is written
				// only when an item is known.
				if(isFav){
					mFav.setImageResource(R.mipmap.play_rdi_icn_love);
					isFav = false;
					if (mPlayQueueItem != null) {
						FMPlaylistManager.getInstance().removeLoveItem(mPlayQueueItem.getUrl());
					}
				} else {
					mFav.setImageResource(R.mipmap.play_rdi_icn_love_collect);
					isFav = true;
					if (mPlayQueueItem != null) {
						String url = mPlayQueueItem.getUrl();
						String picUrl = mPlayQueueItem.getThumbnailUrl();
						String title = mPlayQueueItem.getTitle();
						long duration = mPlayQueueItem.getDuration();
						String singer = mPlayQueueItem.getUploader();
						FMPlaylistManager.getInstance().insertLoveItem(title, url, picUrl, duration, singer);
					}

				}

			}
		});
		mAlbumPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mPlayQueueItem != null)	{
					int servieceId = mPlayQueueItem.getServiceId();
					String videoUrl = mPlayQueueItem.getUrl();
					NavigationHelper.openVideoDetail(getApplicationContext(), servieceId, videoUrl);
				}
			}
		});
		// A vertical fling faster than 1400 px/s on the cover closes the screen; horizontal speed
		// is ignored.
		mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityY) > 1400.0f) {
					finish();
					return true;
				}
				return super.onFling(e1, e2, velocityX, velocityY);
			}
		});

		mAlbumPic.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					// Returning false leaves the touch unconsumed, so the cover's click listener
					// still opens the video detail.
					mGestureDetector.onTouchEvent(motionEvent);

					return false;
				}
		});

			
		
	}

	/**
	 * loopall maps to REPEAT_MODE_ALL, loopone to REPEAT_MODE_ONE and ramdon to REPEAT_MODE_OFF,
	 * with random order done by ramdonPlay in the next handler. The string is saved even if it
	 * matched no branch.
	 */
	private void switchToMode(String mode, boolean showTips) {
		if ( mode.equals("loopall") ) {
			mPlayingmode.setImageResource(R.drawable.play_icn_loop_prs);
			BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
			if (player != null) {
				player.setRepeatMode(Player.REPEAT_MODE_ALL);//列表循环
			}
			if(showTips) {
				Toast.makeText(this, getResources().getString(R.string.normal_play_song_tips), Toast.LENGTH_SHORT).show();
			}
		} else if ( mode.equals("loopone")) {
			mPlayingmode.setImageResource(R.drawable.play_icn_one_loop);
			BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
			if (player != null) {
				player.setRepeatMode(Player.REPEAT_MODE_ONE);//单曲循环
			}
			if(showTips) {
				Toast.makeText(this, getResources().getString(R.string.loop_one_song_tips), Toast.LENGTH_SHORT).show();
			}
		} else if ( mode.equals("ramdon")) {
			mPlayingmode.setImageResource(R.drawable.play_mode_ramdon);
			BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
			if (player != null) {
				player.setRepeatMode(Player.REPEAT_MODE_OFF);//不循环
			}
			if(showTips) {
				Toast.makeText(this, getResources().getString(R.string.music_mode_ramdon), Toast.LENGTH_SHORT).show();
		   }
		}
		FMSharePreferenceUtil.putStringValue("musice_mode", mode);
	}

	/**
	 * Acts as a toggle on the displayed state: not started (3) → play, paused (2) → resume,
	 * playing (1) → pause.
	 */
	private void updatePlayState() {
    	if (state == 3) {
			play();
    	} else if (state == 2) {
			resume();
		} else if (state == 1) {
			pause();
		}

	}

	/**
	 * Starts the latest queue in the background and returns its current item at once. Three
	 * seconds later, if a player exists by then, it performs the requested next or previous step
	 * and refreshes the display. With no latest queue it does nothing and returns null.
	 */
	private PlayQueueItem delayToSwitchMusic(final boolean isSwitchNext) {
        PlayQueue playQueue = FMPlaylistManager.getInstance().getLatestPlayQueue();
        PlayQueueItem item = null;
        if (playQueue != null) {
            NavigationHelper.playOnBackgroundPlayer(getApplicationContext(), playQueue);
            item = playQueue.getItem();
			play();
                    ThreadUtil.postDelayed(ThreadUtil.THREAD_UI, new Runnable() {
                    @Override
                    public void run() {
                        BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
                        if (player != null) {
                            if(isSwitchNext) {
                                String mode = FMSharePreferenceUtil.getStringValue("musice_mode", "loopall");
                                if (mode.equals("ramdon")) {
                                    player.getPlayQueue().ramdonPlay();
                                } else {
                                    player.onPlayNext();
                                }
                            } else {
                                player.onPlayPrevious();

                            }
                            play();
                            PlayQueue playQueue = player.getPlayQueue();
							mPlayQueueItem = playQueue.getItem();
							updatePlayInfo(mPlayQueueItem);
                        }
                    }
                }, 3 * 1000);


        }
        return item;
    }

	private Runnable mUpdateProgress = new Runnable() {
		@Override
		public void run() {
			// Polling stops for good when the seek bar is gone or hidden; nothing reschedules it
			// from here.
			if (mProgress == null || mProgress.getVisibility() != View.VISIBLE) {
				return;
			}
			BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
			boolean isPlaying = false;
			if (player != null) {
				isPlaying = player.isPlaying();
				long position = player.getPlayer().getCurrentPosition();
				long duration = player.getPlayer().getDuration();

				// Only a positive duration below a fixed bound moves the bar, so an unknown
				// duration leaves bar and time unchanged. For example, 45000 ms of 180000 ms gives
				// 250 and "00:45".
				if (duration > 0 && duration < 627080716 ) {
					mProgress.setProgress((int) (1000 * position / duration));
					mTimePlayed.setText(makeTimeString(position));
				}
				mPlayQueueItem = player.getPlayQueue().getItem();
			}
             // Reconciles state with the player: calls updatePlayState when the player plays but
             // the UI does not, or when the UI shows playing but the player is not.
             if(isPlaying){
				 if (state != 1) {
					 updatePlayState();
				 }
                mProgress.postDelayed(mUpdateProgress, 500);
             } else {
				 if (state == 1) {
					 updatePlayState();
				 }
				 mProgress.removeCallbacks(mUpdateProgress);
                 mProgress.postDelayed(mUpdateProgress, 500);
             }
			// updatePlayInfo removes the tick posted just above and posts its own, so one pending
			// tick remains after each run.
			updatePlayInfo(mPlayQueueItem);

		}
	};

	/**
	 * A null item shows "loading", the non-favourite icon and default images, and keeps polling so
	 * the screen fills in once a player appears.
	 */
	private void updatePlayInfo(PlayQueueItem item) {
		mPlayQueueItem = item;
        if (item == null) {
			updateAlbum("");
			updateAlbumBg("");
			updateTitle("loading");
			updateLoveStatus("");
			mProgress.removeCallbacks(mUpdateProgress);
			mProgress.postDelayed(mUpdateProgress, 500);
        } else {
			mProgress.removeCallbacks(mUpdateProgress);
			updateTitle(item.getTitle());
			updateLoveStatus(item.getUrl());
			updateAlbum(item.getThumbnailUrl());
			updateAlbumBg(item.getThumbnailUrl());
			BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
			// The player reports milliseconds and the label takes seconds; an unknown or
			// out-of-range duration is shown as 0.
			if (player != null && player.getPlayer().getDuration() > 0 && player.getPlayer().getDuration() < 627080716) {
				mDuration.setText(makeShortTimeString(this, player.getPlayer().getDuration() / 1000));
			} else {
				mDuration.setText(makeShortTimeString(this, 0));
			}
			mProgress.postDelayed(mUpdateProgress, 500);
        }
	}

	private void updateLoveStatus(String url) {
    	isFav = FMPlaylistManager.getInstance().isFavUrl(url);
    	if (isFav) {
			mFav.setImageResource(R.mipmap.play_rdi_icn_love_collect);
		} else {
			mFav.setImageResource(R.mipmap.play_rdi_icn_love);
		}
	}


	/**
	 * Splits seconds into hours, minutes and seconds: 3725 gives 1, 2, 5 and picks the long
	 * format, while 125 gives 0, 2, 5 and the short one.
	 */
	public static String makeShortTimeString(final Context context, long secs) {
		long hours, mins;
		hours = secs / 3600;
		secs %= 3600;
		mins = secs / 60;
		secs %= 60;
		final String durationformat = context.getResources().getString(
				hours == 0 ? R.string.durationformatshort : R.string.durationformatlong);
		return String.format(durationformat, hours, mins, secs);
	}
	
	/**
	 * 
	 *  转换
	 */
	public static String makeTimeString(long milliSecs) {
		// Minutes do not wrap into hours: 3725000 ms gives m = 62, s = 5 and the text "62:05";
		// values under 10 get a leading zero.
		StringBuffer sb = new StringBuffer();
		long m = milliSecs / (60 * 1000);
		sb.append(m < 10 ? "0" + m : m);
		sb.append(":");
		long s = (milliSecs % (60 * 1000)) / 1000;
		sb.append(s < 10 ? "0" + s : s);
		return sb.toString();
	}

	
	/**
	 * 
	 *  设置滑动条监听
	 *
	 */
	private void setSeekBarListener() {
		if (mProgress != null) {
			mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				// Bar position when a drag starts, restored on release when there is no player so
				// the bar snaps back.
				int progress = 0;

				@Override
				public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
					BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
					double duration = 0;
					if (player != null) {
						duration = player.getPlayer().getDuration();
					}
					// Converts thousandths back to milliseconds: 500 on a 200000 ms track seeks to
					// 100000. Without a player the duration is 0, so the result is 0; setProgress
					// calls from the poller arrive with fromUser false and are ignored.
					int seekPosition = (int) (value * duration / 1000);
					if (fromUser) {
						if (player != null) {
							player.getPlayer().seekTo(seekPosition);
						}
						mTimePlayed.setText(makeTimeString(seekPosition));

					}

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					progress = seekBar.getProgress();

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					BasePlayer player = FMPlaylistManager.getInstance().getBasePlayer();
					if (player == null) {
						mProgress.setProgress(progress);
					}

				}
			});
		}

	}

    /**
     * 播放
     */
    private void play() {
    	// If the disc is already turning, stopAnimation saves its time before playAnimation
    	// restarts it, so the disc keeps its angle. state becomes 1 only when the rotation
    	// animator exists, which initView ensures.
    	mControl.setImageResource(R.mipmap.play_rdi_btn_pause);
		if(mNeedleAnim != null){
			mNeedleAnim.reverse();
			mNeedleAnim.start();
		}
		if (mRotateAnim != null) {
			if (mRotateAnim.isRunning()){stopAnimation();}
			playAnimation();
			state = 1;
		}


    }

	/**
	 * 重新播放
	 */
	private void resume() {
		// Same as play but without the running check; it relies on pause having saved the rotation
		// time.
		mControl.setImageResource(R.mipmap.play_rdi_btn_pause);
		if(mNeedleAnim != null){
			mNeedleAnim.reverse();
			mNeedleAnim.start();
		}

		if (mRotateAnim != null) {
			playAnimation();
			state = 1;
		}


	}


    /**
     * 暂停
     */
    private void pause() {
       // end() jumps the needle straight to its final value rather than animating it.
       mControl.setImageResource(R.mipmap.play_rdi_btn_play);
		if(mNeedleAnim != null){
			mNeedleAnim.reverse();
			mNeedleAnim.end();
		}

		if (mRotateAnim != null) {
			 stopAnimation();
			state = 2;
		}


    }


	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Stops the progress loop so it no longer touches this activity's views after destruction.
        mProgress.removeCallbacks(mUpdateProgress);
	}

	@Override
	public void finish() {
        // Hides the related-songs label and replaces the exit transition with activity_close, with
        // no enter animation for the screen underneath.
        super.finish();
        if (relativemusicshow != null) {
            relativemusicshow.setVisibility(View.INVISIBLE);
        }
		this.overridePendingTransition(0, R.anim.activity_close);
    }
	
	/**
	 *  停止转动动画
	 */
	private void stopAnimation() {
		// The time must be read before cancel, because the value is what playAnimation later
		// restores.
		if(mRotateAnim != null){
			mAnimationTime = mRotateAnim.getCurrentPlayTime();
			mRotateAnim.cancel();
		}
	}

	/**
	 * 
	 *  继续转动动画
	 *
	 */
	private void playAnimation() {
		// setCurrentPlayTime is applied after start so the restored time takes effect: a saved
		// 2500 ms puts the cover at 2500 / 10000 * 360 = 90 degrees.
		if (mRotateAnim != null) {
			mRotateAnim.start();
			mRotateAnim.setCurrentPlayTime(mAnimationTime);
		}
	}
}
