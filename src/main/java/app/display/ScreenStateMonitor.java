/*
 * Tracks whether the screen is on and unlocked while any listener is registered, and runs a
 * periodic ScreenStateTask through the PeriodicTaskRunner only during that time. startListening
 * samples the current audio mode and the display and keyguard state. It then registers a receiver
 * for SCREEN_ON and SCREEN_OFF broadcasts, which starts or stops the periodic task. Removing the
 * last listener or releasing unregisters the receiver and stops the runner.
 */
package app.display;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.view.Display;

public final class ScreenStateMonitor extends AudioModeMonitor {

    public final Context context;

    /**
     * Runs the periodic ScreenStateTask while the screen is considered on and is stopped
     * otherwise.
     */
    public final PeriodicTaskRunner callback;

    /**
     * Non-null only while registered with the context; it is cleared after each unregister so it
     * is never unregistered twice.
     */
    public ScreenStateReceiver screenReceiver;

    /**
     * Set once from the sample in startListening and then updated by screen broadcasts.
     */
    public boolean screenOn;

    public ScreenStateMonitor(Context context, AudioManager audioManager, PeriodicTaskRunner callback) {
        super(audioManager);
        this.context = context;
        this.callback = callback;
    }

    @Override // app.display.AudioModeMonitor
    public void addListener(AudioStateObserver stateUpdateReceiver) {
        super.addListener(stateUpdateReceiver);
        // Each add re-runs the full start sequence, replacing any existing receiver.
        startListening();
    }

    @Override // app.display.AudioModeMonitor
    public void removeListener(AudioStateObserver stateUpdateReceiver) {
        super.removeListener(stateUpdateReceiver);
        if (listeners.isEmpty()) {
            if (screenReceiver != null) {
                context.unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }
            callback.stop();
        }
    }

    @Override // app.display.AudioModeMonitor
    public void release() {
        super.release();
        if (screenReceiver != null) {
            context.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
        callback.stop();
    }

    @Override // app.display.AudioModeMonitor
    public void startListening() {
        if (!listeners.isEmpty()) {
            boolean active = false;
            synchronized (this) {
                // Pushes the current audio mode through the inherited updateState while holding
                // this object's lock.
                updateState(audioManager.getMode(), true);
            }
            DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            // The screen counts as on when the first display that is not off is also unlocked.
            if (displayManager != null && keyguardManager != null) {
                for (Display display : displayManager.getDisplays()) {
                    // State 1 is Display.STATE_OFF; only the first display not off is consulted,
                    // and its result comes from the keyguard lock alone.
                    if (display.getState() != 1) {
                        active = !keyguardManager.isKeyguardLocked();
                        break;
                    }
                }
            }
            screenOn = active;
            // Drops a receiver from an earlier start so that repeated starts leave a single
            // registration.
            if (screenReceiver != null) {
                context.unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            screenReceiver = new ScreenStateReceiver();
            context.registerReceiver(screenReceiver, intentFilter);
            // Starts the task with the same 3000 and 0 timing values the receiver uses, or stops
            // the runner when the screen was found off or locked.
            if (screenOn) {
                callback.startPeriodic(new tasks.ScreenStateTask(this, 1), 3000L, 0L, null);
            } else {
                callback.stop();
            }
        }
    }

    /**
     * Keeps screenOn and the periodic task in step with system screen broadcasts; any other action
     * is ignored.
     */
    public final class ScreenStateReceiver extends BroadcastReceiver {

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("android.intent.action.SCREEN_OFF".equals(action)) {
                // Unlike the initial sample, broadcasts ignore the keyguard: SCREEN_ON restarts
                // the task even while the device is still locked.
                screenOn = false;
                callback.stop();
            } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                screenOn = true;
                callback.startPeriodic(new tasks.ScreenStateTask(ScreenStateMonitor.this, 1), 3000L, 0L, null);
            }
        }
    }
}
