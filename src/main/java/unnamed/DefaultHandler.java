package unnamed;

/**
 * The pipeline step of the default kind.
 */
public class DefaultHandler extends PipelineHandler {

    public DefaultHandler() {
        super(0);
    }
}
