/*
 * Keeps an audio-mode change subscription on the AudioManager only while the inherited listener
 * collection is non-empty. Adding a listener subscribes, while removing the last one or releasing
 * unsubscribes. The listening flag, guarded by this object's monitor, stops the subscription from
 * being registered twice.
 */
package app.display;

import android.media.AudioManager;

public final class AudioModeWatcher extends AudioModeMonitor {

    /**
     * Guarded by this object's monitor; true between a registration on the AudioManager and the
     * matching removal.
     */
    public boolean listening;

    /**
     * One callback instance, so the same object can later be passed to
     * removeOnModeChangedListener.
     */
    public final AudioModeListener listener = new AudioModeListener(this);

    public AudioModeWatcher(AudioManager audioManager) {
        super(audioManager);
    }

    @Override // app.display.AudioModeMonitor
    public void addListener(AudioStateObserver stateUpdateReceiver) {
        super.addListener(stateUpdateReceiver);
        startListening();
    }

    @Override // app.display.AudioModeMonitor
    public void removeListener(AudioStateObserver stateUpdateReceiver) {
        super.removeListener(stateUpdateReceiver);
        if (listeners.isEmpty()) {
            stopListening();
        }
    }

    @Override // app.display.AudioModeMonitor
    public void release() {
        super.release();
        stopListening();
    }

    @Override // app.display.AudioModeMonitor
    public void startListening() {
        // Checked outside the lock; with no listeners nothing is subscribed.
        if (!listeners.isEmpty()) {
            synchronized (this) {
                if (!listening) {
                    // Mode-change callbacks are delivered through the handler returned by
                    // startHandler.
                    audioManager.addOnModeChangedListener(new HandlerExecutor(startHandler()), listener);
                    listening = true;
                }
            }
        }
    }

    public final synchronized void stopListening() {
        if (listening) {
            audioManager.removeOnModeChangedListener(listener);
            listening = false;
        }
    }
}
