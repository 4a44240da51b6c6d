/*
 * Forwards the end of each utterance to SpeechController.releaseFocus. The done, error and
 * coded-error callbacks all make the same call, and onStart does nothing.
 */
package app.dashboard;

import android.speech.tts.UtteranceProgressListener;

/** Releases the speech controller's audio focus when an utterance ends or fails. */
public final class SpeechListener extends UtteranceProgressListener {

    public final SpeechController controller;

    public SpeechListener(SpeechController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDone(String utteranceId) {
        SpeechController.releaseFocus(this.controller);
    }

    @Override
    public final void onError(String utteranceId) {
        SpeechController.releaseFocus(this.controller);
    }

    @Override
    public final void onStart(String utteranceId) {
    }

    /**
     * The overload that carries an error code is overridden as well, so it releases focus directly
     * whatever the code is.
     */
    @Override
    public final void onError(String utteranceId, int errorCode) {
        SpeechController.releaseFocus(this.controller);
    }
}
