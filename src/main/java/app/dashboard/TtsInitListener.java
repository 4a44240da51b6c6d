/*
 * Finishes text-to-speech setup for a speech controller once the engine reports its init status.
 */
package app.dashboard;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final SpeechController controller;

    public TtsInitListener(SpeechController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInit(int status) {
        // Status 0 is TextToSpeech.SUCCESS, and any other status leaves ready unchanged. The
        // language is set only when tts exists, but ready becomes true either way.
        if (status == 0) {
            SpeechController controller = this.controller;
            TextToSpeech textToSpeech = controller.tts;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.US);
            }
            controller.ready.setValue(Boolean.TRUE);
        }
    }
}
