/*
 * Wraps Android TextToSpeech for spoken announcements and keeps engine readiness and the enabled
 * setting as Compose state. speak requests transient, ducking audio focus when the first utterance
 * starts and counts utterances under the object's lock. releaseFocus lowers that count and gives
 * up focus once it reaches zero, so each speak should be matched by a release. canAnnounce adds an
 * eight-second spacing check against lastSpokenAt.
 */
package app.dashboard;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.fenmelix.rpmlive.Native;

import core.Failure;
import runtime.ComposeRuntime;
import runtime.SnapshotState;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechController {
    public final SnapshotState ready;
    public final SnapshotState enabled;
    public final AudioManager audioManager;
    public final AudioAttributes audioAttributes;
    public final AudioFocusRequest focusRequest;
    public TextToSpeech tts;
    public volatile int activeUtterances;
    public long lastSpokenAt;

    public SpeechController(Application context) {
        Intrinsics.checkNotNull(context, "context");
        this.ready = ComposeRuntime.mutableStateOf(Boolean.FALSE);
        // Speech is on unless the stored preference is exactly "0", so a missing value or any
        // other value enables it.
        this.enabled = ComposeRuntime.mutableStateOf(Boolean.valueOf(!Intrinsics.areEqual(Native.INSTANCE.prefString("speech.enabled"), "0")));
        Object systemService = context.getSystemService("audio");
        // A missing audio service leaves audioManager null; focus handling then does nothing, but
        // speech still works.
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
        this.audioAttributes = attributes;
        Object requestResult = null;
        try {
            // Building the request is guarded: if it throws, focusRequest stays null and speech
            // runs without asking for focus.
            requestResult = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(attributes)
                    .build();
        } catch (Throwable e) {
            requestResult = ResultUtils.toFailureResult(e);
        }
        this.focusRequest = (AudioFocusRequest) (!(requestResult instanceof Failure) ? requestResult : null);
        // ready starts false, so speak does nothing until ready is set true.
        this.tts = new TextToSpeech(context, new TtsInitListener(this));
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.setAudioAttributes(attributes);
        }
        TextToSpeech textToSpeech2 = this.tts;
        if (textToSpeech2 != null) {
            textToSpeech2.setOnUtteranceProgressListener(new SpeechListener(this));
        }
    }

    public static final void releaseFocus(SpeechController controller) {
        synchronized (controller) {
            // The count is clamped at zero so an extra release cannot make it negative; a negative
            // count would make speak's zero check fail and skip the next focus request.
            int remaining = controller.activeUtterances - 1;
            controller.activeUtterances = remaining < 0 ? 0 : remaining;
            // Give the audio focus back once nothing is left to speak
            if (controller.activeUtterances == 0) {
                AudioFocusRequest audioFocusRequest = controller.focusRequest;
                if (audioFocusRequest != null) {
                    AudioManager audioManager = controller.audioManager;
                    if (audioManager != null) {
                        audioManager.abandonAudioFocusRequest(audioFocusRequest);
                    }
                }
            }
        }
    }

    public static boolean canAnnounce(SpeechController controller) {
        long now = System.currentTimeMillis();
        // Announcing needs speech enabled, the engine ready, and at least 8000 ms since
        // lastSpokenAt; while lastSpokenAt is still 0 the gap check passes at once.
        return controller.isEnabled() && ((Boolean) controller.ready.getValue()).booleanValue() && now - controller.lastSpokenAt >= 8000;
    }

    public final boolean isEnabled() {
        return ((Boolean) this.enabled.getValue()).booleanValue();
    }

    public final void speak(String text, boolean flush) {
        Intrinsics.checkNotNull(text, "text");
        if (isEnabled() && ((Boolean) this.ready.getValue()).booleanValue()) {
            // The focus check and the count update share the lock with releaseFocus, so two
            // concurrent calls cannot both see zero and request focus twice.
            synchronized (this) {
                if (this.activeUtterances == 0) {
                    AudioFocusRequest audioFocusRequest = this.focusRequest;
                    if (audioFocusRequest != null) {
                        AudioManager audioManager = this.audioManager;
                        if (audioManager != null) {
                            audioManager.requestAudioFocus(audioFocusRequest);
                        }
                    }
                }
                // A flushing call resets the count to 1 because QUEUE_FLUSH drops pending speech,
                // while a queued call adds one. For example, two queued calls and then one flush
                // give 1.
                this.activeUtterances = flush ? 1 : this.activeUtterances + 1;
            }
            TextToSpeech textToSpeech = this.tts;
            if (textToSpeech != null) {
                // Mode 1 is TextToSpeech.QUEUE_ADD and 0 is QUEUE_FLUSH; each utterance gets an id
                // made unique by the nanosecond clock.
                int queueMode = !flush ? 1 : 0;
                textToSpeech.speak(text, queueMode, null, "rpmlive-" + System.nanoTime());
            }
        }
    }
}
