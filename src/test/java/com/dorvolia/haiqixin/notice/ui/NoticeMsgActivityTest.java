/*
 * Drives a pushed-notice flow from start to finish. Two notices from u2 to u1 arrive in the
 * conversations list. Tapping the room opens NoticeMsgActivity, which marks the room read and
 * shows each notice as its own kind of card. The first card's button then routes to the password
 * screen. The server field and the launch, waitFor and nextStarted helpers are inherited from
 * SignedIn.
 */
package com.dorvolia.haiqixin.notice.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.fragment.HomeFragment;
import com.dorvolia.haiqixin.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ConversationViewHolder;
import unnamed.DaoManager;
import unnamed.ItemViewHolder2;
import unnamed.NoticeViewHolder;

@RunWith(RobolectricTestRunner.class)
public class NoticeMsgActivityTest extends SignedIn {

    @Test
    public void pushedNoticeOpensAsCardsAndIsRead() {
        HomeFragment home = (HomeFragment) launch(MainActivity.class, null)
                .getSupportFragmentManager().findFragmentByTag("msg_id");
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("title", "Password expires");
        notice.put("content", "Change it within 7 days.");
        notice.put("bgColor", "#FFF9F1");
        notice.put("fontColor", "#D86F29");
        notice.put("icon", "");
        notice.put("buttonName", "Change now");
        notice.put("buttonRoute", "/hknative/login/changePwd");
        // The type strings "6" and "7" pick the two card kinds checked below: the casts show "6"
        // becomes a NoticeViewHolder at position 0 and "7" an ItemViewHolder2 at position 1.
        server.pushNotice("u2", "u1", "6", notice);
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("title", "Typhoon warning");
        news.put("locationName", "Ningbo");
        news.put("content", "18:00");
        news.put("location", "29.8683N 121.5440E");
        news.put("bgColor", "");
        news.put("fontColor", "");
        server.pushNotice("u2", "u1", "7", news);
        // Both pushes come from u2, so they fall into one room with an unread count of 2. Waiting
        // on both conditions keeps the test from reading the row before the second notice is
        // counted.
        waitFor(() -> home.adapter.getItemCount() == 1 && home.adapter.getRooms().get(0).getCount() == 2);

        // Creating and binding the holder by hand gives a clickable row without waiting on the
        // list's layout pass.
        ConversationViewHolder row = home.adapter.createViewHolder(home.binding.resultList, 0);
        home.adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent open = nextStarted();
        assertEquals(NoticeMsgActivity.class.getName(), open.getComponent().getClassName());
        NoticeMsgActivity screen = launch(NoticeMsgActivity.class, open);
        // Read state is checked in the database first. The adapter assertion two lines down then
        // shows that the list caught up with it.
        waitFor(() -> DaoManager.getInstance().getRoomDao().findByRoomId("u2").get(0).getCount() == 0);
        assertEquals("Bob Li", screen.binding.toolbar.getTitleView().getText().toString());
        assertEquals(0, home.adapter.getRooms().get(0).getCount());

        assertEquals(2, screen.adapter.getItemCount());
        NoticeViewHolder card = (NoticeViewHolder) screen.adapter.createViewHolder(screen.binding.recyclerView,
                screen.adapter.getItemViewType(0));
        screen.adapter.bindViewHolder(card, 0);
        assertEquals("Password expires", card.titleView.getText().toString());
        assertEquals("Change it within 7 days.", card.contentView.getText().toString());
        assertEquals("Change now", card.buttonView.getText().toString());
        ItemViewHolder2 newsCard = (ItemViewHolder2) screen.adapter.createViewHolder(screen.binding.recyclerView,
                screen.adapter.getItemViewType(1));
        screen.adapter.bindViewHolder(newsCard, 1);
        assertEquals("Typhoon warning", newsCard.titleView.getText().toString());
        assertEquals(screen.getString(R.string.notice_location, "Ningbo"), newsCard.countView.getText().toString());

        // The button follows the first notice's buttonRoute, which has to resolve to
        // ChangePasswordActivity.
        card.buttonView.performClick();
        assertEquals("com.dorvolia.haiqixin.login.ChangePasswordActivity", nextStarted().getComponent().getClassName());
    }
}
