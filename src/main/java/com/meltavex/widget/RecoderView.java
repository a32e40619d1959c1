/*
 * Press-and-hold voice recorder that turns into a playback button. In record mode, ACTION_DOWN
 * starts an MP3Recorder writing to a timestamped file; on ACTION_UP a take shorter than 3 s is
 * stopped, deleted and re-armed, while a longer one is stopped and setPlayPath switches the view
 * to play mode. In play mode each tap either builds a MediaPlayer that starts once prepared or
 * stops and releases the current one. isRecoder selects the mode, isRecodering and isPlaying track
 * activity, and the image's AnimationDrawable is started and reset alongside them.
 */
package com.meltavex.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.csq365.util.MP3Recorder;
import com.meltavex.owner.R;
import com.meltavex.util.CsqToast;
import com.meltavex.util.DataFolder;
import com.meltavex.util.StringUtil;

import java.io.File;
import java.io.IOException;

@SuppressLint("ClickableViewAccessibility")
public class RecoderView extends LinearLayout{
    
    private MediaPlayer player;
    private boolean isRecodering = false;
    private boolean isPlaying=false;
    /**
     * Set by a tap in play mode so onPrepared starts playback; cleared in stopPlaying.
     */
    private boolean needStartAfterPrepared = false;
    private ImageView ivRecoder;
    private TextView tvRecoder, tvLength;
    private MP3Recorder recorder;
    /**录音录制路径*/
    private String recoderPath;
    /**播放路径*/
    private String path;
    private boolean isRecoder = true;
    private AnimationDrawable drawable;
    private long downTime;
    /**
     * Marks an ACTION_UP that kept a recording, so the fall-through into the cancel case does not
     * discard it.
     */
    private boolean isDeal;
    
