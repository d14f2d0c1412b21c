package com.dorverix.wechat.chat.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The chat input (fragment_livechat's et_sendmessage); text pastes as in any EditText.
 */
public class PasteEditText extends EditText {

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
