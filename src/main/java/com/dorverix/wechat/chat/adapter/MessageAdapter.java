/*
 * Adapts the Conversation for chatId into ListView rows of text, image and voice messages, each
 * laid out as received or sent. getView inflates a layout through inflateItem on first use and
 * caches its children in a ViewHolder. It then fills nickname and avatar, dispatches by type to
 * bindText, bindImage or bindVoice, and finally decides whether to show a timestamp. isIncoming
 * decides each row's side by comparing tokens, and the listeners in this package reach back
 * through the package-private activity field. playingId is set by the voice listeners so a rebound
 * voice row keeps its playing animation.
 */
package com.dorverix.wechat.chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.component.chat.ChatManager;
import com.example.csmall.component.chat.ChatType;
import com.example.csmall.component.chat.Conversation;
import com.example.csmall.component.chat.ImageBody;
import com.example.csmall.component.chat.Message2;
import com.example.csmall.component.chat.MessageStatus;
import com.example.csmall.component.chat.MessageType;
import com.example.csmall.component.chat.TextMessageBody;
import com.example.csmall.component.chat.VoiceBody;
import com.example.csmall.component.image.ImageDisplay;
import com.example.csmall.model.User;
import com.dorverix.wechat.chat.task.LoadImageTask;
import com.dorverix.wechat.chat.utils.ImageCache;
import com.dorverix.wechat.chat.utils.ImageUtils;
import com.dorverix.wechat.chat.utils.SmileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

public class MessageAdapter extends BaseAdapter {

	/**
	 * One shared loader for remote images and avatars, so every adapter instance goes through the
	 * same library cache.
	 */
	public static final ImageLoader imageLoader = ImageLoader.getInstance();

	private LayoutInflater inflater;
	private Context context;

	private Conversation messageList;
	
	private Map<String, Timer> timers = new Hashtable<String, Timer>();

	/**
	 * The context must be an Activity, because the cast throws otherwise. The Conversation is
	 * fetched once, and count and messages are then read from it live, so callers call refresh
	 * after it changes.
	 */
	public MessageAdapter(Context context, String chatId, int msgId) {
		this.chatId = chatId;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activity = (Activity) context;
		messageList = ChatManager.getInstance().getConversation(chatId);
		this.playingId = null;
		helper=new ImageDisplay(this.activity);
	}

	/**
	 * Package-private so the click listeners can start activities and reach system services
	 * through it.
	 */
	Activity activity;
	private ImageDisplay helper;
	/**
	 * msgId of the voice message now playing, or null; bindVoice compares each row's msgId against
	 * it.
	 */
	private String playingId;
	private String chatId;
	/**
	 * Picks one of six layouts by type and side; any type other than IMAGE or VOICE uses the text
	 * layout. Rows are inflated with no parent.
	 */
	private View inflateItem(Message2 message,int position) {
		
		View view = null;
		switch (message.getType()) {
		case IMAGE:
			if(isIncoming(message))
				view = inflater.inflate(R.layout.row_received_image_s, null);
			else
				view = inflater.inflate(R.layout.row_sent_image_s, null);
			break;
		case VOICE:
			if(isIncoming(message))
				view = inflater.inflate(R.layout.row_received_voice_s, null);
			else
				view = inflater.inflate(R.layout.row_sent_voice_s, null);
			break;
		default:
			if(isIncoming(message))
				view = inflater.inflate(R.layout.row_received_message_s, null);
			else
				view = inflater.inflate(R.layout.row_sent_message_s, null);
			break;
		}

		return view;
	}

	/**
	 * SmileUtils turns the raw text into a Spannable, so emoticon codes render inline. The
	 * long-press listener captures the current position for the retry menu.
	 */
	private void bindText(final Message2 message, final ViewHolder holder, int position) {
		TextMessageBody txtBody = (TextMessageBody) message.getBody();
		Spannable span = SmileUtils.toSpannable(context, txtBody.getText());
		// 设置内容
		holder.text.setText(span, TextView.BufferType.SPANNABLE);
		holder.text.setOnLongClickListener(new TextLongClickListener(this,
				message, position));
		
		Log.d("MessageAdapter", "<><><>" + ((TextMessageBody)message.getBody()).getText() + " ** " +isIncoming(message));
		
		// 设置状态
		if (!isIncoming(message)) {
			switch (message.status) {
			case SUCCESS:
				holder.progress.setVisibility(View.GONE);
				holder.failIcon.setVisibility(View.GONE);
				break;
			case FAIL:
				holder.progress.setVisibility(View.GONE);
				holder.failIcon.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS:
				holder.progress.setVisibility(View.VISIBLE);
				holder.failIcon.setVisibility(View.GONE);
				break;
			// Any status other than the three named ones is treated as still sending, which shows
			// the progress bar.
			default:
				showSending(message, holder);
				break;
			}
		}
	}

