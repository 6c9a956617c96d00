package app.display;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds audio focus for its owner: a request is scheduled on the main thread and its outcome kept
 * in {@link #focused}, so a held focus can be abandoned before the next request.
 */
public final class AudioFocusTracker implements AudioManager.OnAudioFocusChangeListener {

    public final AudioManager audioManager;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean focused;

    public AudioFocusTracker(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        audioManager.abandonAudioFocus(listener);
    }

    public void scheduleFocusRequest() {
        handler.post(() -> focused = audioManager.requestAudioFocus(
                this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public void onAudioFocusChange(int focusChange) {
        focused = focusChange > 0;
    }
}
