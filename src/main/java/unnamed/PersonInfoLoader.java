/*
 * Fetches one user's profile through QueryUserController and publishes it on the personInfo
 * LiveData for observers. loadPersonInfo starts the query, and only the listener's onSuccess
 * writes a value. The start and error callbacks do nothing, so a failed query leaves personInfo at
 * whatever it held before, and observers are not told of the failure.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dorvolia.haiqixin.notice.controller.QueryUserController;
import com.dorvolia.haiqixin.notice.response.PersonInfo;

/**
 * Loads a person's profile from the server into personInfo.
 */
public class PersonInfoLoader {

    public final Context context;
    public final MutableLiveData<PersonInfo> personInfo = new MutableLiveData<>();

    public PersonInfoLoader(Context context) {
        this.context = context;
    }

    public void loadPersonInfo(String userId) {
        new QueryUserController(context, new QueryUserController.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PersonInfo result) {
                personInfo.setValue(result);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).queryUser(userId);
    }
}
