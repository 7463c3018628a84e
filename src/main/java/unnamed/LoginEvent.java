package unnamed;

import java.io.Serializable;

/**
 * Posted on EventBus after a successful login. Holds no fields; only its type carries meaning.
 */
public class LoginEvent implements Serializable {
}