    public RecoderView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    }
    
    public RecoderView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	
    }
    
    public RecoderView(Context context) {
    	super(context);

    }
    
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
    	// The child views exist only after inflation, which is why init runs here rather than in
    	// the constructors.
    	init();
    }
    
    /**
     * 初始化
     */
    private void init(){
    	ivRecoder = (ImageView) findViewById(R.id.ivRecoder);
    	tvRecoder = (TextView) findViewById(R.id.tvRecoder);
    	tvLength = (TextView) findViewById(R.id.tvLength);
    	
    	if(isRecoder){
    		initRecoderView();
    	}else{
    		initPlayView();
    	}
    	
    }

	private void initPlayView() {
		ivRecoder.setImageResource(R.drawable.play);
    	if(ivRecoder.getDrawable() instanceof AnimationDrawable){
    		this.drawable = (AnimationDrawable)ivRecoder.getDrawable();
    		this.drawable.stop();
    		this.drawable.selectDrawable(0);
    	}
    	tvRecoder.setText("点击播放");
    	tvLength.setVisibility(View.VISIBLE);
    	tvLength.setText("");
	}
	
	private void initRecoderView(){
		tvLength.setVisibility(View.GONE);
		ivRecoder.setImageResource(R.drawable.recoder);
    	if(ivRecoder.getDrawable() instanceof AnimationDrawable){
    		this.drawable = (AnimationDrawable)ivRecoder.getDrawable();
    		this.drawable.stop();
    		this.drawable.selectDrawable(0);
    	}
    	tvRecoder.setText("点击录音");
	}
	
	/**
	 * 设置播放路径
	 */
	public void setPlayPath(String path){
		// A null or empty path is ignored and the view stays in its current mode.
		if(StringUtil.isNull(path)){
			return;
		}
		this.path = path;
		isRecoder = false;
		initPlayView();
		// The player is prepared right away so the duration label fills in; needStartAfterPrepared
		// decides whether it also plays.
		initPlayer(path);
	}
	
	/**
	 * 初始化播放器
	 */
	private void initPlayer(String path){
		// Any previous player is released before a new one replaces it.
		if(player!=null){
			player.release();
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
	    } catch (IllegalArgumentException | SecurityException
				| IllegalStateException | IOException e) {
			player.release();
			player=null;
			return;
		}
		player.prepareAsync();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				//设置时间
				tvLength.setText(String.valueOf(mp.getDuration()%1000==0
						?mp.getDuration()/1000:mp.getDuration()/1000+1)+"s");
				if(needStartAfterPrepared){
					isPlaying=true;
					// drawable is assigned on ACTION_DOWN, so this path relies on a prior touch.
					drawable.stop();
					drawable.selectDrawable(0);
					drawable.start();
					mp.start();
				}
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlaying();
			}
		});
	}
	
	/**
	 * 切回录音状态
	 */
	public void clearPlayPath(){
		isRecoder = true;
		initRecoderView();
	}
	
	/**
	 * 获取播放路径
	 */
	public String getPath(){
		return path;
	}
	
	/**
	 * 开始录制
	 */
	private void startRecodering(){
		
		initRecoder();
		
		try {
			recorder.start();
			
			drawable.start();
			
			isRecodering = true;
		} catch (IOException e) {
			drawable.stop();
			drawable.selectDrawable(0);
			
			isRecodering = false;
		}
	}
	
	/**
	 * 初始化录音器
	 */
    private void initRecoder(){
    	isRecoder = true;
		//生成录音文件路径
    	recoderPath = DataFolder.getAppDataRoot()+"recoder/";
		recoderPath += System.currentTimeMillis()+".mp3";
    	//生成录音文件
    	File file = new File(recoderPath);
    	if(!file.getParentFile().exists()){
    		file.getParentFile().mkdirs();
    	}
    	recorder = new MP3Recorder(file);
    	
    }
	
    /**
     * Left empty so that children's requests to stop interception are not passed up to the
     * parents.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    	
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	//拦截所有触摸事件,由自身处理
    	return true;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:{
			downTime = System.currentTimeMillis();
			isDeal = false;
			if(ivRecoder.getDrawable() instanceof AnimationDrawable)
				drawable = (AnimationDrawable)ivRecoder.getDrawable();
			
			if(isRecoder && !isRecodering){
				startRecodering();
			}
			break;
		}
		case MotionEvent.ACTION_UP:
			if(isRecodering){
				//录音时间不足3秒,按取消录音
				if(System.currentTimeMillis()-downTime<3000){
					CsqToast.show("录音不足3秒,请重试", getContext());
					stopRecodering();
					resetRecoder();
					break;
				}
				isDeal = true;
    			stopRecodering();
    			//设置播放路径
    			setPlayPath(recoderPath);
			}else{
				// In play mode, a tap while idle builds a player that starts on prepare, and a tap
				// while playing stops it; isPlaying becomes true only in onPrepared.
				if(!isRecoder){
					if(!isPlaying){
						//设置playonprepared
    					needStartAfterPrepared = true;
    					initPlayer(path);
					}
					if(isPlaying){
						stopPlaying();
					}
				}
			}
		// ACTION_UP has no break and runs into this case, which is why isDeal is checked. A real
		// cancel during recording stops the recorder, shows a toast and deletes the file.
		case MotionEvent.ACTION_CANCEL:
			if(!isDeal){
				if(!isRecoder){
					
				}else{
					if(isRecodering){
						CsqToast.show("录音已被取消", getContext());
						stopRecodering();
						resetRecoder();
					}
				}
			}
		default:
			break;
		}
    	
    	return true;
	}
    
    /**
     * 停止播放
     */
    private void stopPlaying(){
    	isPlaying=false;
		//停止播放
    	needStartAfterPrepared=false;
		// The player is stopped, reset and released, so the next tap builds a fresh one; player
		// must be non-null when this runs.
		player.stop();
		player.reset();
		drawable.stop();
		drawable.selectDrawable(0);
		
		player.release();
		player=null;
    }
    
    /**
     * 停止录制
     */
    private void stopRecodering(){
    	// Switching to play mode here is undone by initRecoder when resetRecoder follows for a
    	// discarded take.
    	isRecoder = false;
		isRecodering = false;
		//停止录制,并输出文件
		recorder.stop();
		//停止动画
		drawable.stop();
		drawable.selectDrawable(0);
    }

    /**
     * 还原录音器,并删除已经录制的文件
     */
    private void resetRecoder(){
    	// Deletes the current take, then initRecoder arms a new recorder on a new timestamped
    	// path.
    	File file = new File(recoderPath);
    	if(file.exists()){
    		file.delete();
    	}
    	//初始化录音机
    	initRecoder();
    }
    
    /**
     * 回收资源,主要是mediaplayer
     */
    public void release(){
    	// Errors from stopping or releasing the player are swallowed, and the player is set to
    	// null.
    	try{
	    	if(player!=null){
	    		if(isPlaying){
	    			player.stop();
	    		}
	    		player.release();
	    		player=null;
	    	}
    	}catch(Exception e){
    		
    	}
    }
}
