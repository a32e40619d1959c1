package com.csq365.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the vendor's MP3 recorder (a native LAME encoder, not served): records the
 * microphone into the file with the platform's recorder. A recorder the system refuses (no record
 * permission) records nothing, and isHasPermissionMethod then answers false.
 */
public class MP3Recorder {

	private final File file;
	private MediaRecorder recorder;
	private boolean hasPermission;

	public MP3Recorder(File file) {
		this.file = file;
	}

	public void start() throws IOException {
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			hasPermission = true;
		} catch (RuntimeException e) {
			hasPermission = false;
			recorder.release();
			recorder = null;
		}
	}

	public void stop() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				file.delete();
			}
			recorder.release();
			recorder = null;
		}
	}

	public boolean isHasPermissionMethod() {
		return hasPermission;
	}
}
