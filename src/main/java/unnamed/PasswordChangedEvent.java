package unnamed;

import java.io.Serializable;

/**
 * Posted on EventBus after the password was changed. Holds no fields; only its type carries
 * meaning.
 */
public class PasswordChangedEvent implements Serializable {
}
