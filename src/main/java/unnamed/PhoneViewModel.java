package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The phone contact last tapped: PhoneContactAdapter writes its id, PhoneActivity reads it to
 * refresh that person after the person's page closes.
 */
public class PhoneViewModel extends ViewModel {

    public final MutableLiveData<String> selectedId = new MutableLiveData<>();
}
