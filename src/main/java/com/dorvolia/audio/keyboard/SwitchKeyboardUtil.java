/*
 * Adds a voice mode to the keyboard switch: the audio button swaps the text input view for a
 * hold-to-talk view and back. setInputView and setAudioTouchVIew must both be called before the
 * button is tapped.
 */
package com.dorvolia.audio.keyboard;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * The chat bar's keyboard switch with a voice mode: the audio button swaps the text input for the
 * hold-to-talk view and back.
 */
public class SwitchKeyboardUtil extends BaseSwitchKeyboardUtil {
    private View inputView;
    private View audioTouchView;

    public SwitchKeyboardUtil(Activity activity) {
        super(activity);
    }

    public void setInputView(View inputView) {
        this.inputView = inputView;
    }

    public void setAudioTouchVIew(View audioTouchView) {
        this.audioTouchView = audioTouchView;
    }

    public void setAudioBtn(ImageView audioBtn) {
        audioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving voice mode brings back the text input and reopens the keyboard. Entering
                // it closes any menu and the keyboard first, then shows the talk view.
                if (audioTouchView.getVisibility() == View.VISIBLE) {
                    switchView(audioTouchView, inputView);
                    showKeyboard();
                } else {
                    hideMenuViewContainer();
                    hideKeyboard();
                    switchView(inputView, audioTouchView);
                    if (listener != null) {
                        // The talk view is reported through onShowMenuLayout, the same callback
                        // that menu panels use.
                        listener.onShowMenuLayout(audioTouchView);
                    }
                }
            }
        });
    }

    private void switchView(View from, View to) {
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
        // When enabled, only the incoming view fades in, over 150 ms. The outgoing view disappears
        // at once.
        if (useSwitchAnim) {
            to.setAlpha(0f);
            to.animate().alpha(1f).setDuration(150).start();
        }
    }
}
