/*
 * Runs both sides of the request in one test by signing in as one account, then the other, then
 * the first again; each signIn replaces the stored login, so every screen built afterwards acts
 * for whoever signed in last. Screens are built with Robolectric from the intents the screen
 * before started, rows are clicked through row, and each server reply is awaited. ContactFragment
 * is hosted in a bare AppCompatActivity so it runs without MainActivity.
 */
package com.dorvolia.haiqixin.contact;

import static com.dorvolia.haiqixin.contact.ContactTestSupport.await;
import static com.dorvolia.haiqixin.contact.ContactTestSupport.row;
import static com.dorvolia.haiqixin.contact.ContactTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.NewContactInfo;
import com.dorvolia.haiqixin.fragment.ContactFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/**
 * Bob asks Carol, found by her phone number, to be his external contact; Carol's contacts tab shows
 * the badge, she agrees, and each then lists the other under external contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalContactAskTest {

    private StandIn server;

    @Before
    public void setUp() {
        server = StandIn.start();
        // Cleared so no login from an earlier test is stored when the first signIn runs.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void askWithReasonThenAgreeMakesEachTheOthersExternalContact() {
        signIn("13800000002", "bob12345");
        AddOutContactActivity add = Robolectric.buildActivity(AddOutContactActivity.class).setup().get();
        add.binding.searchLayout.editText.setText("13800000003");
        add.binding.searchItem.performClick();
        await("Carol found", () -> add.adapter.getItemCount() == 1);
        row(add.binding.resultList, 0).findViewById(R.id.add_button).performClick();
        // The started intent is passed on unchanged below, so whatever extras name the person
        // asked reach the reason screen.
        Intent ask = shadowOf(add).getNextStartedActivity();
        assertEquals(AddContactReasonActivity.class.getName(), ask.getComponent().getClassName());

        AddContactReasonActivity reason = Robolectric.buildActivity(AddContactReasonActivity.class, ask).setup().get();
        reason.binding.reasonInput.setText("Met at Ningbo port");
        reason.findViewById(R.id.right_text).performClick();
        // The reason screen finishes once the request is sent, so finishing is the signal to go
        // on.
        await("ask sent", reason::isFinishing);

        signIn("13800000003", "carol123");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContactFragment tab = new ContactFragment();
        // commitNow attaches the fragment at once, so its viewModel and views exist on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // As MainActivity does when it starts and when the push says "999".
        tab.viewModel.loadBadgeCount();
        await("badge shows 1", () -> tab.newContactBadge.getVisibility() == View.VISIBLE
                && "1".equals(tab.newContactBadge.getText().toString()));
        tab.binding.firstView.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        // INVISIBLE, not GONE: opening the requests list clears the badge but keeps its space.
        await("asks read", () -> tab.newContactBadge.getVisibility() == View.INVISIBLE);

        NewContactActivity requests = Robolectric.buildActivity(NewContactActivity.class, open).setup().get();
        await("Bob's ask listed", () -> requests.adapter.getItemCount() == 1);
        NewContactInfo info = requests.adapter.items.get(0);
        assertEquals("Bob Li", info.getFromUserName());
        assertEquals("Met at Ningbo port", info.getRemarks());
        row(requests.binding.contactList, 0).findViewById(R.id.agree_button).performClick();
        // Polls the same item object held above, so the test relies on the adapter updating that
        // item in place.
        await("agreed", () -> "1".equals(info.getHandleFlag()));

        OutContactActivity carols = Robolectric.buildActivity(OutContactActivity.class).setup().get();
        await("Bob under Carol's external contacts", () -> carols.adapter.getItemCount() == 1
                && "Bob Li".equals(carols.adapter.items.get(0).getUserName()));
        row(carols.binding.recyclerView, 0).performClick();
        Intent chat = shadowOf(carols).getNextStartedActivity();
        assertEquals("com.dorvolia.haiqixin.ui.MessageActivity", chat.getComponent().getClassName());
        // u2 is the user id of the account that asked; the organisation and phone tests see the
        // same id for that user.
        assertEquals("u2", chat.getStringExtra("room_id"));

        // Signed in as the asking account again to check the contact was added on that side too.
        signIn("13800000002", "bob12345");
        OutContactActivity bobs = Robolectric.buildActivity(OutContactActivity.class).setup().get();
        await("Carol under Bob's external contacts", () -> bobs.adapter.getItemCount() == 1
                && "Carol Wang".equals(bobs.adapter.items.get(0).getUserName()));
    }
}
