/*
 * A request task that keeps its own RequestHolder and gets its Request from subclasses. runRequest
 * marks that request's header as sent and posts the task on EventBus2. shouldRetry and retry
 * advance the holder with next(), then either run the request again or stop. When retries run out
 * or the task is cancelled, shouldRetry dispatches an ActionResult with error 408 instead.
 */
package unnamed;

public abstract class BaseRequestTask
{
    public final RequestHolder request;
    public boolean isCancelled = false;

    public BaseRequestTask( final RequestHolder request )
    {
        // The task works on a new RequestHolder built from the argument, so the next() calls below
        // advance this task's instance. A null argument leaves request null, and then every retry
        // path returns false.
        this.request = request == null ? null : new RequestHolder( request );
    }

    public abstract Request getRequestSource();


    /**
     * The header is marked sent before the task is posted, so bus listeners see the request as
     * already sent.
     */
    public final void onRequestCompleted( Request request )
    {
        request.getHeader().markSent();
        EventBus2.getInstance().send( this );
    }

    public void notifyError( short errorCode )
    {
        BaseValueReader.ActionResult result = BaseValueReader.ActionResult.create( getRequestSource().getHeader(), errorCode );
        EventBus2.getInstance().dispatch( result );
    }

    public boolean runRequest()
    {
        Request request = getRequestSource();
        onRequestCompleted( request );
        return true;
    }

    public abstract void onResult( BaseValueReader reader );

    public boolean hasRequest()
    {
        return this.request != null && this.request.getRemaining() > 0;
    }

    public boolean hasRequestCallback()
    {
        return getRequestSource() != null;
    }

    public int getRequestCount()
    {
        return this.request != null ? request.getCount() : 0;
    }

    public boolean shouldRetry()
    {
        if ( this.request == null )
            return false;

        int notifyCount = this.request.next();


        // There are three outcomes. If next() returns -1, or the task is cancelled, error 408 is
        // reported and false is returned. Values below -1 stop with no report. Any other value
        // runs the request again, and runRequest always returns true.
        if ( notifyCount == -1 || isCancelled )
        {
            notifyError( (short) 408 );
            return false;
        }


        if ( notifyCount < -1 )
            return false;

        boolean ret = runRequest();

        return ret;
    }

    public boolean retry()
    {
        if ( this.request == null )
            return false;

        int notifyCount = this.request.next();

        if ( notifyCount < -1 )
        {
            return false;
        }

        // retry never reports 408 itself. It only sets isCancelled when remaining is -1, so a
        // later shouldRetry reports the timeout.
        this.isCancelled = this.request.getRemaining() == -1;

        boolean ret = runRequest();
        return ret;
    }
}
