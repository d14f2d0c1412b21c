/*
 * Hosts the chat for one live room. onCreateView registers a new-message listener with
 * ChatManager, reads the room id from the fragment arguments, then runs initViews, initChat and
 * setClickListeners in that order, because the later two use views the first looks up. Outgoing
 * text, image and voice messages follow one path: they are added to the local Conversation, passed
 * to ChatManager.sendMessage, and then the list is re-bound, refreshed and scrolled to its last
 * row. The helper listener classes in this package read and write its package-private fields
 * directly: views, the adapter, the paging flags, the row count and the voice recording state.
 * Results from the camera, the gallery and the message menu come back through onActivityResult.
 */
package com.example.csmall.module.livecommodity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.business.PathUtil;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.VoiceRecorder;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.chat.ChatManager;
import com.example.csmall.component.chat.ChatType;
import com.example.csmall.component.chat.Conversation;
import com.example.csmall.component.chat.ImageBody;
import com.example.csmall.component.chat.Message2;
import com.example.csmall.component.chat.MessageStatus;
import com.example.csmall.component.chat.MessageType;
import com.example.csmall.component.chat.TextMessageBody;
import com.example.csmall.component.chat.UpdateListener;
import com.example.csmall.component.chat.VoiceBody;
import com.dorverix.wechat.chat.adapter.MessageAdapter;
import com.dorverix.wechat.chat.utils.SdCardUtil;
import com.dorverix.wechat.chat.widght.PasteEditText;

import java.io.File;
import java.lang.ref.WeakReference;

