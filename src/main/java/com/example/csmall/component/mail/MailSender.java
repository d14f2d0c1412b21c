/*
 * Sends a feedback mail over authenticated SMTP using JavaMail. send hands the MailData to a
 * MailTask on a new thread, and that task calls deliver. deliver builds a multipart message with
 * an HTML body and, when a path is set, one file attachment, then connects, sends to the single
 * recipient and closes the transport. Nothing is returned to the caller, and failures are only
 * logged by MailTask.
 */
package com.example.csmall.component.mail;

import android.text.TextUtils;

import com.example.csmall.AppLog;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailSender {

	/**
	 * A null argument is logged and ignored; every other call starts its own thread, so two quick
	 * calls send two separate mails.
	 */
	public static void send(MailData mailData) {
		if (mailData == null) {
			AppLog.logWithTag("MailHelper", "mailData == null");
		} else {
			new Thread(new MailTask(mailData)).start();
		}
	}

	
	
	static void deliver(MailData mailData) throws MessagingException  {
		// 1.创建参数配置, 用于连接邮件服务器的参数配置
		Properties properties = new Properties();
		properties.put("mail.smtp.host", "smtp.163.com");
		// Needed so that the connect call below logs in with a user name and password before
		// sending.
		properties.put("mail.smtp.auth", "true");        // 打开认证
		// 2.根据配置创建会话对象, 用于和邮件服务器交互
		Session session = Session.getInstance(properties);
		session.setDebug(true); // 设置为debug模式, 可以查看详细的发送 log
		// 3.创建一封邮件
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress("app-feedback@mail.example")); // 发件人
		InternetAddress to = new InternetAddress("app-feedback@mail.example");
		message.addRecipient(RecipientType.TO, to); // 收件人
		message.setSubject(mailData.subject);
		Multipart mm = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		// 内容
		text.setContent(mailData.content, "text/html;charset=utf-8");
		mm.addBodyPart(text);
		// 附件
		if (!TextUtils.isEmpty(mailData.attachmentPath)) {
			MimeBodyPart attach = new MimeBodyPart();
			DataSource ds = new FileDataSource(mailData.attachmentPath);
			attach.setDataHandler(new DataHandler(ds));
			attach.setFileName(ds.getName());
			mm.addBodyPart(attach);
		}
		message.setContent(mm);
		// Updates headers such as the MIME type to match the content set above before the message
		// is sent.
		message.saveChanges();
		// 4.根据 Session 获取邮件传输对象
		Transport transport = session.getTransport("smtp");
		// 5.使用邮箱账号和密码连接邮件服务器
		try {
			transport.connect("smtp.163.com", "app-feedback@mail.example", "YOUR_SMTP_AUTH_CODE");
			// 6.发送邮件, 发到所有的收件地址
			transport.sendMessage(message, message.getAllRecipients());
		} finally {
			// 7.关闭连接
			transport.close();
		}
	
		System.out.println("邮件发送成功！");
	}

}
