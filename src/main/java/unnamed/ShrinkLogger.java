/*
 * write passes the given path and logPath to ShrinkUtils.append. onShrink trims logPath using
 * maxSize and keepSize only when its flag is true, then logs. onClose does nothing.
 */
package unnamed;

public class ShrinkLogger extends ShrinkBase
{

    @Override
    public void write( String filePath )
    {
        ShrinkUtils.append( filePath, logPath );
    }

    @Override
    public void onShrink( boolean needPreOptDex )
    {
        if ( needPreOptDex )
        {
            ShrinkUtils.shrink( logPath, maxSize, keepSize );
            log( "Log", "shrink log success" );
        }
    }

    @Override
    public void onClose()
    {
    }
}
