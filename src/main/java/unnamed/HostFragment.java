package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment that hosts a menu.
 */
public class HostFragment extends Fragment {
}
