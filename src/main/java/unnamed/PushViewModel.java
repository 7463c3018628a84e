package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the "me" tab was selected; MainActivity writes personSelected, PersonFragment reads the
 * same LiveData as needRefresh.
 */
public class PushViewModel extends ViewModel {

    public final MutableLiveData<Boolean> personSelected = new MutableLiveData<>();
    public final LiveData<Boolean> needRefresh = personSelected;
}
