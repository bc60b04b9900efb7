/*
 * Maps each mixer option in the layout to a fixed effect code and forwards it to the
 * TunreOnIremClick listener, which applies the effect. Voice-changer taps send 1, 2 or 3, reverb
 * taps send 6 or 5, the plain-voice option clears the effect, and the switch reports in-ear
 * monitoring on or off. The listener must be added before the user touches anything, because every
 * handler calls it without a null check.
 */
package com.renvalor.xqipao.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.CompoundButton;

import com.lnkj.renvalor.R;

/**
 * The mixer: a voice changer (old man 1, boy 2, girl 3) or a reverb (KTV 6, concert 5), the plain voice, and
 * in-ear monitoring.
 */
public class TunerSheetDialog extends Dialog {
    private TunreOnIremClick tunreOnIremClick;

    public TunerSheetDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_tuner_sheet);
        findViewById(R.id.tv_voice_plain).setOnClickListener(v -> tunreOnIremClick.setClodeLocalVoice());
        findViewById(R.id.tv_voice_oldman).setOnClickListener(v -> tunreOnIremClick.setLocalVoiceChanger(1));
        findViewById(R.id.tv_voice_boy).setOnClickListener(v -> tunreOnIremClick.setLocalVoiceChanger(2));
        findViewById(R.id.tv_voice_girl).setOnClickListener(v -> tunreOnIremClick.setLocalVoiceChanger(3));
        findViewById(R.id.tv_reverb_ktv).setOnClickListener(v -> tunreOnIremClick.setLocalVoiceReverbPreset(6));
        findViewById(R.id.tv_reverb_concert).setOnClickListener(v -> tunreOnIremClick.setLocalVoiceReverbPreset(5));
        ((CompoundButton) findViewById(R.id.sc)).setOnCheckedChangeListener((b, checked) -> tunreOnIremClick.enableInEarMonitoring(checked));
    }

    public void addTunreOnIremClick(TunreOnIremClick tunreOnIremClick) {
        this.tunreOnIremClick = tunreOnIremClick;
    }

    public interface TunreOnIremClick {
        void setLocalVoiceChanger(int model);

        void setLocalVoiceReverbPreset(int model);

        void setClodeLocalVoice();

        void enableInEarMonitoring(boolean model);
    }
}
