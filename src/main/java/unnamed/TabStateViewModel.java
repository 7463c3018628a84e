package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the work tab, written by MainActivity and read by WorkFragment under other names:
 * workVisible is stateLiveData (the banner runs while the tab shows), workSelected is
 * refreshLiveData (selecting the tab fetches again).
 */
public class TabStateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> workVisible = new MutableLiveData<>();
    public final LiveData<Boolean> stateLiveData = workVisible;

    public final MutableLiveData<Boolean> workSelected = new MutableLiveData<>();
    public final LiveData<Boolean> refreshLiveData = workSelected;
}