	/**
	 * Shows the length followed by a double quote, so a length of 5 reads 5". Play and long-press
	 * listeners are rebuilt on every bind, because a recycled row may now show another message.
	 */
	private void bindVoice(final Message2 message, final ViewHolder holder, int position,
			View convertView) {
		VoiceBody voiceBody = (VoiceBody) message.getBody();
		holder.text.setText(voiceBody.getLength() + "\"");
		holder.image.setOnClickListener(new VoicePlayClickListener(message,
				holder.image, holder.unreadDot, this, activity, chatId));
		holder.image.setOnLongClickListener(new VoiceLongClickListener(this,
				message, position));

		// A row rebuilt by notifyDataSetChanged during playback has lost its running drawable.
		// Reinstalling the animated resource and starting it keeps the playing row animating.
		if (playingId != null && playingId.equals(message.getMsgId())) {
			if (isIncoming(message)){
				holder.image.setImageResource(R.anim.voice_from_icon);
			}else{
				holder.image
						.setImageResource(R.anim.voice_to_icon);
			}
			AnimationDrawable voiceAnimation = (AnimationDrawable) holder.image
					.getDrawable();
			voiceAnimation.start();
		} else {
			if (isIncoming(message)){
				holder.image.setImageResource(R.drawable.chatfrom_voice_playing);
			}else{
				holder.image
						.setImageResource(R.drawable.chatto_voice_playing);
			}
		}

		// The unread dot applies only to incoming voice and follows isListened, which
		// VoicePlayClickListener sets on click.
		if (isIncoming(message)) {
			if (message.isListened()) {// 播放过了
				holder.unreadDot.setVisibility(View.INVISIBLE);
			} else {
				holder.unreadDot.setVisibility(View.VISIBLE);
			}
		} else {
			// 发送方
			// 设置状态
			switch (message.status) {
			case SUCCESS:
				holder.progress.setVisibility(View.GONE);
				holder.failIcon.setVisibility(View.GONE);
				break;
			case FAIL:
				holder.progress.setVisibility(View.GONE);
				holder.failIcon.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS:
				holder.progress.setVisibility(View.VISIBLE);
				holder.failIcon.setVisibility(View.GONE);
				break;
			default:
				showSending(message, holder);
				break;
			}
		}
	}
	
	/**
	 * Treated as incoming whenever the message info, its token or the logged-in token is missing.
	 * Otherwise it is outgoing only on an exact token match: token "a" against a login token of
	 * "a" gives false, and "b" gives true.
	 */
	boolean isIncoming(Message2 message) {
		if (message.info == null || message.getInfo().token == null || LoginManager.getInstance().resolveToken() == null)
			return true;
		else
			return ! message.info.token.equals(LoginManager.getInstance().resolveToken());
	}
	
