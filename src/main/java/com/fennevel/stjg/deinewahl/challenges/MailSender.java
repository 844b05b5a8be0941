/*
 * Builds one JavaMail session from the host and port string resources, then collects attachments
 * into a single multipart. sendMail completes that multipart with the text and sends it, logging
 * in with user and password. Attachments must be added before sendMail, because sendMail sets the
 * multipart as the message content. The static block adds the security provider once, when the
 * class is first loaded.
 */
package com.fennevel.stjg.deinewahl.challenges;

import android.content.Context;

import com.fennevel.deinewahl.resources.R;

import java.io.File;
import java.security.Security;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Mails a text and its attachments through the app's SMTP server, with AUTH, and STARTTLS where
 * the server offers it.
 */
public class MailSender {
	
	static {
		Security.addProvider(new HarmonyJsseProvider());
	}
	
	final String user;
	final String password;
	final Session session;
	final Multipart multipart = new MimeMultipart();
	
	public MailSender(String user, String password, Context context) {
		this.user = user;
		this.password = password;
		Properties props = new Properties();
		props.put("mail.smtp.host", context.getString(R.string.mail_host));
		props.put("mail.smtp.port", context.getString(R.string.mail_port));
		props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.starttls.enable", "true");
		this.session = Session.getInstance(props);
	}
	
	public void addAttachment(String path, String name) throws MessagingException {
		MimeBodyPart part = new MimeBodyPart();
		part.setDataHandler(new DataHandler(new FileDataSource(path)));
		// An empty name falls back to the file's own name, so a path ending in challenge.jpg is
		// attached as challenge.jpg.
		part.setFileName(name.isEmpty() ? new File(path).getName() : name);
		this.multipart.addBodyPart(part);
	}
	
	public void sendMail(String subject, String body, String sender, String recipients) throws MessagingException {
		MimeMessage message = new MimeMessage(this.session);
		message.setFrom(new InternetAddress(sender));
		// parse accepts a comma-separated list, so recipients may name several addresses.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		message.setSubject(subject);
		MimeBodyPart text = new MimeBodyPart();
		text.setText(body);
		// Index 0 puts the text before all attachments, whatever order they were added in.
		this.multipart.addBodyPart(text, 0);
		message.setContent(this.multipart);
		Transport.send(message, this.user, this.password);
	}
}
