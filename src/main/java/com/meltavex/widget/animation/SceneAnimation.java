package com.meltavex.widget.animation;

import android.widget.ImageView;

/**
 * Shows the frames on the image view one after another, each for its time, over and over until
 * stop().
 */
public class SceneAnimation {

	private final ImageView imageView;
	private final int[] frames;
	private final int[] durations;
	private boolean stopped;

	public SceneAnimation(ImageView imageView, int[] frames, int[] durations) {
		this.imageView = imageView;
		this.frames = frames;
		this.durations = durations;
		play(0);
	}

	private void play(final int index) {
		if (stopped) {
			return;
		}
		imageView.setImageResource(frames[index]);
		imageView.postDelayed(new Runnable() {
			@Override
			public void run() {
				play((index + 1) % frames.length);
			}
		}, durations[index]);
	}

	public void stop() {
		stopped = true;
	}
}
