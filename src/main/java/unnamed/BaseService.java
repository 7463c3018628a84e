package unnamed;

/**
 * Base of the service implementations.
 */
public class BaseService {
}
