/*
 * Binds each video item to a row holding a StandardGSYVideoPlayer and runs sequential inline
 * playback. One shared option builder configures every row's player with this adapter's play tag
 * and the row's position. currentPosition decides which bound row starts playing. When a video
 * completes or fails, playNext advances currentPosition, rebinds the next row so that it starts
 * itself, and asks the listener to scroll there. Full-screen state is tracked so that a video
 * finishing in full screen first leaves full screen, and the next one starts only after
 * onQuitFullscreen.
 */
package com.zentetor.module_video.video.list;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.DensityUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zentetor.common_server.bean.VideoListBean;
import com.zentetor.module_video.R;

/** 视频播放
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.DataBean.ListBean, BaseViewHolder> {

    public static final String TAG = VideoListAdapter.class.getSimpleName();
    /**
     * Adapter position that should start playing when bound. It starts at 0 so the first row
     * plays, and it is updated in onPrepared and playNext.
     */
    private int currentPosition = 0;
    /**
     * Holder whose title was last hidden for playback, so its title can be shown again when
     * another row starts.
     */
    private BaseViewHolder lastHolder;//上一个holder
    /**
     * Recreated on every bind and read by setupPlayer as the thumbnail, so it is only meaningful
     * between initCoverImage and setupPlayer.
     */
    private ImageView coverImage; //视频封面
    private AdapterListener listener;
    /**
     * Id last reported through onItemSelected; repeated progress ticks from the same item are not
     * reported again.
     */
    private String lastPlayedId = "";
    /**
     * A single builder is shared by all rows; each bind calls every setter again before build, so
     * nothing from an earlier row carries over.
     */
    private GSYVideoOptionBuilder videoBuilder;
    private boolean isFullScreen = false; //是否处于全屏状态
    private boolean autoPlayNext = false; //是否自动播放下一个

    public VideoListAdapter(AdapterListener adapterListener) {
        super(R.layout.item_video_list2);
        this.listener = adapterListener;
        videoBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean.ListBean item) {
        bindItem(helper, item);
    }


    /**
     * The click listeners capture the bound item, and they do nothing if no listener was supplied.
     */
    protected void bindItem(BaseViewHolder helper, VideoListBean.DataBean.ListBean item) {
        helper.setOnClickListener(R.id.cl_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                {
                    listener.onDetailClick(item.getId());
                }
            }
        });

        helper.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                {
                    listener.onShareClick(item.getShare_url(), item.getTitle(), item.getVideo_cover());
                }
            }
        });

        // initCoverImage must run before setupPlayer, because the builder takes the coverImage
        // field as the player's thumbnail.
        StandardGSYVideoPlayer player = helper.getView(R.id.iv_video);
        initCoverImage(item.getVideo_cover());
        setupPlayer(helper, item.getVideo_url(), player);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_author_name, item.getAuthor());
        helper.setText(R.id.td_comment, String.valueOf(item.getComment_num()));
        ImageLoader2.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_author_photo), item.getAuthor_photo());

    }
    //视频封面
    private void initCoverImage(String video_cover) {
        coverImage = new ImageView(mContext);
        // The cover fills the width at a fixed height of 180 dp; a null or empty cover URL falls
        // back to the bg_video placeholder.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 180.0F));
        coverImage.setLayoutParams(params);
        coverImage.setScaleType(ImageView.ScaleType.CENTER);
        if(!TextUtils.isEmpty(video_cover))
        {
            ImageLoader2.getInstance().loadImage(mContext, coverImage, (Object) video_cover);
        }else{
            coverImage.setImageResource(R.mipmap.bg_video);
        }
    }

    private void setupPlayer(BaseViewHolder helper, String url, StandardGSYVideoPlayer player) {
        videoBuilder
                .setIsTouchWiget(false) //根据手势操作对视频快进，音量，亮度等效果调整
                // 地址
                .setUrl(url)
                // 缓存
                .setCacheWithPlay(true)
                // 设置自动旋转
                .setRotateViewAuto(true)
                // 全屏是锁屏状态
                .setLockLand(true)
                // 全屏渐变动画
                .setShowFullAnimation(true)
                .setNeedLockFull(true) //全屏按钮是否使用锁屏
                // 封面
                .setThumbImageView(coverImage)
                // 是否自动全屏模式
                .setAutoFullWithSize(true)
                // 设置播放tag
                .setPlayTag(VideoListAdapter.TAG)
                // 播放位置
                .setPlayPosition(helper.getLayoutPosition())
                // 进度监听
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // The id is looked up at the holder's current layout position on each
                        // tick. For example, while item "a" plays, the first tick reports "a" and
                        // later ticks are skipped until another item's progress arrives.
                        if (listener != null && !lastPlayedId.equals(getData().get(helper.getLayoutPosition()).getId())) {
                            lastPlayedId = getData().get(helper.getLayoutPosition()).getId();
                            listener.onItemSelected(getData().get(helper.getLayoutPosition()));
                        }
                    }
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Sound is enabled here unless the player is full screen, and the prepared
                        // row becomes the current row, so a later rebind of it starts playback
                        // again.
                        if (!player.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                        currentPosition = helper.getLayoutPosition();
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        // Shows the title of the previously playing row again and hides this row's
                        // title while it plays.
                        if (lastHolder != helper && lastHolder != null) {
                            lastHolder.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                        }
                        helper.getView(R.id.tv_title).setVisibility(View.GONE);
                        lastHolder = helper;
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        helper.getView(R.id.tv_title).setVisibility(View.GONE);
                    }

                    @Override
                    public void onClickStartThumb(String url, Object... objects) {
                        super.onClickStartThumb(url, objects);
                        helper.getView(R.id.tv_title).setVisibility(View.GONE);

                        lastHolder = helper;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        isFullScreen = false;
                        GSYVideoManager.instance().setNeedMute(false);

                        // autoPlayNext was set by onAutoComplete when a video ended in full
                        // screen. The next row starts only now, after full screen has closed.
                        if (autoPlayNext) {
                            autoPlayNext = false;
                            playNext(player, helper.getLayoutPosition());
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        isFullScreen = true;
                        GSYVideoManager.instance().setNeedMute(false);
                        // The first callback argument is cast to String and shown as the
                        // full-screen title.
                        player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Remembers whether completion happened in full screen before playNext
                        // runs, since in full screen playNext only backs out of full screen.
                        autoPlayNext = isFullScreen;
                        playNext(player, helper.getLayoutPosition());
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // A playback error skips to the next row the same way a completed video
                        // does.
                        playNext(player, helper.getLayoutPosition());
                    }
                }).build(player);

        // The list row hides the player's back button and title, and the row's own tv_title is
        // used instead.
        player.getBackButton().setVisibility(View.GONE);
        player.getTitleTextView().setVisibility(View.GONE);

        player.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full-screen button uses a custom listener that calls
                        // startWindowFullscreen with both flags true.
                        player.startWindowFullscreen(mContext, true, true);
                    }
                });

        // Only the current row starts on bind. For example, after row 2 completes, currentPosition
        // becomes 3, and notifyItemChanged(3) rebinds row 3, which starts here.
        if (helper.getLayoutPosition() == currentPosition) {
            player.startPlayLogic();
        }
    }

    private void playNext(StandardGSYVideoPlayer player, int pos) {
        // In full screen this only calls onBackFullscreen, and onQuitFullscreen then continues if
        // autoPlayNext is set.
        if (isFullScreen) {
            player.onBackFullscreen();
        } else {
            currentPosition = pos + 1;
            // Past the last row nothing is rebound or scrolled. With 10 items, completing row 9
            // sets currentPosition to 10, which is greater than 9, so playback stops there.
            if (currentPosition <= getData().size() - 1) {
                notifyItemChanged(currentPosition);

                if (listener != null) {
                    listener.onScrollTo(currentPosition);
                }
            }
        }
    }

    /**
     * Implemented by the list activity to receive row taps, scroll requests and newly playing
     * items.
     */
    public interface AdapterListener {
        //播放详情
        void onDetailClick(String id);

        //视频滚动
        void onScrollTo(int currentPosition);

        //分享
        void onShareClick(String shareUrl, String shareTitle, String shareCover);

        //开始播放
        void onItemSelected(VideoListBean.DataBean.ListBean listBean);
    }
}
