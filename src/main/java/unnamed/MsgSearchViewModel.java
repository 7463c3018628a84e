/*
 * Queries the message store for text matching in one room and pushes the resulting list to
 * observers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;

import java.util.List;

/**
 * Searches the stored messages of one conversation for SearchMsgActivity.
 */
public class MsgSearchViewModel extends ViewModel {

    public MutableLiveData<List<MessageInfo>> messagesLiveData = new MutableLiveData<>();

    public void search(String text, String roomId) {
        // The DAO query runs on the calling thread, and setValue requires that thread to be the
        // main thread.
        messagesLiveData.setValue(DaoManager.getInstance().getMessageDao().searchInRoom(text, roomId));
    }
}
