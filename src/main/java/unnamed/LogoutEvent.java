package unnamed;

import java.io.Serializable;

/**
 * Posted on EventBus when the user logs out. Holds no fields; only its type carries meaning.
 */
public class LogoutEvent implements Serializable {
}
