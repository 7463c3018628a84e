package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of handlers run in a mode, reporting to a callback; a pipeline may take its
 * callback from the pipeline that holds it.
 */
public class Pipeline {
    public int mode;
    public final List<PipelineHandler> handlers = new ArrayList<>();
    public Callback callback;
    public Pipeline callbackHolder;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void addHandler(PipelineHandler handler) {
        handlers.add(handler);
    }

    public Callback getCallback() {
        return callback;
    }

    public Pipeline getCallbackHolder() {
        return callbackHolder;
    }
}