	/**
	 * A cached thumbnail is shown at once and tapping it opens the local full-size file. On a
	 * cache miss, LoadImageTask gets the paths, chat type, view, activity and message in that
	 * order. It returns true on both paths.
	 */
	private boolean showImage(final String thumbnailPath,
			final ImageView iv, final String localFullSizePath,final String remoteDir, final Message2 msg) {
		Bitmap bitmap = ImageCache.getInstance().get(thumbnailPath);
		if (bitmap != null) {

			iv.setImageBitmap(bitmap);
			iv.setClickable(true);
			iv.setOnClickListener(new LocalImageClickListener(
					this,localFullSizePath));

		} else {
			new LoadImageTask()
					.execute(thumbnailPath, localFullSizePath, remoteDir, msg.getChatType(), iv, activity,msg);
		}
		return true;
	}
	/**
	 * The progress bar is tagged with the position so asynchronous updates can check they still
	 * belong to this row.
	 */
	private void bindImage(final Message2 message, final ViewHolder holder, int position,
			View convertView) {
		
		holder.progress.setTag(position);
		holder.image.setOnLongClickListener(new ImageLongClickListener(this,
				message, position));
		if (isIncoming(message)) {
			// While an incoming image is in progress a placeholder is shown and imageUrl is
			// cleared, so the next bind after completion loads the remote image.
			if (message.status == MessageStatus.INPROGRESS) {
				holder.image.setImageResource(R.drawable.default_image);
				holder.imageUrl = null;
			} else {
				holder.progress.setVisibility(View.GONE);
				holder.text.setVisibility(View.GONE);
				ImageBody msgBody = (ImageBody) message.getBody();
				Log.d("MessageAdapter", "imgBody.getLocalUrl() = "+msgBody.getLocalUrl());
				
				Log.d("MessageAdapter", "imgBody.getRemoteUrl() = "+msgBody.getRemoteUrl());
				
				// With no local copy the remote URL goes to the image loader, and tapping opens
				// the remote viewer.
				if (msgBody.getLocalUrl() == null) {
					String imageUrl = msgBody.getRemoteUrl();
					if (holder.imageUrl != imageUrl) {
						holder.imageUrl = imageUrl;
						imageLoader.displayImage(imageUrl,
								holder.image);
					}
					holder.image.setOnClickListener(new ImageClickListener(this,imageUrl));
				}
				
			}
			return;
		} else {
			holder.text.setVisibility(View.GONE);
			ImageBody imgBody = (ImageBody) message.getBody();
			// An outgoing thumbnail is drawn only when the local original still exists on disk,
			// since its thumbnail path is derived from that file path.
			if(imgBody.getLocalUrl()!=null)
			{
			File f=new File(imgBody.getLocalUrl());
			if(f.exists()){
			String path=ImageUtils.getThumbnailPath(imgBody.getLocalUrl());
			showImage(path, holder.image, imgBody.getLocalUrl(), null, message);
			}
			}
			switch (message.status) {
			case SUCCESS:
				holder.progress.setVisibility(View.GONE);
				holder.text.setVisibility(View.GONE);
				holder.failIcon.setVisibility(View.GONE);
				break;
			case FAIL:
				holder.progress.setVisibility(View.GONE);
				holder.text.setVisibility(View.GONE);
				holder.failIcon.setVisibility(View.VISIBLE);
				break;
			case INPROGRESS:
				holder.failIcon.setVisibility(View.GONE);
				holder.progress.setVisibility(View.VISIBLE);
				holder.text.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			return;
		}
	}

	public Message2 getMessage(int position) {
		return messageList.getMessage(position);
	}

	/**
	 * Rebinds all visible rows, so changed statuses and playingId take effect.
	 */
	public void refresh() {
		Log.d("MessageAdapter", "refresh ... ");
		notifyDataSetChanged();
	}

	/**
	 * Switches the row to the sending look: progress visible, fail icon hidden.
	 */
	public void showSending(final Message2 message, final ViewHolder holder) {
		holder.failIcon.setVisibility(View.GONE);
		holder.progress.setVisibility(View.VISIBLE);
		long now = System.currentTimeMillis();
	}

	/**
	 * Called with a msgId when playback starts and with null when it stops.
	 */
	public void setPlayingId(String messageId) {
		playingId = messageId;
	}

	@Override
	public int getCount() {
		return messageList.getMessageCount();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so ids are not stable when messages are inserted above.
		return position;
	}

	/**
	 * Each type and side has its own view type (text 0/1, image 5/2, voice 7/6), so ListView only
	 * recycles a row into one of the same layout. That is what lets getView trust the holder's
	 * fields.
	 */
	@Override
	public int getItemViewType(int position) {
		Message2 message = messageList.getMessage(position);
		Log.d("MessageAdapter", "message.getType() = "+message.getType());
		
			if (message.getType() == MessageType.TXT) {
				Log.d("MessageAdapter", "TXT ... ");
				return isIncoming(message) ? 0 : 1;
			} else if (message.getType() == MessageType.IMAGE) {
				return isIncoming(message) ? 5 : 2;
			}
			else if (message.getType() == MessageType.VOICE) {
				Log.d("MessageAdapter", "VOICE ... ");
				return isIncoming(message) ? 7 : 6;
			} else {
				return -1;// invalid
			}

	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Message2 message = getMessage(position);
		Log.d("MessageAdapter", "MSG id = " + message.getMsgId());
		ChatType type = message.getChatType();
		ViewHolder holder;

		// A fresh row looks up its children once, by the ids of its layout. Each type has a
		// different id set, for example the progress bar is progressBar for images but pb_sending
		// for text and voice.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflateItem(message,position);
			if (message.getType() == MessageType.IMAGE) {
				try {
					holder.image = (ImageView) convertView
							.findViewById(R.id.chatting_content_iv);
					holder.avatar = (ImageView) convertView
							.findViewById(R.id.head_icon);
					holder.text = (TextView) convertView
							.findViewById(R.id.percentage);
					holder.progress = (ProgressBar) convertView
							.findViewById(R.id.progressBar);
					holder.failIcon = (ImageView) convertView
							.findViewById(R.id.msg_status);
					holder.nickname = (TextView) convertView
							.findViewById(R.id.tv_nickname);
				} catch (Exception e) {
				}

			} else if (message.getType() == MessageType.TXT) {
				try {
					holder.progress = (ProgressBar) convertView
							.findViewById(R.id.pb_sending);
					holder.failIcon = (ImageView) convertView
							.findViewById(R.id.msg_status);
					holder.avatar = (ImageView) convertView
							.findViewById(R.id.head_icon);
					holder.text = (TextView) convertView
							.findViewById(R.id.tv_chatcontent);
					holder.nickname = (TextView) convertView
							.findViewById(R.id.tv_nickname);
				} catch (Exception e) {
				}
			} else if (message.getType() == MessageType.VOICE) {
				try {
					holder.image = (ImageView) convertView
							.findViewById(R.id.iv_voice);
					holder.avatar = (ImageView) convertView
							.findViewById(R.id.head_icon);
					holder.text = (TextView) convertView
							.findViewById(R.id.tv_length);
					holder.progress = (ProgressBar) convertView
							.findViewById(R.id.pb_sending);
					holder.failIcon = (ImageView) convertView
							.findViewById(R.id.msg_status);
					holder.nickname = (TextView) convertView
							.findViewById(R.id.tv_nickname);
					holder.unreadDot = (ImageView) convertView
							.findViewById(R.id.iv_unread_voice);
				} catch (Exception e) {
				}
			}
			// The holder rides on the view's tag, so a recycled convertView returns it below
			// without further lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Incoming rows show the sender from the message info. An empty nickname falls back to a
		// fixed placeholder name.
		if (isIncoming(message)) {
			if (message.getInfo() != null) {
				if(TextUtils.isEmpty(message.getInfo().getNickname()))
				{
					holder.nickname.setText("路人甲");
				}
				else
				{
					holder.nickname.setText(message.getInfo().getNickname());
				}
				// The avatar is reloaded only when the holder's stored URL differs, which avoids
				// repeat loads while scrolling.
				String headUrl = ImageUrls.thumbnailUrlSized(message
						.getInfo().avatar, 0);
				if (holder.avatarUrl != headUrl) {
					holder.avatarUrl = headUrl;
					imageLoader.displayImage(headUrl,
							holder.avatar);
				}
			}
		} else {
			// Outgoing rows show the logged-in user's avatar; with no user, the avatar view is
			// left as it was.
			User.data user = LoginManager.getInstance(context).getUser();
			Log.d("MessageAdapter", "user = " + user);
			if (user!=null) {
				String headUrl = user.getAvatar();
				Log.d("MessageAdapter", "headUrl = " + headUrl);
				headUrl = ImageUrls
						.thumbnailUrlSized(headUrl, 0);
				if (holder.avatarUrl != headUrl) {
					holder.avatarUrl = headUrl;
					imageLoader.displayImage(headUrl,
							holder.avatar);
				}
			}
		}

		switch (message.getType()) {
		// 图片消息
		case IMAGE:
			bindImage(message, holder, position, convertView);
			break;
		// 语音消息
		case VOICE:
			bindVoice(message, holder, position, convertView);
			break;
		// 文本消息
		case TXT:
			bindText(message, holder, position);
			break;
		default:
			break;
		}

		if (!isIncoming(message)) {
			// 发送消息
			convertView.findViewById(R.id.msg_status).setOnClickListener(new IdleClickListener(this));
		}

		TextView timeStamp = (TextView) convertView
				.findViewById(R.id.timestamp);
		// The first row always shows its time. Later rows show it only when DateUtils.isCloseTo
		// says this message is not close in time to the one before.
		if (position == 0) {
			timeStamp.setText(DateUtils.formatChatTime(new Date(message.getTime())));
			timeStamp.setVisibility(View.VISIBLE);
		} else {
			// 两条消息时间离得如果稍长，显示时间
			if (DateUtils.isCloseTo(message.getTime(), messageList.getMessage(position - 1)
					.getTime())) {
				timeStamp.setVisibility(View.GONE);
			} else {
				timeStamp.setText(DateUtils.formatChatTime(new Date(message
						.getTime())));
				timeStamp.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * ListView sizes its recycler by this count, so it must exceed the largest type returned
	 * above, which is 7.
	 */
	@Override
	public int getViewTypeCount() {
		return 10;
	}
	
	
}
