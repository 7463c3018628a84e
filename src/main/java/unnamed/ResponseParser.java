package unnamed;

/**
 * Turns a reply into the caller's result.
 */
public interface ResponseParser {

    HttpResult parse(HttpResult result);
}
