/*
 * Holds the subject, HTML body and optional attachment path of one feedback mail; FEEDBACK_TAG
 * appends the app version name once, when the class loads.
 */
package com.example.csmall.component.mail;

import com.example.csmall.business.VersionManager;

public class MailData {

	public static final String FEEDBACK_TAG = "反馈" + VersionManager.getVersionName();
	public String subject = "默认标题";
	public String content = "默认内容";
	public String attachmentPath;
	
}
