/*
 * Exercises the message and room stores behind DaoManager under Robolectric. Before each test,
 * SPUtils gets a JSON record under LOGIN_INFO_KEY with a fresh myInfo.userId, and every message
 * and room the test builds carries that id. The tests establish three things: saving the same
 * msgId twice keeps one row holding the later content; pages are counted back from the newest
 * message while each page reads oldest first; and a room saved again is updated in place, with
 * rooms listed newest first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPUtils;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    private String user;

    @Before
    public void signIn() {
        // System.nanoTime gives each test its own user id.
        user = "u" + System.nanoTime();
        SPUtils.getInstance().put("LOGIN_INFO_KEY", "{\"myInfo\":{\"userId\":\"" + user + "\"}}");
    }

    private MessageInfo message(String msgId, String roomId, long time, String content) {
        MessageInfo info = new MessageInfo();
        info.setMsgId(msgId);
        info.setRoomId(roomId);
        info.setUserId(user);
        info.setTime(time);
        info.setContent(content);
        return info;
    }

    @Test
    public void messageSavedTwiceIsStoredOnce() {
        MessageManager messages = DaoManager.getInstance().getMessageDao();
        messages.saveMessage(message("m1", "r1", 1000L, "sending"));
        // Same msgId and room but new content: the second save must replace the first row, not add
        // another.
        messages.saveMessage(message("m1", "r1", 1000L, "sent"));

        List<MessageInfo> stored = messages.findByMsgId("m1");
        assertEquals(1, stored.size());
        assertEquals("sent", stored.get(0).getContent());
    }

    @Test
    public void pagesCountBackFromTheNewest() {
        MessageManager messages = DaoManager.getInstance().getMessageDao();
        for (int i = 1; i <= 30; i++) {
            messages.saveMessage(message("p" + i, "r2", i * 1000L, "text " + i));
        }

        // Page 1 of size 20 holds the newest 20 of the 30 messages (times 11000 to 30000) in
        // ascending order, so it runs from text 11 to text 30. Page 2 holds the remaining 10,
        // starting at text 1.
        List<MessageInfo> first = messages.queryPage("r2", user, 0, 1, 20);
        assertEquals(20, first.size());
        assertEquals("text 11", first.get(0).getContent());
        assertEquals("text 30", first.get(19).getContent());
        List<MessageInfo> second = messages.queryPage("r2", user, 0, 2, 20);
        assertEquals(10, second.size());
        assertEquals("text 1", second.get(0).getContent());

        // This is the stored key of text 11. Before key - 1, the fifth result must be text 10.
        // After key, the first result must be text 12, so the row at key itself is left out.
        long key = first.get(0).getNumber();
        assertEquals("text 10", messages.queryBeforeByKey("r2", user, key - 1, 5).get(4).getContent());
        assertEquals("text 12", messages.queryAfterByKey("r2", user, key, 5).get(0).getContent());
    }

    @Test
    public void roomIsUpdatedInPlaceAndNewestComesFirst() {
        RoomInfoRepository rooms = DaoManager.getInstance().getRoomDao();
        rooms.saveRoom(room("a", 1000L, 1));
        rooms.saveRoom(room("b", 2000L, 1));
        RoomInfo again = room("a", 3000L, 2);
        again.setMessageInfo(message("x", "a", 3000L, "last"));
        // Room a comes back with time 3000, count 2 and a last message. It must update its row,
        // leaving two rooms with a ahead of b (time 2000).
        rooms.saveRoom(again);

        List<RoomInfo> list = rooms.listByTime();
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).getRoomId());
        assertEquals(2, list.get(0).getCount());
        assertEquals("last", list.get(0).getMessageInfo().getContent());
        assertEquals("b", list.get(1).getRoomId());
    }

    private RoomInfo room(String roomId, long time, int count) {
        RoomInfo room = new RoomInfo();
        room.setRoomId(roomId);
        room.setUserId(user);
        room.setTime(time);
        room.setCount(count);
        room.setType("2");
        return room;
    }
}
