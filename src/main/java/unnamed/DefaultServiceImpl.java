/*
 * Concrete Service built entirely on BaseService, adding no behaviour of its own.
 */
package unnamed;

public class DefaultServiceImpl extends BaseService implements Service {
}
