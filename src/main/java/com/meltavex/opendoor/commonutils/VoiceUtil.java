/*
 * Plays one of two preloaded short sounds through a shared static SoundPool that allows at most
 * two simultaneous streams on the system stream. The singleton constructor builds the pool, and
 * playVoice also builds it from the application context if it is still absent.
 */
package com.meltavex.opendoor.commonutils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.meltavex.owner.MainApplication;
import com.meltavex.owner.R;

public class VoiceUtil {
    private static SoundPool soundPool;
    private static VoiceUtil util;
    
    public static VoiceUtil getInstance(Context mContext){
        if (util == null) {
            util = new VoiceUtil(mContext);
            return util;
        }
        return util;
    }
    
    private VoiceUtil(Context mContext){
        initVoice(mContext);
    }
    
    /**
     * SoundPool loads samples asynchronously, so a play call made right after loading may find the
     * sample not yet ready.
     */
    private static void initVoice(Context mContext) {
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(mContext, R.raw.shake, 1);
        soundPool.load(mContext, R.raw.door, 2);
    }

    public static void playVoice(int voice) {
        if (soundPool == null) {
            initVoice(MainApplication.getInstance());
        }
        // 声音编号与加载顺序一致：1 摇一摇，2 开门
        switch (voice) {
            // Cases 1 and 2 play in the same way; any other number plays nothing.
            case 1:
                soundPool.play(voice, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
            case 2:
                soundPool.play(voice, 1.0f, 1.0f, 1, 0, 1.0f);
                break;
        }
    }
}
