/*
 * Reports whether the summed count over a room list is positive; an empty list gives false.
 */
package unnamed;

import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;

import java.util.List;

public class RoomUtils {

    public static boolean hasRoomCount(List<RoomInfo> roomInfoList) {
        int count = 0;
        for (RoomInfo roomInfo : roomInfoList) {
            count += roomInfo.getCount();
        }
        return count > 0;
    }

}
