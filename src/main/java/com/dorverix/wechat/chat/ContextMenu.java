package com.dorverix.wechat.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.csmall.R;
import com.example.csmall.component.chat.MessageType;

/**
 * Menu for a message that failed to send, started for result (request 3) with the row's "position"
 * and the MessageType ordinal as "type". It answers 1 copy (text only), 2 delete or 8 resend, with
 * "position" echoed; outside taps or back answer nothing.
 */
public class ContextMenu extends Activity implements View.OnClickListener {
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.context_menu);
        position = getIntent().getIntExtra("position", -1);
        View copy = findViewById(R.id.menu_copy);
        copy.setVisibility(getIntent().getIntExtra("type", -1) == MessageType.TXT.ordinal() ? View.VISIBLE : View.GONE);
        copy.setOnClickListener(this);
        findViewById(R.id.menu_delete).setOnClickListener(this);
        findViewById(R.id.menu_resend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int result = v.getId() == R.id.menu_copy ? 1 : v.getId() == R.id.menu_delete ? 2 : 8;
        setResult(result, new Intent().putExtra("position", position));
        finish();
    }
}
