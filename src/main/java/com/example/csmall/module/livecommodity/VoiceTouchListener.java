/*
 * Drives voice recording from the record button's touch events. Press starts the animation and the
 * shared VoiceRecorder, writing to a file in the voice directory, and tells the fragment that
 * recording has begun. Dragging above the button's top edge switches the hint to "release to
 * cancel". Release there deletes the recording, while release inside stops it and sends it through
 * the fragment's sendVoice. Release and cancel both stop the animation, end the recording state
 * and hide the voice panel.
 */
package com.example.csmall.module.livecommodity;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.VoiceRecorder;
import com.example.csmall.business.PathUtil;
import com.dorverix.wechat.chat.utils.SdCardUtil;

import java.io.File;

class VoiceTouchListener implements View.OnTouchListener {
    final LiveChatFragment fragment;
    VoiceTouchListener(LiveChatFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start time is saved before the SD card check, so it is set even when
                // recording does not start.
                fragment.speakStartTime = System.currentTimeMillis();
                fragment.voiceAnimation.start();
                // Without an SD card a toast is shown and false is returned, so no recording
                // starts.
                if (!SdCardUtil.isSdCardExist()) {
                    String st4 = fragment.getResources().getString(R.string.Send_voice_need_sdcard_support);
                    Toast.makeText(fragment.getActivity(), st4, Toast.LENGTH_SHORT).show();
                    return false;
                }
                fragment.notifyRecording(true);
                v.setPressed(true);
                fragment.voicePanel.setVisibility(View.VISIBLE);
                fragment.voiceHint.setText(fragment.getString(R.string.move_up_to_cancel));
                fragment.voiceHint.setBackgroundColor(0);
                // The file name is the current millisecond time followed by "_voice.mp3"; the name
                // is kept on the fragment for sendVoice.
                fragment.voiceFileName = System.currentTimeMillis() + "_voice.mp3";
                File outputFile = new File(PathUtil.getVoiceDir(), fragment.voiceFileName);
                VoiceRecorder.getInstance().startRecording(outputFile);
                // Returning true consumes the press, so this listener also gets the MOVE and UP
                // events of the same gesture.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A negative y means the finger has moved above the button's top edge, which marks
                // a cancel if the button is released there.
                if (event.getY() < 0) {
                    fragment.voiceHint.setText(fragment.getString(R.string.release_to_cancel));
                    fragment.voiceHint.setBackgroundResource(R.drawable.recording_text_hint_bg);

                } else {
                    fragment.voiceHint.setText(fragment.getString(R.string.move_up_to_cancel));
                    fragment.voiceHint.setBackgroundColor(0);
                    fragment.voiceAnimation.start();

                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (fragment.voiceAnimation.isRunning()) {
                    fragment.voiceAnimation.stop();
                }
                fragment.notifyRecording(false);
                v.setPressed(false);
                fragment.voicePanel.setVisibility(View.INVISIBLE);
                // The same test as in MOVE decides the release: above the button the recording is
                // discarded and nothing is sent.
                if (event.getY() < 0) {
                    // discard the recorded audio.
                    VoiceRecorder.getInstance().deleteRecording();
                } else {
                    long time = System.currentTimeMillis();
                    Log.d(LiveChatFragment.TAG, "SPEAK TIME speakTime = " + fragment.speakStartTime);
                    Log.d(LiveChatFragment.TAG, "SPEAK TIME = " + (time - fragment.speakStartTime));
                    // A press shorter than one second, for example released 800 ms after the
                    // press, is stopped and not sent, with a "too short" toast.
                    if (time - fragment.speakStartTime < 1000) {
                        VoiceRecorder.getInstance().stopRecording();
                        ToastUtils.showToast("录音时间太短...");
                        return true;
                    }

                    // 录音机麦克风被占用上
                    String newString = fragment.getResources().getString(R.string.recording_used_by_other);
                    String frequentlyString = fragment.getResources().getString(R.string.The_recording_is_frequently);
                    String stopString = fragment.getResources().getString(R.string.recording_stopped);

                    // stop recording and send voice file
                    try {
                        // stopRecording returns the length. A positive length is sent with the
                        // recorder's file. -1011 shows the recording_used_by_other message, and
                        // any other value, including 0, shows the recording_frequently message.
                        int length = VoiceRecorder.getInstance().stopRecording();
                        if (length > 0) {
                            fragment.sendVoice(VoiceRecorder.getInstance().getRecordFile().getAbsolutePath(),
                                    fragment.voiceFileName, Integer.toString(length), false);
                        } else if (length == -1011) {
                            Toast.makeText(MyApplication.getInstance(), newString, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getInstance(), frequentlyString, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(fragment.getActivity(), stopString, Toast.LENGTH_SHORT).show();
                    }

                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (fragment.voiceAnimation.isRunning()) {
                    fragment.voiceAnimation.stop();
                }
                fragment.notifyRecording(false);
                v.setPressed(false);
                fragment.voicePanel.setVisibility(View.INVISIBLE);
                // A cancelled gesture discards the recorded audio.
                VoiceRecorder.getInstance().deleteRecording();
                return true;
            default:
                // Other actions only hide the panel.
                fragment.voicePanel.setVisibility(View.INVISIBLE);
                return false;
        }

    }
}