public class LiveChatFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
    private String liveRoomId;
    /**
     * Kept as a strong field because ChatManager is only handed a WeakReference to it (see
     * onCreateView); without this field the listener could be garbage-collected and updates would
     * stop arriving.
     */
    UpdateListener messageListener = new NewMessageListener(this);
    ListView chatList;
    private Button sendButton;
    private ImageView voiceIcon;
    TextView voiceHint;
    View voicePanel;
    Button plusButton;
    private PasteEditText inputEdit;
    private View recordButton;

    private View keyboardSwitch;
    private View voiceSwitch;
    RelativeLayout inputBar;
    View moreLayout;
    View sendView;
    LinearLayout emojiPanel;
    LinearLayout extraPanel;

    // 剪切板
    private ClipboardManager clipboard;
    /**
     * Local message store for this room, fetched from ChatManager by room id in initChat; every
     * send path adds to it before sending.
     */
    Conversation chatSession;
    // 当前会话id
    private String chatTarget;
    // 会话类型（1单聊，2群聊）
    int chatType;
    MessageAdapter chatAdapter;
    private Handler handler = new ChatHandler(this);
    /**
     * Adapter row count last seen by NewMessageListener, which compares it with the new count to
     * decide whether to jump to the newest message.
     */
    int chatListCount;
    // picture
    private static final int REQUEST_CODE_CAMERA = 18;
    private static final int REQUEST_CODE_LOCAL = 19;

    // voice
    AnimationDrawable voiceAnimation;

    public Activity activity = null;
    private ViewPager viewPager;
    // 输入法
    private InputMethodManager inputMethodManager;

    static final String TAG = "LiveChatFragment";

    /**
     * Static, so one value is shared by every instance; refreshAtPosition resets the message at
     * this index.
     */
    public static int pendingPosition;

    private final int pageSize = 20;
    /**
     * Paging guards read by ChatScrollListener; hasMore turns false once a page of older messages
     * comes back with fewer than 20 items.
     */
    boolean isLoadingMore;
    boolean hasMore = true;
    ProgressBar loadingBar;

    /**
     * Set by VoiceTouchListener on each press, as the current time in milliseconds followed by
     * "_voice.mp3".
     */
    String voiceFileName;
    // 照相文件
    private File cameraFile;

    private int lastSentCount = 0;

    /**
     * Millisecond timestamp of the record button's ACTION_DOWN; releases less than 1000 ms after
     * it are not sent.
     */
    long speakStartTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflated with a null parent, so the layout's root parameters are not applied from the
        // container.
        View rootView = View.inflate(getActivity(), R.layout.fragment_livechat, null);
        // Registered before the arguments check, so this happens even when the method goes on to
        // return null.
        ChatManager.getInstance().setListener(new WeakReference<UpdateListener>(messageListener));
        Bundle args = getArguments();
        // Without arguments there is no room id to chat in: a toast is shown, null is returned,
        // and no view is created or initialised.
        if (args == null) {
            ToastUtils.showToast("购买参数为空");
            return null;
        }
        liveRoomId = args.getString("BUNDLE_KEY_PARAM");
        Log.d(TAG, "liveRoomID = " + liveRoomId);

        initViews(rootView);
        initChat();
        setClickListeners(rootView);
        // Resets the shared VoiceRecorder singleton before the record button can be used.
        VoiceRecorder.getInstance().reset();
        return rootView;
    }


    /**
     * 初始化群聊数据
     */
    private void initChat() {
        // Stores the activity for public access and caches the clipboard and input-method services
        // that hideKeyboard and onActivityResult use later.
        activity = getActivity();
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // 隐藏键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The name comes from the host activity's intent, not from the fragment arguments.
        chatName = getActivity().getIntent().getStringExtra("NAME");
        if (TextUtils.isEmpty(chatName)) {
            initData();
        }
        // 获取当前会话，本地加载
        chatSession = ChatManager.getInstance().getConversation(liveRoomId);
        chatSession.loadMessages();
        chatAdapter = new MessageAdapter(getActivity(), liveRoomId, 2);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(new ChatScrollListener(this));

        // scroll to end
        int count = chatList.getCount();
        if (count > 0) {
            chatList.setSelection(count - 1);
        }
        chatList.setOnTouchListener(new ChatTouchListener(this));


    }

    /**
     * 刷新在position处的项
     */
    private void refreshAtPosition() {
        // Marks the message at pendingPosition with status CREATE, redraws the list and scrolls to
        // that row. It is used for request codes 5, 6 and 7.
        chatSession.getMessage(pendingPosition).status = MessageStatus.CREATE;
        chatAdapter.refresh();
        chatList.setSelection(pendingPosition);
    }

    /**
     * 隐藏软键盘
     */
    final void hideKeyboard() {
        // Does nothing when the window's soft-input mode is already HIDDEN or when no view has
        // focus, because the window token comes from the focused view.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    private String chatName;

    private void initData() {
    }
    /**
     * 根据图库图片uri发送图片
     */
    private void sendImageFromUri(Uri uri) {
        // Takes one of two paths. If the content resolver returns a cursor, the file path is read
        // from the DATA column of the first row. Otherwise the URI's own path is used as a file,
        // as with a file URI. Either way, a missing path, a missing file or the literal string
        // "null" shows a centred "can't find pictures" toast instead of sending.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        String st8 = getResources().getString(R.string.cant_find_pictures);
        if (cursor != null) {
            boolean hasRow = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Guards both an empty cursor and a provider that has no DATA column (index -1), so
            // neither case throws here.
            String picturePath = (hasRow && columnIndex >= 0) ? cursor.getString(columnIndex) : null;
            cursor.close();
            cursor = null;

            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(getActivity(), st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImage(picturePath);
        } else {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(getActivity(), st8, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;

            }
            sendImage(file.getAbsolutePath());
        }

    }
    /**
     * 发送文本消息
     */
    private void sendText(String text) {
        // Empty text is ignored, so the send button does nothing on an empty field.
        if (text.length() > 0) {
            Message2 message = Message2.create(MessageType.TXT);
            // 如果是群聊，设置chattype,默认是单聊
            if (chatType == 2) {
                message.setChatType(ChatType.GroupChat);
            }
            message.setBody(new TextMessageBody(text));
            // Every outgoing message carries the live room id, whatever its body type.
            message.setId(liveRoomId);
            // The message is added to the local conversation before sending, so it appears in the
            // list at once, independent of the network.
            chatSession.addMessage(message);
            ChatManager.getInstance().sendMessage(message);
            // The adapter is bound again before refresh, then the list scrolls to the new last
            // row.
            chatList.setAdapter(chatAdapter);

            chatAdapter.refresh();
            chatList.setSelection(chatList.getCount() - 1);
            PasteEditText mEditTextContent = this.inputEdit;
            // The input is cleared only after a send; empty text leaves the field unchanged.
            mEditTextContent.setText("");

        }

    }

    /**
     * 发送语音
     */
    void sendVoice(String filePath, String fileName, String length, boolean isResend) {
        // A missing recording file makes this return silently, with no message and no toast.
        if (!(new File(filePath).exists())) {
            return;
        }
        try {

            Message2 message  = Message2.create(MessageType.VOICE);
            // Voice messages are always marked as group chat, whatever chatType holds.
            message.setChatType(ChatType.GroupChat);
            message.setId(liveRoomId);

            // length is the value VoiceRecorder.stopRecording returned, passed as a string. A
            // non-numeric value throws, the catch below prints the stack trace, and nothing is
            // sent.
            int len = Integer.parseInt(length);
            message.setBody(new VoiceBody(new File(filePath), len));
            chatSession.addMessage(message);
            ChatManager.getInstance().sendMessage(message);
            Log.d(TAG, "count = " + chatSession.getMessageCount());
            chatList.setAdapter(chatAdapter);


            chatAdapter.refresh();
            chatList.setSelection(chatList.getCount() - 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 发送图片
     */
    private void sendImage(String filePath) {
        String to = chatTarget;
        // create a message
        Message2 message = Message2.create(MessageType.IMAGE);
        // 会话类型为2时设为群聊
        if (chatType == 2) {
            message.setChatType(ChatType.GroupChat);
        }
        message.setId(liveRoomId);
        message.setBody(new ImageBody(new File(filePath)));
        chatSession.addMessage(message);
        ChatManager.getInstance().sendMessage(message);
        chatList.setAdapter(chatAdapter);

        chatAdapter.refresh();
        chatList.setSelection(chatList.getCount() - 1);
    }

    /**
     * 通知所在的直播页面录音状态
     */
    void notifyRecording(boolean bt) {

        // Passes the flag to the host only when it is a LiveRoomActivity. VoiceTouchListener
        // passes true when a recording starts and false on release or cancel.
        if (getActivity() != null && getActivity() instanceof LiveRoomActivity) {
            ((LiveRoomActivity) getActivity()).setMuted(bt);
        }
    }
    /**
     * 显示语音图标按钮
     */
    public void showVoiceInput(View view) {
        // Users who are not logged in are sent to LoginActivity, and the input mode stays as it
        // was.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Intent i = new Intent(MyApplication.getInstance(), LoginActivity.class);
            startActivity(i);
            return;
        }
        hideKeyboard();
        // Switches to press-to-speak mode: the text bar and the clicked voice switch are hidden,
        // and the keyboard switch, record button and plus button are shown.
        inputBar.setVisibility(View.GONE);
        moreLayout.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        keyboardSwitch.setVisibility(View.VISIBLE);
        sendView.setVisibility(View.GONE);
        plusButton.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.VISIBLE);
        emojiPanel.setVisibility(View.VISIBLE);
        extraPanel.setVisibility(View.GONE);

    }

    /**
     * 显示键盘图标
     */
    public void showTextInput(View view) {
        // Reverses showVoiceInput. The send button replaces the plus button only when the field
        // already holds text; otherwise the plus button stays.
        inputBar.setVisibility(View.VISIBLE);
        moreLayout.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        voiceSwitch.setVisibility(View.VISIBLE);
        inputEdit.requestFocus();
        recordButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(inputEdit.getText())) {
            sendView.setVisibility(View.VISIBLE);
            plusButton.setVisibility(View.GONE);
        } else {
            plusButton.setVisibility(View.VISIBLE);
            sendView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示或隐藏图标按钮页
     */
    public void showMoreOptions(View view) {
        // Like showVoiceInput, this does nothing but open login for users who are not logged in.
        if (!LoginManager.getInstance().isLoggedIn()) {
            Intent i = new Intent(MyApplication.getInstance(), LoginActivity.class);
            startActivity(i);
            return;
        }
        // Steps through three states: hidden becomes visible with the emoji panel; visible with
        // the extra panel switches to the emoji panel; visible with the emoji panel hides the
        // whole layout.
        if (moreLayout.getVisibility() == View.GONE) {
            hideKeyboard();
            moreLayout.setVisibility(View.VISIBLE);
            emojiPanel.setVisibility(View.VISIBLE);
            extraPanel.setVisibility(View.GONE);
        } else {
            if (extraPanel.getVisibility() == View.VISIBLE) {
                extraPanel.setVisibility(View.GONE);
                emojiPanel.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }

        }
    }

    public void editClick(View view) {
        // Scrolls to the newest message and closes the more layout if it is open.
        chatList.setSelection(chatList.getCount() - 1);
        if (moreLayout.getVisibility() == View.VISIBLE) {
            moreLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page while holding the record button stops the shared recorder.
        VoiceRecorder.getInstance().reset();
        VoiceRecorder.getInstance().stopRecording();
    }

    public void takePhoto() {

        // Without an SD card this returns before creating a file or starting the camera.
        if (!SdCardUtil.isSdCardExist()) {
            String st = getResources().getString(R.string.sd_card_does_not_exist);
            return;
        }
        // Create a temporary Camera file to store picture information
        cameraFile =  new File(PathUtil.getChatDir(), "Walk" + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        Log.d(TAG, "selectPicFromCamera cameraFilePath = " + cameraFile.getAbsolutePath());
        // The camera writes straight to cameraFile through EXTRA_OUTPUT, so onActivityResult sends
        // that file instead of reading the result intent.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }


    public void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /** Results of activities the host started for this page (the message menu's request 3). */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every result before any code is checked: the emoji panel is hidden and the
        // list jumps to its last row.
        emojiPanel.setVisibility(View.GONE);
        chatList.setSelection(chatList.getCount() - 1);
        // A result code of 7 stops processing here, whatever the request code.
        if (resultCode == 7) {
            return;
        }

        // Request 3 is the message menu. Its result code selects the action, and the "position"
        // extra selects the adapter row.
        if (requestCode == 3) {
            Log.d(TAG, "resultCode = " + resultCode);
            switch (resultCode) {
                case 0:

                    break;
                case 1: // 复制
                    Message2 copy = chatAdapter.getMessage(data.getIntExtra("position", -1));
                    // The cast assumes the chosen message has a text body.
                    clipboard.setText(((TextMessageBody) copy.getBody()).getText());
                    break;
                case 2: // 删除
                    Message2 delete = chatAdapter.getMessage(data.getIntExtra("position", -1));
                    // Removes the message by its id, then selects the row above it; deleting
                    // position 5 selects row 4.
                    chatSession.removeMessages(delete.getMsgId());
                    chatAdapter.refresh();
                    chatList.setSelection(data.getIntExtra("position", chatAdapter.getCount()) - 1);
                    break;
                case 8: // 重发
                    Log.d(TAG, "resend ... ");
                    Message2 resend = chatAdapter.getMessage(data.getIntExtra("position", -1));
                    // Resends the existing message object instead of creating a new one.
                    ChatManager.getInstance().sendMessage(resend);
                    break;
                default:
                    break;
            }

        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                chatAdapter.refresh();
            } else if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
                // Sends only if the capture file exists.
                if (cameraFile != null && cameraFile.exists())
                    sendImage(cameraFile.getAbsolutePath());
            } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendImageFromUri(selectedImage);
                    }
                }
            } else if (requestCode == 5 || requestCode == 6 || requestCode == 7) {
                refreshAtPosition();
            } else if (requestCode == 11) {
                // Clipboard text carrying the fixed marker prefix is treated as an image path.
                // replace removes every occurrence of the marker, so "EASEMOBIMG/sdcard/a.jpg"
                // becomes "/sdcard/a.jpg".
                if (!TextUtils.isEmpty(clipboard.getText())) {
                    String string = clipboard.getText().toString();
                    if (string.startsWith("EASEMOBIMG")) {
                        String path = string.replace("EASEMOBIMG", "");
                        sendImage(path);
                    }
                }
            } else if (requestCode == 25) {
                chatAdapter.getMessage(data.getIntExtra("position", -1));
            } else {
                // Any other OK result refreshes the list when the conversation has messages, or
                // for request 21 even when it is empty.
                if (chatSession.getMessageCount() > 0) {
                    chatAdapter.refresh();
                } else if (requestCode == 21) {
                    chatAdapter.refresh();
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        // The handler's duration is logged under the "anr" tag, from the start to the end of the
        // method.
        long start, end;
        start = System.currentTimeMillis();
        AppLog.d("anr","onClick:" + start);

        // The keyboard is hidden before dispatch, so it closes on every click handled here.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btn_voice_switch:
                showVoiceInput(v);
                break;
            case R.id.btn_keyboard_switch:
                showTextInput(v);
                break;
            case R.id.btn_plus:
                showMoreOptions(v);
                break;
            case R.id.btn_send:
                // Sending needs a login; otherwise LoginActivity opens and the typed text stays in
                // the field.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    Intent loginIntent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    sendText(inputEdit.getText().toString());
                }
                break;
            case R.id.ll_photo_btn:
                pickImage();
                break;
            case R.id.ll_camera_btn:
                takePhoto();
                break;
        }

        end = System.currentTimeMillis();
        AppLog.d("anr","onClick耗时:" + (end - start));

    }

    protected void initViews(View v) {

        voicePanel = v.findViewById(R.id.rl_bottom);
        voiceIcon = (ImageView) v.findViewById(R.id.voice_recorder);
        // The cast needs the voice icon's background to be an AnimationDrawable; setOneShot(false)
        // makes it loop until it is stopped.
        voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
        voiceAnimation.setOneShot(false);
        voiceHint = (TextView) v.findViewById(R.id.recording_hint);
        chatList = (ListView) v.findViewById(R.id.list);
        inputEdit = (PasteEditText) v.findViewById(R.id.et_sendmessage);
        keyboardSwitch = v.findViewById(R.id.btn_keyboard_switch);
        inputBar = (RelativeLayout) v.findViewById(R.id.edittext_layout);
        voiceSwitch = v.findViewById(R.id.btn_voice_switch);
        sendView = v.findViewById(R.id.btn_send);
        recordButton = v.findViewById(R.id.btn_press_to_speak);
        viewPager = (ViewPager) v.findViewById(R.id.gViewPager);
        extraPanel = (LinearLayout) v.findViewById(R.id.ll_extra_panel);
        emojiPanel = (LinearLayout) v.findViewById(R.id.ll_emoji_panel);
        loadingBar = (ProgressBar) v.findViewById(R.id.loading);
        plusButton = (Button) v.findViewById(R.id.btn_plus);
        moreLayout = v.findViewById(R.id.ll_more);
        inputBar.setBackgroundResource(R.drawable.edittext_border);
        sendButton = (Button) v.findViewById(R.id.btn_send);
        // The send button is wired here; the other click targets are wired in setClickListeners.
        sendButton.setOnClickListener(this);
        // click other area to hide keyboard
        inputBar.requestFocus();


        // press to speak listening
        recordButton.setOnTouchListener(new VoiceTouchListener(this));


        // click input edit, hide more

        inputEdit.setOnFocusChangeListener(new InputFocusListener(this));
        inputEdit.setOnClickListener(new InputClickListener(this));

        inputEdit.addTextChangedListener(new TextWatcherAdapter(this));


    }

    /**
     * Uses voiceSwitch, keyboardSwitch and plusButton, so it must run after initViews has assigned
     * them.
     */
    protected void setClickListeners(View v) {
        v.findViewById(R.id.ll_camera_btn).setOnClickListener(this);
        v.findViewById(R.id.ll_photo_btn).setOnClickListener(this);
        voiceSwitch.setOnClickListener(this);
        keyboardSwitch.setOnClickListener(this);
        plusButton.setOnClickListener(this);
    }

    public void refreshChatList() {
        // Safe to call before onCreateView has finished or after it returned null: without a list
        // or adapter nothing happens.
        if (chatList != null && chatAdapter != null) {
            chatList.setAdapter(chatAdapter);
            chatAdapter.refresh();
            chatList.setSelection(chatList.getCount() - 1);
        }
    }
}
