package app.dashboard;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final SpeechController controller;

    public TtsInitListener(SpeechController holder) {
        this.controller = holder;
    }

    @Override
    public final void onInit(int status) {
        // Status 0 is TextToSpeech.SUCCESS. On any other status the language stays unset and
        // speech is never marked allowed.
        if (status == 0) {
            SpeechController holder = this.controller;
            TextToSpeech textToSpeech = holder.tts;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(Locale.US);
            }
            holder.ready.setValue(Boolean.TRUE);
        }
    }
}
