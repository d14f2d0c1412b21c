/*
 * Robolectric tests of the feedback screen with a logged-in user. Submitted feedback is posted to
 * the ShopServer's feedback list and also sent as mail, which a local GreenMail SMTP server on
 * port 25 receives. Empty feedback is refused and nothing is stored. The result is read from
 * confirmDialog's tip, and its cancel view finishes the screen only after a successful send.
 */
package com.example.csmall.Activity.Person;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.tip;
import static com.example.csmall.business.login.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

import javax.mail.internet.MimeMessage;

import shopserver.ShopServer;

// https: the JDK's TLS, which Robolectric's Conscrypt (installed first by default) breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PersonFeedbackActivityTest {
    ShopServer server;
    GreenMail mail;
    PersonFeedback_Activity a;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        // the feedback mailbox: MailSender logs in to smtp.163.com (stubs/hosts: this machine)
        mail = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
        mail.setUser("app-feedback@mail.example", "app-feedback@mail.example", "YOUR_SMTP_AUTH_CODE");
        mail.start();
        // The user is logged in before the activity is built, so the screen starts with the user
        // in place.
        TestApp.logIn(server);
        a = Robolectric.buildActivity(PersonFeedback_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonFeedback_Activity.class)).setup().get();
    }

    @After
    public void tearDown() {
        mail.stop();
        TestApp.stop(server);
    }

    /**
     * Fills in the content and a contact phone, then submits with the title bar's right button.
     */
    void send(String content) {
        type(a, R.id.content, content);
        type(a, R.id.contact, "13800000000");
        a.findViewById(R.id.right_button).performClick();
    }

    @Test
    public void feedbackIsPostedAndMailed() throws Exception {
        send("希望增加更多款式");
        until(() -> "感谢您的反馈".equals(tip(a.confirmDialog)));
        assertEquals("希望增加更多款式", server.state.list("feedback").get(0).getAsJsonObject().get("content").getAsString());
        // Mail delivery is checked apart from the server post, with its own wait of up to 10
        // seconds for one message.
        assertTrue(mail.waitForIncomingEmail(10000, 1));
        MimeMessage m = mail.getReceivedMessages()[0];
        // The subject starts with 反馈 and carries the feedback text.
        assertTrue(m.getSubject().startsWith("反馈"));
        assertTrue(m.getSubject().contains("希望增加更多款式"));
        a.confirmDialog.getCancelView().performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefusedAndTheScreenStays() throws Exception {
        send("");
        until(() -> "反馈内容不能为空".equals(tip(a.confirmDialog)));
        a.confirmDialog.getCancelView().performClick();
        // After a refusal the cancel view closes only the dialog, and nothing reaches the server's
        // feedback list.
        assertFalse(a.isFinishing());
        assertEquals(0, server.state.list("feedback").size());
    }
}
