/*
 * Limits the post text in PostComunityActivity to maxLength characters and keeps the
 * remaining-count label current. onTextChanged records the new text. afterTextChanged then updates
 * the counter and, when that text is too long, deletes the character before the cursor.
 */
package com.example.csmall.Activity.Discovery;

import android.text.Editable;
import android.text.TextWatcher;

class InputLimitWatcher implements TextWatcher
{
    private int selectionEnd;
    private int selectionStart;
    private CharSequence lastText;
    final PostComunityActivity activity;
    
    
    InputLimitWatcher(PostComunityActivity postComunityActivity)
    {
        activity = postComunityActivity;
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
        // This goes negative while the text is over the limit; for example, maxLength 80 with 81
        // characters gives -1 before the extra character is removed.
        int textCount = activity.maxLength - s.length();
        activity.textCounter.setText("  \u60a8\u8fd8\u80fd\u8f93\u5165" + textCount + "\u4e2a\u6587\u5b57");
        selectionStart = activity.contentEditText.getSelectionStart();
        selectionEnd = activity.contentEditText.getSelectionEnd();
        // over the limit: drop the character just typed before the cursor
        if (lastText.length() > activity.maxLength)
        {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            // setText runs this watcher again, which then sees the shortened text and recounts.
            activity.contentEditText.setText(s);
            activity.contentEditText.setSelection(tempSelection);
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after)
    {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        lastText = s;
    }
}
