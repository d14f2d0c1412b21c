/*
 * Runnable that performs one mail delivery off the calling thread, first replacing the attachment
 * path with the newest file in the app's log directory.
 */
package com.example.csmall.component.mail;

import android.util.Log;

import com.example.csmall.AppLog;
import com.example.csmall.Util.FileUtils;
import com.example.csmall.business.PathUtil;

import javax.mail.MessagingException;

final class MailTask implements Runnable {
	final MailData mailData;
	
	MailTask(MailData mailData) {
		this.mailData = mailData;
	}
	
	@Override
	public void run() {
		// Any attachment path the caller set is overwritten here with whatever FileUtils returns
		// for the log directory.
		mailData.attachmentPath = FileUtils.getLatestFile(PathUtil.getLogDir());
		try {
			MailSender.deliver(mailData);
			Log.d("MailHelper", "已启动发邮件");
		} catch (MessagingException e) {
			e.printStackTrace();
			AppLog.log(e.toString());
		}
	}
}
