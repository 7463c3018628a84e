/*
 * Pipeline preset to mode 1, with three handlers added at construction in this order:
 * PipelineHandler(2), DefaultHandler, PipelineHandler(1).
 */
package unnamed;

public class DefaultPipeline extends Pipeline {

    public DefaultPipeline() {
        registerHandlers();
    }

    public final void registerHandlers() {
        setMode(1);
        addHandler(new PipelineHandler(2));
        addHandler(new DefaultHandler());
        addHandler(new PipelineHandler(1));
    }
}
