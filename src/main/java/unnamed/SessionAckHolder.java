/*
 * Pairs an acknowledgement count, fixed at construction, with a list of SessionAckInfo entries
 * that stays null until setAckInfos is called.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.model.SessionAckInfo;

import java.util.List;

public class SessionAckHolder {

    public final int ackCount;

    public List<SessionAckInfo> ackInfos;

    public SessionAckHolder(int count) {
        this.ackCount = count;
    }

    public int getAckCount() {
        return ackCount;
    }

    public void setAckInfos(List<SessionAckInfo> ackInfos) {
        this.ackInfos = ackInfos;
    }

    public List<SessionAckInfo> getAckInfos() {
        return ackInfos;
    }
}
