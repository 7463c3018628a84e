package unnamed;

/**
 * One step of a Pipeline, of a given kind.
 */
public class PipelineHandler {
    public final int kind;

    public PipelineHandler(int kind) {
        this.kind = kind;
    }
}
